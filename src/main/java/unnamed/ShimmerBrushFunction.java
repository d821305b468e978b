/*
 * Builds the layered brushes for a shimmer effect each time it is invoked with a draw scope. The
 * shape gives an outline at the scope's size and layout direction, and that outline is copied into
 * a path. The three flags then choose size-scaled widths, alphas and five gradients, and all of
 * these are handed to drawScope.a in one RippleDrawScope whose result is returned. Sizes arrive
 * packed in one long, with the x extent's float bits in the high 32 bits and the y extent's in the
 * low 32; every point below is packed the same way.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ShimmerBrushFunction implements Function1 {
    public final lc3 shape;
    /**
     * compact, emphasized and inverted only pick constants below. emphasized also picks the blend
     * mode and is passed on to RippleDrawScope.
     */
    public final boolean compact;
    public final boolean emphasized;
    public final boolean inverted;
    public final LinearGradientShader borderBrush;

    public ShimmerBrushFunction(lc3 shape, boolean compact, boolean emphasized, boolean inverted, LinearGradientShader borderBrush) {
        this.shape = shape;
        this.compact = compact;
        this.emphasized = emphasized;
        this.inverted = inverted;
        this.borderBrush = borderBrush;
    }

    @Override
    public final Object invoke(Object object) {
        Pair[] fadeStops;
        wt drawScope = (wt) object;
        pe1 outline = this.shape.a(drawScope.c.d(), drawScope.c.getLayoutDirection(), drawScope);
        ShaderHolder2 path = ShaderHolderFactory.create();
        // Only rectangle, rounded-rectangle and image outlines are handled. Any other outline is
        // reported and the method returns null without calling drawScope.a.
        if (outline instanceof RectPainter) {
            ShaderHolder2.addRect(path, ((RectPainter) outline).path);
        } else if (outline instanceof RoundRectPainter) {
            ShaderHolder2.addRoundRect(path, ((RoundRectPainter) outline).path);
        } else if (outline instanceof ImagePainter) {
            ShaderHolder2.addPath(path, ((ImagePainter) outline).path);
        } else {
            ErrorReporter.report();
            return null;
        }
        // The larger extent, floored at 1 so the glow and highlight radii (0.74 and 0.72 of it)
        // stay positive for an empty size. For example, 200×100 gives 200 and 0×0 gives 1.
        float maxDimension = RangesKt.coerceAtLeast(Math.max(Float.intBitsToFloat((int) (drawScope.c.d() >> 32)), Float.intBitsToFloat((int) (drawScope.c.d() & 0xFFFFFFFFL))), 1.0f);
        // The smaller extent divided by 64·drawScope.b(), clamped to 0.35..1. A 96 minimum with
        // b() of 3 gives 0.5, while 20 with b() of 1 gives 0.3125, which is raised to 0.35. Most
        // alphas and widths scale by it.
        float scale = RangesKt.coerceIn(SizeValue.minDimension(drawScope.c.d()) / (drawScope.b() * 64.0f), 0.35f, 1.0f);
        float highlightScale = scale * 0.28f;
        // Runs from 0.818 at the lowest scale (0.72 + 0.28·0.35) to 1.0 at full scale, and
        // multiplies every sheen stop.
        float brightness = highlightScale + 0.72f;
        float strokeWidth = drawScope.b() * 0.9f * scale;
        float glowWidth = drawScope.b() * 3.2f * scale;
        float borderWidth = drawScope.b() * (this.compact ? 2.6f : 2.0f) * scale;
        long base = Color2.BASE;
        int blendMode = this.emphasized ? 3 : 14;
        // Alpha before scaling, by flag combination. Emphasized and inverted gives 0.22 compact,
        // else 0.16. Non-emphasized gives 0.24/0.38 when inverted and 0.17/0.29 otherwise.
        // Emphasized but not inverted gives 0.16/0.1. For example, plain non-compact at scale 0.5
        // yields 0.145.
        float fillAlpha = this.emphasized && this.inverted ? (this.compact ? 0.22f : 0.16f) : (!this.emphasized ? (this.inverted ? (this.compact ? 0.24f : 0.38f) : (this.compact ? 0.17f : 0.29f)) : (this.compact ? 0.16f : 0.1f));
        Color2 fillColor = new Color2(Color2.scaleAlpha(fillAlpha * scale, base));
        float edgeAlpha = (this.emphasized ? (this.compact ? 0.055f : 0.035f) : (this.compact ? 0.045f : 0.075f)) * scale;
        Color2[] glowColors = new Color2[]{fillColor, new Color2(Color2.scaleAlpha(edgeAlpha, base)), new Color2(Color2.OVERLAY)};
        List glowColorList = CollectionsKt.listOf(glowColors);
        float glowX = Float.intBitsToFloat((int) (drawScope.c.d() >> 32)) * 0.16f;
        // The glow center sits above the top edge; 200×100 gives (32, -8).
        float glowY = (-Float.intBitsToFloat((int) (drawScope.c.d() & 0xFFFFFFFFL))) * 0.08f;
        // The low half is masked because a negative y has negative raw bits, which would
        // sign-extend and overwrite the x half. Every packing below relies on the same mask.
        long glowCenter = (long) Float.floatToRawIntBits(glowX) << 32 | (long) Float.floatToRawIntBits(glowY) & 0xFFFFFFFFL;
        iq2 glow = new iq2(glowColorList, glowCenter, maxDimension * 0.74f);
        float highlightAlpha = this.compact ? 0.12f : 0.045f;
        Color2[] highlightColors = new Color2[]{new Color2(Color2.scaleAlpha(highlightAlpha, Color2.HIGHLIGHT)), new Color2(Color2.OVERLAY)};
        List highlightColorList = CollectionsKt.listOf(highlightColors);
        float highlightX = Float.intBitsToFloat((int) (drawScope.c.d() >> 32)) * 1.03f;
        float highlightY = Float.intBitsToFloat((int) (drawScope.c.d() & 0xFFFFFFFFL)) * 1.08f;
        long highlightCenter = (long) Float.floatToRawIntBits(highlightX) << 32 | (long) Float.floatToRawIntBits(highlightY) & 0xFFFFFFFFL;
        iq2 highlight = new iq2(highlightColorList, highlightCenter, maxDimension * 0.72f);
        // Five stops at 0, 0.28, 0.56, 0.78 and 1 dip in alpha toward the middle and rise again at
        // the end. Compact uses lower alphas throughout.
        Pair sheenTop = HashHelper.stop(Color2.scaleAlpha((this.compact ? 0.62f : 0.96f) * brightness, base), Float.valueOf(0.0f));
        Pair sheenUpper = HashHelper.stop(Color2.scaleAlpha((this.compact ? 0.28f : 0.56f) * brightness, base), Float.valueOf(0.28f));
        Pair sheenMiddle = HashHelper.stop(Color2.scaleAlpha((this.compact ? 0.1f : 0.24f) * brightness, base), Float.valueOf(0.56f));
        Pair sheenLower = HashHelper.stop(Color2.scaleAlpha((this.compact ? 0.16f : 0.34f) * brightness, base), Float.valueOf(0.78f));
        float sheenBottomAlpha = this.compact ? 0.42f : 0.72f;
        Pair[] sheenStops = new Pair[]{sheenTop, sheenUpper, sheenMiddle, sheenLower, HashHelper.stop(Color2.scaleAlpha(sheenBottomAlpha * brightness, base), Float.valueOf(1.0f))};
        // The sheen line starts before the origin and ends past the far corner, so its end stops
        // fall outside the bounds. For 200×100 it runs from (-16, -16) to (212, 112).
        float sheenStartX = (-Float.intBitsToFloat((int) (drawScope.c.d() >> 32))) * 0.08f;
        float sheenStartY = (-Float.intBitsToFloat((int) (drawScope.c.d() & 0xFFFFFFFFL))) * 0.16f;
        long sheenStart = (long) Float.floatToRawIntBits(sheenStartX) << 32 | (long) Float.floatToRawIntBits(sheenStartY) & 0xFFFFFFFFL;
        float sheenEndX = Float.intBitsToFloat((int) (drawScope.c.d() >> 32)) * 1.06f;
        float sheenEndY = Float.intBitsToFloat((int) (drawScope.c.d() & 0xFFFFFFFFL)) * 1.12f;
        long sheenEnd = (long) Float.floatToRawIntBits(sheenEndX) << 32 | (long) Float.floatToRawIntBits(sheenEndY) & 0xFFFFFFFFL;
        eo1 sheen = IconPainter.createGradient(sheenStops, sheenStart, sheenEnd);
        // The rim runs corner to corner from 0L, which packs (0, 0). An OVERLAY stop at 0.38
        // separates the strong start from a weaker second half.
        Pair rimStart = HashHelper.stop(Color2.scaleAlpha((this.compact ? 0.26f : 0.48f) * scale, base), Float.valueOf(0.0f));
        Pair rimClear = HashHelper.stop(Color2.OVERLAY, Float.valueOf(0.38f));
        Pair rimMiddle = HashHelper.stop(Color2.scaleAlpha((this.compact ? 0.1f : 0.2f) * scale, base), Float.valueOf(0.72f));
        Pair[] rimStops = new Pair[]{rimStart, rimClear, rimMiddle, HashHelper.stop(Color2.scaleAlpha((this.compact ? 0.12f : 0.28f) * scale, base), Float.valueOf(1.0f))};
        float rimWidth = Float.intBitsToFloat((int) (drawScope.c.d() >> 32));
        float rimHeight = Float.intBitsToFloat((int) (drawScope.c.d() & 0xFFFFFFFFL));
        eo1 rim = IconPainter.createGradient(rimStops, 0L, (long) Float.floatToRawIntBits(rimWidth) << 32 | (long) Float.floatToRawIntBits(rimHeight) & 0xFFFFFFFFL);
        // Both fade variants reach zero alpha at 0.66 and hold it to the end. The non-compact one
        // starts much stronger (0.92·scale against 0.24·scale) and passes highlightScale at 0.34.
        if (this.compact) {
            fadeStops = new Pair[]{HashHelper.stop(Color2.scaleAlpha(scale * 0.24f, base), Float.valueOf(0.0f)), HashHelper.stop(Color2.scaleAlpha(0.05f * scale, base), Float.valueOf(0.32f)), HashHelper.stop(Color2.scaleAlpha(0.0f, base), Float.valueOf(0.66f)), HashHelper.stop(Color2.scaleAlpha(0.0f, base), Float.valueOf(1.0f))};
        } else {
            fadeStops = new Pair[]{HashHelper.stop(Color2.scaleAlpha(0.92f * scale, base), Float.valueOf(0.0f)), HashHelper.stop(Color2.scaleAlpha(highlightScale, base), Float.valueOf(0.34f)), HashHelper.stop(Color2.scaleAlpha(0.0f, base), Float.valueOf(0.66f)), HashHelper.stop(Color2.scaleAlpha(0.0f, base), Float.valueOf(1.0f))};
        }
        Pair[] fadeStopsCopy = Arrays.copyOf(fadeStops, fadeStops.length);
        float fadeWidth = Float.intBitsToFloat((int) (drawScope.c.d() >> 32));
        float fadeHeight = Float.intBitsToFloat((int) (drawScope.c.d() & 0xFFFFFFFFL));
        eo1 fade = IconPainter.createGradient(fadeStopsCopy, 0L, (long) Float.floatToRawIntBits(fadeWidth) << 32 | (long) Float.floatToRawIntBits(fadeHeight) & 0xFFFFFFFFL);
        // The edge gradient is horizontal at y 0, from 6% to 70% of the width, with OVERLAY at
        // both ends and its peak at 0.52.
        Pair[] edgeStops = new Pair[]{HashHelper.stop(Color2.OVERLAY, Float.valueOf(0.0f)), HashHelper.stop(Color2.scaleAlpha((this.compact ? 0.2f : 0.42f) * scale, base), Float.valueOf(0.18f)), HashHelper.stop(Color2.scaleAlpha((this.compact ? 0.52f : 0.9f) * scale, base), Float.valueOf(0.52f)), HashHelper.stop(Color2.OVERLAY, Float.valueOf(1.0f))};
        float edgeStartX = Float.intBitsToFloat((int) (drawScope.c.d() >> 32)) * 0.06f;
        float edgeEndX = Float.intBitsToFloat((int) (drawScope.c.d() >> 32)) * 0.7f;
        eo1 edge = IconPainter.createGradient(Arrays.copyOf(edgeStops, 4), (long) Float.floatToRawIntBits(edgeStartX) << 32 | (long) Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL, (long) Float.floatToRawIntBits(edgeEndX) << 32 | (long) Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL);
        // RippleDrawScope takes these values by position, and several share a type (floats, eo1
        // brushes). Reordering them still compiles but swaps widths or layers.
        return drawScope.a(new RippleDrawScope(path, this.emphasized, sheen, strokeWidth, this.borderBrush, glow, blendMode, highlight, fade, borderWidth, rim, glowWidth, edge));
    }
}
