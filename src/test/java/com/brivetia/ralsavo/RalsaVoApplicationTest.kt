/*
 * Checks that starting the application deletes temp files an earlier run abandoned, while it keeps
 * a finished config and a temp file that is still being written. The test plants three files with
 * chosen modification times and calls onCreate again. It then polls, since the deletion may finish
 * after onCreate returns.
 */
package com.brivetia.ralsavo

import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RalsaVoApplicationTest {
    @Test
    fun startDeletesTempFilesAnEarlierRunLeftBehind() {
        val app = ApplicationProvider.getApplicationContext<RalsaVoApplication>()
        val now = System.currentTimeMillis()
        val orphan = File(app.filesDir, "configs/p1.json.tmp").apply {
            parentFile!!.mkdirs()
            writeText("{\"outbounds\":")
            // Dated a minute back, so it counts as left over; settings.json.tmp below is dated a
            // minute ahead.
            setLastModified(now - 60_000)
        }
        val config = File(app.filesDir, "configs/p1.json").apply { writeText("{}"); setLastModified(now - 60_000) }
        // a write that is still going on when the app starts
        val inProgress = File(app.filesDir, "settings.json.tmp").apply { writeText("{}"); setLastModified(now + 60_000) }

        app.onCreate()

        // Polls every 20 ms for up to 30 seconds; if the orphan outlives that, the first assertion
        // fails.
        val deadline = System.currentTimeMillis() + 30_000
        while (orphan.exists() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertFalse(orphan.exists())
        assertTrue(config.exists())
        assertTrue(inProgress.exists())
    }
}
