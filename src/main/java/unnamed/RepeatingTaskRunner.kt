/*
 * Builds a DistanceUtil from the candidate's interval and passes it, with the collector, to the
 * action once.
 */
package unnamed

class RepeatingTaskRunner(
    private val intervalConfig: Candidate,
    private val collector: StateProvider,
    private val action: suspend (StateProvider, DistanceUtil) -> Unit
) {
    suspend fun run() {
        val distance = DistanceUtil(intervalConfig.interval)
        action(collector, distance)
    }
}
