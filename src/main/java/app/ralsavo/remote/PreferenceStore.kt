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
}
