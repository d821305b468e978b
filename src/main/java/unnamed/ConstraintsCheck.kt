/*
 * Tracks the constraints of a work spec, runs BackgroundTaskLambda on each emission, and returns
 * the count of the first CountResult from FlowOperator; first() throws if nothing is emitted.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

val TAG = LogTags.prefixed("ConstraintTrkngWrkr")

suspend fun countUnmetConstraints(tracker: ConstraintTracker, workSpec: ConstraintsChange): Int {
    val tracked = tracker.track(workSpec).onEach(BackgroundTaskLambda(workSpec, null, 2))
    val constraintsFlow = FlowOperator(0, tracked)
    return (constraintsFlow.first() as CountResult).count
}
