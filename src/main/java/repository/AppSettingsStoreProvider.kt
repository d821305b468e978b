package repository

import android.content.Context
import app.config.AppSettingsStore

/** How the traffic screen reaches the app's [AppSettingsStore]: its companion. */
interface AppSettingsStoreProvider {
    fun create(context: Context): AppSettingsStore
}
