/*
 * Runs one of thirty bodies, chosen by the integer id fixed at construction, and casts the two
 * captured values to whatever types that body expects. Most bodies are composable content. They
 * take a composer and an int of changed flags, then either run their content or skip to the end of
 * the group. Several bodies only forward to another composable with flags built by
 * updateChangedFlags. The remaining bodies do other work: cleanup of removed slots,
 * file-descriptor limit events for the root service, grid column sizing, log-file appends and
 * replaces, and counting of lock waits. An id paired with captures of the wrong types fails at the
 * first cast in its branch.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.util.Log
import java.io.File
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Two-argument lambda whose body is selected by [id]; [first] and [second] hold the captured values.
 */
class SwitchLambda3 : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke; any value outside 0 to 28 falls to the last branch, which
     * treats the captures as a message string and a callback.
     */
    val id: Int
    /**
     * The meaning and type of first and second depend entirely on id, because every branch casts
     * them itself.
     */
    val first: Any?
    val second: Any?

    // The leading value is not stored.
    constructor(tag: Int, id: Int, first: Any?, second: Any?) {
        this.id = id
        this.first = first
        this.second = second
    }

    constructor(id: Int, first: Any?, second: Any?) {
        this.id = id
        this.first = first
        this.second = second
    }

    /**
     * The argument order differs from the other constructors: content comes first and id comes
     * last. Branch 0 uses this form to wrap a content lambda together with a ConstraintsScope as
     * id 1.
     */
    constructor(second: ComposableLambda, first: Any?, id: Int) {
        this.id = id
        this.second = second
        this.first = first
    }

    /**
     * The meaning of p1 and p2 depends on the branch: a composer and changed flags for content
     * bodies, a scope and packed constraints for measure bodies, or plain values for the service,
     * log and stats bodies. Most branches return Unit. Branches 0, 16 and 18 return a measure or
     * slot result, branch 2 returns whatever the fold call returns, and branches 21 and 22 return
     * a Boolean or null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            0 -> {
                val content = first as MeasureContent
                val lambda = second as ComposableLambda
                val scope = p1 as SubcomposeScope
                val constraints = p2 as ConstraintsBox
                // The captured content is subcomposed under the Unit slot id, inside a scope that
                // carries the incoming constraints. The resulting measurables and the same packed
                // constraints then go to the measure content.
                val constraintsScope = ConstraintsScope(scope, constraints.packed)
                // Id 1 re-enters this class, where the scope is read from first and the content
                // from second.
                val inner = SwitchLambda3(lambda, constraintsScope, 1)
                content.measure(
                    scope,
                    scope.subcompose(Unit, ComposableLambda(inner, true, -431986394)),
                    constraints.packed
                )
            }
            1 -> {
                val content = second as ComposableLambda
                val scope = first as ConstraintsScope
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of changed decide whether skipping is allowed. With changed = 2
                // the second argument is false, so the composer may skip. With changed = 0 or 3 it
                // is true, so the body runs.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    content.invoke(scope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // The parameters match a fold step: a Unit accumulator and one context element. The
            // captured array and IntRef go to CombinedContext.a on every element.
            2 -> CombinedContext.a(
                first as Array<CoroutineContext>,
                second as Ref.IntRef,
                p1 as Unit,
                p2 as CoroutineContext.Element
            )
            3 -> {
                val handler = first as ActionHandler
                val item = second as ActionItem
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = SharedUtils.defaultModifier(EmptyModifier.instance, null, false, composer, 6, 7)
                    val paletteKey = PaletteLocals.palette
                    // Both colors of the pair come from the palette's containerColor, read through
                    // the composer so that a change to the palette triggers recomposition.
                    val colors = ComposeUtils.toButtonColors(
                        SharedUtils.colorPair(
                            (composer.consume(paletteKey) as ColorPalette).containerColor,
                            (composer.consume(paletteKey) as ColorPalette).containerColor,
                            composer,
                            0
                        ),
                        composer
                    )
                    // The click callback is rebuilt only when the handler instance has changed or
                    // the slot is still empty. Otherwise later recompositions reuse the stored
                    // callback.
                    val handlerChanged = composer.changedInstance(handler)
                    var onClick = composer.rememberedValue()
                    if (handlerChanged || onClick === EmptySlot.marker) {
                        onClick = ClickLambda(10, handler, item)
                        composer.updateRememberedValue(onClick)
                    }
                    Widgets.iconButton(
                        onClick as Function0<*>, modifier, false, null, colors, null,
                        IconContent.icon, composer, 805306368, 492
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                // The forwarding branches ignore p2 and call their target again with flags from
                // updateChangedFlags. Branches 5, 7, 8, 10 to 13 and 23 to 29 follow the same
                // pattern, each with its own constant.
                Screens.actionRow(
                    first as ScreenModel, second as ActionHandler, composer,
                    ComposeUtils.updateChangedFlags(1)
                )
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                (first as DialogContent).content(second as DialogState, composer, ComposeUtils.updateChangedFlags(1))
                Unit
            }
            6 -> {
                val image = first as VectorImage
                val description = second as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The icon is tinted with the palette's contentColor; the null argument and
                    // the final 0 and 4 are passed through unchanged.
                    IconWidget.icon(
                        image, description, null,
                        (composer.consume(PaletteLocals.palette) as ColorPalette).contentColor,
                        composer, 0, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                (first as SheetContent).render(second as SheetState, composer, ComposeUtils.updateChangedFlags(1))
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                (first as PanelContent).render(second as PanelState, composer, ComposeUtils.updateChangedFlags(1))
                Unit
            }
            9 -> {
                val source = first as TextSource
                val host = second as TextHost
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // This uses changed rather than changedInstance, so the derived layout state
                    // is recreated whenever the composer reports the source as changed. Otherwise
                    // the stored state is reused, and its current value is read on every run.
                    val sourceChanged = composer.changed(source)
                    var layoutState = composer.rememberedValue()
                    if (sourceChanged || layoutState === EmptySlot.marker) {
                        layoutState = StateFactory.derived(DerivedLambda(3, source))
                        composer.updateRememberedValue(layoutState)
                    }
                    TextRenderer.render(host, (layoutState as ValueState).value as TextLayout, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val composer = p1 as Composer
                TextRenderer.render(
                    first as TextHost, second as TextLayout, composer,
                    ComposeUtils.updateChangedFlags(1)
                )
                Unit
            }
            11 -> {
                val composer = p1 as Composer
                Widgets.section(first as ScreenModel, second as EntryData, composer, ComposeUtils.updateChangedFlags(1))
                Unit
            }
            12 -> {
                val composer = p1 as Composer
                Screens.listSection(first as List<*>, second as Collection<*>, composer, ComposeUtils.updateChangedFlags(1))
                Unit
            }
            13 -> {
                val composer = p1 as Composer
                TextRows.keyValue(first as String, second as String, composer, ComposeUtils.updateChangedFlags(1))
                Unit
            }
            14 -> {
                // Runs once for each value in a removed slot. Node callbacks are collected,
                // releasable nodes and forgettable values are recorded against the writer and slot
                // and then released or forgotten, and everything else is ignored. A value that
                // matches several types is handled only by the first check that matches.
                val remover = first as SlotRemover
                val writer = second as SlotWriter
                val slot = p1 as Int
                when (p2) {
                    is NodeCallback -> remover.nodeCallbacks.add(p2)
                    // Holders are left untouched.
                    is ObserverHolder -> {}
                    is ReleasableNode -> {
                        // The record step comes before the release, so the writer and slot are
                        // noted while the node is still intact.
                        SlotChecks.record(writer, slot, p2)
                        remover.release(p2)
                    }
                    is Forgettable -> {
                        SlotChecks.record(writer, slot, p2)
                        p2.onForgotten()
                    }
                }
                Unit
            }
            15 -> {
                val service = first as RootService
                val sessionId = second as String
                val fdCount = p1 as Int
                val action = p2 as FdLimitAction
                // Handles a file-descriptor limit event for one session. It first re-applies the
                // IPv6 privacy guard snapshot under the guard's lock. Any exception, including the
                // ownership check below, is captured by runCatching and does not escape.
                val guard = service.ipv6Guard()
                val guardResult = runCatching {
                    synchronized(guard.lock) {
                        val snapshot = guard.snapshot()
                        if (snapshot != null) {
                            // A blank owner means none has been set yet, so the snapshot's owner
                            // is adopted. A different non-blank owner aborts before anything is
                            // applied.
                            if (!guard.owner.isBlank() && snapshot.owner != guard.owner) {
                                throw IllegalStateException("Root IPv6 privacy ownership changed")
                            }
                            guard.owner = snapshot.owner
                            guard.apply(snapshot)
                        }
                    }
                }
                val guardError = guardResult.exceptionOrNull()
                if (guardError != null) {
                    synchronized(service.stateLock()) {
                        // A guard failure affects only the current session. The state moves to
                        // FAILED_UNPROTECTED unless that session is already STOPPED, with no
                        // restart and no notification to the user.
                        if (service.isSessionCurrent(sessionId)) {
                            Log.e("SampleBoxRootService", "Root IPv6 privacy guard failed", guardError)
                            if (service.sessionStatus(sessionId).state != RootState.STOPPED) {
                                service.updateState(
                                    RootState.FAILED_UNPROTECTED,
                                    allowRestart = false,
                                    notifyUser = false,
                                    errorMessage = "Root IPv6 privacy guard failed: " + guardError.message
                                )
                            }
                        }
                    }
                } else {
                    synchronized(service.stateLock()) {
                        // The event is counted only while the status still belongs to this
                        // session, so events that arrive late from an ended session change
                        // nothing. For example, fdEventCount 4 becomes 5, and fdCount is set to
                        // the reported value.
                        if (service.status().sessionId == sessionId) {
                            service.updateStatus(
                                service.status().copy(
                                    fdEventCount = 1L + service.status().fdEventCount,
                                    fdCount = fdCount
                                )
                            )
                            // A STOP action runs entirely under the state lock. It marks the stop,
                            // releases the tun handle (runCatching swallows any failure), cleans
                            // up routing and stops the monitor. The final state depends on whether
                            // cleanup returned an error.
                            if (action == FdLimitAction.STOP) {
                                service.markFdLimitStop()
                                runCatching {
                                    val session = service.activeSession()
                                    service.releaseResources(session?.tunHandle)
                                }
                                val cleanupError = service.cleanupRouting()
                                service.fdMonitor()?.stop()
                                if (cleanupError == null) {
                                    service.updateState(
                                        RootState.FAILED_UNPROTECTED,
                                        notifyUser = false,
                                        errorMessage = "Root file descriptor safety limit reached: $fdCount"
                                    )
                                } else {
                                    service.failWithError(
                                        cleanupError,
                                        cleanupError.message ?: "Root resource cleanup failed"
                                    )
                                }
                            }
                        }
                    }
                }
                Unit
            }
            16 -> {
                val cells = first as GridCellSizing
                val spacing = second as HorizontalSpacing
                val density = p1 as ScreenDensity
                val constraints = p2 as ConstraintsBox
                // A width of Int.MAX_VALUE means the width is unbounded, which this grid does not
                // accept, so Preconditions.fail is called.
                if (ConstraintsBox.maxWidth(constraints.packed) == Int.MAX_VALUE) {
                    Preconditions.fail("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = ConstraintsBox.maxWidth(constraints.packed)
                // The cell sizing receives the full width and the spacing converted to pixels.
                // arrange then fills positions with each column's x offset, laid out left to
                // right.
                val sizes = cells.calculateSizes(density, width, density.roundToPx(spacing.spacing())).toIntArray()
                val positions = IntArray(sizes.size)
                spacing.arrange(density, width, sizes, LayoutDir.Ltr, positions)
                GridSlots(25, sizes, positions, false)
            }
            17 -> {
                val factory = first as LazyItemFactory
                val item = second as CachedItem
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The provider is fetched again on every run, so the item count and keys
                    // reflect the current list.
                    val provider = factory.itemProvider.invoke() as ItemProvider
                    var index = item.index
                    val key = item.key
                    // Re-resolve the index when the cached one no longer points at this key.
                    if (index >= provider.itemCount() || provider.keyAt(index) != key) {
                        // If indexOf returns -1 the key is gone; the cached index is left
                        // unchanged and nothing is composed for this item. For example, a cached
                        // index of 5 with an item count of 3 triggers this lookup.
                        index = provider.indexOf(key)
                        if (index != -1) {
                            item.index = index
                        }
                    }
                    if (index != -1) {
                        // Separate replace groups for the found and missing cases keep the two
                        // outcomes apart in the slot table.
                        composer.startReplaceGroup(-1664741271)
                        ItemContent.skippableItem(provider, factory.stateHolder, index, item.key, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1664505826)
                        composer.end(false)
                    }
                    // The dispose effect is keyed on the item key, and its callback is rebuilt
                    // only when the item instance changes.
                    val itemChanged = composer.changedInstance(item)
                    var effect = composer.rememberedValue()
                    if (itemChanged || effect === EmptySlot.marker) {
                        effect = DisposeLambda(23, item)
                        composer.updateRememberedValue(effect)
                    }
                    Effects.disposable(key, effect as Function1<*, *>, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val factory = first as LazyItemFactory
                val policy = second as ItemMeasurePolicy
                val scope = p1 as SubcomposeScope
                val constraints = p2 as ConstraintsBox
                // The factory and the subcompose scope are wrapped together so that the policy can
                // compose and measure items by index.
                policy.measure(ItemMeasureScope(factory, scope), constraints.packed)
            }
            19 -> {
                val content = second as ComposableLambda
                val scope = first as ItemScope
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    content.invoke(scope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val leading = first as Function2<Any?, Any?, Any?>?
                val content = second as ComposableLambda
                val composer = p1 as Composer
                val changed = p2 as Int
                val zero = 0
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val arrangement = SpacedArrangement(5.0f, SpacingAlignment(0))
                    val verticalAlignment = Alignments.centerVertically
                    val modifier = EmptyModifier.instance
                    // The row spaces its children 5 apart and centers them vertically.
                    val policy = RowPolicies.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = Widgets.materialize(composer, modifier)
                    val factory = NodeSetters.factory
                    // The node is created while inserting and reused otherwise. The measure
                    // policy, local map and key hash are set before applyInit, and the modifier is
                    // set after it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
                    NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
                    NodeUpdater.update(composer, NodeSetters.applyInit)
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                    // Each path opens its own replace group, and only one of them composes leading
                    // content. end(false) closes that group, and the final end(true) closes the
                    // node opened by startReusableNode.
                    if (leading == null) {
                        composer.startReplaceGroup(379612489)
                    } else {
                        composer.startReplaceGroup(-126301768)
                        leading.invoke(composer, zero)
                    }
                    composer.end(false)
                    content.invoke(composer, zero)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val store = first as LogStore
                val captured = second as PendingAppend
                val file = p1 as File
                val generationFile = p2 as File
                // The generation read from generationFile is published to the store before any
                // decision, so later readers see it even when nothing is written.
                val generation = SharedUtils.readGeneration(generationFile)
                store.generation.set(generation)
                var pending: PendingAppend? = captured
                // Lines from an older generation are re-tagged, keeping only the ones the filter accepts.
                if (captured.generation != generation) {
                    val kept = captured.lines.filter { LogFilter.keep(it) }
                    // For example, a batch captured in generation 3 when the file says 4 keeps
                    // only the lines that LogFilter.keep accepts. If no line passes, nothing is
                    // written and the result is true.
                    pending = if (kept.isEmpty()) {
                        null
                    } else {
                        PendingAppend(kept, false, generation, captured.createdAt)
                    }
                }
                if (pending != null) {
                    val lines = pending.lines
                    val maxLines = store.maxLines
                    require(maxLines >= 0)
                    if (pending.generation == generation) {
                        if (!pending.forceRewrite) {
                            // Fast path: if the file's first line is the header for this
                            // generation, the lines are appended as, for example, "a\nb\n" for
                            // ["a","b"]. invoke then returns true at once, without trimming to
                            // maxLines.
                            var headerMatches = false
                            if (file.exists()) {
                                headerMatches = file.bufferedReader(Charsets.UTF_8).use {
                                    it.readLine() == "# SampleBox log generation: $generation"
                                }
                            }
                            if (headerMatches) {
                                file.parentFile?.mkdirs()
                                file.appendText(lines.joinToString(separator = "\n", postfix = "\n"), Charsets.UTF_8)
                                return true
                            }
                        }
                        // Otherwise the file is rewritten from the existing lines of this
                        // generation plus the new ones, keeping the last maxLines. For example,
                        // maxLines 3 with existing [x,y] and new [z,w] gives [y,z,w].
                        val existing = SharedUtils.readLogLines(file, generation, maxLines)
                        require(maxLines >= 0)
                        SharedUtils.writeLogFile(
                            file,
                            generation,
                            SharedUtils.takeLastLines(existing + lines, maxLines)
                        )
                        true
                    } else {
                        false
                    }
                } else {
                    true
                }
            }
            22 -> {
                val store = first as LogStore
                val pending = second as PendingReplace
                val generationFile = p2 as File
                val generation = SharedUtils.readGeneration(generationFile)
                store.generation.set(generation)
                // Null means the replace was not attempted: the generation differed, or the store
                // is closing. Otherwise the Boolean says whether the in-memory lines changed.
                var changed: Boolean? = null
                if (generation == pending.generation) {
                    synchronized(store.lines) {
                        // The generation is checked again under the lines lock, because another
                        // call may have set it since it was read.
                        if (pending.generation == store.generation.get() && !store.closing.isRequested()) {
                            val current = store.lines.toList()
                            val maxLines = store.maxLines
                            require(maxLines >= 0)
                            // Blank lines are dropped before trimming. For example, ["a"," ","b"]
                            // with maxLines 1 keeps ["b"].
                            val kept = pending.lines.filter { !it.isBlank() }
                            val trimmed = SharedUtils.takeLastLines(kept, maxLines)
                            var updated = false
                            if (trimmed != current) {
                                store.lines.clear()
                                store.lines.addAll(trimmed)
                                // The revision advances only when the content actually changes, so
                                // an identical replace leaves readers' revision checks unchanged.
                                store.revision.incrementAndGet()
                                updated = true
                            }
                            changed = updated
                        }
                    }
                }
                changed
            }
            23 -> {
                val composer = p1 as Composer
                ListScreens.entries(first as ScreenModel, second as EntryList, composer, ComposeUtils.updateChangedFlags(1))
                Unit
            }
            24 -> {
                val composer = p1 as Composer
                Surfaces.container(first as SurfaceStyle, second as ComposableLambda, composer, ComposeUtils.updateChangedFlags(1))
                Unit
            }
            25 -> {
                val composer = p1 as Composer
                PageContent.page(first as ScreenModel, second as PageState, composer, ComposeUtils.updateChangedFlags(65))
                Unit
            }
            26 -> {
                val stats = first as LockWaitStats
                val command = second as List<String>
                val attempt = p1 as Int
                val elapsedMs = p2 as Long
                // Each wait adds its elapsed time to the running total before the attempt is
                // logged.
                stats.totalWaitMs.addAndGet(elapsedMs)
                Log.w(
                    "RootCommandExecutor",
                    "[ROOT_NET] event=xtables_lock_wait commandType=" + CommandTypes.describe(command) +
                        " attempt=" + attempt + " elapsed_ms=" + elapsedMs
                )
                Unit
            }
            27 -> {
                val composer = p1 as Composer
                TextFields.labeledField(first as ScreenModel, second as String, composer, ComposeUtils.updateChangedFlags(1))
                Unit
            }
            28 -> {
                val composer = p1 as Composer
                Prompts.confirm(first as Function0<*>, second as Function1<*, *>, composer, ComposeUtils.updateChangedFlags(7))
                Unit
            }
            else -> {
                // Reached for every id outside 0 to 28.
                val composer = p1 as Composer
                Prompts.message(first as String, second as Function0<*>, composer, ComposeUtils.updateChangedFlags(1))
                Unit
            }
        }
    }
}
