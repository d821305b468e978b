/*
 * A property reference whose get and set go straight to the value of its receiver, which must be a
 * MutableState, or the cast throws.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference0Impl

class MutableValueReference(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return (receiver as MutableState<*>).value
    }

    override fun set(value: Any?) {
        (receiver as MutableState<Any?>).value = value
    }
}
