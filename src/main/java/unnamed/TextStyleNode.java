/*
 * Limits a text element's height to what its minLines and maxLines need under the resolved style.
 * Attaching or changing the style resolves it for the layout direction and sets dirty. The next
 * measure measures a one-line and a two-line sample to get the first-line height and the per-line
 * increment. It caches minHeight and maxHeight and clamps the child's height constraints with
 * them.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class TextStyleNode extends ModifierNode implements GestureHandler, IntrinsicMeasurePolicy, SemanticsModifierNode {
    /**
     * style is the unresolved input; resolvedStyle is set on attach and style attach and cleared
     * on style detach.
     */
    public DimensSpec style;
    public DimensSpec resolvedStyle;
    public int maxLines;
    public int minLines;
    public TypefaceResult layoutResult;
    /**
     * Set on every style or attachment change so the next measure recomputes the cached heights;
     * cleared after that measure.
     */
    public boolean dirty;

    // Only used when maxLines or minLines are set; -1 otherwise.
    public int minHeight;
    public int maxHeight;

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttachStyle() {
        FontResolver lifecycle = (FontResolver) NodeLocals.currentValueOf(this, CompositionLocalKeys.fontResolver);
        resolvedStyle = StyleResolver.resolve(style, NodeUtils.requireLayoutNode(this).layoutDirection);
        TypefaceSpec typeface = getResolvedStyle().textStyle.typeface;
        SizeSpec size = getResolvedStyle().textStyle.size;
        // Missing size, line height and color fall back to SizeSpec.DEFAULT, 0 and 65535 before
        // the font resolver is asked.
        SizeSpec transitionState = size == null ? SizeSpec.DEFAULT : size;
        LineHeightSpec lineHeight = getResolvedStyle().textStyle.lineHeight;
        int requestedSize = lineHeight != null ? lineHeight.position : 0;
        ColorSpec color = getResolvedStyle().textStyle.color;
        int initialLineCount = color != null ? color.flags : 65535;
        layoutResult = ((DefaultFontResolver) lifecycle).resolve(typeface, transitionState, requestedSize, initialLineCount);
        ObserverNodes.observeReads(this, new TextStyleNodeCallback(this, 0));

        dirty = true;
    }

    @Override
    public final void onDetachStyle() {
        resolvedStyle = null;
        layoutResult = null;
        dirty = false;
    }

    @Override
    public final void onInvalidateStyle() {
        // Reads are observed again only while a layout result exists, that is between
        // onAttachStyle and onDetachStyle.
        if (layoutResult != null) {
            ObserverNodes.observeReads(this, new TextStyleNodeCallback(this, 1));
        }
        dirty = true;
        ComposeHelpers2.invalidateMeasurement(this);
    }

    /**
     * Fails through PreconditionChecks.fail before resolution or after onDetachStyle; the return
     * null after unreachable only satisfies the compiler.
     */
    public final DimensSpec getResolvedStyle() {
        DimensSpec resolved = resolvedStyle;
        if (resolved != null) {
            return resolved;
        }
        PreconditionChecks.fail("Resolved style is not set.");
        ErrorReporter.unreachable();
        return null;
    }

    @Override
    public final void onAttach() {
        resolvedStyle = StyleResolver.resolve(style, NodeUtils.requireLayoutNode(this).layoutDirection);
        dirty = true;
        ComposeHelpers2.invalidateMeasurement(this);
    }

    @Override
    public final void onDetach() {
        dirty = true;
        ComposeHelpers2.invalidateMeasurement(this);
    }

    @Override
    public final LayoutBox measure(MeasureScope2 scope, Measurable measurable, long constraints) {
        if (dirty) {
            // Measure height on initialization or style change.
            DimensSpec style = getResolvedStyle();
            FontResolver lifecycle = (FontResolver) NodeLocals.currentValueOf(this, CompositionLocalKeys.fontResolver);
            String sample = TextMeasureUtils.sampleText;
            // The height is the low 32 bits of the packed measurement.
            int height0 = (int) (TextMeasureUtils.measureText(style, scope, lifecycle, sample, 1) & 0xFFFFFFFFL);
            // The two-line height minus the one-line height gives the per-line increment.
            int diff = (int) (TextMeasureUtils.measureText(style, scope, lifecycle, sample + "\n" + sample, 2) & 0xFFFFFFFFL) - height0;
            // With a 20 one-line height and 46 two-line height, diff is 26, so minLines 3 gives 72
            // and maxLines 5 gives 124; minLines 1 and maxLines Integer.MAX_VALUE give -1.
            minHeight = minLines == 1 ? -1 : (minLines - 1) * diff + height0;
            maxHeight = maxLines == Integer.MAX_VALUE ? -1 : (maxLines - 1) * diff + height0;
            dirty = false;
        }
        // Both heights are clamped into the incoming height range: with 0 to 100, 72 stays 72 and
        // 124 becomes 100, while -1 keeps the incoming minimum or maximum.
        int offsetY = minHeight != -1
                ? RangesKt.coerceIn(minHeight, Constraints.getMinHeight(constraints), Constraints.getMaxHeight(constraints))
                : Constraints.getMinHeight(constraints);

        int offsetX = maxHeight != -1
                ? RangesKt.coerceIn(maxHeight, Constraints.getMinHeight(constraints), Constraints.getMaxHeight(constraints))
                : Constraints.getMaxHeight(constraints);

        // The child is measured with a copy of the constraints carrying the two heights, and this
        // node takes the child's width and height.
        Placeable placeable = measurable.measure(Constraints.copy(constraints, 0, 0, offsetY, offsetX, 3));
        return MeasureScope2.layout(scope, placeable.width, placeable.height, new PlaceAction(placeable, 3));
    }
}
