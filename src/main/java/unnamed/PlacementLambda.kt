/*
 * Places every child of a bar layout. The background goes at the origin, and navigation and
 * actions sit at the start and end, centred in the height above the bottom child. Start content,
 * main content, overlay and end content are placed between them, and the bottom child goes below.
 * The title's x and y are interpolated by fraction between an expanded and a collapsed position.
 * All vertical centring uses contentHeight, which is the total height minus the bottom child's
 * height.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class PlacementLambda(
    val policy: BarMeasurePolicy,
    val height: Int,
    val width: Int,
    val navigation: MeasuredChild?,
    val actions: MeasuredChild?,
    val startContent: MeasuredChild?,
    val endContent: MeasuredChild?,
    val content: MeasuredChild,
    val titleRef: Ref.ObjectRef<MeasuredChild?>,
    val overlay: MeasuredChild?,
    val background: MeasuredChild,
    val bottom: MeasuredChild?,
    val measureContext: MeasureContext,
    val fraction: Float
) : (ChildPlacementScope) -> Unit {

    /**
     * Places all children; the title is interpolated between its expanded and
     * collapsed positions by [fraction].
     */
    override fun invoke(scope: ChildPlacementScope) {
        val title = titleRef.element
        val context = measureContext
        val density = context.density
        val layoutDirection = context.layoutDirection
        val inset = context.toPx(policy.horizontalInset)
        val titleAlignment = policy.titleAlignment
        val padding = policy.contentPadding
        ChildPlacementScope.place(scope, background, 0, 0)
        // Example: height 120 with a 40 px bottom child gives contentHeight 80, and a 48 px
        // navigation child then gets y = round(32 / 2) = 16.
        val bottomHeight = if (bottom != null) bottom.height else 0
        val contentHeight = height - bottomHeight
        // Padding is in density-independent units and is scaled to pixels. For example, topPadding
        // 8 at density 2.5 gives 20.
        val topPadding = (padding.topPadding() * density).roundToInt()
        if (navigation != null) {
            ChildPlacementScope.placeRelative(
                scope, navigation, 0, Math.round((contentHeight - navigation.height) / 2.0f * 1.0f)
            )
        }
        if (title != null) {
            // Expanded, the title is either centred in contentHeight or pinned at topPadding.
            // Collapsed, it sits with half its height above the top edge.
            val expandedY = if (policy.centerTitle) {
                Math.round((contentHeight - title.height) / 2.0f * 1.0f)
            } else {
                topPadding
            }
            val collapsedY = -(title.height / 2)
            // lerpInt blends expandedY and collapsedY by fraction.
            val y = lerpInt(fraction, expandedY, collapsedY)
            val paddingStart = startPadding(padding, layoutDirection) * density
            val paddingEnd = endPadding(padding, layoutDirection) * density
            // With a navigation child, the inset is taken off the start padding, never going below
            // zero, and the navigation width is added. For example, padding 16, inset 4 and
            // navigation 48 give 60.
            val spaceStart = if (navigation == null) {
                paddingStart
            } else {
                (paddingStart - inset).coerceAtLeast(0.0f) + navigation.width
            }
            val spaceEnd = if (actions == null) {
                paddingEnd
            } else {
                (paddingEnd - inset).coerceAtLeast(0.0f) + actions.width
            }
            // After alignment, the offset added is the space on the left side: the start side in
            // LTR and the end side in RTL.
            val collapsedOffset = if (layoutDirection == LayoutDir.Ltr) paddingStart else paddingEnd
            val expandedOffset = if (layoutDirection == LayoutDir.Ltr) spaceStart else spaceEnd
            // Expanded, the title is aligned within the width left between spaceStart and
            // spaceEnd. Collapsed, only the padding is removed, so its alignment range extends
            // over navigation and actions.
            val expandedX = titleAlignment.expandedAlignment.align(
                title.width, width - (spaceStart + spaceEnd).roundToInt(), layoutDirection
            ) + expandedOffset
            val collapsed = collapsedAlignment(titleAlignment) as HorizontalAligner
            val collapsedX = collapsed.align(
                title.width, width - (paddingStart + paddingEnd).roundToInt(), layoutDirection
            ) + collapsedOffset
            // The title's x is interpolated between expandedX and collapsedX by fraction and
            // rounded, and y comes from the vertical interpolation above.
            scope.placeAt(title, lerp(expandedX, collapsedX, fraction).roundToInt(), y, 0.0f)
        }
        if (startContent != null) {
            ChildPlacementScope.placeRelative(
                scope,
                startContent,
                navigation?.width ?: 0,
                BarMeasurePolicy.childY(0, policy, contentHeight, topPadding, title, startContent)
            )
        }
        // Main content and overlay start just after navigation and start content, and they share
        // the same x.
        val contentStart = (navigation?.width ?: 0) + (startContent?.width ?: 0)
        ChildPlacementScope.placeRelative(
            scope, content, contentStart,
            BarMeasurePolicy.childY(0, policy, contentHeight, topPadding, title, content)
        )
        if (overlay != null) {
            ChildPlacementScope.placeRelative(
                scope, overlay, contentStart,
                BarMeasurePolicy.childY(0, policy, contentHeight, topPadding, title, overlay)
            )
        }
        // End content is placed flush against the left edge of actions, or against the right edge
        // when there are no actions.
        if (endContent != null) {
            ChildPlacementScope.placeRelative(
                scope,
                endContent,
                width - (actions?.width ?: 0) - endContent.width,
                BarMeasurePolicy.childY(0, policy, contentHeight, topPadding, title, endContent)
            )
        }
        if (actions != null) {
            ChildPlacementScope.placeRelative(
                scope, actions, width - actions.width, Math.round((contentHeight - actions.height) / 2.0f * 1.0f)
            )
        }
        if (bottom != null) {
            // The bottom child starts exactly where contentHeight ends, so it occupies the strip
            // that was excluded from centring.
            ChildPlacementScope.placeRelative(scope, bottom, 0, contentHeight)
        }
    }
}
