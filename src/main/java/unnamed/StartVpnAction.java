/*
 * Two-argument function that replays a captured render call. It stores eight values when it is
 * built. When invoked with a composer object and an int, it passes seven of those values, the
 * composer and a derived int to AlignmentValues.render. It does no other work, and the int
 * argument is unboxed and then ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StartVpnAction implements Function2 {
    public final ServiceHandle service;
    public final boolean nightFlag;
    public final OrientationMode orientation;
    public final boolean uiFlag;
    public final long foreground;
    public final float containerWidth;
    public final ChainedModifier modifier;
    public final int imageVector;

    public StartVpnAction(ServiceHandle service, boolean z, OrientationMode orientation, boolean z2, long j, float f, ChainedModifier chainedModifier, int i) {
        this.service = service;
        this.nightFlag = z;
        this.orientation = orientation;
        this.uiFlag = z2;
        this.foreground = j;
        this.containerWidth = f;
        this.modifier = chainedModifier;
        this.imageVector = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        ServiceHandle service = this.service;
        boolean z = this.nightFlag;
        OrientationMode orientation = this.orientation;
        boolean z2 = this.uiFlag;
        long j = this.foreground;
        float f = this.containerWidth;
        ChainedModifier chainedModifier = this.modifier;
        ((Integer) obj2).intValue();
        // imageVector is ORed with 1, which sets its lowest bit, and ComposeHelpers2.bitSpread
        // then turns it into the final int argument.
        AlignmentValues.render(service, z, orientation, z2, j, f, chainedModifier, (f31) obj, ComposeHelpers2.bitSpread(this.imageVector | 1));
        return Unit.INSTANCE;
    }
}
