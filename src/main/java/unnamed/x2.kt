/*
 * s12 subclass tagged "activity". Its c() always throws, naming the destination, and its f()
 * finishes the Activity found from the context.
 */
package unnamed

import android.app.Activity
import android.content.Context

@r12("activity")
public open class x2(
    context: Context
) : s12() {

    // First Activity found by walking the context chain, or null when there is none.
    @JvmField
    val c: Activity? = generateSequence<Any>(context, o1(3)).firstOrNull { it is Activity } as? Activity

    public final override fun a(): c02 = w2(this)

    public final override fun c(
        destination: c02
    ): c02 {
        error("Destination ${(destination as w2).e.a} does not have an Intent set.")
    }

    public final override fun f(): Boolean {
        c?.finish()
        // Reports whether there was an Activity to finish.
        return (c != null)
    }
}
