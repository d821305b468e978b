/*
 * Creates an rq3 node from xr3 a; equality and hash use a alone. On update, w53.y combines a with
 * F from xk0.h(node), and the size goes to V0 and to pc3.a on the node's w. A null w reaches pb1.b
 * and es0.d instead.
 */
package unnamed

internal class qq3(
    @JvmField val a: xr3,
) : ew1() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is qq3) {
            return false
        }
        return a == other.a
    }

    override fun f(): zv1 {
        return rq3(a)
    }

    override fun g(node: zv1) {
        val sizeNode = node as rq3
        val size = w53.y(a, xk0.h(sizeNode).F)

        sizeNode.V0(size, sp.A(sizeNode, o40.k) as c01)

        val state = sizeNode.w
        if (state != null) {
            pc3.a(state, null, null, size, 23)
            xf1.C(sizeNode)
            return
        }
        pb1.b("Min size state is not set.")
        es0.d()
    }

    override fun hashCode(): Int {
        return a.hashCode()
    }
}
