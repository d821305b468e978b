/*
 * Builds an rr node whose u and v come from a and b, and g rewrites them on update. equals and
 * hashCode use only a and b, so instances differing only in c compare equal.
 */
package unnamed

internal class qr(
    @JvmField val a: dq,
    @JvmField val b: Boolean,
    @JvmField val c: Function1<*, *>
) : ew1() {
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            val that = other as? qr
            if (that == null || a != that.a || b != that.b) {
                return false
            }
        }
        return true
    }

    override fun f(): zv1 {
        val node = rr()
        node.u = a
        node.v = b
        return node
    }

    override fun g(node: zv1) {
        val target = node as rr
        target.u = a
        target.v = b
    }

    override fun hashCode(): Int {
        val result = a.hashCode() * 31
        return b.hashCode() + result
    }
}
