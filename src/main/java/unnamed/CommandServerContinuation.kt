/*
 * Holds the suspended state of CoreManager.runWithCommandServer. Its fields keep that function's
 * locals, such as the command name, session, mutex, server and two longs, between suspension
 * points. Resuming re-enters the function with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.raybox.raybox.CommandServer
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CommandServerContinuation(
    @JvmField val coreManager: CoreManager,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    @JvmField
    var `$commandName`: String? = null
    @JvmField
    var savedValue: Any? = null
    @JvmField
    var `$session`: AppLogger2? = null
    @JvmField
    var `$mutex`: Mutex? = null
    @JvmField
    var commandServer: CommandServer? = null
    @JvmField
    var spilledLong: Long = 0
    @JvmField
    var spilledLong2: Long = 0
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    /**
     * Setting the sign bit of label marks this frame as resumed, so the callee continues from the
     * saved label.
     */
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`.value
        label = label or Int.MIN_VALUE
        return coreManager.runWithCommandServer(0L, null, null, this)
    }
}
