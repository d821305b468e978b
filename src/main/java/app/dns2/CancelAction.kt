package app.dns2

import android.os.CancellationSignal
import io.nekohasekai.libbox.Func

/**
 * The cancel hook a DNS exchange registers with the core (ExchangeContext.onCancel): cancelling the
 * exchange cancels the platform resolver's request through [signal]. [kind] is the lambda-group
 * kind of the compiled form (6: the raw query of VpnSuspendTask's exchange body).
 */
class CancelAction(private val signal: CancellationSignal, @Suppress("UNUSED_PARAMETER") kind: Int) : Func {
    override fun invoke() {
        signal.cancel()
    }
}
