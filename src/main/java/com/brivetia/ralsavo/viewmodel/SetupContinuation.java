/*
 * Holds the state for a resumed call to DashboardViewModel.setup. o stores the incoming value,
 * marks label, and then calls setup again, passing itself.
 */
package com.brivetia.ralsavo.viewmodel;

import android.app.Application;

public final class SetupContinuation extends d8.c_2 {
    public Application application;
    public String name;
    public boolean flag;
    public Object result;
    public int label;
    public final DashboardViewModel repository;

    public SetupContinuation(DashboardViewModel dashboardViewModel, d8.c_2 continuation) {
        super(continuation);
        this.repository = dashboardViewModel;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // ORing with MIN_VALUE sets only the sign bit and keeps the lower bits. For example, a
        // label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return DashboardViewModel.setup(this.repository, null, null, false, false, this);
    }
}
