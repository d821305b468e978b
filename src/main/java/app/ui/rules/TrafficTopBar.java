/*
 * Holds what the traffic screen's top bar needs and, on each call to j, builds its title,
 * navigation icon and actions and passes them to theme.AppBars.topAppBar. The constructor only
 * stores its seven arguments, so every pass reads the same instances. The title uses no stored
 * value, the navigation icon uses only navController, and the actions use the other six.
 */
package app.ui.rules;

import app.ui2.ComposableContent;
import com.brivetia.ralsavo.viewmodel.TrafficViewModel;

/**
 * The traffic screen's top bar: its title (ScreenContentLambda's default piece), the back button
 * (ComposableContent 15) and the refresh and clear actions (SettingsScreenContent), on the
 * background colour.
 */
public final class TrafficTopBar implements l8.e_2 {
    /**
     * navController feeds only the navigation icon. The remaining six fields all go to
     * SettingsScreenContent.
     */
    public final i4.a0_2 navController;
    public final x.l_2 interactionSource;
    public final TrafficViewModel viewModel;
    public final s0.s0_2 pressedState;
    public final s0.s0_2 statsState;
    public final s.f0_2 rotation;
    public final s0.s0_2 showClearDialog;

    public TrafficTopBar(i4.a0_2 navController, x.l_2 interactionSource, TrafficViewModel viewModel, s0.s0_2 pressedState,
            s0.s0_2 statsState, s.f0_2 rotation, s0.s0_2 showClearDialog) {
        this.navController = navController;
        this.interactionSource = interactionSource;
        this.viewModel = viewModel;
        this.pressedState = pressedState;
        this.statsState = statsState;
        this.rotation = rotation;
        this.showClearDialog = showClearDialog;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        s0.o_2 composer = (s0.o_2) composerArg;
        // When the low two bits of changedArg equal 2 and composer.C() returns true, the body only
        // calls composer.P() and builds no slot. Otherwise all three slots are built again on this
        // pass.
        if ((((Integer) changedArg).intValue() & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            a1.c_2 title = a1.h_2.b(-1804727051, new ScreenContentLambda(-1), composer);
            a1.c_2 navigationIcon = a1.h_2.b(-510090916, new ComposableContent(navController, 15, (byte) 0), composer);
            // rotation is cast to s0.z1_2 here. A constructor argument of another type therefore
            // throws ClassCastException on the first pass that builds the slots.
            a1.c_2 actions = a1.h_2.b(845478533, new SettingsScreenContent(interactionSource, viewModel, pressedState, statsState,
                    (s0.z1_2) rotation, showClearDialog), composer);
            // Title, navigation icon and actions fill the first, third and fourth arguments. The
            // second stays null.
            theme.AppBars.topAppBar(title, null, navigationIcon, actions, 0.0F, null,
                    theme.BarDefaults.colors(((p0.w0_2) composer.k(p0.y0_2.a)).n, composer), composer, 3462, 178);
        }
        return x7.m_2.a;
    }
}
