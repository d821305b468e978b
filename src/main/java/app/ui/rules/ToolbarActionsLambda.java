/*
 * Maps kind to one of six screen functions, each given navController, viewModel and s0.d_2.X(1).
 * Kinds 0, 1 and 2 call ConnectionSettingsContent, RuleScreen and DnsSettings from AppRulesKt.
 * Kinds 3 and 4 call RuleSetScreen and RuleSetDetailScreen, and any other value calls
 * RuleSetEditScreen, all from BooleanStateUtil.
 */
package app.ui.rules;

import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;
import screens.BooleanStateUtil;

/**
 * BooleanStateUtil here is screens.BooleanStateUtil, because a single-type import takes priority
 * over a class of the same name in app.ui.rules.
 */
public final class ToolbarActionsLambda implements l8.e_2 {
    public final int kind;
    public final i4.a0_2 navController;
    public final RuleSetViewModel viewModel;

    /**
     * changed is not stored; j always passes 1 through s0.d_2.X.
     */
    public ToolbarActionsLambda(i4.a0_2 navController, RuleSetViewModel viewModel, int changed, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.viewModel = viewModel;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        int kind = this.kind;
        s0.o_2 composer = (s0.o_2) obj;
        ((Integer) obj2).getClass();
        // Any kind other than 0 through 4, negative values included, opens RuleSetEditScreen.
        switch (kind) {
            case 0:
                AppRulesKt.ConnectionSettingsContent(this.navController, this.viewModel, composer, s0.d_2.X(1));
                return x7.m_2.a;
            case 1:
                AppRulesKt.RuleScreen(this.navController, this.viewModel, composer, s0.d_2.X(1));
                return x7.m_2.a;
            case 2:
                AppRulesKt.DnsSettings(this.navController, this.viewModel, composer, s0.d_2.X(1));
                return x7.m_2.a;
            case 3:
                BooleanStateUtil.RuleSetScreen(this.navController, this.viewModel, composer, s0.d_2.X(1));
                return x7.m_2.a;
            case 4:
                BooleanStateUtil.RuleSetDetailScreen(this.navController, this.viewModel, composer, s0.d_2.X(1));
                return x7.m_2.a;
            default:
                BooleanStateUtil.RuleSetEditScreen(this.navController, this.viewModel, composer, s0.d_2.X(1));
                return x7.m_2.a;
        }
    }
}
