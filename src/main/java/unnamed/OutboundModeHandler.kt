/*
 * Handles a selection callback in one of three settings, chosen by the constructor used: picking
 * an outbound mode for an app group, picking an import source, or changing a rule set's outbound
 * mode. Each public constructor stores its arguments in the shared first to fourth and cachedState
 * slots in a fixed order, plus a branch number that invoke uses to cast them back. Invoke takes
 * the selected index or ImportSource and writes the result into the caller's ty1 holders, which
 * act as the UI state. It always returns Unit, or null when a when branch is not matched.
 */
package unnamed

import android.content.Context
import com.brivetia.ralsavo.model.AppGroup
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.model.RuleSetOutboundMode
import kotlin.enums.EnumEntries

/**
 * The meaning of first, second, third, fourth and cachedState depends on branch, so reading a slot
 * with the wrong branch's cast fails at runtime.
 */
class OutboundModeHandler private constructor(
    private val branch: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val modeState: ty1<Any?>,
    private val valueState: ty1<Any?>,
    private val flagState: ty1<Any?>,
    private val textState: ty1<Any?>,
    private val cachedState: Any?,
    private val pendingState: ty1<Any?>,
    private val pairsState: ty1<Any?>
) : (Any?) -> Any? {
    /**
     * Branch 1 slot order: first holds scanState, second holds context, third holds fileLauncher,
     * fourth holds scanLauncher, and cachedState holds permissionLauncher.
     */
    constructor(
        scanState: ScanStateHolder,
        fileLauncher: ActivityLauncher,
        context: Context,
        scanLauncher: ActivityLauncher,
        permissionLauncher: ActivityLauncher,
        modeState: ty1<Any?>,
        valueState: ty1<Any?>,
        flagState: ty1<Any?>,
        textState: ty1<Any?>,
        pendingState: ty1<Any?>,
        pairsState: ty1<Any?>
    ) : this(1, scanState, context, fileLauncher, scanLauncher, modeState, valueState, flagState, textState, permissionLauncher, pendingState, pairsState)

    /**
     * Branch 2 slot order: set, s, function and updater fill first to fourth in that order, and
     * profilesState goes into cachedState.
     */
    constructor(
        set: RuleSet,
        s: String,
        function: (Any?) -> Unit,
        updater: RuleSetUpdater,
        modeState: ty1<Any?>,
        valueState: ty1<Any?>,
        flagState: ty1<Any?>,
        textState: ty1<Any?>,
        profilesState: ty1<Any?>,
        pendingState: ty1<Any?>,
        pairsState: ty1<Any?>
    ) : this(2, set, s, function, updater, modeState, valueState, flagState, textState, profilesState, pendingState, pairsState)

    /**
     * Branch 0 slot order: the mode list goes first, s second, appGroup third, the profile list
     * fourth, and currentMode into cachedState.
     */
    constructor(
        list: EnumEntries<RuleSetOutboundMode>,
        appGroup: AppGroup?,
        s: String,
        list2: List<ProfileUi>,
        modeState: ty1<Any?>,
        valueState: ty1<Any?>,
        flagState: ty1<Any?>,
        textState: ty1<Any?>,
        pendingState: ty1<Any?>,
        pairsState: ty1<Any?>,
        currentMode: ty1<Any?>
    ) : this(0, list, s, appGroup, list2, modeState, valueState, flagState, textState, currentMode, pendingState, pairsState)

    // branch selects which of the three callback sites this instance serves
    override fun invoke(obj: Any?): Any? {
        when (branch) {
            0 -> {
                val outboundModes = first as List<RuleSetOutboundMode>
                val appGroup = third as AppGroup?
                val outboundMode = second as String
                val nodes = fourth as List<ProfileUi>
                val currentMode = cachedState as ty1<Any?>
                // The argument is an index into the mode entries, so with obj = 2 the third mode
                // is chosen.
                val mode = outboundModes[obj as Int]
                modeState.value = mode
                // The group's stored outbound value is kept only when the chosen mode equals the
                // group's current mode. Otherwise the value is cleared, because it belonged to a
                // different mode.
                if (mode != appGroup?.outboundMode) {
                    valueState.value = null
                } else {
                    valueState.value = appGroup!!.outboundValue
                }
                flagState.value = false
                if (mode == RuleSetOutboundMode.NODE || mode == RuleSetOutboundMode.PROFILE) {
                    when (mode) {
                        RuleSetOutboundMode.NODE -> {
                            textState.value = true
                        }
                        RuleSetOutboundMode.PROFILE -> {
                            // For PROFILE, the string s is staged, and every profile becomes a
                            // (name, id) pair for the selection list.
                            pendingState.value = outboundMode
                            val list = mutableListOf<Pair<String, String>>()
                            for (i in nodes) {
                                list.add(i.name to i.id)
                            }
                            pairsState.value = list
                        }
                        else -> {
                            ErrorReporter.noWhenBranchMatched()
                            return null
                        }
                    }
                    // Only PROFILE reaches this line, so currentMode is set only after the profile
                    // pairs are ready.
                    if (mode != RuleSetOutboundMode.NODE) {
                        currentMode.value = true
                    }
                }
                return Unit
            }
            1 -> {
                val scanState = first as ScanStateHolder
                val fileLauncher = third as ActivityLauncher
                val context = second as Context
                val scanLauncher = fourth as ActivityLauncher
                val permissionLauncher = cachedState as ActivityLauncher
                val source = obj as ImportSource
                // modeState is reset first, whichever source is picked.
                modeState.value = false
                when (source.ordinal) {
                    0 -> valueState.value = true
                    1 -> {
                        fileLauncher.launch(arrayOf("application/json", "text/plain", "application/x-yaml", "text/yaml", "*/*"))
                    }
                    2 -> flagState.value = true
                    3 -> {
                        // A result of 0 from the permission check launches the QR scanner
                        // directly. Any other result asks for the camera permission instead.
                        if (ChartDataFactory.checkPermission(context, "android.permission.CAMERA") == 0) {
                            scanLauncher.launch(createQrScanOptions())
                        } else {
                            permissionLauncher.launch("android.permission.CAMERA")
                        }
                    }
                    4 -> {
                        // Ordinal 4 clears the scan items, text and pending list before setting
                        // pairsState, so the new entry starts empty.
                        scanState.items.value = emptyList()
                        textState.value = ""
                        pendingState.value = emptyList()
                        pairsState.value = true
                    }
                    else -> {
                        ErrorReporter.noWhenBranchMatched()
                        return null
                    }
                }
                return Unit
            }
            else -> {
                val set = first as RuleSet
                val s = second as String
                val function = third as (Any?) -> Unit
                val updater = fourth as RuleSetUpdater
                val profilesState = cachedState as ValueHolder
                val intValue = obj as Int
                val mode = RuleSetOutboundMode.entries[intValue]
                // The copy always drops outboundValue, since a value picked for the old mode does
                // not carry over to the new one.
                val updatedRule = set.copy(outboundMode = mode, outboundValue = null)
                // NODE and PROFILE need a further choice, so the updated rule is held in modeState
                // and nothing is saved yet.
                if (mode == RuleSetOutboundMode.NODE || mode == RuleSetOutboundMode.PROFILE) {
                    modeState.value = updatedRule
                    valueState.value = false
                    when (mode) {
                        RuleSetOutboundMode.NODE -> flagState.value = true
                        RuleSetOutboundMode.PROFILE -> {
                            textState.value = s
                            // Profile pairs come from profilesState's current value when invoke
                            // runs, not from when the handler was built.
                            val list2 = profilesState.value as List<ProfileUi>
                            val list = mutableListOf<Pair<String, String>>()
                            for (i in list2) {
                                list.add(i.name to i.id)
                            }
                            pendingState.value = list
                        }
                        else -> {
                            ErrorReporter.noWhenBranchMatched()
                            return null
                        }
                    }
                    if (mode != RuleSetOutboundMode.NODE) {
                        pairsState.value = true
                    }
                } else if (mode == RuleSetOutboundMode.DIRECT) {
                    function.invoke(DirectRuleAction(updater, updatedRule, 2))
                    modeState.value = null
                    valueState.value = false
                } else {
                    // Any other mode needs no extra input, so the rule is saved at once and the
                    // pending state is cleared.
                    updater.update(updatedRule)
                    modeState.value = null
                    valueState.value = false
                }
                return Unit
            }
        }
    }
}
