/*
 * Four-argument gesture handler that updates the crop area held in positionState. It reads two
 * packed offsets and a zoom factor, and scales both offsets by a factor taken from the node. It
 * then resizes the crop by the zoom within the container's limits, shifts the left and top edges
 * so the area stays inside the container, and writes a new MascotCropBounds.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;

public final class SliderPositionLambda implements Function4 {
    public final Callback2 density;
    public final long containerSize;
    public final MutableState positionState;

    public SliderPositionLambda(Callback2 callback2, long containerSize, MutableState mutableState) {
        this.density = callback2;
        this.containerSize = containerSize;
        this.positionState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        OffsetFormatter startOffset = (OffsetFormatter) obj;
        OffsetFormatter endOffset = (OffsetFormatter) obj2;
        float zoom = (Float) obj3;
        ((Float) obj4).floatValue();
        PointerInputNode pointerInputNode = (PointerInputNode) this.density;
        // The scaling factor is the upper 32 bits of the node's lastUptime field, read as an int.
        float areaWidth = (int) (pointerInputNode.lastUptime >> 32);
        ConfigKey configKey = CropDefaults.key;
        MutableState mutableState = this.positionState;
        MascotCropBounds mascotCropBounds = (MascotCropBounds) mutableState.getValue();
        long start = OffsetFormatter.scaleBy(areaWidth, startOffset.packed);
        long end = OffsetFormatter.scaleBy(areaWidth, endOffset.packed);
        long size = this.containerSize;
        // containerSize packs the width in its high 32 bits and the height in its low 32 bits, and
        // the offsets pack the float bits of x and y the same way.
        int width = (int) (size >> 32);
        int height = (int) (size & 4294967295L);
        float min = Math.min(width, height);
        float oldSize = mascotCropBounds.size;
        // the new crop size shrinks with the zoom factor, kept between a quarter of the container and the whole
        float newSize = RangesKt.coerceIn(oldSize / zoom, RangesKt.coerceAtLeast(min / 4.0f, 1.0f), min);
        float left = mascotCropBounds.left;
        float startX = Float.intBitsToFloat((int) (start >> 32));
        float movedX = startX * oldSize + left;
        // The new left edge is clamped to the range 0 to width minus newSize so the area never
        // leaves the container horizontally, and the top edge below is clamped the same way
        // against the height.
        float newLeft = RangesKt.coerceIn(movedX - (Float.intBitsToFloat((int) (end >> 32)) + startX) * newSize, 0.0f, width - newSize);
        float top = mascotCropBounds.top;
        float startY = Float.intBitsToFloat((int) (start & 4294967295L));
        float movedY = startY * oldSize + top;
        float newTop = RangesKt.coerceIn(movedY - (Float.intBitsToFloat((int) (end & 4294967295L)) + startY) * newSize, 0.0f, height - newSize);
        mutableState.setValue(new MascotCropBounds(newLeft, newTop, newSize));
        return Unit.INSTANCE;
    }
}
