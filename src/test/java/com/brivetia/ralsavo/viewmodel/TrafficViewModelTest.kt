/*
 * Records traffic for two nodes in TrafficRepository, opens TrafficViewModel, checks the period
 * figures it loads, and then clears them. Loading and clearing run off the test thread. await
 * idles the main looper until periodState has finished loading.
 */
package com.brivetia.ralsavo.viewmodel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivetia.ralsavo.repository.TrafficPeriod
import com.brivetia.ralsavo.repository.TrafficSummary
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.TrafficRepository

/** The traffic screen's figures for the selected period, top node first, and clearing them. */
@RunWith(RobolectricTestRunner::class)
class TrafficViewModelTest {
    @Test
    fun periodStatsAndClear() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MMKV.initialize(app)
        val traffic = TrafficRepository.getInstance(app)
        traffic.recordTraffic("n1", 100L, 900L, "Tokyo")
        traffic.recordTraffic("n2", 50L, 50L, "Osaka")
        // A second record for n1 with no name adds to n1's figures.
        traffic.recordTraffic("n1", 0L, 1000L, null)

        // The screen opens on this month.
        val vm = TrafficViewModel(app)
        val state = await { (vm.periodState.value as TrafficStatsUiState).takeIf { !it.isLoading } }
        // The figures sum as 100 + 50 + 0 = 150 and 900 + 50 + 1000 = 1950.
        assertEquals(TrafficSummary(150L, 1950L), state.summary)
        // n1 totals 2000 against 100 for n2, so Tokyo comes first, and the nameless record did not
        // replace that name.
        assertEquals(listOf("Tokyo", "Osaka"), state.topNodes.map { (it as com.brivetia.ralsavo.repository.NodeTrafficStats).nodeName })

        // Dispatchers.Main runs on Robolectric's main looper, so the clearing starts only when
        // await idles that looper.
        CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
            @Suppress("UNCHECKED_CAST")
            vm.StopVpnCoroutine(TrafficStatsCoroutine(vm, null, 0) as suspend CoroutineScope.() -> Unit)
        }
        await { (vm.periodState.value as TrafficStatsUiState).takeIf { !it.isLoading && it.topNodes.isEmpty() } }
        // The repository itself is empty for all time, not just for the view model's period.
        assertEquals(emptyList<Any>(), TrafficRepository.getInstance(app).nodeStatsFor(TrafficPeriod.ALL_TIME))
    }

    /**
     * Up to 100 rounds 50 ms apart, then one last check that throws AssertionError.
     */
    private fun <T> await(value: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        return value() ?: throw AssertionError("not reached")
    }
}
