/*
 * Launches the main screen twice and checks that it leaves exactly one "vpn_keepalive" unique
 * work. That work needs a connected network and waits 15 minutes at first, and after one run it is
 * enqueued again. The rule chain installs the test WorkManager before the activity starts, so the
 * screen's scheduling reaches the instance the test inspects.
 */
package com.brivetia.ralsavo.service

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import com.brivetia.ralsavo.TestWork
import com.brivetia.ralsavo.mainActivityRule
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen's start schedules the VPN keepalive; it runs after its delay and stays scheduled. */
@RunWith(RobolectricTestRunner::class)
class VpnKeepaliveWorkerTest {
    private lateinit var workManager: WorkManagerImpl
    private val workManagerFirst = object : ExternalResource() {
        override fun before() {
            workManager = TestWork.install(ApplicationProvider.getApplicationContext<Context>())
        }
    }
    private val app = mainActivityRule()

    /**
     * RuleChain makes workManagerFirst the outer rule, so its before() runs ahead of the activity
     * launch in app.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(workManagerFirst).around(app)

    @Test
    fun mainScreenSchedulesTheKeepaliveWhichRunsAfterItsDelayAndAgain() {
        app.waitForIdle()
        // a second start of the main screen keeps the one entry
        app.activityRule.scenario.recreate()
        app.waitForIdle()

        // single() fails on zero entries and on two, so a recreate that enqueued a second copy
        // under the same name would fail here.
        val scheduled = workManager.getWorkInfosForUniqueWork("vpn_keepalive").get().single()
        assertEquals(NetworkType.CONNECTED, scheduled.constraints.requiredNetworkType)
        assertEquals(TimeUnit.MINUTES.toMillis(15), scheduled.initialDelayMillis)

        // Runs the scheduled work now instead of after its 15-minute delay.
        TestWork.runDue(workManager, scheduled.id)

        val after = workManager.getWorkInfoById(scheduled.id).get()!!
        assertEquals(WorkInfo.State.ENQUEUED, after.state)
        // Still ENQUEUED after running, with its next run at least 10 minutes after TestWork.now,
        // so the work stays scheduled.
        assertTrue(after.nextScheduleTimeMillis >= TestWork.now + TimeUnit.MINUTES.toMillis(10))
    }
}
