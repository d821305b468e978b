/*
 * Callback whose behavior is chosen by kind, each kind handling one dashboard input for a
 * DashboardViewModel and returning the unit value. Kind 0 rewrites the connection stats when an
 * event arrives. Kind 1 forwards a permission result. Any other kind stores a new active label and
 * launches a coroutine for it.
 */
package com.brivetia.ralsavo.viewmodel;

import com.brivetia.ralsavo.model.ConnectionStats;

import c.ActiveLabelCoroutine;
import l8.c_2;
import w8.c0_2;
import x7.m_2;
import z8.o0_2;

public final class DashboardActions implements c_2 {
    public final int kind;
    public final DashboardViewModel viewModel;

    public DashboardActions(DashboardViewModel dashboardViewModel, int i) {
        this.kind = i;
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final Object k(Object obj) {
        switch (this.kind) {
            case 0:
                ((ViewModelEvent) obj).getClass();
                o0_2 stateValue = this.viewModel.connectionStats;
                Object value;
                do {
                    value = stateValue.getValue();
                } while (!stateValue.i(value, ConnectionStats.copy((ConnectionStats) value, 0L, 0L, 0L, 0L, 0L, 16)));
                return m_2.a;
            case 1:
                e.a_2 result = (e.a_2) obj;
                result.getClass();
                // A result code of -1 means the request was granted
                this.viewModel.onPermissionResult(result.d == -1);
                return m_2.a;
            default:
                String str = (String) obj;
                str.getClass();
                DashboardViewModel dashboardViewModel = this.viewModel;
                // The label is saved in settings before ActiveLabelCoroutine is launched in the
                // scope obtained for the view model, so the coroutine runs after the stored value
                // has changed.
                dashboardViewModel.settingsRepository.setActiveLabel(str);
                g4.a_2 viewModelScopeJ = androidx.lifecycle.o0_2.j(dashboardViewModel);
                c0_2.w(3, null, new ActiveLabelCoroutine(dashboardViewModel, str, null, 5), viewModelScopeJ);
                return m_2.a;
        }
    }
}
