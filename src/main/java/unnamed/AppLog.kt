package unnamed

import app.config.AppLogger

/** The app log (app.config.AppLogger) under the holder name generation B reaches it by. */
object AppLog {
    @JvmField
    val instance: Holder = Holder

    object Holder {
        fun logger(): AppLogger = AppLogger.getInstance()
    }
}
