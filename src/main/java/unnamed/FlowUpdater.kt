/*
 * A string callback for LogViewModel: type 0 toggles selectedLevel, and any other type writes the
 * line into query.
 */
package unnamed

class FlowUpdater(private val last: LogViewModel, private val type: Int) : (String) -> Unit {
    override operator fun invoke(line: String) {
        when (type) {
            0 -> {
                // Selecting the current value again clears the selection.
                val flow = this.last.selectedLevel
                // With selectedLevel at "WARN", passing "WARN" sets it to null, while passing
                // "INFO" sets it to "INFO".
                flow.value = if (flow.value == line) null else line
            }

            else -> {
                this.last.query.value = line
            }
        }
    }
}
