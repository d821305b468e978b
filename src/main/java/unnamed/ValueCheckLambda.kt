/*
 * Variant 2 compares the holder's key with the key of the entry in its state. Variants 0 and 1
 * delegate to it and give false for a null holder.
 */
package unnamed

class ValueCheckLambda(
    private val holder: KeyedStateHolder?,
    private val variant: Int
) : () -> Any? {

    override operator fun invoke(): Any? = when (variant) {
        0 -> if (holder != null) ValueCheckLambda(holder, 2).invoke() as Boolean else false
        1 -> if (holder != null) ValueCheckLambda(holder, 2).invoke() as Boolean else false
        else -> holder!!.key == (holder.state.value as KeyboardActions?)?.entry?.key
    }
}
