/*
 * Draws a switch-style toggle. drawResultCard optionally makes the area toggleable and fixes its
 * size, then drawResultRow paints the track and the thumb. One remembered interaction source is
 * shared by both, so presses caught by the toggleable modifier show as a ripple on the thumb
 * instead of the whole area. Colours come from SwitchColors, chosen by the enabled and checked
 * flags, and shapes come from SwitchSpec.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

val thumbMin = SwitchSpec.iconSize
val trackHeight = SwitchSpec.horizontalPadding
val thumbSize = SwitchSpec.height
val thumbMax = SwitchSpec.iconSizeSmall
/**
 * Half the gap between thumbMax and thumbMin, both taken from SwitchSpec sizes.
 */
val thumbRange = (thumbMax - thumbMin) / 2f
val emptyCallbacks = CallbackHolder(0)

@Composable
fun drawResultCard(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: SwitchColors
) {
    // Remembered so the same source survives recomposition; drawResultRow reuses it for the
    // thumb's ripple and for ThumbElement.
    val interactionSource = remember { MutableInteractionSource() }

    // Only clickable when a change callback is given
    val resolvedModifier = if (onCheckedChange != null) {
        // Indication is null because feedback is drawn on the thumb from the shared source; the
        // minimum interactive size keeps the touch target large while the drawn size stays fixed.
        modifier.then(
            Modifier.minimumInteractiveComponentSize().toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Switch,
                onValueChange = onCheckedChange
            )
        )
    } else {
        // Without a callback the modifier gets no toggle semantics or touch-target padding, so the
        // control only displays state.
        modifier
    }

    val layoutMeasurer = SwitchSpec.shape.toShape()

    // wrapContentSize centres the fixed thumbSize by thumbMax box inside any larger space the
    // touch target reserves.
    drawResultRow(
        modifier = resolvedModifier
            .wrapContentSize(Alignment.Center)
            .requiredSize(thumbSize, thumbMax),
        checked = checked,
        enabled = enabled,
        colors = colors,
        interactionSource = interactionSource,
        layoutMeasurer = layoutMeasurer
    )
}

@Composable
fun drawResultRow(
    modifier: Modifier,
    checked: Boolean,
    enabled: Boolean,
    colors: SwitchColors,
    interactionSource: InteractionSource,
    layoutMeasurer: Shape
) {
    // Each colour is chosen by enabled first, then by checked; for example enabled = false and
    // checked = true gives disabledCheckedTrackColor.
    val trackColor = if (enabled) {
        if (checked) colors.checkedTrackColor else colors.uncheckedTrackColor
    } else {
        if (checked) colors.disabledCheckedTrackColor else colors.disabledUncheckedTrackColor
    }
    val borderColor = if (enabled) {
        if (checked) colors.checkedBorderColor else colors.uncheckedBorderColor
    } else {
        if (checked) colors.disabledCheckedBorderColor else colors.disabledUncheckedBorderColor
    }
    val thumbColor = if (enabled) {
        if (checked) colors.checkedThumbColor else colors.uncheckedThumbColor
    } else {
        if (checked) colors.disabledCheckedThumbColor else colors.disabledUncheckedThumbColor
    }
    val trackShape = SwitchSpec.outlineShape.toShape()

    // Border and background share trackShape so the outline and the fill line up.
    val customModifier = modifier
        .border(SwitchSpec.borderWidth, borderColor, trackShape)
        .background(trackColor, trackShape)

    // The inner Box passes the checked flag and the fast spatial motion spec to ThumbElement,
    // draws an unbounded ripple of radius stateLayerSize / 2 from the shared source, and fills
    // with thumbColor in the layoutMeasurer shape.
    Box(
        modifier = customModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Thumb starts at the left edge of the track; it has no inner content
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .then(
                    ThumbElement(
                        interactionSource = interactionSource,
                        checked = checked,
                        animationSpec = MotionKey.FastSpatial.toAnimationSpec()
                    )
                )
                .indication(
                    interactionSource,
                    ripple(bounded = false, radius = SwitchSpec.stateLayerSize / 2f)
                )
                .background(thumbColor, layoutMeasurer),
            contentAlignment = Alignment.Center
        ) {
        }
    }
}
