/*
 * Collector for flows that feed a DashboardViewModel, with its behavior chosen by kind. Kind 0
 * takes a new label, publishes it to activeLabelState and replaces the running label job. Kind 1
 * calls refreshState for every value. Kind 2 maps a service state, together with the stored
 * current value, to a ConnectionState and pushes it to the view model. Other kinds log a label
 * reported by the service and sync it into settings, passing any suspension through.
 */
package com.brivetia.ralsavo.viewmodel;

import android.util.Log;

import com.brivetia.ralsavo.model.ConnectionState;

import b8.d_2;
import com.brivetia.ralsavo.service.ServiceState;
import n9.CoroutineUtils;
import w8.c0_2;
import w8.m1_2;
import x7.m_2;
import app.ralsavo.remote.ServiceStateStore;
import z8.h_2;
import z8.o0_2;

public final class DashboardStateCollector implements h_2 {
    public final int kind;
    public final DashboardViewModel viewModel;

    public DashboardStateCollector(DashboardViewModel dashboardViewModel, int i) {
        this.kind = i;
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final Object a(Object obj, d_2 continuation) {
        int i = this.kind;
        Object unit = m_2.a;
        DashboardViewModel dashboardViewModel = this.viewModel;
        switch (i) {
            case 0:
                String str = (String) obj;
                // Null labels, and labels for which u8.j.h0 is true, are skipped, so the current
                // label and its job stay as they are.
                if (str != null && !u8.j.h0(str)) {
                    o0_2 stateValue = dashboardViewModel.activeLabelState;
                    stateValue.getClass();
                    stateValue.k(null, str);
                    // Cancel the job started for the previous label before launching a new one
                    m1_2 job = dashboardViewModel.labelJob;
                    if (job != null) {
                        job.e(null);
                    }
                    g4.a_2 viewModelScopeJ = androidx.lifecycle.o0_2.j(dashboardViewModel);
                    // The new job is kept in labelJob so the next accepted label can cancel it
                    // before starting its own DashboardTask.
                    dashboardViewModel.labelJob = c0_2.w(3, null, new DashboardTask(dashboardViewModel, str, null, 0), viewModelScopeJ);
                }
                return unit;
            case 1:
                dashboardViewModel.refreshState();
                return unit;
            case 2:
                ServiceState serviceState = (ServiceState) obj;
                o0_2 stateFlow = ServiceStateStore.state;
                // The mapping depends on both the incoming service state and the value returned by
                // ServiceStateStore.current().
                ConnectionState connectionState = CoroutineUtils.toConnectionState(serviceState, ServiceStateStore.current());
                switch (connectionState) {
                    // Connected, Connecting and Disconnecting clear awaitingServiceState before
                    // the update, while Idle and Error leave that flag unchanged.
                    case Connected:
                        dashboardViewModel.awaitingServiceState = false;
                        DashboardViewModel.updateConnectionState(dashboardViewModel, ConnectionState.Connected);
                        return unit;
                    case Connecting:
                        dashboardViewModel.awaitingServiceState = false;
                        DashboardViewModel.updateConnectionState(dashboardViewModel, ConnectionState.Connecting);
                        return unit;
                    case Disconnecting:
                        dashboardViewModel.awaitingServiceState = false;
                        DashboardViewModel.updateConnectionState(dashboardViewModel, ConnectionState.Disconnecting);
                        return unit;
                    case Idle:
                        DashboardViewModel.updateConnectionState(dashboardViewModel, ConnectionState.Idle);
                        return unit;
                    case Error:
                        DashboardViewModel.updateConnectionState(dashboardViewModel, ConnectionState.Error);
                        return unit;
                    default:
                        m1.n_2.y();
                        return null;
                }
            default:
                String str2 = (String) obj;
                Log.d("DashboardViewModel", "activeLabel changed from service: " + str2);
                // syncActiveLabel may suspend. Its COROUTINE_SUSPENDED marker is returned as is so
                // the collector suspends too, and any other result becomes unit.
                Object syncResult = dashboardViewModel.settingsRepository.syncActiveLabel(str2);
                return syncResult == c8.a_2.COROUTINE_SUSPENDED ? syncResult : unit;
        }
    }
}
