/*
 * Builds UI content for one of two uses. The private variant is fixed by which public constructor
 * was called. Variant 0 fills a lazy list: it adds an optional loading item, then one keyed item
 * per app, each rendered by AppSelectorItem with the selected ids, the host and the selection
 * callback. Variant 1 reacts to an ExpandEvent. It syncs the stored expanded flag and runs expand
 * or collapse. On expansion it launches an ExpandTask for the current key; on collapse it clears
 * the search query.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every slot is typed Any? and is cast in invoke according to variant, so a slot's meaning depends
 * on which public constructor filled it.
 */
class AppSelectorContent private constructor(
    private val variant: Int,
    private val enabled: Boolean,
    private val source: Any?,
    private val stateA: Any?,
    private val stateB: Any?,
    private val stateC: Any?,
    private val stateD: Any?,
    private val selectedIds: Any?,
    private val scope: Any?,
    private val onSelect: Any?
): (Any?) -> Any? {

    /**
     * Selects variant 1. Each argument must match the type that invoke's second branch casts it
     * to.
     */
    constructor(
        source: ExpandableItem,
        enabled: Boolean,
        stateA: ExpandTarget,
        stateB: InputState,
        stateC: InputOptions,
        stateD: IndexMapper,
        selectedIds: TextClassificationHolder,
        scope: CoroutineScope,
        onSelect: SettingsSource
    ) : this(1, enabled, source, stateA, stateB, stateC, stateD, selectedIds, scope, onSelect)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? = if (variant == 0) {
        val list = source as List<*>
        val selectedIds = this.selectedIds as Set<*>
        val scope = this.scope as AppListHost
        val onSelect = this.onSelect as Function2<String, Boolean, Unit>
        val currentUserId = stateA as MutableState<*>
        val isConfirmed = stateB as MutableState<*>
        val userUsagePercent = stateC as MutableState<*>
        val statusMessage = stateD as MutableState<*>

        p1 as LazyEntriesScope
        // The loading item uses a fixed key, so at most one loading row exists in the list.
        if (enabled) {
            val loadingContent = ComposeScreenLambda(currentUserId, 1)
            p1.item(
                key = "app_selector_loading",
                content = ComposableBlock(loadingContent, true, -288072456)
            )
        }

        val keyFactory = MultiLambda2(7)
        val size = list.size
        val itemKey = ListItemKey(1, keyFactory, list)
        val itemContentType = ListItemContentType(list, 0)
        val itemContent = AppSelectorItem(list, selectedIds, scope, onSelect, isConfirmed, userUsagePercent, statusMessage)
        // The item count comes from the list size, and the key, content-type and content lambdas
        // all index into that same list.
        p1.items(size, itemKey, itemContentType, ComposableBlock(itemContent, true, 802480018))
        Unit
    } else {
        val isExpanded = source as ExpandableItem
        val containerColor = stateA as ExpandTarget
        val topAppBarColors = stateB as InputState
        val drawerGesturesEnabled = stateC as InputOptions
        val roundedCornerFix = stateD as IndexMapper

        val searchQuery = this.selectedIds as TextClassificationHolder
        val scope = this.scope as CoroutineScope
        val settings = onSelect as SettingsSource
        val searchState = p1 as ExpandEvent
        // Acts only when the event's flag differs from the stored one, so repeated events carrying
        // the same flag do nothing.
        if (isExpanded.isExpanded() != searchState.isExpanded()) {
            isExpanded.expandedState.value = searchState.isExpanded()

            // Expansion needs both the new expanded flag and enabled; a disabled expand falls
            // through to collapse. For example, enabled false with an expanding event still
            // collapses.
            if (isExpanded.isExpanded() && enabled) {
                ExpandActions.expand(containerColor, isExpanded, topAppBarColors, drawerGesturesEnabled, roundedCornerFix)
            } else {
                ExpandActions.collapse(isExpanded)
            }

            if (searchState.isExpanded()) {
                // No task is launched when there is no current key.
                isExpanded.currentKey()?.let { currentKey ->
                    scope.launch(
                        block = ExpandTask(settings, topAppBarColors, isExpanded, currentKey, roundedCornerFix, null, 3)
                    )
                }
            }
            if (!searchState.isExpanded()) {
                // Collapsing clears the search query by updating it to null.
                searchQuery.update(null)
            }
        }
        Unit
    }

    /**
     * Selects variant 0. Note that stateA, stateB, stateC and stateD reach invoke as the current
     * user, confirmation, usage and status states.
     */
    constructor(
        enabled: Boolean,
        source: List<*>,
        stateA: MutableState<*>,
        selectedIds: Set<*>,
        scope: AppListHost,
        onSelect: Function2<String, Boolean, Unit>,
        stateB: MutableState<*>,
        stateC: MutableState<*>,
        stateD: MutableState<*>
    ) : this(0, enabled, source, stateA, stateB, stateC, stateD, selectedIds, scope, onSelect)
}
