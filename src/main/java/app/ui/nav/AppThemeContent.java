/*
 * Composes ContentScaffold.Content for the captured navigation host and DashboardViewModel as a
 * two-argument lambda taking a composer and change flags. The constructor used fixes the kind: the
 * two-argument one gives 1, which may skip the call, and the three-argument one gives 0, which
 * always composes.
 */
package app.ui.nav;

import com.brivetia.ralsavo.viewmodel.DashboardViewModel;

import app.navigation.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.ContentScaffold;

import s0.o_2;

public final class AppThemeContent implements Function2 {
    public final int flags;

    public final a0_2 navHost;
    public final DashboardViewModel viewModel;

    public AppThemeContent(a0_2 navHost, DashboardViewModel viewModel) {
        this.flags = 1;
        this.navHost = navHost;
        this.viewModel = viewModel;
    }

    /**
     * The int argument is ignored; choosing this overload is what selects kind 0.
     */
    public AppThemeContent(a0_2 navHost, DashboardViewModel viewModel, int i5) {
        this.flags = 0;
        this.navHost = navHost;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.flags;

        o_2 composer = (o_2) p1;
        int changed = ((Integer) p2).intValue();

        switch (kind) {
            case 0: {
                // This branch ignores the received flags and passes the value s0.d_2.X derives
                // from 1.
                int i = s0.d_2.X(1);
                ContentScaffold.Content(navHost, viewModel, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                // Skip recomposition when nothing changed and the composer allows skipping
                if ((changed & 3) == 2 && composer.C()) {
                    composer.P();
                    return Unit.INSTANCE;
                }
                // Forwards 0 rather than the received flags.
                ContentScaffold.Content(navHost, viewModel, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
