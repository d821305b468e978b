/*
 * Builds the top-level screen content for a composer. It wraps three content pieces into
 * composable lambdas and hands them to p0.u_2.b together with a colour read from the composer. The
 * context, scope, settings store, navigator, title and the two shared states are forwarded
 * unchanged to NodeDetailContent, and useDarkTheme goes both to that content and to
 * NodeActionContent.
 */
package app.ui.rules;

import android.content.Context;

import app.config.AppSettingsStore;
import app.function.SuspendFunction2;
import app.navigation.ComposeOwner;
import app.service.ServiceScope;
import app.ui2.ComposableContent;
import app.ui2.NodeActionContent;

public final class ContentScaffold implements SuspendFunction2 {
    public final boolean useDarkTheme;
    public final ComposeOwner navigator;
    public final s0.s0_2 visibleState;
    public final ServiceScope scope;
    public final AppSettingsStore actions;
    public final String title;
    public final Context context;
    public final s0.s0_2 selectedTabState;

    public ContentScaffold(Context context, ServiceScope scope, AppSettingsStore actions, ComposeOwner navigator, String title, s0.s0_2 visibleState, s0.s0_2 selectedTabState, boolean useDarkTheme) {
        this.useDarkTheme = useDarkTheme;
        this.navigator = navigator;
        this.visibleState = visibleState;
        this.scope = scope;
        this.actions = actions;
        this.title = title;
        this.context = context;
        this.selectedTabState = selectedTabState;
    }

    @Override // app.function.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        s0.o_2 composer = (s0.o_2) obj;
        // The low two bits of the second argument equal to 2, together with composer.C() returning
        // true, lead only to composer.P(); nothing else is built on that pass.
        if ((((Integer) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            boolean z = this.useDarkTheme;
            // Each wrapper gets its own fixed integer key; the three keys must stay distinct from
            // one another.
            a1.c_2 composableLambda = a1.h_2.b(-1993970716, new NodeActionContent(2, z), composer);
            a1.c_2 composableLambda2 = a1.h_2.b(-1903910426, new ComposableContent(this.navigator, 11, (byte) 0), composer);
            // The scope is cast to b9.e_2 and the navigator to i4.a0_2, so passing any other
            // implementation throws ClassCastException here.
            a1.c_2 composableLambda3 = a1.h_2.b(460763279, new NodeDetailContent(this.context, (b9.e_2) this.scope, this.actions, (i4.a0_2) this.navigator, this.title, this.visibleState, this.selectedTabState, z), composer);
            float elevation = p0.k5_2.a;
            // The wrappers go in the first, third and fourth positions; 3462 and 178 are passed
            // through as fixed integer flags.
            p0.u_2.b(composableLambda, null, composableLambda2, composableLambda3, 0.0f, null, p0.k5_2.a(((p0.w0_2) composer.k(p0.y0_2.a)).n, composer), composer, 3462, 178);
        }
        return x7.m_2.a;
    }
}
