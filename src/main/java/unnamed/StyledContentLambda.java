/*
 * Holds the arguments for a menu's content and hands them all to DropDownMenus.menuContent when
 * invoked with a Composer and change flags. The fields are fixed at construction, so every
 * invocation emits the same menu content again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledContentLambda implements Function2 {
    public final ComposableContent content;
    public final UiModifier modifier;
    public final ShapeSpec layoutInfo;
    public final NavigatorState state;
    public final TransitionState colors;
    public final OriginState shapes;
    public final long flags;
    public final float elevation;

    public StyledContentLambda(final UiModifier modifier, final TransitionState colors, final OriginState shapes, final NavigatorState state, final ShapeSpec layoutInfo, final long flags, final float elevation, final ComposableContent content) {
        this.modifier = modifier;
        this.colors = colors;
        this.shapes = shapes;
        this.state = state;
        this.layoutInfo = layoutInfo;
        this.flags = flags;
        this.elevation = elevation;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final Composer composer = (Composer) o;
        final int n = ((Number) o2).intValue();
        // Content is emitted only when shouldExecute returns true for the low two change bits;
        // otherwise the composer skips to the end of the group and keeps what it emitted before.
        if (composer.shouldExecute(n & 0x1, (n & 0x3) != 2)) {
            final ComposableContent content = this.content;
            DropDownMenus.menuContent(this.modifier, this.colors, this.shapes, this.state, this.layoutInfo, this.flags, this.elevation, content, composer, 384);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
