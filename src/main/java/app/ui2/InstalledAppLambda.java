/*
 * Adapts three composable calls to one two-argument callback: id 0 renders
 * SettingsItems.SelectionRow with target as its modifier, id 1 renders AppRulesKt.AppItem for an
 * installed app, and any other id renders RuleDialogsKt.ConfirmDialog with target as a second
 * action. Each branch passes flag, action and the composer taken from the first argument.
 */
package app.ui2;

import com.brivetia.ralsavo.model.InstalledApp;

import app.ui.rules.AppRulesKt;
import app.ui.rules.RuleDialogsKt;

public final class InstalledAppLambda implements l8.e_2 {

    public final int id;
    public final Object target;
    public final boolean flag;
    public final l8.a_2 action;

    public InstalledAppLambda(boolean z, l8.a_2 actionCallback, Object obj, int i, int i2) {
        this.id = i2;
        this.flag = z;
        this.action = actionCallback;
        this.target = obj;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                e1.q_2 modifier = (e1.q_2) this.target;
                // The second argument must be a non-null Integer, since getClass() throws
                // NullPointerException otherwise; its value is not used.
                s0.o_2 composer = (s0.o_2) obj;
                ((Integer) obj2).getClass();
                SettingsItems.SelectionRow(s0.d_2.X(1), modifier, this.action, composer, this.flag);
                break;
            case 1:
                InstalledApp installedApp = (InstalledApp) this.target;
                s0.o_2 composer2 = (s0.o_2) obj;
                ((Integer) obj2).getClass();
                int iX = s0.d_2.X(1);
                // Here action must also be a functions.ActionCallback, or the cast throws
                // ClassCastException.
                AppRulesKt.AppItem(installedApp, this.flag, (functions.ActionCallback) this.action, (runtime.Composer) composer2, iX);
                break;
            default:
                l8.a_2 otherAction = (l8.a_2) this.target;
                s0.o_2 composer3 = (s0.o_2) obj;
                ((Integer) obj2).getClass();
                int iX2 = s0.d_2.X(1);
                RuleDialogsKt.ConfirmDialog(this.flag, this.action, otherAction, composer3, iX2);
                break;
        }
        return x7.m_2.a;
    }

    /**
     * Always sets id 1, so j takes the AppItem branch.
     */
    public InstalledAppLambda(InstalledApp installedApp, boolean z, l8.a_2 actionCallback, int i) {
        this.id = 1;
        this.target = installedApp;
        this.flag = z;
        this.action = actionCallback;
    }
}
