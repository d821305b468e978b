/*
 * Renders the screen for creating a node or viewing an existing one, plus a small text label and a
 * header-map converter. NodeCreateDialog records which of its four parameters changed in a
 * bitmask, and builds its state only when the check below allows it. That state is a cached
 * ConfigRepository, an AutoSelectViewModel, a coroutine scope, collected repository flows, saved
 * form state and a load effect. The state flows into a profile picker shown on confirmation and
 * into a detail scaffold whose action and form lambdas share the same state holders. Both
 * composables register a restart lambda that carries their original arguments.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.HttpHeaderMap
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.normalizeHeaders
import com.brivetia.ralsavo.repository.ConfigRepository
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.text.w
import kotlinx.coroutines.CoroutineScope

@JvmField
val gson = Gson()

@JvmField
val sharedHolder = StateSaver(6, SaverSaveLambda(6), SaverRestoreLambda(21))

fun NodeCreateDialog(
    navController: NavigationController,
    nodeId: String,
    profileName: String?,
    onResult: Function1<Any?, Any?>?,
    composer: CompositionComposer,
    changed: Int,
    defaults: Int
) {
    composer.beginRestartGroup(-427581135)
    // Change bits for navController: 4 when the composer reports it changed, 2 when not, merged
    // into the caller's changed mask.
    var dirty = changed or (if (composer.changedObject(navController)) 4 else 2)
    if ((changed and 0x30) == 0) {
        // nodeId's slot is 0x30; it is only tested when the caller left that slot empty, otherwise
        // the caller's bits stand.
        dirty = dirty or (if (composer.changedValue(nodeId)) 32 else 16)
    }
    // Bit 4 of defaults: profileName was not passed
    val profileNameDefault = defaults and 4
    val dirty2: Int
    var profile: String?
    if (profileNameDefault != 0) {
        // A defaulted profileName sets both bits of its slot (0x180), which the masks below read
        // as unchanged and never as changed.
        dirty2 = dirty or 0x180
        profile = profileName
    } else {
        profile = profileName
        dirty2 = dirty or (if (composer.changedValue(profileName)) 256 else 128)
    }
    // Bit 8 of defaults: onResult was not passed
    val onResultDefault = defaults and 8
    val dirty3: Int
    val resultCallback: Function1<Any?, Any?>? = onResult
    if (onResultDefault != 0) {
        // A defaulted onResult likewise sets both slot bits (0xc00), which read as unchanged in
        // the execute check.
        dirty3 = dirty2 or 0xc00
    } else {
        dirty3 = dirty2 or (if (composer.changedObject(onResult)) 2048 else 1024)
    }
    val finalCallback: Function1<Any?, Any?>?
    if (composer.shouldExecute(dirty3 and 1, (dirty3 and 0x493) != 1170)) {
        if (profileNameDefault != 0) {
            // The default profileName is the empty string, which makes isCreateMode false below.
            profile = ""
        }
        var node: NodeUi? = null
        var found: Any? = null
        // callback is null whenever onResult was defaulted, whatever value was passed in.
        val callback = if (onResultDefault != 0) null else resultCallback
        val context = composer.consumeLocal(AndroidLocals.localContext) as Context
        // On the first pass the slot holds the empty sentinel, so the repository singleton is
        // fetched and stored; later passes reuse the stored instance.
        var repositorySlot = composer.readRemembered()
        val empty = ComposerSentinels.empty
        if (repositorySlot === empty) {
            repositorySlot = ConfigRepository.getInstance(context)
            composer.writeRemembered(repositorySlot)
        }
        val repo = repositorySlot as ConfigRepository
        val owner = ViewModelOwnerLocal.current(composer)
        // Without a ViewModelStoreOwner the screen fails and returns before building any content.
        if (owner == null) {
            Errors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            return
        }
        val extras = ViewModelDefaults.extrasFor(owner)
        val viewModel = ViewModelProviders.obtain(
            AutoSelectViewModel::class, owner, null, null, extras, composer
        ) as AutoSelectViewModel
        // The scope is created once and kept, so CreateNodeAction and both content lambdas get the
        // same scope on every pass.
        var scopeSlot = composer.readRemembered()
        if (scopeSlot === empty) {
            scopeSlot = Effects.compositionScope(EmptyCoroutineContext, composer)
            composer.writeRemembered(scopeSlot)
        }
        val coroutineScope = scopeSlot as CoroutineScope

        // Create mode needs an empty nodeId and a non-empty profile. For example, nodeId "" with
        // profile "Home" creates a node, while any non-empty nodeId shows an existing one.
        val isCreateMode = nodeId.length == 0 && (profile?.length ?: 0) > 0

        val repoChanged = composer.changedObject(repo)
        var refreshSlot = composer.readRemembered()
        // The refresh lambda is rebuilt whenever the repository instance changes, and the
        // disposable effect keyed on repo is tied to that instance.
        if (repoChanged || refreshSlot === empty) {
            refreshSlot = EffectLambda(repo, 8)
            composer.writeRemembered(refreshSlot)
        }
        val refreshNodes = refreshSlot as Function1<*, *>
        Effects.disposableEffect(repo, refreshNodes, composer)
        // Each flow starts from an empty list (activeProfileId from null) until the repository
        // emits.
        val nodes = FlowStates.collect(repo.nodes, emptyList<Any?>(), composer)
        val allNodes = FlowStates.collect(repo.allNodes, emptyList<Any?>(), composer)
        val selectedIds = FlowStates.collectStateFlow(viewModel.selectedNodeIdsFlow, composer)
        val activeProfileId = FlowStates.collect(repo.activeProfileId, null, composer)

        // In detail mode, node becomes the first entry of nodes (not allNodes) whose id equals
        // nodeId; if none matches, node stays null. The scan reruns every time this body executes.
        if (!isCreateMode) {
            val iterator = (nodes.value as List<*>).iterator()
            while (iterator.hasNext()) {
                val candidate = iterator.next()
                if ((candidate as NodeUi).id == nodeId) {
                    found = candidate
                    break
                }
            }
            node = found as NodeUi?
        }
        val profiles = FlowStates.collect(repo.profiles, emptyList<Any?>(), composer)

        // curFullName is remembered with sharedHolder as its saver and keyed on nodeId and
        // profile; SaveableInitLambda supplies its first value.
        val saverKeys = arrayOf<Any?>(nodeId, profile)
        var initSlot = composer.readRemembered()
        if (initSlot === empty) {
            initSlot = SaveableInitLambda(25)
            composer.writeRemembered(initSlot)
        }
        val curFullName = Saveables.rememberWithSaver(
            saverKeys, sharedHolder, initSlot as Function0<*>, composer, 384
        ) as MutableValue
        // Two boolean states, both starting false: createNodeConfirm controls the profile picker
        // below, and createNodeInput goes only to the form content.
        var confirmSlot = composer.readRemembered()
        if (confirmSlot === empty) {
            confirmSlot = ScreenComponents.newState(false)
            composer.writeRemembered(confirmSlot)
        }
        val createNodeConfirm = confirmSlot as MutableValue
        var inputSlot = composer.readRemembered()
        if (inputSlot === empty) {
            inputSlot = ScreenComponents.newState(false)
            composer.writeRemembered(inputSlot)
        }
        val createNodeInput = inputSlot as MutableValue

        // 0x70 bits hold the changed state of nodeId; 32 means "changed"
        val nodeIdBits = dirty3 and 0x70
        val tabKeys = arrayOf<Any?>(nodeId)
        // The tabIndex and filterText initializers are rebuilt when isCreateMode, repo or nodeId
        // changes; they differ only in the last argument, 0 for tabIndex and 1 for filterText.
        val tabChanged = composer.changedBoolean(isCreateMode) or composer.changedObject(repo) or (nodeIdBits == 32)
        var tabSlot = composer.readRemembered()
        if (tabChanged || tabSlot === empty) {
            tabSlot = NodeStateInitializer(isCreateMode, repo, nodeId, 0)
            composer.writeRemembered(tabSlot)
        }
        val tabIndex = Saveables.rememberSaved(tabKeys, tabSlot as Function0<*>, composer, 0) as MutableValue
        val filterKeys = arrayOf<Any?>(nodeId)
        val filterChanged = composer.changedBoolean(isCreateMode) or composer.changedObject(repo) or (nodeIdBits == 32)
        var filterSlot = composer.readRemembered()
        if (filterChanged || filterSlot === empty) {
            filterSlot = NodeStateInitializer(isCreateMode, repo, nodeId, 1)
            composer.writeRemembered(filterSlot)
        }
        val filterText = Saveables.rememberSaved(filterKeys, filterSlot as Function0<*>, composer, 0) as MutableValue

        val effectKeys = arrayOf<Any?>(nodeId, profile, nodes.value as List<*>, allNodes.value as List<*>)
        // (dirty3 and 0x380) == 256 holds only when profileName was passed and reported changed; a
        // defaulted profileName gives 0x180 and never matches.
        val effectChanged = ((dirty3 and 0x380) == 256) or
            (composer.changedValue(curFullName) or composer.changedBoolean(isCreateMode)) or
            composer.changedObject(repo) or (nodeIdBits == 32)
        var loadSlot = composer.readRemembered()
        if (effectChanged || loadSlot === empty) {
            loadSlot = NodeLoadEffect(isCreateMode, profile, repo, nodeId, curFullName, null)
            composer.writeRemembered(loadSlot)
        }
        // The effect restarts when nodeId, profile or either node list changes; its lambda is
        // replaced when curFullName, mode, repo, nodeId or a passed profileName change.
        Effects.launchedEffect(effectKeys, loadSlot as Function2<*, *, *>, composer)

        val nodeCreatedStr = UiUtils.getString(R.string.node_created, composer)
        val unknownStr = UiUtils.getFormattedString(R.string.profiles_import_failed, arrayOf<Any?>("%s"), composer)

        // The picker appears only while createNodeConfirm is true; the two branches use replace
        // groups with different keys.
        if (createNodeConfirm.value as Boolean) {
            composer.beginReplaceGroup(806437713)
            val profilesList = profiles.value as List<*>
            // CreateNodeAction captures every value it uses, so it is recreated when any of them
            // changes; otherwise the stored one is reused.
            val actionChanged = composer.changedValue(curFullName) or composer.changedObject(coroutineScope) or
                composer.changedObject(repo) or composer.changedObject(context) or
                composer.changedValue(nodeCreatedStr) or composer.changedObject(navController) or
                composer.changedValue(unknownStr)
            var actionSlot = composer.readRemembered()
            if (actionChanged || actionSlot === empty) {
                actionSlot = CreateNodeAction(
                    coroutineScope, curFullName, createNodeConfirm, repo, context, nodeCreatedStr, navController, unknownStr
                )
                composer.writeRemembered(actionSlot)
            }
            val onCreateNewNode = actionSlot as Function1<*, *>
            var dismissSlot = composer.readRemembered()
            // The dismiss lambda captures only the remembered createNodeConfirm holder, which is
            // created once, so the lambda is built only on the first pass.
            if (dismissSlot === empty) {
                dismissSlot = DismissLambda(createNodeConfirm, 27)
                composer.writeRemembered(dismissSlot)
            }
            ScreenComponents.profilePickerDialog(profilesList, onCreateNewNode, dismissSlot as Function0<*>, composer, 384)
            composer.endGroup(false)
        } else {
            composer.beginReplaceGroup(808006065)
            composer.endGroup(false)
        }

        // The title string depends only on mode: the create title in create mode, the detail title
        // otherwise.
        val titleStr = if (isCreateMode) {
            ComposeHelpers.groupedString(composer, 808067631, R.string.node_create_title, composer, false)
        } else {
            ComposeHelpers.groupedString(composer, 808139055, R.string.node_detail_title, composer, false)
        }

        val navChanged = composer.changedObject(navController)
        var backSlot = composer.readRemembered()
        // The back handler captures navController and is rebuilt only when navController changes.
        if (navChanged || backSlot === empty) {
            backSlot = NavigatorLambda(navController, 12)
            composer.writeRemembered(backSlot)
        }
        // finalCallback is what the restart lambda receives: null when onResult was defaulted.
        finalCallback = callback
        // Both content lambdas get the same holders (curFullName, tabIndex, filterText and
        // others), so a write through one is visible to the other; the form content receives
        // curFullName twice.
        ScreenScaffolds.detailScaffold(
            titleStr,
            backSlot as Function0<*>,
            null,
            ComposableLambdas.composableLambda(
                1140690586,
                NodeActionsContent(
                    curFullName, isCreateMode, callback, coroutineScope, repo, nodeId,
                    tabIndex, filterText, context, navController, unknownStr, createNodeConfirm
                ),
                composer
            ),
            false,
            ComposableLambdas.composableLambda(
                316719859,
                NodeFormContent(
                    curFullName, curFullName, isCreateMode, filterText, tabIndex, allNodes,
                    profiles, nodes, node, activeProfileId, createNodeInput, selectedIds
                ),
                composer
            ),
            composer,
            12585984,
            116
        )
    } else {
        // Nothing changed, so the group is skipped and the raw onResult is kept for the restart
        // lambda.
        composer.skipToGroupEnd()
        finalCallback = resultCallback
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart lambda gets the caller's original changed and defaults, so a rerun applies
        // the same default rules.
        restartScope.updateBlock = RestartLambda(navController, nodeId, profile, finalCallback, changed, defaults, 3)
    }
}

/**
 * Shows text with the label style and label color taken from composition locals, inside a padding
 * modifier.
 */
