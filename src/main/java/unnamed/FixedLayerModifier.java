/*
 * LayoutBox whose measured size is fixed when it is built from a width and height. The kind is
 * stored for placement, and every kind packs the size the same way.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FixedLayerModifier extends LayoutBox {
    public final int kind;

    public FixedLayerModifier(int width, int height, int kind) {
        this.kind = kind;
        // Width goes in the high 32 bits, height in the low 32 bits
        switch (kind) {
            case 1:
                // Width 100 and height 50 give (100 << 32) | 50. Masking the height keeps a
                // negative height from sign-extending over the width bits.
                setMeasuredSize((height & 0xffffffffL) | ((long) width << 32));
                return;
            case 2:
                setMeasuredSize((height & 0xffffffffL) | ((long) width << 32));
                return;
            default:
                setMeasuredSize((height & 0xffffffffL) | ((long) width << 32));
                return;
        }
    }

    private final void placeFirstKind(long position, float zIndex, Function1 layerBlock) {
    }

    private final void placeSecondKind(long position, float zIndex, Function1 layerBlock) {
    }

    private final void placeDefaultKind(long position, float zIndex, Function1 layerBlock) {
    }

    @Override
    public final void placeAt(long position, float zIndex, Function1 layerBlock) {
        int currentKind = this.kind;
    }
}
