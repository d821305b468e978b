package unnamed

import kotlinx.coroutines.CoroutineScope

/** Creates the block run inside a pointer-event scope; it passes every callback on to [handleGesture]. */
fun pointerBlockRunner(
    scope: CoroutineScope,
    state: StateProvider,
    callback: Function1<*, *>,
    secondCallback: Function1<*, *>,
    suspendCallback: Function3<*, *, *, *>,
    finalCallback: Function1<*, *>
): suspend DensityScopeContinuation.() -> Unit = {
    handleGesture(scope, state, callback, secondCallback, suspendCallback, finalCallback)
}
