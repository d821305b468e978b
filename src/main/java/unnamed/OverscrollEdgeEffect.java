/*
 * An EdgeEffect that reads its density from the context once at construction and sets pullDistance
 * to zero before each pull, absorb or release is passed on to the platform implementation.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class OverscrollEdgeEffect extends EdgeEffect {
    public float pullDistance;
    public final float density;

    public OverscrollEdgeEffect(Context context) {
        super(context);
        density = ContextDensity.of(context).density * 1.0F;
    }

    @Override
    public final void onPull(float deltaDistance) {
        // Any value written to the public pullDistance elsewhere is dropped at the next pull,
        // absorb or release.
        pullDistance = 0.0F;
        super.onPull(deltaDistance);
    }

    @Override
    public final void onPull(float deltaDistance, float displacement) {
        pullDistance = 0.0F;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public final void onAbsorb(int velocity) {
        pullDistance = 0.0F;
        super.onAbsorb(velocity);
    }

    @Override
    public final void onRelease() {
        pullDistance = 0.0F;
        super.onRelease();
    }
}
