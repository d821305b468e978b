package com.brivetia.ralsavo.ui

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.config.AppSettingsStore
import com.brivetia.ralsavo.database.AppDatabase
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.cancel
import org.junit.rules.ExternalResource

/** Before MainActivity starts: the app's stores and files begin empty, so no test sees another's profiles or nodes. */
class FreshStores : ExternalResource() {
    override fun before() {
        // A repository left by an earlier test stops first: its debounced saves would write its profiles anew.
        AppSettingsStore.instance?.repositoryScope?.cancel()
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.filesDir.deleteRecursively()
        context.getDatabasePath("x").parentFile?.deleteRecursively()
        MMKV.initialize(context)
        AppDatabase.INSTANCE = null
        AppSettingsStore.instance = null
        // The view models' factory keeps, in a static, the Application of the test that first made one: the view
        // models then built the repository on that test's files and database (its profiles showed twice).
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }
}
