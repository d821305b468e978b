/*
 * Renders one row of a draggable, reorderable rule set list for a given index. It works out the
 * row's translation, scale, shadow and alpha from shared drag state, then emits the row with its
 * callbacks. The fields are state holders shared by every row: draggedIndex, dragOffset,
 * itemHeight and isDragging describe the current drag, while enabledMap, selectedTags, nodes and
 * profiles feed the row's content. invoke reads these and computes an offset for the dragged row,
 * or for rows it has passed over. It then builds a modifier chain with measurement, layer, press
 * and pointer gesture handling, and hands the rule set and six cached callbacks to
 * RuleSetOutboundModeMapping.ruleSetItem.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.model.RuleSetOutboundMode
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class RuleSetItemContent(
    @JvmField val ruleSets: dh3,
    @JvmField val dragEnabled: ty1,
    @JvmField val density: il0,
    @JvmField val reorderHandler: DragReorderHandler,
    @JvmField val dragController: DragController,
    @JvmField val viewModel: SettingsViewModel,
    @JvmField val scope: CoroutineScope,
    @JvmField val draggedIndex: ty1,
    @JvmField val activeRuleSetId: ty1,
    @JvmField val dragOffset: sd2,
    @JvmField val isDragging: ty1,
    @JvmField val itemHeight: sd2,
    @JvmField val scrollOffsetState: ty1,
    @JvmField val enabledMap: gh3,
    @JvmField val dragState: ty1,
    @JvmField val onAction: Function1<Any?, Unit>,
    @JvmField val selectedTags: dj3,
    @JvmField val nodes: dj3,
    @JvmField val profiles: dj3,
    @JvmField val onToggle: ty1,
    @JvmField val pinnedState: ty1,
    @JvmField val onEnableChange: ty1,
    @JvmField val onDelete: ty1
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Called once per list position with the item scope, the index, the composer and a
     * changed-flags mask; the index selects the RuleSet from ruleSets, so it must lie inside that
     * list.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as wj1
        val index = p2 as Int
        val composer = p3 as f31
        val changed = p4 as Int
        // Work out which inputs changed so the item can be skipped when nothing did.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Bit 32 records that the composer reported a different index and 16 that it did not; the
        // gesture handler further down is rebuilt on 32.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
            val ruleSets = this.ruleSets
            val ruleSet = ruleSets[index] as RuleSet
            // A null draggedIndex means no drag is in progress, so no row counts as the dragged
            // one.
            val dragged = draggedIndex.value as Int?
            val isDraggedItem = dragged != null && dragged == index
            val isActive = (activeRuleSetId.value as String?) == ruleSet.id
            val dragActive = dragEnabled.value as Boolean
            val currentDragged = draggedIndex.value as Int?
            val offset = dragOffset.g()
            val translation = Ref.FloatRef()
            val dragging = isDragging.value as Boolean
            // Neighbouring rows shift only when isDragging is false, a dragged index exists, a
            // positive row height has been recorded and this row is not the dragged one.
            val shiftsWithDrag = !dragging && currentDragged != null && itemHeight.g() > 0.0f && !isDraggedItem
            val zIndex: Float
            // With no dragged index or a zero height nothing moves and zIndex stays 0; the dragged
            // row follows dragOffset exactly and is the only row given zIndex 1.
            if (currentDragged != null && itemHeight.g() > 0.0f) {
                if (isDraggedItem) {
                    translation.element = offset
                    zIndex = 1.0f
                } else {
                    // Move the items the dragged one has passed over by up to one slot.
                    if (shiftsWithDrag) {
                        // Steps is the offset measured in row heights, rounded away from zero, so
                        // a partial pass over a row already counts it. Example: height 100,
                        // dragged index 2 and offset 150 give steps 1.5, rounded 2, so from 2 and
                        // to 4.
                        val steps = offset / itemHeight.g()
                        val rounded: Number = if (steps > 0.0f) {
                            ceil(steps)
                        } else if (steps < 0.0f) {
                            floor(steps)
                        } else {
                            0.0
                        }
                        // Both ends are clamped to the list's indices, so a drag past either end
                        // stops at the first or last row.
                        val from = currentDragged.coerceIn(0, ruleSets.lastIndex)
                        val to = (rounded.toInt() + currentDragged).coerceIn(0, ruleSets.lastIndex)
                        // Dragging down moves the rows after from, up to and including to, upward.
                        // With the numbers above, row 3 gets -(1.5 - 0) = -1.5 heights, clamped to
                        // -100, and row 4 gets -(1.5 - 1) = -0.5 heights, i.e. -50.
                        if (from < to && index > from && index <= to) {
                            val fraction = -(steps - (index - currentDragged - 1))
                            translation.element = itemHeight.g() * fraction
                            translation.element = translation.element.coerceIn(-itemHeight.g(), 0.0f)
                        } else if (from > to && index < from && index >= to) {
                            val fraction = -steps - (currentDragged - index - 1)
                            translation.element = itemHeight.g() * fraction
                            translation.element = translation.element.coerceIn(0.0f, itemHeight.g())
                        }
                    }
                    zIndex = 0.0f
                }
            } else {
                zIndex = 0.0f
            }
            // The dragged row gets the strongest emphasis while drag is enabled, the active row a
            // lighter one and every other row none; the shadow and alpha targets follow the same
            // three-way choice.
            val targetScale = if (isDraggedItem && dragActive) 1.02f else if (isActive) 1.01f else 1.0f
            val scale = wc.b(targetScale, b84.I(0.8f, 260.0f, null, 4), "dragScale", composer, 3120, 20)
            val shadow = wc.b(
                if (isDraggedItem && dragActive) 8.0f else if (isActive) 4.0f else 0.0f,
                b84.I(0.82f, 260.0f, null, 4), "dragShadow", composer, 3120, 20
            )
            val alpha = wc.b(
                if (isDraggedItem && dragActive) 0.94f else if (isActive) 0.98f else 1.0f,
                b84.I(0.85f, 280.0f, null, 4), "dragAlpha", composer, 3120, 20
            )
            val modifier = xv1.a
            val baseModifier = vf3.d(modifier, 1.0f).d(y74(zIndex))
            val density = this.density
            val densityChanged = composer.f(density)
            var onMeasured = composer.P()
            val empty = y30.a
            // The measurement callback captures density and itemHeight, so it is kept while
            // density is unchanged and replaced when density changes.
            if (densityChanged || onMeasured === empty) {
                onMeasured = ItemHeightCallback(26, density, itemHeight)
                composer.j0(onMeasured)
            }
            val layerModifier = a84.E(
                jr.n(baseModifier, onMeasured as Function1<Any?, Unit>),
                DragLayerBlock(15, translation, scale, shadow, alpha)
            ).d(modifier)
            // Press feedback is turned off only for the row being dragged while drag is enabled.
            val pressEnabled = !isDraggedItem || !dragActive
            val pressChanged = composer.h(ruleSet)
            var onPress = composer.P()
            val enabledMap = this.enabledMap
            if (pressChanged || onPress === empty) {
                onPress = RuleSetToggleAction(ruleSet, isDragging, enabledMap, 0)
                composer.j0(onPress)
            }
            val pressModifier = LiquidGlassModifiers.liquidGlassPress(
                layerModifier, pressEnabled, false, 0.0f, "liquid_glass_rule_set_sort_item_scale",
                null, null, null, onPress as Function0<Unit>, composer, 24576, 118
            )
            // Reads the index bit set at the start of invoke: 32 means the index changed, which
            // forces a new gesture handler so it never acts on a stale position.
            val indexChanged = (dirty and 0x70) == 32
            val gestureChanged = composer.h(ruleSet) or indexChanged or composer.h(reorderHandler) or
                composer.f(dragController) or composer.h(viewModel) or composer.h(scope)
            var gestureHandler = composer.P()
            // The gesture handler captures the index, the rule set and all the shared drag state,
            // so a change to any of the checked inputs requires a new instance.
            if (gestureChanged || gestureHandler === empty) {
                gestureHandler = RuleSetDragGestureHandler(
                    index, ruleSet, dragEnabled, reorderHandler, isDragging, draggedIndex, dragState,
                    dragOffset, ruleSets, dragController, viewModel, scope, itemHeight, activeRuleSetId,
                    scrollOffsetState
                )
                composer.j0(gestureHandler)
            }
            val pointerModifier = am3.a(pressModifier, index, gestureHandler as PointerInputEventHandler)
            // Emit the box layout node that holds the item.
            val measurePolicy = sr.d(mq2.i, false)
            val compoundKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = xq.C(composer, pointerModifier)
            val constructor = r30.b
            composer.d0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.m0()
            }
            o43.v(composer, measurePolicy, r30.f)
            o43.v(composer, localMap, r30.e)
            o43.v(composer, compoundKeyHash, r30.g)
            o43.s(composer, r30.h)
            o43.v(composer, materialized, r30.d)
            val draggingNow = isDragging.value as Boolean
            // A rule set with no entry in enabledMap is shown as disabled.
            val enabledValue = enabledMap.get(ruleSet.id) as Boolean?
            val enabled = enabledValue ?: false
            val selected = (selectedTags.value as Set<*>).contains(ruleSet.tag)
            // The target name is the matching node's name in NODE mode, and the name of the first
            // profile whose id equals outboundValue in PROFILE mode. It is null for any other mode
            // or when no match exists.
            val targetName = when (ruleSet.outboundMode) {
                RuleSetOutboundMode.NODE -> NodeLookup.findNode(nodes, ruleSet.outboundValue)?.name
                RuleSetOutboundMode.PROFILE -> ((profiles.value as List<*>).firstOrNull {
                    (it as ProfileUi).id == ruleSet.outboundValue
                } as ProfileUi?)?.name
                else -> null
            }
            val toggleChanged = composer.h(ruleSet)
            var onToggleEnabled = composer.P()
            if (toggleChanged || onToggleEnabled === empty) {
                onToggleEnabled = RuleSetToggleAction(ruleSet, isDragging, enabledMap, 1)
                composer.j0(onToggleEnabled)
            }
            val changeChanged = composer.h(ruleSet) or composer.f(onAction) or composer.h(viewModel)
            var onChange = composer.P()
            if (changeChanged || onChange === empty) {
                onChange = RuleSetChangeHandler(25, ruleSet, onAction, viewModel, false)
                composer.j0(onChange)
            }
            val callbackChanged = composer.h(ruleSet)
            var onCallback = composer.P()
            if (callbackChanged || onCallback === empty) {
                onCallback = RuleSetCallbackAction(9, ruleSet, onToggle)
                composer.j0(onCallback)
            }
            val viewModelActionChanged = composer.h(viewModel) or composer.h(ruleSet)
            var onViewModelAction = composer.P()
            if (viewModelActionChanged || onViewModelAction === empty) {
                onViewModelAction = RuleSetViewModelAction(viewModel, ruleSet, 0)
                composer.j0(onViewModelAction)
            }
            val pinChanged = composer.h(ruleSet)
            var onPin = composer.P()
            if (pinChanged || onPin === empty) {
                // onPin and onDeleteAction share the rule set and pinnedState and differ only in
                // the callback they receive (onEnableChange or onDelete) and in the trailing flag.
                onPin = RuleSetStatePairAction(ruleSet, pinnedState, onEnableChange, 0)
                composer.j0(onPin)
            }
            val deleteChanged = composer.h(ruleSet)
            var onDeleteAction = composer.P()
            if (deleteChanged || onDeleteAction === empty) {
                onDeleteAction = RuleSetStatePairAction(ruleSet, pinnedState, onDelete, 1)
                composer.j0(onDeleteAction)
            }
            RuleSetOutboundModeMapping.ruleSetItem(
                ruleSet, draggingNow, enabled, selected,
                onToggleEnabled as Function0<Unit>,
                onChange as Function1<Any?, Unit>,
                onCallback as Function0<Unit>,
                onViewModelAction as Function0<Unit>,
                onPin as Function0<Unit>,
                onDeleteAction as Function0<Unit>,
                targetName, null, composer, RuleSet.`$stable`
            )
            composer.p(true)
        } else {
            // When the composer check fails, the row body is skipped: none of the state above is
            // read and no callbacks are built.
            composer.V()
        }
        return Unit
    }
}
