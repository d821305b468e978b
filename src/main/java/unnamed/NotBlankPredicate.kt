/*
 * Tests that a string contains at least one non-whitespace character.
 */
package unnamed

object NotBlankPredicate : (String) -> Boolean {

    override fun invoke(p1: String): Boolean {
        return !p1.isBlank()
    }
}
