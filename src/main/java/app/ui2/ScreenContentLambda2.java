/*
 * Two-argument callback that shows the settings screen for viewModel and action. Kind 0 and any
 * kind other than 1 call SettingsComposables.settingsScreen directly. Kind 1 instead passes
 * ScreenBodyLambda content to w3_2.c. The second argument is an Integer flags value that only kind
 * 1 inspects.
 */
package app.ui2;

import p0.h4_2;
import p0.i4_2;
import p0.w3_2;

public final class ScreenContentLambda2 implements l8.e_2 {
    public final com.brivetia.ralsavo.viewmodel.SettingsViewModel viewModel;
    public final l8.a_2 action;
    public final int kind;

    /**
     * This constructor always selects kind 1; the four-argument one takes kind from its caller.
     */
    public ScreenContentLambda2(com.brivetia.ralsavo.viewmodel.SettingsViewModel viewModel, l8.a_2 action) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.action = action;
    }

    public ScreenContentLambda2(com.brivetia.ralsavo.viewmodel.SettingsViewModel viewModel, l8.a_2 action, int changed, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.action = action;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        switch (kind) {
            case 0: {
                s0.o_2 composer = (s0.o_2) obj;
                // Kind 0 and the default body are identical: both pass s0.d_2.X(1) as the last
                // settingsScreen argument.
                int i3 = s0.d_2.X(1);
                SettingsComposables.settingsScreen(viewModel, action, composer, i3);
                return x7.m_2.a;
            }
            case 1: {
                s0.o_2 composer = (s0.o_2) obj;
                // When the low two bits of intValue equal 2 and composer.C() is true, the body
                // only calls composer.P() and builds nothing. E.g. flags 6 (binary 110) take that
                // path, while flags 7 do not.
                if ((intValue & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    // The nested content is a ScreenBodyLambda of kind 1 that holds the same
                    // viewModel and action.
                    w3_2.c(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.b_2.e(e1.n_2.a, 1.0F), 16),
                            ((h4_2) composer.k(i4_2.a)).d, null, null, null,
                            a1.h_2.b(1093508765, new ScreenBodyLambda(viewModel, 1, action), composer), composer, 196614, 28);
                }
                return x7.m_2.a;
            }
            default: {
                s0.o_2 composer = (s0.o_2) obj;
                int i2 = s0.d_2.X(1);
                SettingsComposables.settingsScreen(viewModel, action, composer, i2);
                return x7.m_2.a;
            }
        }
    }
}
