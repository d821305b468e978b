package com.brivetia.ralsavo.ipc

import android.util.Log
import com.tencent.mmkv.MMKV

/**
 * The process-wide runtime state of the VPN core, kept in the multi-process MMKV store `vpn_state`, so the UI
 * process and the service process read the same values and they survive a restart: which core mode runs, whether
 * it is active, the selected profile and node, whether the user stopped it, the last error and the time the
 * traffic counters were cleared. The service reports its run state as a [RuntimeStateSnapshot].
 */
object VpnStateStore {
    private const val TAG = "VpnStateStore"
    private const val KEY_MODE = "mode"
    private const val KEY_ACTIVE = "active"
    private const val KEY_GENERATION = "runtime_generation"
    private const val KEY_UPDATED_AT = "runtime_updated_at"
    private const val KEY_SELECTED_PROFILE = "selected_profile_id"
    private const val KEY_SELECTED_NODE = "selected_node_id"
    private const val KEY_SELECTED_NODE_LABEL = "selected_node_label"
    private const val KEY_MANUALLY_STOPPED = "manually_stopped"
    private const val KEY_STOP_OWNER_MODE = "stop_owner_mode"
    private const val KEY_LAST_ERROR = "last_error"
    private const val KEY_TRAFFIC_CLEAR_TS = "traffic_clear_ts"
    private const val KEY_RECOVERY_CLAIM = "recovery_claim"

    /** The core mode that runs: none, the VPN service, the proxy-only service or the root transparent proxy. */
    enum class CoreMode { NONE, VPN, PROXY, ROOT }

    /** The service's run state: active or not, in which mode, and the generation of its data plane. */
    data class RuntimeStateSnapshot(
        val active: Boolean = false,
        val mode: CoreMode = CoreMode.NONE,
        val generation: Long = 0L,
        val updatedAt: Long = 0L,
    )

    fun mmkv(): MMKV = MMKV.k(MMKV.MULTI_PROCESS_MODE, "vpn_state")

    private fun readMode(key: String): CoreMode =
        mmkv().decodeString(key, null)?.let { name -> CoreMode.entries.firstOrNull { it.name == name } } ?: CoreMode.NONE

    fun getMode(): CoreMode = readMode(KEY_MODE)

    fun setMode(mode: CoreMode) {
        mmkv().encode(KEY_MODE, mode.name)
    }

    val mode: CoreMode
        @JvmName("modeValue") get() = getMode()

    fun getActive(): Boolean = mmkv().decodeBool(KEY_ACTIVE, false)

    val active: Boolean
        @JvmName("activeValue") get() = getActive()

    fun isManuallyStopped(): Boolean = mmkv().decodeBool(KEY_MANUALLY_STOPPED, false)

    val isManuallyStopped: Boolean
        @JvmName("isManuallyStoppedValue") get() = isManuallyStopped()

    /** The mode whose stop the user asked for; NONE when none is pending. */
    fun getStopOwnerMode(): CoreMode = readMode(KEY_STOP_OWNER_MODE)

    fun clearStopOwnerMode() {
        mmkv().removeValueForKey(KEY_STOP_OWNER_MODE)
    }

    /** The last start or run error; empty when there is none. */
    fun getLastError(): String = mmkv().decodeString(KEY_LAST_ERROR, "") ?: ""

    fun setLastError(error: String?) {
        mmkv().encode(KEY_LAST_ERROR, error)
    }

    var lastError: String?
        @JvmName("lastErrorValue") get() = getLastError().ifEmpty { null }
        @JvmName("lastErrorAssign") set(value) = setLastError(value)

    fun getSelectedProfileId(): String? = mmkv().decodeString(KEY_SELECTED_PROFILE, null)

    val selectedProfileId: String?
        @JvmName("selectedProfileIdValue") get() = getSelectedProfileId()

    fun getSelectedNodeId(): String? = mmkv().decodeString(KEY_SELECTED_NODE, null)

    fun setSelectedNode(profileId: String?, nodeId: String?) {
        mmkv().encode(KEY_SELECTED_PROFILE, profileId)
        mmkv().encode(KEY_SELECTED_NODE, nodeId)
    }

    fun setSelectedNodeLabel(label: String?) {
        mmkv().encode(KEY_SELECTED_NODE_LABEL, label)
    }

    /** When the traffic counters were last cleared (epoch millis); 0 when never. */
    fun getTrafficClearTimestamp(): Long = mmkv().decodeLong(KEY_TRAFFIC_CLEAR_TS, 0L)

    /** Gives up the claim a recovery attempt holds on restarting the core. */
    fun clearRecoveryClaim() {
        mmkv().removeValueForKey(KEY_RECOVERY_CLAIM)
    }

    /** The run state as last persisted. */
    internal val runtimeStateSnapshot: RuntimeStateSnapshot
        get() = RuntimeStateSnapshot(
            active = getActive(),
            mode = getMode(),
            generation = mmkv().decodeLong(KEY_GENERATION, 0L),
            updatedAt = mmkv().decodeLong(KEY_UPDATED_AT, 0L),
        )

    private fun persist(snapshot: RuntimeStateSnapshot) {
        val store = mmkv()
        store.encode(KEY_ACTIVE, snapshot.active)
        store.encode(KEY_MODE, snapshot.mode.name)
        store.encode(KEY_GENERATION, snapshot.generation)
        store.encode(KEY_UPDATED_AT, snapshot.updatedAt)
    }

    /** Persists [snapshot]; a failure is logged and otherwise ignored. */
    fun persistRuntimeStateSnapshotBestEffort(snapshot: RuntimeStateSnapshot) {
        try {
            persist(snapshot)
        } catch (e: Exception) {
            Log.w(TAG, "Failed to persist runtime state", e)
        }
    }

    /** Marks [snapshot] active or inactive, stamped now, persists it and returns it. */
    fun updateRuntimeState(active: Boolean, snapshot: RuntimeStateSnapshot): RuntimeStateSnapshot {
        val updated = snapshot.copy(active = active, updatedAt = System.currentTimeMillis())
        persistRuntimeStateSnapshotBestEffort(updated)
        return updated
    }

    /** After the core stopped: inactive and no mode; [keepSelection] false also forgets the selected profile and node. */
    fun clearRuntimeState(keepSelection: Boolean) {
        persistRuntimeStateSnapshotBestEffort(RuntimeStateSnapshot(updatedAt = System.currentTimeMillis()))
        if (!keepSelection) {
            setSelectedNode(null, null)
            setSelectedNodeLabel(null)
        }
    }

    // The six values the merged zero-argument readers (FactoryFunction0, kinds 24 to 28 and the rest) return.
    fun readFirst(): CoreMode = getMode()
    fun readSecond(): Boolean = getActive()
    fun readThird(): String? = getSelectedProfileId()
    fun readFourth(): String? = getSelectedNodeId()
    fun readFifth(): Boolean = isManuallyStopped()
    fun readSixth(): String = getLastError()
}
