/*
 * Reusable predicate, also shared as NOT_BLANK, true when a string holds non-whitespace.
 */
package unnamed

class NotBlankPredicate2 : (String) -> Boolean {
    override fun invoke(p: String): Boolean = !p.isBlank()


    companion object {
        val NOT_BLANK: NotBlankPredicate2 = NotBlankPredicate2()
    }
}
