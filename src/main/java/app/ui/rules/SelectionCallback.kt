package app.ui.rules

/**
 * The click of a selection list's fixed entry; kind 0 is the "none" entry (ComposableLambdaHolder's
 * noneOptionRow), which selects no value.
 */
class SelectionCallback(private val onSelect: (Any?) -> Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onSelect(null)
    }
}
