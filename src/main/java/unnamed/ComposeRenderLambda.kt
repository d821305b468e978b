/*
 * Runs several unrelated Compose content bodies behind one three-argument function type, and the
 * integer kind picks which body runs. Kind 0 hosts a lazy layout with optional prefetching, 1 lays
 * out a traffic summary screen, 2 renders a labeled dropdown box, 3 builds an import confirmation
 * dialog, 4 shows a node's server fields, and 5 shows the auto-selection row; any other kind
 * builds a text cursor modifier. The four constructor slots hold captured values whose meaning
 * depends on kind. Each call passes a scope or modifier, the Composer and a change-flag Int. Every
 * branch caches objects through the rememberedValue/updateRememberedValue pattern, opens and
 * closes groups and nodes in matched pairs, and returns Unit, except the cursor branch, which
 * returns a Modifier.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.view.View
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.ExportDataSummary
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.repository.TrafficPeriod
import com.brivetia.ralsavo.repository.TrafficSummary
import java.text.SimpleDateFormat

/**
 * Composable lambda bodies shared by several screens; [kind] selects which body runs
 * and the four captured values are interpreted accordingly.
 */
class ComposeRenderLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Fixes kind to 4 and stores the two states swapped: protocolState goes into third and
     * serverState into fourth. Branch 4 reads them back in that order, so the two must be changed
     * together.
     */
    constructor(
        type: String,
        outbound: Outbound,
        serverState: MutableState<*>,
        protocolState: MutableState<*>,
    ) : this(4, type, outbound, protocolState, serverState)

    /**
     * Fixes kind to 2 and stores the arguments in parameter order, so branch 2 reads label from
     * first, scope from second, content from third and onDismiss from fourth.
     */
    constructor(
        label: Function2<*, *, *>,
        scope: DropdownScope,
        content: Function3<*, *, *, *>,
        onDismiss: Function0<*>,
    ) : this(2, label, scope, content, onDismiss)

    /**
     * p1 is the per-kind receiver (a state holder, padding, scope or modifier), p2 is always the
     * Composer and p3 is the caller's change bitmask. A wrong kind for the captured values fails
     * at the first cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Shared by the column and row branches as the vertical arrangement.
        val top = Arrangements.top
        // Doubles as the base for spacer modifiers and, in the cursor branch, as the default
        // return value when no cursor is drawn.
        var modifierBase = ModifierCompanion.instance
        // rememberedValue() returns this sentinel for a slot that has never been written, so each
        // "=== empty" check below means "first composition at this position".
        val empty = ComposerCompanion.empty
        return when (kind) {
            // Kind 0: first is an optional prefetch state, second the layout modifier, third the
            // measure policy and fourth a state that supplies items; p1 is the saveable state
            // holder.
            0 -> {
                val prefetchState = first as PrefetchState?
                var modifier = second as Modifier
                val measurePolicy = third as LayoutMeasurePolicy
                val itemProviderState = fourth as MutableState<*>
                val stateHolder = p1 as SaveableStateHolder
                val composer = p2 as Composer
                p3 as Int
                // Remembered with no keys, so the factory and the stateHolder it captures are
                // created on the first composition only and reused afterwards.
                var factory = composer.rememberedValue()
                if (factory === empty) {
                    factory = ItemContentFactory(stateHolder, ProviderLambda(itemProviderState, 15))
                    composer.updateRememberedValue(factory)
                }
                val contentFactory = factory as ItemContentFactory
                // The subcompose state wraps a reuse policy built on the same factory; it is also
                // remembered unkeyed. Because remembered slots are read in order, this must stay
                // after the factory slot.
                var state = composer.rememberedValue()
                if (state === empty) {
                    state = SubcomposeState(ItemReusePolicy(contentFactory))
                    composer.updateRememberedValue(state)
                }
                val subcomposeState = state as SubcomposeState
                // Prefetch wiring happens only when a prefetch state was captured. Otherwise an
                // empty group with a different key keeps the slot table layout stable between the
                // two shapes.
                if (prefetchState != null) {
                    composer.startReplaceGroup(1743490539)
                    composer.startReplaceGroup(887527095)
                    // A non-null default scheduler is used directly. Only when it is null is a
                    // scheduler resolved from the current Android View.
                    var scheduler = PrefetchSchedulerDefaults.current
                    if (scheduler != null) {
                        composer.startReplaceGroup(1345554384)
                    } else {
                        composer.startReplaceGroup(1345603457)
                        val view = composer.consume(AndroidLocals.localView) as View
                        val viewChanged = composer.changed(view)
                        var remembered = composer.rememberedValue()
                        // The scheduler is looked up again when the View instance changes. The
                        // view tag makes every composition that shares the view share one
                        // scheduler instead of creating one each.
                        if (viewChanged || remembered === empty) {
                            // One scheduler per view, cached in the view's tag
                            val tag = view.getTag(R.id.compose_prefetch_scheduler)
                            val existing = if (tag is PrefetchScheduler) tag else null
                            if (existing == null) {
                                val created = ViewPrefetchScheduler(view)
                                view.setTag(R.id.compose_prefetch_scheduler, created)
                                remembered = created
                            } else {
                                remembered = existing
                            }
                            composer.updateRememberedValue(remembered)
                        }
                        scheduler = remembered as PrefetchScheduler
                    }
                    // Closes the two replace groups opened just before the scheduler lookup; the
                    // outer prefetch group stays open until after the effect.
                    composer.end(false)
                    composer.end(false)
                    // These four values are the effect keys. A change in any of them recreates the
                    // effect lambda and restarts the disposable effect.
                    val keys = arrayOf<Any?>(prefetchState, contentFactory, subcomposeState, scheduler)
                    // Uses a non-short-circuit "or" so every changed() call runs; each call
                    // advances the composer's slot position, and skipping one would misalign the
                    // later reads.
                    val keysChanged = composer.changed(prefetchState) or
                        composer.changedInstance(contentFactory) or
                        composer.changedInstance(subcomposeState) or
                        composer.changedInstance(scheduler)
                    var effect = composer.rememberedValue()
                    if (keysChanged || effect === empty) {
                        effect = DisposableLambda(7, prefetchState, contentFactory, subcomposeState, scheduler)
                        composer.updateRememberedValue(effect)
                    }
                    // The disposable effect receives the keys array plus the remembered lambda,
                    // which captures the same four objects.
                    Effects.disposableEffect(keys, effect as Function1<Any?, Any?>, composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1744076749)
                    composer.end(false)
                }
                PrefetchConfig.value
                // When prefetching is active, the layout modifier gains a prefetch element
                // carrying the state; without prefetching the captured modifier passes through
                // unchanged.
                if (prefetchState != null) {
                    val prefetchModifier = modifier.then(TraversablePrefetchElement(prefetchState))
                    if (prefetchModifier != null) {
                        modifier = prefetchModifier
                    }
                }
                // The measure lambda combines the content factory with the captured policy, and is
                // rebuilt only when either of them changes.
                val policyChanged = composer.changed(contentFactory) or composer.changed(measurePolicy)
                var policy = composer.rememberedValue()
                if (policyChanged || policy === empty) {
                    policy = MeasureLambda(18, contentFactory, measurePolicy)
                    composer.updateRememberedValue(policy)
                }
                // The remembered subcompose state, the possibly extended modifier and the measure
                // lambda drive the actual layout.
                SubcomposeLayouts.subcomposeLayout(
                    subcomposeState,
                    modifier,
                    policy as Function2<Any?, Any?, Any?>,
                    composer,
                    8,
                )
                Unit
            }
            // Kind 1: first is the scroll state, second the outer content padding, third the view
            // model and fourth the UI state holder; p1 is the scaffold's inner padding.
            1 -> {
                val scrollState = first as ScrollState
                val contentPadding = second as ContentPadding
                val viewModel = third as TrafficViewModel
                val uiState = fourth as MutableState<*>
                val innerPadding = p1 as InnerPadding
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the caller has not decided whether innerPadding changed (bits 1–2 clear),
                // the composer is asked and the result is stored: 4 means changed, 2 means same.
                // For example, changed 0 with unchanged padding becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(innerPadding)) 4 else 2
                }
                // The body is skipped only when the masked bits equal 18, that is the "same" bit 2
                // and bit 16 set with bit 1 clear. Continuing the example, 2 & 0x13 = 2 is not 18,
                // so the body runs.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The column fills the screen inside the scaffold's innerPadding, scrolls
                    // vertically and gets 16 on every side. The top padding also adds the outer
                    // padding's top, so with a top of 24 the column starts 40 below.
                    val columnModifier = ComposeHelpers.withInsetsPadding(
                        PaddingModifiers.paddingLTRB(
                            ModifierExtensions.verticalScroll(
                                PaddingModifiers.padding(SizeModifiers.fillMaxSize, innerPadding),
                                scrollState,
                                true,
                            ),
                            16.0f,
                            contentPadding.top + 16.0f,
                            16.0f,
                            16.0f,
                        )
                    )
                    val columnPolicy = ColumnPolicies.measurePolicy(top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposeUi.materializeModifier(composer, columnModifier)
                    val nodeFactory = UiNodeSetters.factory
                    // Starts the column's layout node. On first insertion a node is created from
                    // the factory, and on recomposition the existing one is reused. This must be
                    // balanced by the end(true) at the close of this branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Pushes the measure policy, composition locals, compound key hash and
                    // materialized modifier onto the node; the set calls only touch the node when
                    // the value differs.
                    Updaters.set(composer, columnPolicy, UiNodeSetters.measurePolicySetter)
                    Updaters.set(composer, localMap, UiNodeSetters.localMapSetter)
                    Updaters.set(composer, keyHash, UiNodeSetters.keyHashSetter)
                    Updaters.apply(composer, UiNodeSetters.keyHashApplier)
                    Updaters.set(composer, materialized, UiNodeSetters.modifierSetter)
                    // uiState is read fresh at each use, so every read sees the current value of
                    // the state object.
                    val period: TrafficPeriod = (uiState.value as TrafficUiState).period
                    // The period callback captures the view model and is recreated only when a
                    // different view model instance arrives.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onPeriodSelected = composer.rememberedValue()
                    if (viewModelChanged || onPeriodSelected === empty) {
                        onPeriodSelected = PeriodSelectLambda(9, viewModel)
                        composer.updateRememberedValue(onPeriodSelected)
                    }
                    TrafficComponents.periodSelector(period, onPeriodSelected as Function1<Any?, Unit>, composer, 0)
                    Updaters.spacer(composer, SizeModifiers.height(modifierBase, 16.0f))
                    // With no summary, the summary card, top list and breakdown are all skipped
                    // via an empty group.
                    val summary: TrafficSummary? = (uiState.value as TrafficUiState).summary
                    if (summary == null) {
                        composer.startReplaceGroup(743177965)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(743177966)
                        TrafficComponents.summaryCard(summary.uploadBytes, summary.downloadBytes, composer, 0)
                        Updaters.spacer(composer, SizeModifiers.height(modifierBase, 16.0f))
                        // Shows at most the first 8 top entries; the list is omitted entirely when
                        // there are none.
                        if (!(uiState.value as TrafficUiState).topEntries.isEmpty()) {
                            composer.startReplaceGroup(1180476249)
                            TrafficComponents.topList(
                                (uiState.value as TrafficUiState).topEntries.take(8),
                                (uiState.value as TrafficUiState).displayMode,
                                composer,
                                0,
                            )
                            Updaters.spacer(composer, SizeModifiers.height(modifierBase, 16.0f))
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1180766471)
                            composer.end(false)
                        }
                        if (!(uiState.value as TrafficUiState).entries.isEmpty()) {
                            composer.startReplaceGroup(1180832005)
                            // The breakdown gets the combined total as its base. For example,
                            // upload 300 and download 700 are passed as 1000.
                            val entries = (uiState.value as TrafficUiState).entries
                            val uploadBytes = summary.uploadBytes
                            TrafficComponents.breakdownList(
                                entries,
                                summary.downloadBytes + uploadBytes,
                                (uiState.value as TrafficUiState).displayMode,
                                composer,
                                0,
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1181110695)
                            composer.end(false)
                        }
                        composer.end(false)
                    }
                    // The empty state appears whenever the summary is missing or the entry list is
                    // empty. So a summary with top entries but no entries still shows the empty
                    // state below the summary card.
                    if ((uiState.value as TrafficUiState).summary != null &&
                        !(uiState.value as TrafficUiState).entries.isEmpty()
                    ) {
                        composer.startReplaceGroup(744262253)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(744208437)
                        TrafficComponents.emptyState(0, composer)
                        composer.end(false)
                    }
                    Updaters.spacer(composer, SizeModifiers.height(modifierBase, 32.0f))
                    // Closes the column node opened by startReusableNode above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 2: label is a composable returning the label text, scope is the dropdown scope,
            // content and onDismiss are passed through, and p1 is the box scope.
            2 -> {
                val label = first as Function2<Any?, Any?, Any?>
                val scope = second as DropdownScope
                val content = third as Function3<*, *, *, *>
                val onDismiss = fourth as Function0<*>
                val boxScope = p1 as DropdownBoxScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same change-bit resolution as in kind 1, here applied to the box scope.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(boxScope)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Runs the label composable in this composition with no change flags to get
                    // its String.
                    val text = label.invoke(composer, 0) as String
                    // A label that is empty or only whitespace, such as "  ", is sent to
                    // Checks.fail with that message before the slot is invoked.
                    if (text.isBlank()) {
                        Checks.fail("Label must not be blank")
                    }
                    val slot = ComposeHelpers.labeledContent
                    // The final flag shifts the box scope's change bits from bits 1–3 into bits
                    // 10–12, the slot for the fourth argument. For example, 4 shl 9 = 0x800, which
                    // survives the 0x1c00 mask.
                    slot.invoke(
                        ModifierCompanion.instance,
                        text,
                        true,
                        boxScope,
                        content,
                        onDismiss,
                        composer,
                        (changed shl 9) and 0x1c00,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 3: the date format and export summary feed the summary card, and onDismiss and
            // onConfirm are the cancel and confirm actions; the ContentScope in p1 is only
            // type-checked.
            3 -> {
                val dateFormat = first as SimpleDateFormat
                val summary = second as ExportDataSummary
                val onDismiss = third as Function0<Unit>
                val onConfirm = fourth as Function0<Unit>
                p1 as ContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // This body has no parameter of its own to compare, so it runs unless the masked
                // bits equal 16 with bit 1 clear.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val base = ModifierCompanion.instance
                    // Full-width column with 24 padding on all sides, scrolling with a scroll
                    // state remembered at this position.
                    val columnModifier = ModifierExtensions.verticalScroll(
                        PaddingModifiers.paddingAll(SizeModifiers.fillMaxWidth(base, 1.0f), 24.0f),
                        ModifierExtensions.rememberScrollState(composer),
                        true,
                    )
                    val columnPolicy = ColumnPolicies.measurePolicy(top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposeUi.materializeModifier(composer, columnModifier)
                    val nodeFactory = UiNodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val measurePolicySetter = UiNodeSetters.measurePolicySetter
                    Updaters.set(composer, columnPolicy, measurePolicySetter)
                    val localMapSetter = UiNodeSetters.localMapSetter
                    Updaters.set(composer, localMap, localMapSetter)
                    val keyHashSetter = UiNodeSetters.keyHashSetter
                    Updaters.set(composer, keyHash, keyHashSetter)
                    val keyHashApplier = UiNodeSetters.keyHashApplier
                    Updaters.apply(composer, keyHashApplier)
                    val modifierSetter = UiNodeSetters.modifierSetter
                    Updaters.set(composer, materialized, modifierSetter)
                    // The title text uses the theme's headline style, read from the typography
                    // composition local.
                    val title = StringResources.stringResource(R.string.import_confirm_title, composer)
                    val titleStyle = (composer.consume(TypographyLocals.localTypography) as Typography).headline
                    Texts.text(
                        title, null, 0L, 0L, FontWeights.titleWeight, null, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 1572864, 0, 131006,
                    )
                    Updaters.spacer(composer, SizeModifiers.height(base, 16.0f))
                    val cardModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
                    val colors = ColorLocals.localColors
                    // The first card shows the import summary through a composable lambda built
                    // from the captured date format and summary, on the scheme's card background.
                    Cards.surfaceCard(
                        cardModifier, null, false, false, (composer.consume(colors) as ColorScheme).cardBackground,
                        Cards.composableLambda(-1541711738, SummaryContentLambda(11, dateFormat, summary), composer),
                        composer, 196614, 14,
                    )
                    Updaters.spacer(composer, SizeModifiers.height(base, 16.0f))
                    // The second card uses the outline color at 30 percent alpha and shows the
                    // shared divider content.
                    Cards.surfaceCard(
                        SizeModifiers.fillMaxWidth(base, 1.0f), null, true, false,
                        Colors.withAlpha(0.3f, (composer.consume(colors) as ColorScheme).outlineColor),
                        SharedComposables.divider, composer, 196998, 10,
                    )
                    Updaters.spacer(composer, SizeModifiers.height(base, 24.0f))
                    val rowModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
                    // Opens a full-width row for the two buttons, reusing the column's node
                    // factory and setters.
                    val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, Alignments.top, composer, 6)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap()
                    val rowMaterialized = ComposeUi.materializeModifier(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, rowPolicy, measurePolicySetter)
                    Updaters.set(composer, rowLocalMap, localMapSetter)
                    // Combines the key-hash set and apply steps that the column performed in two
                    // calls.
                    ComposeInternals.setKeyHash(rowKeyHash, composer, keyHashSetter, composer, keyHashApplier)
                    Updaters.set(composer, rowMaterialized, modifierSetter)
                    // The outlined cancel button calls onDismiss and takes its border from the
                    // scheme's primary and secondary colors.
                    ComposeUi.outlinedButton(
                        onDismiss,
                        ButtonHelpers.outlinedModifier(base, null, false, composer, 6, 7),
                        false,
                        null,
                        OutlinedStyles.outlinedColors(
                            ButtonHelpers.borderStroke(
                                (composer.consume(colors) as ColorScheme).primary,
                                (composer.consume(colors) as ColorScheme).secondaryColor,
                                composer,
                                0,
                            ),
                            composer,
                        ),
                        null,
                        SharedComposables.cancelText,
                        composer,
                        805306368,
                        492,
                    )
                    // Puts 8 of horizontal space between the cancel and confirm buttons.
                    Updaters.spacer(composer, SizeModifiers.width(base, 8.0f))
                    // The filled confirm button calls onConfirm and uses primary for its container
                    // and onPrimary for its content.
                    ComposeUi.button(
                        onConfirm,
                        ButtonHelpers.filledModifier(base, null, composer, 6, 3),
                        false,
                        null,
                        MaterialHelpers.buttonColors(
                            (composer.consume(colors) as ColorScheme).primary,
                            (composer.consume(colors) as ColorScheme).onPrimary,
                            0L,
                            composer,
                            4,
                        ),
                        null,
                        null,
                        null,
                        SharedComposables.confirmText,
                        composer,
                        805306368,
                        492,
                    )
                    // The first end closes the row node and the second closes the column node, in
                    // reverse order of opening.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 4: type is the outbound type string, outbound the node being edited, and the
            // two states are read from the swapped slots arranged by the secondary constructor.
            4 -> {
                val type = first as String
                val outbound = second as Outbound
                val serverState = fourth as MutableState<*>
                val protocolState = third as MutableState<*>
                p1 as ContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // WireGuard and Hysteria2 with a realm have no server/port fields here
                    if (type != "wireguard" && (type != "hysteria2" || outbound.realm == null)) {
                        // For example, type "hysteria2" with a null realm still shows both fields,
                        // while "hysteria2" with a realm set takes the empty-group branch.
                        composer.startReplaceGroup(850884754)
                        val addressLabel = StringResources.stringResource(R.string.node_detail_server_address, composer)
                        val server = outbound.server
                        // A null server is shown as an empty field rather than being skipped.
                        val address = server ?: ""
                        val serverIcon = IconHelpers.serverIcon()
                        // Both field callbacks are keyed on the server state and the outbound
                        // instance, so editing a different outbound rebuilds them; kind 0 updates
                        // the address and kind 1 the port.
                        val serverChanged = composer.changed(serverState) or composer.changedInstance(outbound)
                        var onServerChange = composer.rememberedValue()
                        if (serverChanged || onServerChange === empty) {
                            onServerChange = FieldUpdateLambda(0, serverState, outbound)
                            composer.updateRememberedValue(onServerChange)
                        }
                        Fields.editableRow(
                            addressLabel, address, onServerChange as Function1<Any?, Unit>, serverIcon, null,
                            composer, 0, 16,
                        )
                        val portLabel = StringResources.stringResource(R.string.node_detail_server_port, composer)
                        val serverPort = outbound.serverPort
                        // A null port is shown as an empty string; otherwise its decimal form is
                        // shown, so 443 becomes "443".
                        val port = serverPort?.toString() ?: ""
                        val portIcon = MaterialHelpers.portIcon()
                        val portChanged = composer.changed(serverState) or composer.changedInstance(outbound)
                        var onPortChange = composer.rememberedValue()
                        if (portChanged || onPortChange === empty) {
                            onPortChange = FieldUpdateLambda(1, serverState, outbound)
                            composer.updateRememberedValue(onPortChange)
                        }
                        Fields.editableRow(
                            portLabel, port, onPortChange as Function1<Any?, Unit>, portIcon, null,
                            composer, 0, 16,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(851695838)
                        composer.end(false)
                    }
                    // The protocol-specific section is always rendered, whether or not the server
                    // fields were shown.
                    NodeDetailSections.protocolSection(type, outbound, protocolState, composer, Outbound.`$stable` shl 3)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 5: enabledState is a Boolean state, currentNodeState a String state and
            // layoutState a numeric state; p1 is the lazy item scope used for item animation.
            5 -> {
                val enabledState = first as State<*>
                val currentNodeState = second as State<*>
                val viewModel = third as NodesViewModel
                val layoutState = fourth as State<*>
                val itemScope = p1 as ItemScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(itemScope)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val status: String
                    // The status text has three cases: disabled, enabled with a current node name
                    // (formatted into the text), and enabled with a blank name. For example,
                    // enabled true with "" gives the "selecting" text.
                    if (!(enabledState.value as Boolean)) {
                        status = ComposeInternals.groupString(
                            composer, -1814745292, R.string.nodes_auto_selection_disabled, composer, false,
                        )
                    } else if (!(currentNodeState.value as String).isBlank()) {
                        composer.startReplaceGroup(-1814741469)
                        status = StringResources.stringResourceFormat(
                            R.string.nodes_auto_selection_current,
                            arrayOf<Any?>(currentNodeState.value as String),
                            composer,
                        )
                        composer.end(false)
                    } else {
                        status = ComposeInternals.groupString(
                            composer, -1814735115, R.string.nodes_auto_selection_selecting, composer, false,
                        )
                    }
                    // The item animates placement with a spring of damping ratio 0.85 and
                    // stiffness 500.
                    val itemModifier = ItemScope.animateItem(itemScope, ComposeHelpers.spring(0.85f, 500.0f, null, 4))
                    // A center-aligned box wraps whichever of the two row styles is chosen below.
                    val boxPolicy = BoxPolicies.measurePolicy(Alignments.center, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposeUi.materializeModifier(composer, itemModifier)
                    val nodeFactory = UiNodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, boxPolicy, UiNodeSetters.measurePolicySetter)
                    Updaters.set(composer, localMap, UiNodeSetters.localMapSetter)
                    Updaters.set(composer, keyHash, UiNodeSetters.keyHashSetter)
                    Updaters.apply(composer, UiNodeSetters.keyHashApplier)
                    Updaters.set(composer, materialized, UiNodeSetters.modifierSetter)
                    // A layout value of exactly 1 picks the plain switch item; any other value
                    // picks the card variant, which has its own toggle kind and callback set.
                    if ((layoutState.value as Number).toInt() == 1) {
                        composer.startReplaceGroup(1088400433)
                        val title = StringResources.stringResource(R.string.nodes_auto_selection, composer)
                        val enabled = enabledState.value as Boolean
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var onToggle = composer.rememberedValue()
                        if (viewModelChanged || onToggle === empty) {
                            onToggle = ToggleLambda(7, viewModel)
                            composer.updateRememberedValue(onToggle)
                        }
                        val toggle = onToggle as Function0<Unit>
                        // These four callbacks are remembered without keys, so each is created
                        // once for this slot and kept across recompositions.
                        var firstCallback = composer.rememberedValue()
                        if (firstCallback === empty) {
                            firstCallback = StaticLambda(9)
                            composer.updateRememberedValue(firstCallback)
                        }
                        val onFirst = firstCallback as Function0<Unit>
                        var secondCallback = composer.rememberedValue()
                        if (secondCallback === empty) {
                            secondCallback = StaticLambda(10)
                            composer.updateRememberedValue(secondCallback)
                        }
                        val onSecond = secondCallback as Function0<Unit>
                        var thirdCallback = composer.rememberedValue()
                        if (thirdCallback === empty) {
                            thirdCallback = StaticLambda(11)
                            composer.updateRememberedValue(thirdCallback)
                        }
                        val onThird = thirdCallback as Function0<Unit>
                        var fourthCallback = composer.rememberedValue()
                        if (fourthCallback === empty) {
                            fourthCallback = StaticLambda(12)
                            composer.updateRememberedValue(fourthCallback)
                        }
                        // Only the toggle callback depends on the view model; the four others are
                        // fixed objects.
                        SettingItems.switchItem(
                            title, status, null, enabled, false, false, false, toggle, onFirst, onSecond,
                            onThird, fourthCallback as Function0<Unit>, false, false, null, composer,
                            805306368, 28086, 33012,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1089117773)
                        val title = StringResources.stringResource(R.string.nodes_auto_selection, composer)
                        val enabled = enabledState.value as Boolean
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var onToggle = composer.rememberedValue()
                        if (viewModelChanged || onToggle === empty) {
                            onToggle = ToggleLambda(8, viewModel)
                            composer.updateRememberedValue(onToggle)
                        }
                        val toggle = onToggle as Function0<Unit>
                        var firstCallback = composer.rememberedValue()
                        if (firstCallback === empty) {
                            firstCallback = StaticLambda(13)
                            composer.updateRememberedValue(firstCallback)
                        }
                        val onFirst = firstCallback as Function0<Unit>
                        var secondCallback = composer.rememberedValue()
                        if (secondCallback === empty) {
                            secondCallback = StaticLambda(14)
                            composer.updateRememberedValue(secondCallback)
                        }
                        val onSecond = secondCallback as Function0<Unit>
                        var thirdCallback = composer.rememberedValue()
                        if (thirdCallback === empty) {
                            thirdCallback = StaticLambda(15)
                            composer.updateRememberedValue(thirdCallback)
                        }
                        val onThird = thirdCallback as Function0<Unit>
                        var fourthCallback = composer.rememberedValue()
                        if (fourthCallback === empty) {
                            fourthCallback = StaticLambda(16)
                            composer.updateRememberedValue(fourthCallback)
                        }
                        // Same argument layout as switchItem, with different flags and callback
                        // instances.
                        SettingItems.switchCard(
                            title, status, null, enabled, false, false, false, toggle, onFirst, onSecond,
                            onThird, fourthCallback as Function0<Unit>, false, false, null, composer,
                            905969664, 3510, 16500,
                        )
                        composer.end(false)
                    }
                    // Closes the box node opened above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Cursor kind: first is the brush, second the text field state, third the current
                // text value and fourth the offset mapping; p1 is the modifier to decorate.
                val brush = first as SolidBrush
                val fieldState = second as TextFieldState
                val textValue = third as TextValue
                val selection = textValue.selection
                val offsetMapping = fourth as OffsetMapping
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                p3 as Int
                composer.startReplaceGroup(-84507373)
                // The animation state depends on whether cursor blinking is enabled and is
                // recreated when that setting changes.
                val blinkEnabled = composer.consume(UiLocals.localCursorBlink) as Boolean
                val blinkChanged = composer.changedBoolean(blinkEnabled)
                var remembered = composer.rememberedValue()
                if (blinkChanged || remembered === empty) {
                    remembered = CursorAnimationState(blinkEnabled)
                    composer.updateRememberedValue(remembered)
                }
                val cursorState = remembered as CursorAnimationState
                // A brush color equal to 16L sets showCursor to 0, which rules out the cursor
                // branch.
                val showCursor = if (brush.color == 16L) 0 else 1
                // All four conditions must hold: the window is focused, the field has focus, the
                // selection is collapsed to a single caret (not a range), and showCursor is
                // nonzero.
                if ((composer.consume(UiLocals.localWindowInfo) as WindowInfoImpl).windowFocused.value as Boolean &&
                    fieldState.hasFocus() &&
                    TextRange.isCollapsed(selection) &&
                    showCursor != 0
                ) {
                    composer.startReplaceGroup(-707487962)
                    val text = textValue.text
                    val range = TextRange(selection)
                    val stateChanged = composer.changedInstance(cursorState)
                    var effect = composer.rememberedValue()
                    if (stateChanged || effect === empty) {
                        // Keyed on the text and caret range passed to launchedEffect, so typing or
                        // moving the caret restarts the effect; the lambda itself is rebuilt only
                        // when the cursor state changes.
                        effect = CursorEffectLambda(cursorState, null, 24)
                        composer.updateRememberedValue(effect)
                    }
                    Effects.launchedEffect(text, range, effect as Function2<Any?, Any?, Any?>, composer)
                    // The draw lambda captures five inputs, and any change among them produces a
                    // new one.
                    val drawChanged = composer.changedInstance(cursorState) or
                        composer.changedInstance(offsetMapping) or
                        composer.changed(textValue) or
                        composer.changedInstance(fieldState) or
                        composer.changed(brush)
                    var draw = composer.rememberedValue()
                    if (drawChanged || draw === empty) {
                        draw = CursorDrawLambda(cursorState, offsetMapping, textValue, fieldState, brush, 11)
                        composer.updateRememberedValue(draw)
                    }
                    // Only in this branch does the result become the input modifier plus the
                    // cursor drawing.
                    modifierBase = ModifierExtensions.drawWithContent(modifier, draw as Function1<Any?, Unit>)
                    composer.end(false)
                } else {
                    // When no cursor is drawn, modifierBase keeps the empty Modifier companion, so
                    // the returned value drops the passed-in modifier.
                    composer.startReplaceGroup(-705473241)
                    composer.end(false)
                }
                // Closes the outer group opened at the start of this branch.
                composer.end(false)
                // Returns the Modifier built above rather than Unit.
                modifierBase
            }
        }
    }
}
