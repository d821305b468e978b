/*
 * Runs one action picked by stage. Stages 0 to 3 only return fixed values: the calling thread's
 * Choreographer, true, a false/null pair, or Unit. Stage 4 wakes the command server, 5 clears the
 * stored VPN error, and every other stage closes idle network connections.
 */
package unnamed

import android.util.Log
import android.view.Choreographer
import com.brivetia.ralsavo.ipc.VpnStateStore
import kotlin.Pair

object ServiceActionLambda {

    private const val TAG = "BoxWrapperManager"

    suspend fun run(stage: Int): Any? {
        return when (stage) {
            0 -> Choreographer.getInstance()
            1 -> true
            2 -> Pair(false, null)
            3 -> Unit
            4 -> {
                val server = BoxWrapperManager.commandServer
                // A null server skips the wake. A thrown exception is logged and swallowed, so the
                // stage still returns Unit.
                if (server != null) {
                    try {
                        server.wake()
                        Log.i(TAG, "wake() success")
                    } catch (e: Exception) {
                        LogUtils.logFailure("wake() failed: ", e.message, TAG)
                    }
                }
                Unit
            }
            5 -> {
                VpnStateStore.setLastError("")
                Unit
            }
            else -> {
                NetworkClientManager.closeIdleConnections()
                Unit
            }
        }
    }
}
