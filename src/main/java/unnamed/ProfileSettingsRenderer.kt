/*
 * Builds the rows of two lazy settings lists from one function object, choosing the layout by an
 * integer variant fixed at construction. The two public constructors store their arguments into
 * the same fourteen untyped fields: variant 0 is for the automatic-selection list and variant 1
 * for the custom-profile editor. Invoke casts those fields back according to the variant, receives
 * the list scope as its argument, adds keyed items and composable blocks to it, and returns Unit.
 * Field names follow variant 0, so variant 1 keeps unrelated values in them; the constructor order
 * and the casts in invoke must change together.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Fields are typed Any? so both variants can share them; only selectionState and selectedProfile
 * keep the same meaning in both.
 */
class ProfileSettingsRenderer private constructor(
    private val variant: Int,
    private val testingItems: Any?,
    private val profileNames: Any?,
    private val nodeIds: Any?,
    private val profileSettings: Any?,
    private val profileTitle: Any?,
    private val onProfileSelected: Any?,
    private val nodeList: Any?,
    private val onPaste: Any?,
    private val onManualNode: Any?,
    private val navController: Any?,
    private val scope: Any?,
    private val selectionState: MutableBoolState,
    private val selectedProfile: MutableBoolState
) : (Any?) -> Any? {

    /**
     * Variant 1 packs profileName into profileTitle, onNameChange into onProfileSelected,
     * profileNodes into profileSettings, nodeLabels into navController and onNodeToggle into
     * scope. The else branch of invoke reads them back from those same fields.
     */
    constructor(
        selectionState: MutableBoolState,
        selectedProfile: MutableBoolState,
        profileName: String,
        addedNodes: List<*>,
        profiles: List<*>,
        profileIds: List<*>,
        selectedNodes: List<*>,
        profileNodes: Map<*, *>,
        nodeLabels: Map<*, *>,
        onPasteNode: Function0<*>,
        onManualNode: Function0<*>,
        onNameChange: Function1<*, *>,
        onNodeToggle: Function1<*, *>
    ) : this(
        1,
        addedNodes,
        profiles,
        profileIds,
        profileNodes,
        profileName,
        onNameChange,
        selectedNodes,
        onPasteNode,
        onManualNode,
        nodeLabels,
        onNodeToggle,
        selectionState,
        selectedProfile
    )

    /**
     * Variant 0 stores each argument in the field of the same name, in order.
     */
    constructor(
        testingItems: ObservableState,
        profileNames: ObservableState,
        nodeIds: ObservableState,
        profileSettings: AutoSelectViewModel,
        profileTitle: ObservableState,
        onProfileSelected: ObservableState,
        nodeList: ObservableState,
        onPaste: ObservableState,
        onManualNode: ObservableState,
        navController: AppNavigator,
        scope: CoroutineScope,
        selectionState: MutableBoolState,
        selectedProfile: MutableBoolState
    ) : this(
        0,
        testingItems,
        profileNames,
        nodeIds,
        profileSettings,
        profileTitle,
        onProfileSelected,
        nodeList,
        onPaste,
        onManualNode,
        navController,
        scope,
        selectionState,
        selectedProfile
    )

    override fun invoke(p1: Any?): Any? {
        // Any variant other than 0 takes the custom-profile branch; the shown constructors only
        // ever pass 0 or 1.
        when (variant) {
            0 -> {
                val progressState = testingItems as ObservableState
                val namesState = profileNames as ObservableState
                val idsState = nodeIds as ObservableState
                val viewModel = profileSettings as AutoSelectViewModel
                val titleState = profileTitle as ObservableState
                val nodesState = onProfileSelected as ObservableState
                val nodeListState = nodeList as ObservableState
                val pasteState = onPaste as ObservableState
                val manualNodeState = onManualNode as ObservableState
                val navigator = navController as AppNavigator
                val coroutineScope = scope as CoroutineScope
                // The argument must be an ItemListScope in this branch; anything else throws
                // ClassCastException.
                val lazyListScope = p1 as ItemListScope
                val contentType = FixedContentType(5)
                val progressContent = TestingProgressContent(progressState, 0)
                ItemListScope.addItem(
                    lazyListScope,
                    "testing-progress",
                    contentType,
                    ComposableBlock(progressContent, true, 1374607591),
                    4
                )
                val toolbar = Toolbar(5, namesState, idsState, viewModel, titleState)
                ItemListScope.addItem(
                    lazyListScope,
                    "automatic-selection",
                    null,
                    ComposableBlock(toolbar, true, 1548947870),
                    2
                )
                // The node list is read once while this block runs, so count, keys and content
                // types all come from the same snapshot; its value must be a List.
                val nodes = nodesState.value as List<*>
                val keyFactory = ListItemKey(7)
                val count = nodes.size
                val keys = nodeKeyContent(17, keyFactory, nodes)
                val contentTypes = nodeTypeContent(nodes, 14)
                val itemContent = nodeItemKt(
                    nodes,
                    namesState,
                    nodeListState,
                    pasteState,
                    manualNodeState,
                    viewModel,
                    navigator,
                    coroutineScope,
                    selectionState,
                    selectedProfile,
                    titleState
                )
                // Adds one item per node, with keys and content types derived from that same list.
                lazyListScope.items(count, keys, contentTypes, ComposableBlock(itemContent, true, -1942245546))
                return Unit
            }

            else -> {
                // The casts here follow the variant-1 constructor's packing, not the field names.
                val addedNodes = testingItems as List<*>
                val profiles = profileNames as List<*>
                // profileIds only needs to be iterable, since it is only looped over below.
                val profileIds = nodeIds as Iterable<*>
                val profileName = profileTitle as String
                val onNameChange = onProfileSelected as Function1<*, *>
                val selectedNodes = nodeList as List<*>
                val onPasteNode = onPaste as Function0<*>
                val onManualNodeClick = onManualNode as Function0<*>
                val profileNodes = profileSettings as Map<*, *>
                val nodeLabels = navController as Map<*, *>
                val onNodeToggle = scope as Function1<*, *>
                val listScope = p1 as SettingsListScope
                val nameRow = CustomProfileRow(profileName, onNameChange, 13)
                SettingsListScope.addItem(
                    listScope,
                    "custom_profile_name",
                    ComposableBlock(nameRow, true, 153454890),
                    2
                )
                // The count row receives both the selected nodes and the added nodes.
                val countRow = CustomProfileRow(14, selectedNodes, addedNodes)
                SettingsListScope.addItem(
                    listScope,
                    "custom_profile_selection_count",
                    ComposableBlock(countRow, true, 793188499),
                    2
                )
                val pasteButton = NodeActionButton(0, onPasteNode)
                SettingsListScope.addItem(
                    listScope,
                    "custom_profile_paste_node",
                    ComposableBlock(pasteButton, true, 1553322738),
                    2
                )
                val manualButton = NodeActionButton(1, onManualNodeClick)
                SettingsListScope.addItem(
                    listScope,
                    "custom_profile_manual_node",
                    ComposableBlock(manualButton, true, -1981510319),
                    2
                )
                // The added-nodes title and list appear only when at least one node has been
                // added; with none, the list goes straight from the buttons to the profiles.
                if (!addedNodes.isEmpty()) {
                    SettingsListScope.addItem(
                        listScope,
                        "custom_profile_added_nodes_title",
                        ProfileStaticContent.addedNodesTitle,
                        2
                    )
                    val keyFactory = ListItemKey(13)
                    val count = addedNodes.size
                    val keys = nodeKeyContent(18, keyFactory, addedNodes)
                    val contentTypes = nodeTypeContent(addedNodes, 15)
                    val itemContent = AddedNodeItem(addedNodes, selectionState, 1)
                    listScope.items(count, keys, contentTypes, ComposableBlock(itemContent, true, 2039820996))
                }
                // Emptiness is judged on profiles, while the loop below walks profileIds, so the
                // two lists are expected to describe the same profiles.
                if (profiles.isEmpty()) {
                    SettingsListScope.addItem(listScope, "custom_profile_empty", ProfileStaticContent.emptyState, 2)
                } else {
                    for (id in profileIds) {
                        // Each id must be a String; it serves both as the profileNodes map key and
                        // in the item key.
                        val name = id as String
                        // A profile missing from profileNodes is treated as having no nodes, so
                        // its header still appears, with an empty list.
                        var nodes = profileNodes[name] as List<*>?
                        if (nodes == null) {
                            nodes = emptyList<Any?>()
                        }
                        val selected = selectedProfile
                        // A profile is expanded when its name equals selectedProfile's value; a
                        // null value expands none.
                        val isSelected = (selected.value as String?) == name
                        // For a profile named home the key is profile_home, which stays distinct
                        // from the fixed custom_profile_ keys.
                        val itemKey = StringHelpers.concat("profile_", name)
                        val header = ProfileHeaderRow(selected, isSelected, name, nodeLabels, nodes)
                        SettingsListScope.addItem(listScope, itemKey, ComposableBlock(header, true, -837537215), 2)
                        // Only the selected profile's nodes are listed, directly under its header.
                        if (isSelected) {
                            val keyFactory = FixedContentType(18)
                            val count = nodes.size
                            val keys = nodeKeyContent(19, keyFactory, nodes)
                            val contentTypes = nodeTypeContent(nodes, 16)
                            val itemContent = ProfileNodeItem(nodes, selectedNodes, onNodeToggle, 3)
                            listScope.items(count, keys, contentTypes, ComposableBlock(itemContent, true, 802480018))
                        }
                    }
                }
                // Both branches return Unit after adding their items.
                return Unit
            }
        }
    }
}
