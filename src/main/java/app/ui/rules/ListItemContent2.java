/*
 * Four-argument item callback that renders the entry at index in items, with kind choosing the row
 * type. Kind 0 reads items as AppInfo and extra as a state, kind 1 reads CustomRule with a state,
 * and any other kind reads InstalledApp with extra as an l8.c_2 callback. Each branch folds
 * scrollState and index into the flag int and may take only the composer.P() path. Otherwise it
 * reuses the action object from composer.L() or builds a new one and hands it to the row.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.AppInfo;
import com.brivetia.ralsavo.model.CustomRule;
import com.brivetia.ralsavo.model.InstalledApp;

import java.util.List;

public final class ListItemContent2 extends m8.l_2 implements l8.g_2 {
    public final int kind;
    /**
     * The runtime type must match kind: an s0.s0_2 for kinds 0 and 1, an l8.c_2 for the rest. A
     * mismatch fails with ClassCastException at the cast.
     */
    public final Object extra;
    /**
     * Elements must also match kind. index goes straight to get, so an out-of-range index fails
     * there.
     */
    public final List items;

    public ListItemContent2(List list, Object object, int id) {
        // The 4 passed to super matches the four parameters of m.
        super(4);
        this.kind = id;
        this.items = list;
        this.extra = object;
    }

    @Override
    public final Object m(Object obj, Object obj2, Object obj3, Object obj4) {
        z.c_2 scrollState = (z.c_2) obj;
        int index = ((Number) obj2).intValue();
        s0.o_2 composerState = (s0.o_2) obj3;
        int i = ((Number) obj4).intValue();

        switch (this.kind) {
            case 0:
                // Bits 1–2 (mask 6) record scrollState: 4 when composerState.f returns true, 2
                // otherwise. They are set only if the caller left both bits clear.
                if ((i & 6) == 0) {
                    i |= composerState.f(scrollState) ? 4 : 2;
                }
                // Bits 4–5 (mask 48) record index the same way: 32 when composerState.d returns
                // true, 16 otherwise.
                if ((i & 48) == 0) {
                    i |= composerState.d(index) ? 32 : 16;
                }
                // 147 masks bits 0, 1, 4 and 7. The result equals 146 only when bit 0 is clear and
                // bits 1, 4 and 7 are set, e.g. i = 2 | 16 | 128. Only then does composerState.C()
                // decide whether the row is skipped.
                if ((i & 147) == 146 && composerState.C()) {
                    composerState.P();
                } else {
                    s0.s0_2 state = (s0.s0_2) this.extra;
                    AppInfo appInfo = (AppInfo) this.items.get(index);
                    composerState.U(-1646546149);
                    boolean appInfoChanged = composerState.f(state) | composerState.f(appInfo);
                    Object appInfoObject = composerState.L();
                    // A new AppItemAction (mode 1) is built when the state or the AppInfo changed,
                    // or when composerState.L() returns the sentinel s0.l_2.a. The new object is
                    // then handed to composerState.d0.
                    if (appInfoChanged || appInfoObject == s0.l_2.a) {
                        appInfoObject = new app.ui.apps.AppItemAction(state, 1, appInfo);
                        composerState.d0(appInfoObject);
                    }
                    AppRulesKt.AppRemoveRow(appInfo, (functions.ActionCallback) appInfoObject, (runtime.Composer) composerState, 0);
                    composerState.p(false);
                }
                break;
            case 1:
                if ((i & 6) == 0) {
                    i |= composerState.f(scrollState) ? 4 : 2;
                }
                if ((i & 48) == 0) {
                    i |= composerState.d(index) ? 32 : 16;
                }
                if ((i & 147) == 146 && composerState.C()) {
                    composerState.P();
                } else {
                    CustomRule customRule = (CustomRule) this.items.get(index);
                    composerState.U(-503555605);
                    // Only the rule takes part in this change test; the extra state does not.
                    boolean ruleRefChanged = composerState.f(customRule);
                    Object ruleRef = composerState.L();
                    if (ruleRefChanged || ruleRef == s0.l_2.a) {
                        ruleRef = new CustomRuleSelectAction(customRule, (s0.s0_2) this.extra, 0);
                        composerState.d0(ruleRef);
                    }
                    rules.AppRuleContent.RuleActionSheet(customRule, (l8.a_2) ruleRef, composerState, 0);
                    composerState.p(false);
                }
                break;
            default:
                if ((i & 6) == 0) {
                    i |= composerState.f(scrollState) ? 4 : 2;
                }
                if ((i & 48) == 0) {
                    i |= composerState.d(index) ? 32 : 16;
                }
                if ((i & 147) == 146 && composerState.C()) {
                    composerState.P();
                } else {
                    l8.c_2 removeAppLambda = (l8.c_2) this.extra;
                    InstalledApp installedApp = (InstalledApp) this.items.get(index);
                    composerState.U(-2124960432);
                    // Both the l8.c_2 callback and the InstalledApp feed the change test. A new
                    // AppItemAction uses mode 2.
                    boolean removeAppChanged = composerState.f(removeAppLambda) | composerState.f(installedApp);
                    Object appActionLambda = composerState.L();
                    if (removeAppChanged || appActionLambda == s0.l_2.a) {
                        appActionLambda = new app.ui.apps.AppItemAction(removeAppLambda, 2, installedApp);
                        composerState.d0(appActionLambda);
                    }
                    AppRulesKt.InstalledAppRow(installedApp, (l8.a_2) appActionLambda, composerState, 0);
                    composerState.p(false);
                }
                break;
        }
        return x7.m_2.a;
    }
}
