/*
 * Accepts a string only when it contains at least one non-whitespace character.
 */
package unnamed

object NotBlankPredicate3 : (String) -> Boolean {
    override fun invoke(s: String): Boolean = s.isNotBlank()
}
