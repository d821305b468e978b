/*
 * Draws a circular progress ring made of a track arc and an indicator arc, both rotated to an
 * animated start angle, with a gap kept between them. Progress, rotation and base angle are read
 * from animated value holders each time the draw lambda runs, so the ring follows their current
 * values. The draw context's state is saved before the rotation, and the saved data timestamp is
 * handed back in a finally block.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CircularProgressDrawer implements Function1 {
    public final ValueHolder paintCache;
    public final float trimStart;
    public final float trimEnd;
    public final long rotationOffset;
    public final ValueHolder rotationAngle;
    public final ValueHolder baseBrush;
    public final int drawStroke;
    public final StrokeStyle offsetCache;
    public final long trackColor;

    public CircularProgressDrawer(AnimatedValue animatedValue, int i, float f, float f2, AnimatedValue animatedValue2, AnimatedValue animatedValue3, long j, StrokeStyle strokeStyle, long j2) {
        this.paintCache = animatedValue;
        this.drawStroke = i;
        this.trimStart = f;
        this.trimEnd = f2;
        this.rotationAngle = animatedValue2;
        this.baseBrush = animatedValue3;
        this.trackColor = j;
        this.offsetCache = strokeStyle;
        this.rotationOffset = j2;
    }

    @Override
    public final Object invoke(Object obj) {
        long trackColor = this.trackColor;
        StrokeStyle offsetCache = this.offsetCache;
        long rotationOffset = this.rotationOffset;
        DrawScope drawScope = (DrawScope) obj;
        // The progress fraction times 360 gives the indicator sweep in degrees; 0.25 gives 90.
        float sweep = ((Number) this.paintCache.getValue()).floatValue() * 360.0F;
        int drawStroke = this.drawStroke;
        // The gap is trimStart, plus trimEnd when drawStroke is non-zero and height does not
        // exceed width. That sum is divided by toPx(width) times π and scaled to degrees. With a
        // sum of 8 and a toPx result of 100, that is 8 / 314.16 × 360 ≈ 9.2 degrees.
        float trimStart = this.trimStart;
        // Height and width are packed into the low and high 32 bits of the size
        float gapInDegrees = (drawStroke != 0
                && !(Float.intBitsToFloat((int) (drawScope.packedSize() & 0xffffffffL)) > Float.intBitsToFloat((int) (drawScope.packedSize() >> 32)))
                ? trimStart + this.trimEnd : trimStart) / (float) (drawScope.toPx(Float.intBitsToFloat((int) (drawScope.packedSize() >> 32))) * 3.141592653589793) * 360.0F;
        float rotation = ((Number) this.rotationAngle.getValue()).floatValue();
        // The ring's start angle is the base value plus the animated rotation.
        float startAngle = ((Number) this.baseBrush.getValue()).floatValue() + rotation;
        long center = drawScope.center();
        DrawContext drawContext = drawScope.getHolder();
        long dataTimestamp = drawContext.getDataTimestamp();
        drawContext.getCallbackSlot().save();
        try {
            ((Transformer) drawContext.primary).setStartAngle(startAngle, center);
            // The track starts one gap past the end of the indicator and stops one gap before its
            // start; a sweep of 90 and a gap of 10 give a track from 100 spanning 250 degrees.
            // min(sweep, gap) shrinks the gaps when progress is small, so at a sweep of 0 the
            // track is a full circle.
            ArcDrawer.drawArc(drawScope, Math.min(sweep, gapInDegrees) + sweep, 360.0F - sweep - Math.min(sweep, gapInDegrees) * 2.0F, trackColor, offsetCache);
            // The indicator is drawn last, from 0 over the sweep, in the color held in
            // rotationOffset.
            ArcDrawer.drawArc(drawScope, 0.0F, sweep, rotationOffset, offsetCache);
        } finally {
            StringUtils.restoreDataTimestamp(drawContext, dataTimestamp);
        }
        return Unit.INSTANCE;
    }
}
