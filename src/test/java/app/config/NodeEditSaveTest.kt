package app.config

import android.content.Context
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import com.brivetia.ralsavo.database.AppDatabase
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.repository.ConfigRepository
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The node editor's save (ProfileTask's outbound form): the edited outbound replaces the node of its tag. */
@RunWith(RobolectricTestRunner::class)
class NodeEditSaveTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun freshStores() {
        MMKV.initialize(context)
        AppDatabase.INSTANCE = null
        AppSettingsStore.instance = null
    }

    @Test
    fun editedNodeReplacesItsOutbound() = runBlocking {
        val repository = ConfigRepository.getInstance(context)
        repository.initJob?.join()
        repository.writeConfigFileOrThrow("p1", RalsaVoConfig(outbounds = listOf(Outbound(type = "socks", tag = "hk", server = "127.0.0.1", serverPort = 1080))))
        repository._profiles.update { it + ProfileUi("p1", "Mine", ProfileType.Imported, null, 1L, true) }
        repository.setActiveProfile("p1")

        val edited = Outbound(type = "socks", tag = "hk", server = "127.0.0.1", serverPort = 2080)
        ProfileTask(repository, "p1", edited, context, "", NavController(context), null).invoke(null)

        assertEquals(listOf(2080), repository.loadConfig("p1")!!.outbounds!!.map { it.serverPort })
        assertEquals(listOf("hk"), repository._nodes.value.map { it.name })
    }
}
