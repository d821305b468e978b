/*
 * A singleton whose f makes a new EmptyNode on each call, whose g does nothing, and which is equal
 * only to itself.
 */
package unnamed

internal object EmptyPlaceholder : ew1<EmptyNode>() {

    override fun f(): EmptyNode =
        EmptyNode()

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun g(node: EmptyNode) {
    }

    override fun hashCode(): Int {
        return System.identityHashCode(this)
    }
}
