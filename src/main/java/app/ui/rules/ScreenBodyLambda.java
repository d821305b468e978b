/*
 * Turns a three-argument callback (inner padding, composer, changed flags) into a call of
 * TrafficScreen.TrafficStatsBody with the stored scroll state, view model and stats state.
 */
package app.ui.rules;

import com.brivetia.ralsavo.viewmodel.TrafficViewModel;

/** The traffic screen's scaffold body (TrafficScreen.TrafficStatsBody) inside the scaffold's padding. */
public final class ScreenBodyLambda implements l8.f_2 {
    public final t.i1_2 scrollState;
    public final TrafficViewModel viewModel;
    public final s0.s0_2 statsState;

    public ScreenBodyLambda(t.i1_2 scrollState, TrafficViewModel viewModel, s0.s0_2 statsState, int variant) {
        this.scrollState = scrollState;
        this.viewModel = viewModel;
        this.statsState = statsState;
    }

    @Override
    public final Object f(Object innerPadding, Object composer, Object changed) {
        // The incoming changed flags are not passed on; the body is always called with 0.
        TrafficScreen.TrafficStatsBody(innerPadding, scrollState, viewModel, statsState, (s0.o_2) composer, 0);
        return x7.m_2.a;
    }
}
