package unnamed

/** The launch intent MainActivity publishes (SharedState), as the start-up handler reads it. */
typealias LaunchRequest = app.ui.main.MainIntentEvent
