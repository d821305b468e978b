package app.config

import android.content.Context
import com.brivetia.ralsavo.repository.SettingsRepository

/**
 * The settings store under the name the screens and view models use; the app's one instance of
 * [SettingsRepository] is this class.
 */
class AppContainer private constructor(context: Context) : SettingsRepository(context) {
    companion object {
        @Volatile
        private var instance: AppContainer? = null

        /** The companion, as the Java callers reach it. */
        @JvmField
        val companion: Companion = this

        @JvmStatic
        fun getInstance(context: Context): AppContainer =
            instance ?: synchronized(this) {
                instance ?: AppContainer(context.applicationContext).also { instance = it }
            }

        @JvmStatic
        fun get(context: Context): AppContainer = getInstance(context)
    }
}