fun TextLabel(text: String, composer: CompositionComposer, changed: Int) {
    composer.beginRestartGroup(-108961995)
    val dirty = changed or (if (composer.changedValue(text)) 4 else 2)
    // (dirty and 3) != 2 is true unless text reported unchanged (2) with bit 1 clear.
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val style = (composer.consumeLocal(TextStylesLocal.local) as TextStyles).labelStyle
        val color = (composer.consumeLocal(ColorPaletteLocal.local) as ColorPalette).labelColor
        // dirty and 0xe forwards text's change bits to the text call.
        TextComposables.text(
            text,
            Paddings.padding(BaseModifier.empty, 8.0f, 0.0f, 0.0f, 8.0f, 6),
            color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer,
            dirty and 0xe, 0, 131064
        )
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart lambda keeps text and the caller's original changed mask.
        restartScope.updateBlock = TextRestartLambda(text, changed, 5)
    }
}

/**
 * Returns null for a null map, and also when nothing is left after normalizing and dropping keys
 * for which w(key, "Host") is true; otherwise it wraps the remaining entries. Example: a map whose
 * only key passes that test yields null.
 */
fun toHttpHeaderMap(map: Map<String, String>?): HttpHeaderMap? {
    return map?.let { rawMap ->
        val normalizedMap = normalizeHeaders(rawMap)
        normalizedMap.filterKeys { !w(it, "Host") }
            .takeIf { it.isNotEmpty() }
            ?.let { HttpHeaderMap(it) }
    }
}
