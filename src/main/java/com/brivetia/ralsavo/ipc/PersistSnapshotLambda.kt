/*
 * Wraps a snapshot as a suspend function that ignores its scope and saves the snapshot through
 * VpnStateStore's best-effort path.
 */
package com.brivetia.ralsavo.ipc

import kotlinx.coroutines.CoroutineScope

class PersistSnapshotLambda(
    private val snapshot: VpnStateStore.RuntimeStateSnapshot,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        VpnStateStore.persistRuntimeStateSnapshotBestEffort(snapshot)
    }
}
