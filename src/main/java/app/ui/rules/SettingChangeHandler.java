/*
 * A one-argument callback that turns its argument into a settings update, starts that update
 * through w8.c0_2.w on the scope taken from the view model, and then sets loadingState to false.
 * Branches 0 and 2 take an index into the VpnRouteMode or VpnAppMode entries, branch 1 takes a
 * String, and branch 3 and any other number take a List that is joined into one string. Each
 * branch hands its value to ModeUpdateLambda or AppSettingsUpdateLambda with its own fixed number.
 * loadingState is set right after the w call returns.
 */
package app.ui.rules;

import app.tasks.ModeUpdateLambda;
import com.brivetia.ralsavo.model.VpnAppMode;
import com.brivetia.ralsavo.model.VpnRouteMode;
import com.brivetia.ralsavo.viewmodel.AppSettingsUpdateLambda;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;
import java.util.List;

public final class SettingChangeHandler implements l8.c_2 {
    public final int branch;
    public final RuleSetViewModel viewModel;
    public final s0.s0_2 loadingState;

    public SettingChangeHandler(RuleSetViewModel ruleSetViewModel, s0.s0_2 mutableState, int i) {
        this.branch = i;
        this.viewModel = ruleSetViewModel;
        this.loadingState = mutableState;
    }

    @Override // l8.c_2
    public final Object k(Object obj) {
        switch (this.branch) {
            case 0:
                int intValue = ((Number) obj).intValue();
                // An index outside the entries list throws IndexOutOfBoundsException before
                // anything is started; index 0 picks the first VpnRouteMode in declaration order.
                VpnRouteMode vpnRouteMode = (VpnRouteMode) VpnRouteMode.getEntries().get(intValue);
                // getClass() acts only as a null check on the looked-up entry.
                vpnRouteMode.getClass();
                RuleSetViewModel ruleSetViewModel = this.viewModel;
                g4.a_2 viewModelScope = androidx.lifecycle.o0_2.j(ruleSetViewModel);
                w8.c0_2.w(3, null, new ModeUpdateLambda(ruleSetViewModel, vpnRouteMode, null, 28), viewModelScope);
                this.loadingState.setValue(Boolean.FALSE);
                break;
            case 1:
                String str = (String) obj;
                // A null argument throws NullPointerException here, so no update is started and
                // loadingState is left unchanged.
                str.getClass();
                RuleSetViewModel ruleSetViewModel2 = this.viewModel;
                g4.a_2 viewModelScope2 = androidx.lifecycle.o0_2.j(ruleSetViewModel2);
                w8.c0_2.w(3, null, new AppSettingsUpdateLambda(ruleSetViewModel2, str, null, 12), viewModelScope2);
                this.loadingState.setValue(Boolean.FALSE);
                break;
            case 2:
                int intValue2 = ((Number) obj).intValue();
                VpnAppMode vpnAppMode = (VpnAppMode) VpnAppMode.getEntries().get(intValue2);
                vpnAppMode.getClass();
                RuleSetViewModel ruleSetViewModel3 = this.viewModel;
                g4.a_2 viewModelScope3 = androidx.lifecycle.o0_2.j(ruleSetViewModel3);
                w8.c0_2.w(3, null, new ModeUpdateLambda(ruleSetViewModel3, vpnAppMode, null, 27), viewModelScope3);
                this.loadingState.setValue(Boolean.FALSE);
                break;
            case 3:
                List list = (List) obj;
                list.getClass();
                // Combines the list into one string, passing "\n" as the separator argument.
                String joinToString$default = y7.k_2.k0(list, "\n", null, null, null, 62);
                RuleSetViewModel ruleSetViewModel4 = this.viewModel;
                g4.a_2 viewModelScope4 = androidx.lifecycle.o0_2.j(ruleSetViewModel4);
                w8.c0_2.w(3, null, new AppSettingsUpdateLambda(ruleSetViewModel4, joinToString$default, null, 10), viewModelScope4);
                this.loadingState.setValue(Boolean.FALSE);
                break;
            // The default handles branch 4 and any other number exactly like branch 3, except that
            // it passes 11 instead of 10 to AppSettingsUpdateLambda.
            default:
                List list2 = (List) obj;
                list2.getClass();
                String joinToString$default2 = y7.k_2.k0(list2, "\n", null, null, null, 62);
                RuleSetViewModel ruleSetViewModel5 = this.viewModel;
                g4.a_2 viewModelScope5 = androidx.lifecycle.o0_2.j(ruleSetViewModel5);
                w8.c0_2.w(3, null, new AppSettingsUpdateLambda(ruleSetViewModel5, joinToString$default2, null, 11), viewModelScope5);
                this.loadingState.setValue(Boolean.FALSE);
                break;
        }
        return x7.m_2.a;
    }
}
