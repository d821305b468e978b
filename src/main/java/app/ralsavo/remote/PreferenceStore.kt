package app.ralsavo.remote

import com.brivetia.ralsavo.ipc.VpnStateStore
import com.tencent.mmkv.MMKV

/** The preferences both processes share: the multi-process store "vpn_state" (see [VpnStateStore]). */
object PreferenceStore {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val lazyInstance: x7.j<MMKV> = lazy { VpnStateStore.mmkv() } as x7.j<MMKV>

    @JvmStatic
    fun getInstance(): MMKV = lazyInstance.value

    /** Records which core runs (NONE when none): in this process and, for the other process, in the store. */
    @JvmStatic
    fun setRuntimeMode(mode: RuntimeMode) {
        RuntimeMarker.mark(mode)
        getInstance().encode(KEY_RUNTIME_MODE, mode.name)
    }

    /** Whether a core runs, in this process or (as recorded in the shared store) in the other one. */
    @JvmStatic
    fun isCoreActive(): Boolean =
        RuntimeMarker.isActive() || getInstance().decodeString(KEY_RUNTIME_MODE, RuntimeMode.NONE.name) != RuntimeMode.NONE.name

    private const val KEY_RUNTIME_MODE = "runtime_mode"
}
