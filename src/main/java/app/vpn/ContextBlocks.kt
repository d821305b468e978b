package app.vpn

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/*
 * The blocks VpnSuspendTask runs inside withContext (one suspend-lambda group in the compiled form, which
 * VpnSuspendTask names StateLambda; kind selects the body). Each returns the block as the Function2 that
 * withContext takes.
 */

/** Kind 5: collectAsState's collection inside a given context: every value of [flow] becomes the produced state's value. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun contextBlock(flow: Any?, scope: Any?, completion: Any?, kind: Int): Function2<Any?, Any?, Any?> {
    val source = flow as Flow<Any?>
    val state = scope as ProduceStateScope<Any?>
    val block: suspend CoroutineScope.() -> Unit = { source.collect { state.value = it } }
    return block as Function2<Any?, Any?, Any?>
}

/**
 * Kind 3: the start-up update check (MainScreen's VpnSuspendTask id 4 runs it once, on the IO dispatcher,
 * 10 s after start when the "auto check update" setting is on). The first commit holds no body for it:
 * no release address and nothing that shows a result, so it ends at once.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun contextBlock(kind: Int, completion: Any?, context: Any?): Function2<Any?, Any?, Any?> {
    val block: suspend CoroutineScope.() -> Unit = { }
    return block as Function2<Any?, Any?, Any?>
}
