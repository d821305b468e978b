package com.brivetia.ralsavo

import android.app.Application
import android.util.Log
import androidx.work.Configuration
import androidx.work.WorkManager
import app.config.AppLogger
import app.ui.main.OrphanedFilesCleanup
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The application: sets up MMKV and the log file, initialises WorkManager (as its start-up
 * provider would), then on a background scope builds the app container and deletes the temp
 * files that interrupted writes of an earlier run left behind.
 */
class RalsaVoApplication : Application() {
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** When this process started; temp files older than that belong to no running write. */
    private var startedAt = 0L

    override fun onCreate() {
        super.onCreate()
        startedAt = System.currentTimeMillis()
        MMKV.initialize(this)
        AppLogger.init(this)
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(this, Configuration.Builder().build())
        }
        @Suppress("UNCHECKED_CAST")
        applicationScope.launch(block = OrphanedFilesCleanup(this, null, 0) as suspend CoroutineScope.() -> Unit)
        @Suppress("UNCHECKED_CAST")
        applicationScope.launch(block = OrphanedFilesCleanup(this, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Deletes the `.tmp` siblings under the app's files that a write renames over its target
     * (settings, configs, histories) and that a crash or kill left behind before this start.
     */
    @JvmOverloads
    fun cleanupOrphanedTempFiles(dir: File = filesDir) {
        // listFiles, not walkTopDown: a folder removed meanwhile lists as null instead of failing the walk.
        dir.listFiles()?.forEach { file: File ->
            if (file.isDirectory) {
                cleanupOrphanedTempFiles(file)
            } else if (file.name.endsWith(".tmp") && file.lastModified() < startedAt && file.delete()) {
                Log.i(TAG, "Deleted orphaned temp file ${file.name}")
            }
        }
    }

    private companion object {
        const val TAG = "RalsaVoApplication"
    }
}
