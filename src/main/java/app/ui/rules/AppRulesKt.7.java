package app.ui.rules;

import app.ui2.ComposableContent;
import app.ui2.ItemRowHelper;
import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.model.DnsStrategy;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;

import java.util.ArrayList;
import java.util.List;

public abstract class AppRulesKt {
    public static final a1.c_2 RoutingLocalB;
    public static final a1.c_2 bodyStyle2;
    public static final a1.c_2 dividerShape;
    public static final a1.c_2 RoutingLocalL;

    // DNS settings screen: each flag state, while set, shows the edit dialog of one DNS option
    // on top of the scaffold.
    public static final void DnsSettings(i4.a0_2 composeOwner, RuleSetViewModel ruleSetViewModel, s0.o_2 composer, int i) {
        s0.n0_2 composeValue = s0.n0_2.i;
        composer.W(-1598917407);
        RuleSetViewModel ruleSetViewModel2;
        // With i = 0 and no owner change this is (0 | 2 | 0x10) & 0x13 = 0x12 = 18, so the cheap
        // path is taken. Any set bit 0 in i, or a changed owner (which adds 4 rather than 2 and
        // leaves bit 1 clear), fails the test.
        if (((i | (composer.h(composeOwner) ? 4 : 2) | 0x10) & 0x13) == 18 && composer.C()) {
            composer.P();
            ruleSetViewModel2 = ruleSetViewModel;
        } else {
            composer.R();
            // When bit 0 of i is set, the ruleSetViewModel argument is kept, subject to
            // composer.A(). Otherwise one is fetched from the current store owner below.
            if ((i & 1) != 0 && !composer.A()) {
                composer.P();
                ruleSetViewModel2 = ruleSetViewModel;
            } else {
                composer.V(1729797275);
                androidx.lifecycle.b1_2 storeOwner = f4.b_2.a(composer);
                // Without a store owner there is nowhere to hold the view model, so the method
                // returns before building any dialog or the scaffold.
                if (storeOwner == null) {
                    m1.n_2.s("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // Owners of type j supply their own default creation extras. Any other owner falls
                // back to e4.a_2.b.
                e4.b_2 creationExtras = storeOwner instanceof androidx.lifecycle.j
                        ? ((androidx.lifecycle.j) storeOwner).getDefaultViewModelCreationExtras() : e4.a_2.b;
                androidx.lifecycle.v0_2 viewModel = o8.a_2.T(m8.v_2.a(RuleSetViewModel.class), storeOwner, null,
                        creationExtras, composer);
                composer.p(false);
                ruleSetViewModel2 = (RuleSetViewModel) viewModel;
            }
            composer.q();
            t.i1_2 scrollState = n0.c_2.L(composer);
            // This must come after the view model is resolved. Dialogs read the current settings
            // from this state each time they open, so they show the latest saved value.
            s0.s0_2 settingsState = s0.d_2.w(ruleSetViewModel2.settings, composer);
            // Eight dialog flags are read back in the same fixed order on every pass. Remembered
            // values are matched by position, so adding a flag between them or reading one only
            // under a condition would hand stale state to the flags after it.
            Object remembered1 = composer.L();
            s0.n0_2 composeEmptyValue = s0.l_2.a;
            // The empty marker only appears when nothing is stored yet. Each flag therefore starts
            // false once and keeps its value across later passes.
            if (remembered1 == composeEmptyValue) {
                remembered1 = s0.d_2.M(Boolean.FALSE, composeValue);
                composer.d0(remembered1);
            }
            s0.s0_2 mutableState = (s0.s0_2) remembered1;
            Object remembered2 = composer.L();
            if (remembered2 == composeEmptyValue) {
                remembered2 = s0.d_2.M(Boolean.FALSE, composeValue);
                composer.d0(remembered2);
            }
            s0.s0_2 mutableState2 = (s0.s0_2) remembered2;
            Object remembered3 = composer.L();
            if (remembered3 == composeEmptyValue) {
                remembered3 = s0.d_2.M(Boolean.FALSE, composeValue);
                composer.d0(remembered3);
            }
            s0.s0_2 mutableState3 = (s0.s0_2) remembered3;
            Object remembered4 = composer.L();
            if (remembered4 == composeEmptyValue) {
                remembered4 = s0.d_2.M(Boolean.FALSE, composeValue);
                composer.d0(remembered4);
            }
            s0.s0_2 mutableState4 = (s0.s0_2) remembered4;
            Object remembered5 = composer.L();
            if (remembered5 == composeEmptyValue) {
                remembered5 = s0.d_2.M(Boolean.FALSE, composeValue);
                composer.d0(remembered5);
            }
            s0.s0_2 mutableState5 = (s0.s0_2) remembered5;
            Object remembered6 = composer.L();
            if (remembered6 == composeEmptyValue) {
                remembered6 = s0.d_2.M(Boolean.FALSE, composeValue);
                composer.d0(remembered6);
            }
            s0.s0_2 mutableState6 = (s0.s0_2) remembered6;
            Object remembered7 = composer.L();
            if (remembered7 == composeEmptyValue) {
                remembered7 = s0.d_2.M(Boolean.FALSE, composeValue);
                composer.d0(remembered7);
            }
            s0.s0_2 mutableState7 = (s0.s0_2) remembered7;
            Object remembered8 = composer.L();
            if (remembered8 == composeEmptyValue) {
                remembered8 = s0.d_2.M(Boolean.FALSE, composeValue);
                composer.d0(remembered8);
            }
            s0.s0_2 mutableState9 = (s0.s0_2) remembered8;
            // At most one flag is normally true at a time. The confirm handler or the dismiss
            // handler receives that flag so it can close the dialog it belongs to.
            if (((Boolean) mutableState.getValue()).booleanValue()) {
                composer.U(2134676559);
                String title = n9.l_2.J(R.string.settings_local_dns, composer);
                String value = ((AppSettings) settingsState.getValue()).getLocalDns();
                // The confirm handler captures the view model, so it is rebuilt whenever that
                // instance changes. The dismiss handler below only captures the flag, which keeps
                // its identity, so it is built once.
                boolean changed = composer.h(ruleSetViewModel2);
                Object confirm = composer.L();
                if (changed || confirm == composeEmptyValue) {
                    confirm = new ViewModelActionHandler(ruleSetViewModel2, mutableState, 7);
                    composer.d0(confirm);
                }
                l8.c_2 composeFunction1 = (l8.c_2) confirm;
                Object dismiss = composer.L();
                if (dismiss == composeEmptyValue) {
                    dismiss = new FlagSetter(mutableState, 28);
                    composer.d0(dismiss);
                }
                ItemRowHelper.InputDialog(title, value, null, null, false, 0, 0, composeFunction1, (l8.a_2) dismiss, composer, 100663296, 124);
            } else {
                composer.U(2131981729);
            }
            composer.p(false);
            if (((Boolean) mutableState2.getValue()).booleanValue()) {
                composer.U(2135042762);
                String title = n9.l_2.J(R.string.settings_remote_dns, composer);
                String value = ((AppSettings) settingsState.getValue()).getRemoteDns();
                boolean changed = composer.h(ruleSetViewModel2);
                Object confirm = composer.L();
                if (changed || confirm == composeEmptyValue) {
                    confirm = new ViewModelActionHandler(ruleSetViewModel2, mutableState2, 8);
                    composer.d0(confirm);
                }
                l8.c_2 composeFunction12 = (l8.c_2) confirm;
                Object dismiss = composer.L();
                if (dismiss == composeEmptyValue) {
                    dismiss = new FlagSetter(mutableState2, 29);
                    composer.d0(dismiss);
                }
                ItemRowHelper.InputDialog(title, value, null, null, false, 0, 0, composeFunction12, (l8.a_2) dismiss, composer, 100663296, 124);
            } else {
                composer.U(2131981729);
            }
            composer.p(false);
            if (((Boolean) mutableState3.getValue()).booleanValue()) {
                composer.U(2135410949);
                String title = n9.l_2.J(R.string.dns_settings_fake_ip_range, composer);
                String value = ((AppSettings) settingsState.getValue()).getFakeIpRange();
                boolean changed = composer.h(ruleSetViewModel2);
                Object confirm = composer.L();
                if (changed || confirm == composeEmptyValue) {
                    confirm = new ViewModelActionHandler(ruleSetViewModel2, mutableState3, 9);
                    composer.d0(confirm);
                }
                l8.c_2 composeFunction13 = (l8.c_2) confirm;
                Object dismiss = composer.L();
                if (dismiss == composeEmptyValue) {
                    dismiss = new BooleanStateSetter(mutableState3, 0);
                    composer.d0(dismiss);
                }
                ItemRowHelper.InputDialog(title, value, null, null, false, 0, 0, composeFunction13, (l8.a_2) dismiss, composer, 100663296, 124);
            } else {
                composer.U(2131981729);
            }
            composer.p(false);
            if (((Boolean) mutableState4.getValue()).booleanValue()) {
                composer.U(2135792125);
                composer.U(1038728746);
                // Labels are built in DnsStrategy.getEntries() order, so position n in the label
                // list and position n in the entries name the same strategy. The preselected index
                // below depends on that match.
                Iterable values = DnsStrategy.getEntries();
                ArrayList arrayList = new ArrayList<>(y7.l_2.T(values, 10));
                for (DnsStrategy strategy : (Iterable<DnsStrategy>) values) {
                    arrayList.add(n9.l_2.J(strategy.getDisplayNameRes(), composer));
                }
                composer.p(false);
                String title = n9.l_2.J(R.string.dns_settings_strategy, composer);
                e8.a_2 entries = DnsStrategy.getEntries();
                int indexOf = ((e8.b_2) entries).indexOf(((AppSettings) settingsState.getValue()).getDnsStrategy());
                // A stored strategy that is not among the entries, null for example, gives -1. The
                // dialog then preselects the first option instead of receiving a negative index.
                if (indexOf < 0) {
                    indexOf = 0;
                }
                boolean changed = composer.h(ruleSetViewModel2);
                Object select = composer.L();
                if (changed || select == composeEmptyValue) {
                    select = new ViewModelActionHandler(ruleSetViewModel2, mutableState4, 10);
                    composer.d0(select);
                }
                Object dismiss = composer.L();
                if (dismiss == composeEmptyValue) {
                    dismiss = new BooleanStateSetter(mutableState4, 1);
                    composer.d0(dismiss);
                }
                ItemRowHelper.SingleSelectDialog(title, arrayList, indexOf, (l8.c_2) select, (l8.a_2) dismiss, composer, 196608, 8);
            } else {
                composer.U(2131981729);
            }
            composer.p(false);
            if (((Boolean) mutableState5.getValue()).booleanValue()) {
                composer.U(2136372414);
                composer.U(1038747434);
                // This repeats the strategy dialog for the remote strategy. It uses its own flag
                // and handler codes, and the same clamp to 0 when the stored value is missing.
                Iterable values2 = DnsStrategy.getEntries();
                ArrayList arrayList2 = new ArrayList<>(y7.l_2.T(values2, 10));
                for (DnsStrategy strategy : (Iterable<DnsStrategy>) values2) {
                    arrayList2.add(n9.l_2.J(strategy.getDisplayNameRes(), composer));
                }
                composer.p(false);
                String title = n9.l_2.J(R.string.dns_settings_remote_strategy, composer);
                e8.a_2 entries2 = DnsStrategy.getEntries();
                int indexOf2 = ((e8.b_2) entries2).indexOf(((AppSettings) settingsState.getValue()).getRemoteDnsStrategy());
                if (indexOf2 < 0) {
                    indexOf2 = 0;
                }
                boolean changed = composer.h(ruleSetViewModel2);
                Object select = composer.L();
                if (changed || select == composeEmptyValue) {
                    select = new ViewModelActionHandler(ruleSetViewModel2, mutableState5, 11);
                    composer.d0(select);
                }
                Object dismiss = composer.L();
                if (dismiss == composeEmptyValue) {
                    dismiss = new BooleanStateSetter(mutableState5, 2);
                    composer.d0(dismiss);
                }
                ItemRowHelper.SingleSelectDialog(title, arrayList2, indexOf2, (l8.c_2) select, (l8.a_2) dismiss, composer, 196608, 8);
            } else {
                composer.U(2131981729);
            }
            composer.p(false);
            if (((Boolean) mutableState6.getValue()).booleanValue()) {
                composer.U(2136982494);
                composer.U(1038767114);
                // This repeats the same strategy dialog for the direct strategy, with the same
                // ordering rule and the same clamp.
                Iterable values3 = DnsStrategy.getEntries();
                ArrayList arrayList3 = new ArrayList<>(y7.l_2.T(values3, 10));
                for (DnsStrategy strategy : (Iterable<DnsStrategy>) values3) {
                    arrayList3.add(n9.l_2.J(strategy.getDisplayNameRes(), composer));
                }
                composer.p(false);
                String title = n9.l_2.J(R.string.dns_settings_direct_strategy, composer);
                e8.a_2 entries3 = DnsStrategy.getEntries();
                int indexOf3 = ((e8.b_2) entries3).indexOf(((AppSettings) settingsState.getValue()).getDirectDnsStrategy());
                if (indexOf3 < 0) {
                    indexOf3 = 0;
                }
                boolean changed = composer.h(ruleSetViewModel2);
                Object select = composer.L();
                if (changed || select == composeEmptyValue) {
                    select = new ViewModelActionHandler(ruleSetViewModel2, mutableState6, 12);
                    composer.d0(select);
                }
                Object dismiss = composer.L();
                if (dismiss == composeEmptyValue) {
                    dismiss = new BooleanStateSetter(mutableState6, 8);
                    composer.d0(dismiss);
                }
                ItemRowHelper.SingleSelectDialog(title, arrayList3, indexOf3, (l8.c_2) select, (l8.a_2) dismiss, composer, 196608, 8);
            } else {
                composer.U(2131981729);
            }
            composer.p(false);
            if (((Boolean) mutableState7.getValue()).booleanValue()) {
                composer.U(2137592822);
                composer.U(1038786794);
                Iterable values4 = DnsStrategy.getEntries();
                ArrayList arrayList4 = new ArrayList<>(y7.l_2.T(values4, 10));
                for (DnsStrategy strategy : (Iterable<DnsStrategy>) values4) {
                    arrayList4.add(n9.l_2.J(strategy.getDisplayNameRes(), composer));
                }
                composer.p(false);
                String title = n9.l_2.J(R.string.dns_settings_server_strategy, composer);
                e8.a_2 entries4 = DnsStrategy.getEntries();
                int indexOf4 = ((e8.b_2) entries4).indexOf(((AppSettings) settingsState.getValue()).getServerStrategy());
                boolean changed = composer.h(ruleSetViewModel2);
                Object select = composer.L();
                if (changed || select == composeEmptyValue) {
                    select = new ViewModelActionHandler(ruleSetViewModel2, mutableState7, 13);
                    composer.d0(select);
                }
                Object dismiss = composer.L();
                if (dismiss == composeEmptyValue) {
                    dismiss = new BooleanStateSetter(mutableState7, 12);
                    composer.d0(dismiss);
                }
                // The clamp is inline here, with the same effect: a missing stored strategy
                // preselects option 0.
                ItemRowHelper.SingleSelectDialog(title, arrayList4, indexOf4 >= 0 ? indexOf4 : 0, (l8.c_2) select, (l8.a_2) dismiss, composer, 196608, 8);
            } else {
                composer.U(2131981729);
            }
            composer.p(false);
            // The cache dialog uses a fixed two-item list instead of DnsStrategy entries, so its
            // selected index comes straight from the boolean setting.
            if (((Boolean) mutableState9.getValue()).booleanValue()) {
                composer.U(2138201290);
                List options = n0.c_2.F(new String[]{n9.l_2.J(R.string.common_enabled, composer), n9.l_2.J(R.string.common_disabled, composer)});
                // Option 0 is "enabled", option 1 is "disabled".
                int selectedIndex = !((AppSettings) settingsState.getValue()).getDnsCacheEnabled() ? 1 : 0;
                String title = n9.l_2.J(R.string.dns_settings_cache, composer);
                boolean changed = composer.h(ruleSetViewModel2);
                Object select = composer.L();
                if (changed || select == composeEmptyValue) {
                    select = new ViewModelActionHandler(ruleSetViewModel2, mutableState9, 14);
                    composer.d0(select);
                }
                l8.c_2 composeFunction14 = (l8.c_2) select;
                Object dismiss = composer.L();
                if (dismiss == composeEmptyValue) {
                    dismiss = new BooleanStateSetter(mutableState9, 13);
                    composer.d0(dismiss);
                }
                ItemRowHelper.SingleSelectDialog(title, options, selectedIndex, composeFunction14, (l8.a_2) dismiss, composer, 196608, 8);
                composer.p(false);
            } else {
                composer.U(2131981729);
                composer.p(false);
            }
            // The scaffold is composed after all dialog checks. Its body receives every flag so
            // that the rows inside it can open their dialogs.
            y.y_2 windowInsets = new y.y_2();
            long background = ((p0.w0_2) composer.k(p0.y0_2.a)).n;
            // ScreenContent gets the same scroll state, settings state and eight flags created
            // above. Replacing any of them with a fresh instance here would lose scroll position
            // or open dialogs on the next pass.
            p0.c4_2.a(null, a1.h_2.b(17412509, new ComposableContent(composeOwner, 8, (byte) 0), composer), null, null, null, 0, background, 0L, windowInsets,
                    a1.h_2.b(-1385847566, new ScreenContent(scrollState, settingsState, mutableState, mutableState2, ruleSetViewModel2, mutableState3,
                            mutableState4, mutableState5, mutableState6, mutableState7, mutableState9), composer), composer, 805306416, 189);
        }
        // The early return for a missing store owner never reaches this point. Otherwise the scope
        // gets the resolved view model, not the raw parameter, so a later run reuses the same
        // instance.
        s0.f1_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ToolbarActionsLambda(composeOwner, ruleSetViewModel2, i, 2);
        }
    }
}
