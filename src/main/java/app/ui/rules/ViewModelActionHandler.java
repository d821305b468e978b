/*
 * Dispatches one input value to a RuleSetViewModel update chosen by actionId. k casts its argument
 * to the type its branch expects, builds the matching coroutine object or calls the view model
 * directly, then writes null or FALSE into resultState. Index-valued branches turn an Integer into
 * an enum entry through that enum's getEntries(). String-valued branches either pass the text on
 * or parse it into an int first. The class keeps no state beyond its three constructor fields, so
 * one instance can be called repeatedly.
 */
package app.ui.rules;

import app.callbacks.RuleSetCallback;
import app.coroutines.ViewModelCoroutine;
import com.brivetia.ralsavo.model.AppGroup;
import com.brivetia.ralsavo.model.AppRule;
import com.brivetia.ralsavo.model.AppThemeMode;
import com.brivetia.ralsavo.model.BackgroundPowerSavingDelay;
import com.brivetia.ralsavo.model.CustomRule;
import com.brivetia.ralsavo.model.DefaultRule;
import com.brivetia.ralsavo.model.DnsStrategy;
import com.brivetia.ralsavo.model.GhProxyMirror;
import com.brivetia.ralsavo.model.IpVersionMode;
import com.brivetia.ralsavo.model.LatencyTestMethod;
import com.brivetia.ralsavo.model.RoutingMode;
import com.brivetia.ralsavo.model.RuleSet;
import com.brivetia.ralsavo.model.TunStack;
import com.brivetia.ralsavo.viewmodel.AppGroupCoroutine;
import com.brivetia.ralsavo.viewmodel.AppRuleCoroutine;
import com.brivetia.ralsavo.viewmodel.NotificationSpeedUpdate;
import com.brivetia.ralsavo.viewmodel.CustomRuleCoroutine;
import com.brivetia.ralsavo.viewmodel.DnsStrategyTask;
import com.brivetia.ralsavo.viewmodel.IntSettingCoroutine;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;
import com.brivetia.ralsavo.viewmodel.AppSettingsUpdateLambda;

public final class ViewModelActionHandler implements l8.c_2 {
    /**
     * Chooses the switch branch in k; it is fixed at construction, so an instance always runs the
     * same branch.
     */
    public final int actionId;
    public final RuleSetViewModel viewModel;
    /**
     * Written in every branch: null after the variant 1 AppGroupCoroutine, AppRuleCoroutine and
     * CustomRuleCoroutine branches and after deleteRuleSet, and FALSE after all other branches.
     */
    public final s0.s0_2 resultState;

    public ViewModelActionHandler(RuleSetViewModel viewModel, s0.s0_2 resultState, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
        this.resultState = resultState;
    }

