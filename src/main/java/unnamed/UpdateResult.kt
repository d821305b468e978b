package unnamed

import com.tencent.mmkv.MMKV

/** The outcome of a profile switch or of turning on a profile's automatic node selection. */
sealed class UpdateResult {
    object Success : UpdateResult()

    data class Error(val message: String) : UpdateResult()
}

/** A failed [UpdateResult], under the name the nodes screen checks. */
typealias FailureResult = UpdateResult.Error

/** Forgets what the automatic selection store keeps for node [nodeId]. */
fun MMKV.removeNode(nodeId: String) = removeValueForKey(nodeId)
