/*
 * Fixed read-only table that maps nine xy3 keys to Float values, exposed as field a.
 */
package unnamed

object x14 {
    @JvmField
    val a: Map<ex3, Any> =
        mapOf(
            xy3.O to 1.0f,
            xy3.U to 1.0f,
            xy3.T to 1.0f,
            xy3.N to 0.01f,
            xy3.V to 1.0f,
            xy3.R to 1.0f,
            xy3.S to 1.0f,
            xy3.P to 0.4f,
            xy3.Q to 0.4f,
        )
}
