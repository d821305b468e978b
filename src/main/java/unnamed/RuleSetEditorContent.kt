/*
 * Renders the scrollable form for a rule set's group entry: a name field, the outbound mode
 * selector, a target selector shown only for node and profile modes, and the list of chosen
 * groups. All state is hoisted into MutableState parameters. The composable reads these and writes
 * back only on input or clicks, by setting flags such as outboundSelectorExpanded,
 * showNodeSelector or showGroupSelector and by editing groupsState. It draws no menus or dialogs
 * itself.
 */
package unnamed

import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RuleSetOutboundMode

@Composable
private fun RuleSetEditorContent(
    topPadding: Dp,
    groupsName: MutableState<String>,
    profiles: List<ProfileUi>,
    outboundMode: MutableState<RuleSetOutboundMode>,
    currentProfileId: String,
    outboundSelectorExpanded: MutableState<Boolean>,
    selectedTargetId: MutableState<String?>,
    nodes: List<NodeUi>,
    showNodeSelector: MutableState<Boolean>,
    nodeSelectorProfileId: MutableState<String?>,
    nodeSearchQuery: MutableState<String>,
    showProfileSelector: MutableState<Boolean>,
    selectedGroups: List<String>,
    groupLabels: MutableState<Map<String, String>>,
    showGroupSelector: MutableState<Boolean>,
    groupsState: MutableState<List<String>>,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = 20.dp, top = topPadding + 20.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        InputField(
            stringResource(R.string.app_groups_name),
            groupsName.value,
            { groupsName.value = it },
            null,
            stringResource(R.string.app_groups_name_placeholder),
            false,
        )

        Selector(
            label = stringResource(R.string.common_outbound),
            value = stringResource(outboundMode.value.displayNameRes),
            onClick = { outboundSelectorExpanded.value = true }
        )

        // Other modes show no target row, and selectedTargetId is not cleared when switching to
        // them.
        if (outboundMode.value == RuleSetOutboundMode.NODE || outboundMode.value == RuleSetOutboundMode.PROFILE) {
            val displayValue = when (outboundMode.value) {
                RuleSetOutboundMode.NODE -> {
                    // A node is shown together with the name of the profile it comes from
                    val node = nodeFor(selectedTargetId.value, nodes)
                    val profileName = profiles.find { it.id == node?.sourceProfileId }?.name
                    // Example: node A from profile P shows as "A (P)". If that profile is missing,
                    // only "A" shows, and with no node the null falls through to the
                    // click-to-select text.
                    if (node != null && profileName != null) "${node.name} ($profileName)"
                    else node?.name
                }
                // An id with no matching profile also falls back to the click-to-select text.
                RuleSetOutboundMode.PROFILE -> profiles.find { it.id == selectedTargetId.value }?.name
                else -> null
            } ?: stringResource(R.string.app_rules_click_to_select)

            val onSelectTarget: () -> Unit = {
                if (outboundMode.value == RuleSetOutboundMode.NODE) {
                    // Presets the node selector to the current profile only when that id is
                    // present in profiles, otherwise to null. It also clears any earlier search
                    // before opening.
                    nodeSelectorProfileId.value = profiles.firstOrNull { it.id == currentProfileId }?.id
                    nodeSearchQuery.value = ""
                    showNodeSelector.value = true
                } else {
                    showProfileSelector.value = true
                }
            }

            // Node mode uses SelectorRow and profile mode the plain Selector, both wired to the
            // same onSelectTarget.
            if (outboundMode.value == RuleSetOutboundMode.NODE) {
                SelectorRow(
                    stringResource(R.string.app_rules_select_target),
                    displayValue,
                    onSelectTarget,
                    null,
                )
            } else {
                Selector(
                    label = stringResource(R.string.app_rules_select_target),
                    value = displayValue,
                    onClick = onSelectTarget,
                )
            }
        }

        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The count and the list come from selectedGroups, while removal edits
                // groupsState, so a removal shows only through whatever the caller derives
                // selectedGroups from.
                Text(
                    text = stringResource(R.string.app_groups_selected_count, selectedGroups.size),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )

                FilledIconButton(
                    modifier = Modifier.pressEffect(),
                    colors = adaptiveIconButtonColors(iconButtonColors(MaterialTheme.colorScheme.primary)),
                    onClick = { showGroupSelector.value = true },
                ) {
                    Icon(Icons.Default.Add, contentDescription = null)
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            if (selectedGroups.isEmpty()) {
                // Placeholder card; uses the glass surface when that effect is enabled
                val placeholderModifier = Modifier.fillMaxWidth().height(60.dp)
                val shape = RoundedCornerShape(12.dp)
                Box(
                    modifier = if (isGlassEffectEnabled()) {
                        placeholderModifier.glassBackground(shape)
                    } else {
                        placeholderModifier.background(Color.Black.copy(alpha = 0.3f), shape)
                    },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.app_groups_click_to_add),
                        color = adaptiveColor(Color.DarkGray),
                        fontSize = 13.sp,
                    )
                }
            } else {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each id shows its label from groupLabels, or the raw id when none exists;
                    // list minus drops only the first equal entry.
                    selectedGroups.forEach { item ->
                        SelectedGroupItem(
                            label = groupLabels.value[item] ?: item,
                            onRemove = { groupsState.value = groupsState.value - item },
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}
