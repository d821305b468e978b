/*
 * Continuation for DashboardViewModel.runSuspend. It stores the value it is resumed with, sets the
 * top bit of label, and calls runSuspend again with itself so that method can go on from its saved
 * label.
 */
package com.brivetia.ralsavo.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
   public Object result;
   public final DashboardViewModel viewModel;
   public int label;

   public ResultContinuation(DashboardViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DashboardViewModel.runSuspend(this.viewModel, null, this);
   }
}
