/*
 * Checks the package broadcast receiver against the settings and the app list it changes. Each
 * test registers the receiver at runtime and clears AppRepository's INSTANCE by reflection, so the
 * next getInstance starts with no list read. It then sends package broadcasts and idles the main
 * looper to deliver them. Results that can arrive later are polled for up to 30 seconds before the
 * asserts. The rules and blocklist written to the shared SettingsRepository are emptied after each
 * test, so later tests do not see them.
 */
package com.brivetia.ralsavo.receiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivetia.ralsavo.model.AppRule
import com.brivetia.ralsavo.repository.AppRepository
import com.brivetia.ralsavo.repository.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The manifest's package receiver: an uninstalled app's per-app rules go and the app list is read again; an app
 * installed or removed after the list was read shows in it or leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class PackageRemovedReceiverTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val settings = SettingsRepository.getInstance(context)

    /**
     * JUnit runs only methods that return void, so the block ends in Unit, giving runBlocking and
     * this method a Unit result whatever updateSettings returns.
     */
    @After
    fun noRules() = runBlocking { settings.updateSettings { it.copy(appRules = emptyList(), vpnBlocklist = "") }; Unit }

    /**
     * The package name travels as the data URI, as in a real package broadcast, which the
     * receiver's package data scheme filter needs in order to match; idling the main looper
     * delivers the broadcast before the method returns.
     */
    private fun removed(packageName: String, replacing: Boolean) {
        val intent = Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$packageName"))
        context.sendBroadcast(intent.putExtra(Intent.EXTRA_REPLACING, replacing))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun uninstalledAppsRulesGoAndTheAppListIsReadAgain() {
        // The surviving app is installed with a label, so the list read again later can be checked
        // for the name Stays.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "org.example.stays"
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.stays"; nonLocalizedLabel = "Stays" }
        })
        // as the manifest declares it (Robolectric registers a manifest receiver by its actions only, and a package broadcast has data)
        context.registerReceiver(PackageRemovedReceiver(), IntentFilter(Intent.ACTION_PACKAGE_REMOVED).apply { addDataScheme("package") })
        // the broadcast starts the app's process: its app list has not been read yet
        AppRepository::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        val rules = listOf(AppRule(packageName = "org.example.gone", appName = "Gone"), AppRule(packageName = "org.example.stays", appName = "Stays"))
        // Both apps start with a rule and a line in the newline-separated blocklist.
        runBlocking { settings.updateSettings { it.copy(appRules = rules, vpnBlocklist = "org.example.gone\norg.example.stays") } }

        // an update of the app removes and installs it again: it stays, and so do its rules
        removed("org.example.gone", replacing = true)
        // Checked straight after delivery: a replacing removal leaves both rules as they were.
        assertEquals(rules, settings.settings.value.appRules)

        removed("org.example.gone", replacing = false)
        // The removal's effect can land after the broadcast returns, so the test polls every 20
        // ms, for up to 30 s, until the rule count leaves 2; on timeout the asserts below fail
        // with whatever is stored.
        val deadline = System.currentTimeMillis() + 30_000
        while (settings.settings.value.appRules.size == 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(listOf("org.example.stays"), settings.settings.value.appRules.map { it.packageName })
        // Only the removed app's line leaves the blocklist: "org.example.gone\norg.example.stays"
        // becomes "org.example.stays".
        assertEquals("org.example.stays", settings.settings.value.vpnBlocklist)
        // The list from getInstance now holds the app installed above with its label, so it was
        // read after INSTANCE was cleared.
        assertEquals("Stays", AppRepository.getInstance(context).apps.value.single { it.packageName == "org.example.stays" }.appName)
    }

    @Test
    fun anAppInstalledOrRemovedAfterTheListWasReadShowsThere() {
        // One receiver gets both added and removed broadcasts, so both are checked against the
        // same list.
        context.registerReceiver(PackageRemovedReceiver(), IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply { addAction(Intent.ACTION_PACKAGE_REMOVED); addDataScheme("package") })
        AppRepository::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // Calls getInstance on every use, so it never holds on to an instance from before a
        // change.
        val listed = { AppRepository.getInstance(context).apps.value.map { it.packageName } }
        fun install(name: String) = shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name }
        })
        // Sends one package broadcast, then polls for up to 30 s until the package is in or out of
        // the list as shown says, and asserts the final state.
        fun broadcast(action: String, packageName: String, shown: Boolean) {
            context.sendBroadcast(Intent(action, Uri.parse("package:$packageName")))
            shadowOf(Looper.getMainLooper()).idle()
            val deadline = System.currentTimeMillis() + 30_000
            while ((packageName in listed()) != shown && System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertEquals(shown, packageName in listed())
        }
        install("org.example.first")
        broadcast(Intent.ACTION_PACKAGE_ADDED, "org.example.first", shown = true) // the list is read

        // This app is installed after the list was first read, so it can only show up if the list
        // is updated on the broadcast.
        install("org.example.new")
        broadcast(Intent.ACTION_PACKAGE_ADDED, "org.example.new", shown = true)
        // Deleted from the PackageManager before the removal broadcast, so a list read again would
        // not hold it either.
        shadowOf(context.packageManager).deletePackage("org.example.new")
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "org.example.new", shown = false)
    }
}
