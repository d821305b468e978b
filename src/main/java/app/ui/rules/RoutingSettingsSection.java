/*
 * Draws six routing settings rows inside a column scope, one each for routing mode, default rule,
 * latency test method, latency test URL, GitHub mirror and subscription timeout. Titles come from
 * string resources and most value texts from the AppSettings held in settingsState. Each row's
 * click action is a StateSetterAction over one of six state holders, with kinds 17 to 22. The
 * action is read from a composer slot with composer.L() and stored with composer.d0 only when the
 * slot still holds s0.l_2.a. Later passes therefore reuse the same instance.
 */
package app.ui.rules;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppSettings;

public final class RoutingSettingsSection implements l8.f_2 {
    /**
     * Read on every pass as AppSettings to fill the row value texts, and handed to the latency URL
     * row's trailing content.
     */
    public final s0.z1_2 settingsState;
    /**
     * This and the other five s0.s0_2 fields are only passed into StateSetterAction instances;
     * nothing here reads them.
     */
    public final s0.s0_2 modeState;
    public final s0.s0_2 defaultRuleState;
    public final s0.s0_2 latencyMethodState;
    public final s0.s0_2 latencyUrlState;
    public final s0.s0_2 githubMirrorState;
    public final s0.s0_2 timeoutState;

    public RoutingSettingsSection(s0.z1_2 settingsState, s0.s0_2 modeState, s0.s0_2 defaultRuleState, s0.s0_2 latencyMethodState, s0.s0_2 latencyUrlState, s0.s0_2 githubMirrorState, s0.s0_2 timeoutState) {
        this.settingsState = settingsState;
        this.modeState = modeState;
        this.defaultRuleState = defaultRuleState;
        this.latencyMethodState = latencyMethodState;
        this.latencyUrlState = latencyUrlState;
        this.githubMirrorState = githubMirrorState;
        this.timeoutState = timeoutState;
    }

    @Override
    public final Object f(Object scopeArg, Object composerArg, Object flagsArg) {
        y.t_2 columnScope = (y.t_2) scopeArg;
        s0.o_2 composer = (s0.o_2) composerArg;
        int flags = ((Integer) flagsArg).intValue();
        // getClass() on a null scope throws NullPointerException, so a null scope fails here
        // before anything is drawn.
        columnScope.getClass();
        // Skip recomposition when nothing changed
        if ((flags & 17) == 16 && composer.C()) {
            // Example: flags 16 gives 16 & 17 = 16, so when composer.C() is true nothing is drawn
            // and composer.P() runs. Flags 17 gives 17, so the rows are always drawn.
            composer.P();
        } else {
            String routingModeStr = n9.l_2.J(R.string.routing_settings_mode, composer);
            s0.z1_2 settingsState = this.settingsState;
            // The value text is the display name resource of the current routing mode, looked up
            // through n9.l_2.J.
            String stringResource = n9.l_2.J(((AppSettings) settingsState.getValue()).getRoutingMode().getDisplayNameRes(), composer);
            Object modeStateRef = composer.L();
            s0.n0_2 emptyValue = s0.l_2.a;
            if (modeStateRef == emptyValue) {
                // Created only while the slot is empty, so kind 17 and modeState are fixed after
                // the first pass. Every later pass reads this stored action back.
                modeStateRef = new StateSetterAction(this.modeState, 17);
                composer.d0(modeStateRef);
            }
            // This row and the other rows with a value text pass the same trailing 196608, 86. The
            // latency URL row passes different numbers.
            app.ui2.ItemRowHelper.ItemRow(routingModeStr, null, null, stringResource, false, (l8.a_2) modeStateRef, null, composer, 196608, 86);
            String defaultRuleStr = n9.l_2.J(R.string.routing_settings_default_rule, composer);
            String stringResource2 = n9.l_2.J(((AppSettings) settingsState.getValue()).getDefaultRule().getDisplayNameRes(), composer);
            Object defaultRuleStateRef = composer.L();
            if (defaultRuleStateRef == emptyValue) {
                defaultRuleStateRef = new StateSetterAction(this.defaultRuleState, 18);
                composer.d0(defaultRuleStateRef);
            }
            app.ui2.ItemRowHelper.ItemRow(defaultRuleStr, null, null, stringResource2, false, (l8.a_2) defaultRuleStateRef, null, composer, 196608, 86);
            String latencyMethodStr = n9.l_2.J(R.string.routing_settings_latency_test_method, composer);
            String stringResource3 = n9.l_2.J(((AppSettings) settingsState.getValue()).getLatencyTestMethod().getDisplayNameRes(), composer);
            Object latencyMethodStateRef = composer.L();
            if (latencyMethodStateRef == emptyValue) {
                latencyMethodStateRef = new StateSetterAction(this.latencyMethodState, 19);
                composer.d0(latencyMethodStateRef);
            }
            app.ui2.ItemRowHelper.ItemRow(latencyMethodStr, null, null, stringResource3, false, (l8.a_2) latencyMethodStateRef, null, composer, 196608, 86);
            // This row has no value text, so it reads no AppSettings field here.
            String latencyUrlStr = n9.l_2.J(R.string.routing_settings_latency_test_url, composer);
            Object latencyUrlStateRef = composer.L();
            if (latencyUrlStateRef == emptyValue) {
                latencyUrlStateRef = new StateSetterAction(this.latencyUrlState, 20);
                composer.d0(latencyUrlStateRef);
            }
            // The value argument is null. A trailing composable is passed instead, built by
            // a1.h_2.b under key -1258216635 from NodesScreenContent2(settingsState, 2), together
            // with 1769472 and 30.
            app.ui2.ItemRowHelper.ItemRow(latencyUrlStr, null, null, null, false, (l8.a_2) latencyUrlStateRef, a1.h_2.b(-1258216635, new NodesScreenContent2(settingsState, 2), composer), composer, 1769472, 30);
            String githubMirrorStr = n9.l_2.J(R.string.routing_settings_github_mirror, composer);
            String stringResource4 = n9.l_2.J(((AppSettings) settingsState.getValue()).getGithubMirror().getDisplayNameRes(), composer);
            Object githubMirrorStateRef = composer.L();
            if (githubMirrorStateRef == emptyValue) {
                githubMirrorStateRef = new StateSetterAction(this.githubMirrorState, 21);
                composer.d0(githubMirrorStateRef);
            }
            app.ui2.ItemRowHelper.ItemRow(githubMirrorStr, null, null, stringResource4, false, (l8.a_2) githubMirrorStateRef, null, composer, 196608, 86);
            String subscriptionTimeoutStr = n9.l_2.J(R.string.routing_settings_subscription_timeout, composer);
            // Unlike the other rows, the value text is formatted by n9.l_2.K with the subscription
            // timeout as its only argument.
            String stringResource5 = n9.l_2.K(R.string.routing_settings_latency_test_timeout_s, new Object[]{((AppSettings) settingsState.getValue()).getSubscriptionTimeout()}, composer);
            Object timeoutStateRef = composer.L();
            if (timeoutStateRef == emptyValue) {
                timeoutStateRef = new StateSetterAction(this.timeoutState, 22);
                composer.d0(timeoutStateRef);
            }
            app.ui2.ItemRowHelper.ItemRow(subscriptionTimeoutStr, null, null, stringResource5, false, (l8.a_2) timeoutStateRef, null, composer, 196608, 86);
        }
        // Both the skip branch and the draw branch return x7.m_2.a.
        return x7.m_2.a;
    }
}
