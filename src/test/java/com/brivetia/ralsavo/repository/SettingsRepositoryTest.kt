/*
 * Checks that a routing mode set through one SettingsRepository is read back by a second one built
 * on the same context, so the setting must outlive the instance that wrote it.
 */
package com.brivetia.ralsavo.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brivetia.ralsavo.model.RoutingMode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun settingSurvivesNewStore() = runBlocking {
        SettingsRepository(context).setRoutingMode(RoutingMode.GLOBAL_DIRECT)
        assertEquals(RoutingMode.GLOBAL_DIRECT, SettingsRepository(context).settings.value.routingMode)
    }
}
