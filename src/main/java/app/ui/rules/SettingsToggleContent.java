/*
 * Emits one of two pairs of settings rows, selected by page. Page 0 gives a switch titled
 * connection_settings_wake_reset and an entry titled connection_settings_power_saving. Any other
 * page gives a switch titled dns_settings_fake_dns and an entry titled dns_settings_fake_ip_range.
 * Each switch shows a boolean from the current AppSettings and takes a ViewModelCallback over
 * viewModel, and each entry takes a callback over toggleState. Callbacks come from composer.L()
 * and are rebuilt only under the tests in f.
 */
package app.ui.rules;

import app.ui2.ItemRowHelper;
import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;

public final class SettingsToggleContent implements l8.f_2 {
    /**
     * Only 0 is tested, so every other value, negative included, selects the DNS rows.
     */
    public final int page;
    public final RuleSetViewModel viewModel;
    public final s0.z1_2 settingsState;
    public final s0.s0_2 toggleState;

    public SettingsToggleContent(RuleSetViewModel viewModel, s0.z1_2 settingsState, s0.s0_2 toggleState, int i) {
        this.page = i;
        this.viewModel = viewModel;
        this.settingsState = settingsState;
        this.toggleState = toggleState;
    }

    /**
     * The body runs unless changed & 17 equals 16 and composer.C() is true. Example: changed 16
     * gives 16, so the result depends on composer.C(); changed 0 or 1 gives 0 or 1, so the body
     * runs.
     */
    @Override
    public final Object f(Object receiver, Object composerArg, Object changedArg) {
        int changed;
        int changed2;
        switch (this.page) {
            case 0:
                s0.o_2 composer = (s0.o_2) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 17) != 16 || !composer.C()) {
                    String wakeResetTitle = n9.l_2.J(R.string.connection_settings_wake_reset, composer);
                    String wakeResetSubtitle = n9.l_2.J(R.string.connection_settings_wake_reset_subtitle, composer);
                    boolean wakeResetEnabled = ((AppSettings) this.settingsState.getValue()).l0();
                    // The switch callback is rebuilt when composer.h(viewModel) is true or
                    // composer.L() returns s0.l_2.a, and the new object goes to composer.d0.
                    // Otherwise the earlier object is reused.
                    boolean viewModelChanged = composer.h(this.viewModel);
                    Object onWakeResetChange = composer.L();
                    if (viewModelChanged || onWakeResetChange == s0.l_2.a) {
                        onWakeResetChange = new ViewModelCallback(
                                this.viewModel,
                                4);
                        composer.d0(onWakeResetChange);
                    }
                    ItemRowHelper.C(wakeResetTitle, wakeResetSubtitle, null, wakeResetEnabled, (l8.c_2) onWakeResetChange, composer, 0, 4);
                    String powerSavingTitle = n9.l_2.J(R.string.connection_settings_power_saving, composer);
                    String powerSavingSubtitle = n9.l_2.J(R.string.connection_settings_power_saving_subtitle, composer);
                    // The shown value comes from n9.l_2.J applied to k().b() of the current
                    // settings, not from an R.string id like the titles.
                    String powerSavingValue = n9.l_2.J(((AppSettings) this.settingsState.getValue()).k().b(), composer);
                    // The reuse test here checks only for s0.l_2.a, with no viewModel check. The
                    // callback is a FlagSetter with index 9, which sets toggleState to
                    // Boolean.TRUE.
                    Object onPowerSavingClick = composer.L();
                    if (onPowerSavingClick == s0.l_2.a) {
                        onPowerSavingClick = new FlagSetter(
                                this.toggleState,
                                9);
                        composer.d0(onPowerSavingClick);
                    }
                    ItemRowHelper.B(powerSavingTitle, powerSavingSubtitle, null, powerSavingValue, false, (l8.a_2) onPowerSavingClick, null, composer, 196608, 84);
                } else {
                    composer.P();
                }
                break;
            default:
                s0.o_2 composer2 = (s0.o_2) composerArg;
                changed2 = (Integer) changedArg;
                if ((changed2 & 17) != 16 || !composer2.C()) {
                    String fakeDnsTitle = n9.l_2.J(R.string.dns_settings_fake_dns, composer2);
                    String fakeDnsSubtitle = n9.l_2.J(R.string.dns_settings_fake_dns_subtitle, composer2);
                    // Same pattern as page 0, using x() for the switch state and ViewModelCallback
                    // index 10.
                    boolean fakeDnsEnabled = ((AppSettings) this.settingsState.getValue()).x();
                    boolean viewModelChanged2 = composer2.h(this.viewModel);
                    Object onFakeDnsChange = composer2.L();
                    if (viewModelChanged2 || onFakeDnsChange == s0.l_2.a) {
                        onFakeDnsChange = new ViewModelCallback(
                                this.viewModel,
                                10);
                        composer2.d0(onFakeDnsChange);
                    }
                    ItemRowHelper.C(fakeDnsTitle, fakeDnsSubtitle, null, fakeDnsEnabled, (l8.c_2) onFakeDnsChange, composer2, 0, 4);
                    String fakeIpRangeTitle = n9.l_2.J(R.string.dns_settings_fake_ip_range, composer2);
                    // A() supplies the shown text directly with no resource lookup, and this row
                    // passes null as its subtitle. Its callback is a BooleanStateSetter with index
                    // 5 over toggleState, built only when composer.L() returns s0.l_2.a.
                    String fakeIpRange = ((AppSettings) this.settingsState.getValue()).A();
                    Object onFakeIpRangeClick = composer2.L();
                    if (onFakeIpRangeClick == s0.l_2.a) {
                        onFakeIpRangeClick = new BooleanStateSetter(
                                this.toggleState,
                                5);
                        composer2.d0(onFakeIpRangeClick);
                    }
                    ItemRowHelper.B(fakeIpRangeTitle, null, null, fakeIpRange, false, (l8.a_2) onFakeIpRangeClick, null, composer2, 196608, 86);
                } else {
                    composer2.P();
                }
                break;
        }
        return x7.m_2.a;
    }
}
