package app.ui2

/**
 * The app's branch of the R8 lambda group `StateLambda.java` (left out of the build: its other kinds are library
 * bodies that read private members of served classes): the lazy lists' item keys. Kinds 0, 3 and 5 give the key
 * of row [index] as [target] (a one-argument key selector) applied to element index of [arg] (the list); kind 4
 * as [target] (a two-argument selector) applied to the index and that element. Argument order: target, kind, arg.
 */
@Suppress("UNCHECKED_CAST")
class StateLambda(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val arg: Any?) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        val i = (index as Number).toInt()
        val item = (arg as List<Any?>)[i]
        return if (kind == 4) (target as (Any?, Any?) -> Any?)(i, item) else (target as (Any?) -> Any?)(item)
    }
}
