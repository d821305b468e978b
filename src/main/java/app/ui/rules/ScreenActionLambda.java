/*
 * Chooses, from the id fixed at construction, which of two rule screens a call of j draws into the
 * composer passed as its first argument. Both screens get the same stored navigation controller
 * and view models, and each call returns the shared x7.m_2.a value.
 */
package app.ui.rules;

import com.brivetia.ralsavo.viewmodel.ConnectionViewModel;
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;

/**
 * Keeps the navigation controller and three view models and hands them unchanged, in the
 * screens' order (rule sets, node test, connection), to one of two screens on each call of j.
 */
public final class ScreenActionLambda implements l8.e_2 {
    /**
     * Set once in the constructor: 0 selects the routing rules screen, and any other value,
     * negative or large, selects the rule set content.
     */
    public final int id;
    public final i4.a0_2 navController;
    public final ConnectionViewModel connectionViewModel;
    public final NodeTestViewModel nodeTestViewModel;
    public final RuleSetViewModel ruleSetViewModel;

    public ScreenActionLambda(i4.a0_2 navController, ConnectionViewModel connectionViewModel, NodeTestViewModel nodeTestViewModel, RuleSetViewModel ruleSetViewModel, int i, int id) {
        this.id = id;
        this.navController = navController;
        this.connectionViewModel = connectionViewModel;
        this.nodeTestViewModel = nodeTestViewModel;
        this.ruleSetViewModel = ruleSetViewModel;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        x7.m_2 unit = x7.m_2.a;
        // Only two branches exist, so ids such as 1, 7 or -1 all end in ruleSetContent.
        switch (this.id) {
            case 0:
                routingRulesScreen(this.navController, this.connectionViewModel, this.nodeTestViewModel, this.ruleSetViewModel, (s0.o_2) obj);
                return unit;
            default:
                ruleSetContent(this.navController, this.connectionViewModel, this.nodeTestViewModel, this.ruleSetViewModel, (s0.o_2) obj);
                return unit;
        }
    }

    private static x7.m_2 routingRulesScreen(i4.a0_2 navController, ConnectionViewModel connectionViewModel, NodeTestViewModel nodeTestViewModel, RuleSetViewModel ruleSetViewModel, s0.o_2 composer) {
        // Reorders the stored arguments into the screen's parameter order; both helpers pass
        // s0.d_2.X(1) as the final argument.
        AppRulesKt.RoutingRulesScreen(navController, ruleSetViewModel, nodeTestViewModel, connectionViewModel, (runtime.Composer) composer, s0.d_2.X(1));
        return x7.m_2.a;
    }

    private static x7.m_2 ruleSetContent(i4.a0_2 navController, ConnectionViewModel connectionViewModel, NodeTestViewModel nodeTestViewModel, RuleSetViewModel ruleSetViewModel, s0.o_2 composer) {
        RuleSetPanel.RuleSetContent(navController, ruleSetViewModel, nodeTestViewModel, connectionViewModel, composer, s0.d_2.X(1));
        return x7.m_2.a;
    }
}
