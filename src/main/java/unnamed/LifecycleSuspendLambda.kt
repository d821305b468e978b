/*
 * Runs one lifecycle step by stage: 0 clears active, 1 starts, 2 reapplies the current active
 * flag, and any other stage stops.
 */
package unnamed

internal suspend fun `runLifecycleStage`(
    stage: Int,
    textClassificationHolder: TextClassificationHolder,
) {
    when (stage) {
        0 -> {
            textClassificationHolder.active = false
            Unit
        }
        1 -> textClassificationHolder.start()
        2 -> textClassificationHolder.applyActive(textClassificationHolder.active)
        else -> textClassificationHolder.stop()
    }
}
