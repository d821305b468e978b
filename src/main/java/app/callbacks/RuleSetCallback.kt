package app.callbacks

/** The rule-set editor's save callback: the editor closes on its own, so the result needs no handling. */
class RuleSetCallback(@Suppress("UNUSED_PARAMETER") variant: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) : (Any?) -> Unit {
    override fun invoke(result: Any?) = Unit
}
