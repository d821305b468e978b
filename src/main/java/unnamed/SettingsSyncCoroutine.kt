/*
 * Applies one AppSettings field according to kind. Kind 0 writes appLanguage.name as
 * app_language_cache in the "settings" SharedPreferences, saved with the asynchronous apply. Any
 * other kind sets excludeFromRecent on every task in the ActivityManager's appTasks, and does
 * nothing when the service or the list is null.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import com.brivetia.ralsavo.model.AppSettings

class SettingsSyncCoroutine(
    private val context: Context,
    private val settings: ty1,
    private val kind: Int
) {
    suspend fun invokeSuspend() {
        when (kind) {
            0 -> {
                val appLanguage = (settings.value as AppSettings).appLanguage
                context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                    .putString("app_language_cache", appLanguage.name)
                    .apply()
            }

            else -> {
                val systemService = context.getSystemService("activity")
                val activityManager = systemService as? ActivityManager
                if (activityManager != null) {
                    val appTasks = activityManager.appTasks
                    if (appTasks != null) {
                        appTasks.forEach { it.setExcludeFromRecents((settings.value as AppSettings).excludeFromRecent) }
                    }
                }
            }
        }
    }
}
