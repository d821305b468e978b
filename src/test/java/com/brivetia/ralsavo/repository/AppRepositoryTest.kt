/*
 * Checks AppRepository against Robolectric's PackageManager. Apps installed there are listed with
 * their labels. A plain refresh after the first read keeps the old list, while forceRefresh reads
 * the PackageManager again.
 */
package com.brivetia.ralsavo.repository

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LoadState

/** The installed apps the per-app rules and groups choose from, read from the PackageManager. */
@RunWith(RobolectricTestRunner::class)
class AppRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * The label is set as nonLocalizedLabel, which an ApplicationInfo's loadLabel returns
     * directly, without a resource lookup.
     */
    private fun install(packageName: String, label: String) {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        })
    }

    @Test
    fun installedAppsAreListedAndOnlyAForcedRefreshReadsThemAgain() = runBlocking {
        install("org.example.browser", "Browser")
        install("org.example.mail", "Mail")
        // Built directly rather than through getInstance, so it holds no earlier list.
        val repository = AppRepository(context)

        repository.refresh()
        val apps = repository.apps.value.associate { it.packageName to it.appName }
        assertEquals("Browser", apps["org.example.browser"])
        assertEquals("Mail", apps["org.example.mail"])
        // The Loaded state carries the number of listed apps, compared here with the size of the
        // map built from them.
        assertEquals(LoadState.Loaded(apps.size), repository.loadState.value)
        assertFalse(repository.isReady())

        install("org.example.maps", "Maps")
        // Maps is installed after the first read; this refresh must not pick it up, so the lookup
        // below is null.
        repository.refresh()
        assertEquals(null, repository.apps.value.find { it.packageName == "org.example.maps" })
        // forceRefresh reads the PackageManager again, so Maps now appears with its label.
        repository.forceRefresh()
        assertEquals("Maps", repository.apps.value.single { it.packageName == "org.example.maps" }.appName)
    }
}
