/*
 * Holds an lm1 built from the given function. c decides whether an existing holder can be reused
 * for a newly provided jf or whether a fresh holder must be made.
 */
package unnamed

abstract class qo2(
    function: Function0<*>,
) {
    @JvmField
    val a: lm1 = lm1(function)

    open fun b(): zy3 {
        return a
    }

    abstract fun a(value: Any?): jf

    fun c(provided: jf, holder: zy3): zy3 {
        var reused: zy3? = null
        if (holder is bs0) {
            if (provided.d) {
                reused = holder
                holder.a.setValue(provided.c())
            }
        } else if (holder is qj3) {
            if ((provided.c || provided.b != null) && !provided.d) {
                if (provided.c() == holder.a) {
                    reused = holder
                }
            }
        } else if (holder is q40) {
            if (holder.a == null) {
                reused = holder
            }
        }

        // A bs0 is reused only when provided.d is set, and it first receives the new value. A qj3
        // is reused only when d is clear and c() equals its a, and a q40 only when its a is null.
        // Otherwise d selects a new bs0 over wd2, using provided.a or m63.p as policy, or else a
        // new qj3.
        if (reused == null) {
            if (provided.d) {
                val value = provided.b
                val policy = provided.a as zg3? ?: m63.p
                return bs0(wd2(value, policy))
            }
            return qj3(provided.c())
        }
        return reused
    }
}