    @Override
    public final Object k(Object obj) {
        // Every branch ends with break, so k returns x7.m_2.a whatever actionId is.
        switch (actionId) {
            case 0: {
                AppGroup group = (AppGroup) obj;
                RuleSetViewModel viewModel = this.viewModel;
                // Most branches share one pattern: build a coroutine object from viewModel, the
                // argument and a variant number, then pass it with the scope from
                // androidx.lifecycle.o0_2.j(viewModel) to w8.c0_2.w. Only the variant number
                // differs between branches that build the same class, as in cases 0 and 3.
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                w8.c0_2.w(3, null, new AppGroupCoroutine(viewModel, group, null, 1), scope);
                // Variant 1 here is paired with null in resultState, while variant 0 in case 3 is
                // paired with FALSE.
                this.resultState.setValue(null);
                break;
            }
            case 1: {
                AppRule rule = (AppRule) obj;
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                // Same AppRuleCoroutine as case 2, except for variant 0 and a FALSE result.
                w8.c0_2.w(3, null, new AppRuleCoroutine(viewModel, rule, null, 0), scope);
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            case 2: {
                AppRule rule = (AppRule) obj;
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                w8.c0_2.w(3, null, new AppRuleCoroutine(viewModel, rule, null, 1), scope);
                this.resultState.setValue(null);
                break;
            }
            case 3: {
                AppGroup group = (AppGroup) obj;
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                w8.c0_2.w(3, null, new AppGroupCoroutine(viewModel, group, null, 0), scope);
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            case 4: {
                int intValue = (Integer) obj;
                // obj is a position in BackgroundPowerSavingDelay.getEntries(), so 0 picks the
                // first declared constant. Reordering that enum's constants would change which
                // delay a given index selects.
                BackgroundPowerSavingDelay delay =
                        (BackgroundPowerSavingDelay) ((e8.b_2) BackgroundPowerSavingDelay.getEntries()).get(intValue);
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                // Cases 4, 17 to 20 and 25 to 27 all map an index to an enum entry and use
                // ViewModelCoroutine. Their variants are 20, 24, 25, 21, 22, 19, 26 and 23, for
                // delay, latency method, routing mode, default rule, mirror, theme, stack and IP
                // version.
                w8.c0_2.w(3, null, new ViewModelCoroutine(viewModel, delay, null, 20), scope);
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            case 5: {
                CustomRule rule = (CustomRule) obj;
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                // Case 15 repeats this branch exactly, and case 16 repeats case 6.
                w8.c0_2.w(3, null, new CustomRuleCoroutine(viewModel, rule, null, 0), scope);
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            case 6: {
                CustomRule rule = (CustomRule) obj;
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                w8.c0_2.w(3, null, new CustomRuleCoroutine(viewModel, rule, null, 1), scope);
                // Null here, as in case 16, which repeats this branch.
                this.resultState.setValue(null);
                break;
            }
            case 7: {
                String str = (String) obj;
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                // Cases 7, 8, 9 and the default branch pass the string as received to
                // AppSettingsUpdateLambda and differ only in variants 6, 7, 4 and 9.
                w8.c0_2.w(3, null, new AppSettingsUpdateLambda(viewModel, str, null, 6), scope);
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            case 8: {
                String str = (String) obj;
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                w8.c0_2.w(3, null, new AppSettingsUpdateLambda(viewModel, str, null, 7), scope);
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            case 9: {
                String str = (String) obj;
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                w8.c0_2.w(3, null, new AppSettingsUpdateLambda(viewModel, str, null, 4), scope);
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            case 10: {
                int intValue = (Integer) obj;
                // Cases 10 to 13 look up the same DnsStrategy entry from the index and send it to
                // DnsStrategyTask variants 1, 2, 0 and 3 in that order.
                DnsStrategy strategy = (DnsStrategy) ((e8.b_2) DnsStrategy.getEntries()).get(intValue);
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                w8.c0_2.w(3, null, new DnsStrategyTask(viewModel, strategy, null, 1), scope);
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            case 11: {
                int intValue = (Integer) obj;
                DnsStrategy strategy = (DnsStrategy) ((e8.b_2) DnsStrategy.getEntries()).get(intValue);
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                w8.c0_2.w(3, null, new DnsStrategyTask(viewModel, strategy, null, 2), scope);
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            case 12: {
                int intValue = (Integer) obj;
                DnsStrategy strategy = (DnsStrategy) ((e8.b_2) DnsStrategy.getEntries()).get(intValue);
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                w8.c0_2.w(3, null, new DnsStrategyTask(viewModel, strategy, null, 0), scope);
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            case 13: {
                int intValue = (Integer) obj;
                DnsStrategy strategy = (DnsStrategy) ((e8.b_2) DnsStrategy.getEntries()).get(intValue);
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                w8.c0_2.w(3, null, new DnsStrategyTask(viewModel, strategy, null, 3), scope);
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            case 14: {
                // Index 0 of the choice list means "enabled"
                boolean enabled = ((Integer) obj).intValue() == 0;
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                w8.c0_2.w(3, null, new NotificationSpeedUpdate(viewModel, enabled, null, 6), scope);
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            case 15: {
                CustomRule rule = (CustomRule) obj;
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                w8.c0_2.w(3, null, new CustomRuleCoroutine(viewModel, rule, null, 0), scope);
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            case 16: {
                CustomRule rule = (CustomRule) obj;
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                w8.c0_2.w(3, null, new CustomRuleCoroutine(viewModel, rule, null, 1), scope);
                this.resultState.setValue(null);
                break;
            }
            case 17: {
                int intValue = (Integer) obj;
                LatencyTestMethod method = (LatencyTestMethod) ((e8.b_2) LatencyTestMethod.getEntries()).get(intValue);
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                w8.c0_2.w(3, null, new ViewModelCoroutine(viewModel, method, null, 24), scope);
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            case 18: {
                int intValue = (Integer) obj;
                // RoutingMode entries are read by position, so an index stored or shown elsewhere
                // must follow the enum's declaration order.
                RoutingMode mode = (RoutingMode) ((e8.b_2) RoutingMode.getEntries()).get(intValue);
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                w8.c0_2.w(3, null, new ViewModelCoroutine(viewModel, mode, null, 25), scope);
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            case 19: {
                int intValue = (Integer) obj;
                DefaultRule rule = (DefaultRule) ((e8.b_2) DefaultRule.getEntries()).get(intValue);
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                w8.c0_2.w(3, null, new ViewModelCoroutine(viewModel, rule, null, 21), scope);
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            case 20: {
                int intValue = (Integer) obj;
                GhProxyMirror mirror = (GhProxyMirror) ((e8.b_2) GhProxyMirror.getEntries()).get(intValue);
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                w8.c0_2.w(3, null, new ViewModelCoroutine(viewModel, mirror, null, 22), scope);
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            case 21: {
                String str = (String) obj;
                // Unlike cases 7 to 9, the string goes through u8.j.C0 and toString before
                // reaching AppSettingsUpdateLambda variant 5.
                String trimmed = u8.j.C0(str).toString();
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                w8.c0_2.w(3, null, new AppSettingsUpdateLambda(viewModel, trimmed, null, 5), scope);
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            case 22: {
                String str = (String) obj;
                // For example, a parsed 9 sends nothing and 10 goes to IntSettingCoroutine variant
                // 0. A null from u8.q_2.V also sends nothing, yet resultState is still set to
                // FALSE.
                Integer parsed = u8.q_2.V(u8.j.C0(str).toString());
                // Values below 10 are ignored
                if (parsed != null && parsed.intValue() >= 10) {
                    int intValue = parsed;
                    RuleSetViewModel viewModel = this.viewModel;
                    g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                    w8.c0_2.w(3, null, new IntSettingCoroutine(viewModel, intValue, null, 0), scope);
                }
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            case 23: {
                // obj must be a RuleSet; the callback's arguments are fixed, so every save from
                // this handler uses the same callback setup.
                RuleSet set = (RuleSet) obj;
                RuleSetCallback callback = new RuleSetCallback(2, (byte) 0);
                // Calls saveRuleSet directly with a fresh RuleSetCallback built from 2 and a zero
                // byte, instead of going through w8.c0_2.w.
                this.viewModel.saveRuleSet(set, callback);
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            case 24: {
                RuleSet set = (RuleSet) obj;
                // Deletion is also a direct call; resultState then becomes null, as in the
                // branches that use variant 1.
                this.viewModel.deleteRuleSet(set);
                this.resultState.setValue(null);
                break;
            }
            case 25: {
                int intValue = (Integer) obj;
                AppThemeMode mode = (AppThemeMode) ((e8.b_2) AppThemeMode.getEntries()).get(intValue);
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                w8.c0_2.w(3, null, new ViewModelCoroutine(viewModel, mode, null, 19), scope);
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            case 26: {
                int intValue = (Integer) obj;
                TunStack stack = (TunStack) ((e8.b_2) TunStack.getEntries()).get(intValue);
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                w8.c0_2.w(3, null, new ViewModelCoroutine(viewModel, stack, null, 26), scope);
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            case 27: {
                int intValue = (Integer) obj;
                IpVersionMode mode = (IpVersionMode) ((e8.b_2) IpVersionMode.getEntries()).get(intValue);
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                w8.c0_2.w(3, null, new ViewModelCoroutine(viewModel, mode, null, 23), scope);
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            case 28: {
                String str = (String) obj;
                // Unlike case 22, the raw string goes to u8.q_2.V without the u8.j.C0 step. Any
                // non-null number, even 0 or negative, reaches IntSettingCoroutine variant 1.
                Number number = u8.q_2.V(str);
                if (number != null) {
                    int intValue = number.intValue();
                    RuleSetViewModel viewModel = this.viewModel;
                    g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                    w8.c0_2.w(3, null, new IntSettingCoroutine(viewModel, intValue, null, 1), scope);
                }
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
            // Any actionId outside 0 to 28 lands here, and the argument must then be a String for
            // AppSettingsUpdateLambda variant 9.
            default: {
                String str = (String) obj;
                RuleSetViewModel viewModel = this.viewModel;
                g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
                w8.c0_2.w(3, null, new AppSettingsUpdateLambda(viewModel, str, null, 9), scope);
                this.resultState.setValue(Boolean.FALSE);
                break;
            }
        }
        return x7.m_2.a;
    }
}
