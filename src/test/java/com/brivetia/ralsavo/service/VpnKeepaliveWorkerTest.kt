package com.brivetia.ralsavo.service

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.NetworkType
import androidx.work.WorkInfo
import app.proxyonly.VpnKeepaliveScheduler
import com.brivetia.ralsavo.TestWork
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VpnKeepaliveWorkerTest {
    @Test
    fun keepaliveRunsAfterItsDelayAndIsScheduledAgain() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val workManager = TestWork.install(context)
        VpnKeepaliveScheduler.scheduleKeepalive(context)
        // a second start of the main screen keeps the one entry
        VpnKeepaliveScheduler.scheduleKeepalive(context)

        val scheduled = workManager.getWorkInfosForUniqueWork("vpn_keepalive").get().single()
        assertEquals(NetworkType.CONNECTED, scheduled.constraints.requiredNetworkType)
        assertEquals(TimeUnit.MINUTES.toMillis(15), scheduled.initialDelayMillis)

        TestWork.runDue(workManager, scheduled.id)

        val after = workManager.getWorkInfoById(scheduled.id).get()!!
        assertEquals(WorkInfo.State.ENQUEUED, after.state)
        assertTrue(after.nextScheduleTimeMillis >= TestWork.now + TimeUnit.MINUTES.toMillis(10))
    }
}
