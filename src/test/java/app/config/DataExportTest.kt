/*
 * Checks under Robolectric that an export of all data round-trips through a file. A profile "Mine"
 * whose config holds two socks outbounds is put in the settings store, exported to a cache file,
 * validated as an export, and then imported after the profile list is emptied. The same validation
 * must refuse a plain text file with a fixed message.
 */
package app.config

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.brivetia.ralsavo.database.AppDatabase
import com.brivetia.ralsavo.model.ImportOptions
import com.brivetia.ralsavo.model.ImportResult
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** All data exported to a file is read back as an export and imported; a file that is not an export is refused. */
@RunWith(RobolectricTestRunner::class)
class DataExportTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun exportReadBackAndImported() = runBlocking {
        MMKV.initialize(context)
        // Clears the cached database and store before getInstance, so this run starts from fresh
        // singletons.
        AppDatabase.INSTANCE = null
        AppSettingsStore.instance = null
        val repository = AppSettingsStore.getInstance(context)
        // Waits for the store's start-up job so the writes below come after it.
        repository.initJob?.join()
        val config = RalsaVoConfig(
            outbounds = listOf(
                Outbound(type = "socks", tag = "hk", server = "127.0.0.1", serverPort = 1080),
                Outbound(type = "socks", tag = "jp", server = "127.0.0.1", serverPort = 1081),
            )
        )
        repository.writeConfigFileOrThrow("p1", config)
        repository._profiles.update { it + ProfileUi("p1", "Mine", ProfileType.Imported, null, 1L, true) }

        val exports = DataExportRepository(context)
        val file = Uri.fromFile(File(context.cacheDir, "backup.json"))
        assertTrue(exports.exportToFile(file).isSuccess)

        val data = exports.validateFile(file).getOrThrow()
        assertEquals(listOf("Mine"), data.profiles.map { it.profile.name })
        assertEquals(2, data.profiles[0].config.outbounds!!.size)

        // Emptying the list means the profile the import brings back is the only one the checks
        // below can see.
        repository._profiles.value = emptyList()
        val result = exports.importFromFile(file, ImportOptions()).getOrThrow() as ImportResult.Success
        assertEquals(1, result.profileCount)
        // Two nodes come from the two outbounds, hk and jp, in the exported config.
        assertEquals(2, result.nodeCount)
        assertEquals(listOf("Mine"), repository._profiles.value.map { it.name })

        // Text that is not an export, so validation must fail.
        val notAnExport = File(context.cacheDir, "notes.txt").apply { writeText("shopping: milk, bread") }
        val refused = exports.validateFile(Uri.fromFile(notAnExport))
        assertEquals("Data format error, please check file validity", refused.exceptionOrNull()?.message)
    }
}
