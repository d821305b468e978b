/*
 * Loads the installed applications on the IO dispatcher and publishes them as a read-only state
 * flow for the picker. The list stays empty until loadApps is first called, and each call replaces
 * the whole list.
 */
package com.brivetia.ralsavo.viewmodel

import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.lifecycle.viewModelScope
import com.brivetia.ralsavo.model.InstalledApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The app rules screen's app picker source: the installed apps, loaded from the package manager. */
class InstalledAppsViewModel(application: Application) : androidx.lifecycle.a_2(application) {
    private val packageManager = application.packageManager
    /**
     * Observers see an empty list until the first load finishes.
     */
    private val apps = MutableStateFlow<List<InstalledApp>>(emptyList())

    @JvmField
    val installedApps: StateFlow<List<InstalledApp>> = apps

    fun loadApps() {
        // Package queries and label loading block, so they run on IO rather than the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // Flags 0 requests no extra package information; the system flag comes from the
            // FLAG_SYSTEM bit.
            apps.value = packageManager.getInstalledApplications(0).map {
                InstalledApp(
                    it.packageName,
                    packageManager.getApplicationLabel(it).toString(),
                    it.flags and ApplicationInfo.FLAG_SYSTEM != 0,
                )
            }
        }
    }
}
