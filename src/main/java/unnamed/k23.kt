package unnamed

/** The rule-set hub's refresh button (ComposeLambda kind 9): reads the catalog again. */
class k23(private val owner: u23, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() = owner.refresh()
}
