/*
 * A callback on a ConnectionViewModel, with caseIndex choosing what k does. Cases 0 and 1 both
 * wrap the given String in a new LoadingState and pass it to the owner's uiState through k(null,
 * ...). Any other index marks the service manager as running and returns a new DelayCheck built
 * from the owner and the value 10.
 */
package com.brivetia.ralsavo.viewmodel;

import delay.DelayCheck;

public final class StateUpdater implements l8.c_2 {
    public final int caseIndex;
    public final ConnectionViewModel owner;

    public StateUpdater(ConnectionViewModel connectionViewModel, int i) {
        this.caseIndex = i;
        this.owner = connectionViewModel;
    }

    @Override
    public final Object k(Object obj) {
        switch (this.caseIndex) {
            case 0:
                String str = (String) obj;
                z8.o0_2 mutableStateValue = this.owner.uiState;
                LoadingState loadingState = new LoadingState(str);
                // getClass makes a null uiState fail here with NullPointerException, before k is
                // called.
                mutableStateValue.getClass();
                mutableStateValue.k(null, loadingState);
                return x7.m_2.a;
            case 1:
                String str2 = (String) obj;
                z8.o0_2 mutableStateValue2 = this.owner.uiState;
                LoadingState loadingState2 = new LoadingState(str2);
                mutableStateValue2.getClass();
                mutableStateValue2.k(null, loadingState2);
                return x7.m_2.a;
            default:
                ((s0.d0_2) obj).getClass();
                ConnectionViewModel connectionViewModel = this.owner;
                // setRunning(true) is called before the DelayCheck is created, so the running flag
                // is already set when the DelayCheck receives the owner.
                connectionViewModel.serviceManager.setRunning(true);
                return new DelayCheck(connectionViewModel, 10);
        }
    }
}
