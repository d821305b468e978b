package lambdas;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/** A nav host page's content (ListItemLambda, kind 9): the entry's destination drawn in the page's animated scope. */
public final class ContentLambda implements Function2<Composer, Integer, Unit> {
    private final NavBackStackEntry entry;
    private final int kind;
    private final AnimatedContentScope scope;

    /** The entry arrives under its alias type (app.navigation.ScreenState), hence Object. */
    public ContentLambda(Object entry, int kind, AnimatedContentScope scope) {
        this.entry = (NavBackStackEntry) entry;
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Composer composer, Integer changed) {
        ComposeNavigator.Destination destination = (ComposeNavigator.Destination) entry.getDestination();
        ((Function4<Object, Object, Object, Object, Object>) (Object) destination.getContent$navigation_compose()).invoke(scope, entry, composer, 0);
        return Unit.INSTANCE;
    }
}
