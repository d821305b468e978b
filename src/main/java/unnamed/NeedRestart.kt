package unnamed

/**
 * Restart required instance.
 */
data class NeedRestart(
    val reason: String
) : RestartStatus()
