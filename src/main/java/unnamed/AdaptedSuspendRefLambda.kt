/*
 * Adapted function reference whose invoke is routed by where. A where of 0 composes the receiver's
 * content, and any other value launches a ValueUpdateTask on the receiver controller's scope.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.launch

class AdaptedSuspendRefLambda(
    arity: Int,
    receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    val where: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (where) {
            // The arguments are swapped here: p2 carries the change bits and p1 the composer.
            0 -> { (receiver as ComposableContent).compose((p2 as Number).toInt(), p1 as CompositionWriter); return Unit }
            1 -> {
                val value = (p1 as PackedValue).packed
                val ctrl = receiver as Controller2
                // Branch 1 and the default differ only in the last ValueUpdateTask argument, 2
                // versus 1.
                ctrl.scopeProvider.scope().launch(block = ValueUpdateTask(ctrl, value, null, 2))
                return Unit
            }
            else -> {
                val value = (p1 as PackedValue).packed
                val ctrl = receiver as Controller2
                ctrl.scopeProvider.scope().launch(block = ValueUpdateTask(ctrl, value, null, 1))
                return Unit
            }
        }
    }
}
