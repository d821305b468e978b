/*
 * An element identified by its Callback instance: equals compares by reference and hashCode
 * follows the callback. f() builds a cs node, and g() installs the callback, calling it at once
 * with node.v when node.t is set.
 */
package unnamed

internal class CallbackElement(val callback: Callback) : ew1<cs>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CallbackElement) {
            return false
        }
        return this.callback === other.callback
    }

    override fun f(): cs {
        return cs(this.callback)
    }

    override fun g(node: cs) {
        node.u = this.callback
        if (node.t) {
            this.callback.invoke(node.v)
        }
    }

    override fun hashCode(): Int {
        return this.callback.hashCode()
    }
}
