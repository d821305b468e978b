package com.brivetia.ralsavo

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The build pipeline works: the app R class and a library R class resolve against the resources apk. */
@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    @Test
    fun resourcesResolve() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("Ralsavo", ctx.getString(R.string.app_name))
        assertTrue(ctx.getString(androidx.core.R.string.status_bar_notification_info_overflow).isNotEmpty())
    }
}
