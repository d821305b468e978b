/*
 * Checks the periodic rule-set update end to end: two rule sets pointing at a local MockWebServer
 * are saved to settings, the worker is scheduled every 360 minutes, and one due run is executed
 * through TestWork. Only the enabled set is fetched and written to its file, and the periodic work
 * goes back to ENQUEUED for its next period.
 */
package com.brivetia.ralsavo.service

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import com.brivetia.ralsavo.TestWork
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.repository.RuleSetRepository
import com.brivetia.ralsavo.repository.SettingsRepository
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.RuleSetUpdateType

@RunWith(RobolectricTestRunner::class)
class RuleSetAutoUpdateWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() {
        server.shutdown()
        // Clears the rule sets saved by the test, so settings read later do not carry them.
        runBlocking { SettingsRepository.getInstance(context).setRuleSets(emptyList()) }
    }

    @Test
    fun scheduledUpdateDownloadsTheEnabledRemoteRuleSetsAgain() {
        // MMKV must be initialized before SettingsRepository stores the rule sets.
        MMKV.initialize(context)
        val enabled = RuleSet(tag = "geosite-auto", url = server.url("/geosite.srs").toString())
        val disabled = RuleSet(tag = "geoip-off", url = server.url("/geoip.srs").toString(), enabled = false)
        runBlocking { SettingsRepository.getInstance(context).setRuleSets(listOf(enabled, disabled)) }
        val workManager = TestWork.install(context)

        RuleSetAutoUpdateWorker.schedule(context, 360, RuleSetUpdateType.UPDATE)
        val scheduled = workManager.getWorkInfosForUniqueWork(RuleSetAutoUpdateWorker.WORK_NAME).get().single()
        // 360 minutes is scheduled as a 6-hour repeat interval.
        assertEquals(TimeUnit.HOURS.toMillis(6), scheduled.periodicityInfo!!.repeatIntervalMillis)

        // A single response is queued, matching the single enabled rule set.
        server.enqueue(MockResponse().setBody("rule-set v2"))
        TestWork.runDue(workManager, scheduled.id)

        val repository = RuleSetRepository.getInstance(context)
        assertEquals("rule-set v2", repository.ruleSetFile("geosite-auto").readText())
        // The disabled rule set was not downloaded, so no file exists for it.
        assertFalse(repository.ruleSetFile("geoip-off").exists())
        // Only one request reached the server, so the disabled set's URL was never requested.
        assertEquals(1, server.requestCount)
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfoById(scheduled.id).get()!!.state)
    }
}
