/*
 * get casts the receiver to RootFailoverCandidate and returns its selectTag. One shared instance
 * is kept in the companion.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

// RootFailoverCandidate::selectTag 的属性引用
class SelectTagProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        // A receiver of any other type throws ClassCastException.
        return (receiver as RootFailoverCandidate).selectTag
    }

    companion object {
        /**
         * Exposed to Java as a static field rather than through a getter.
         */
        @JvmField
        val instance = SelectTagProperty(
            RootFailoverCandidate::class.java,
            "selectTag",
            "getSelectTag()Ljava/lang/String;",
            0,
        )
    }
}
