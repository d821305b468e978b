/*
 * Predicate that is true when a string holds any non-whitespace character, with one shared
 * instance kept in NOT_BLANK.
 */
package unnamed

class IsNotBlankFunction3 : (String) -> Boolean {
    override fun invoke(input: String): Boolean {
        return input.isNotBlank()
    }

    companion object {
        @JvmField
        val NOT_BLANK = IsNotBlankFunction3()
    }
}
