/*
 * Feeds three lines into the shared AppLogger and checks how LogViewModel's level label and search
 * query narrow its logs list. A collector stays on logs so that its value keeps following the
 * logger. activeLabel and searchQuery are changed by casting them to mutable flows, and await
 * polls after each change.
 */
package com.brivetia.ralsavo.viewmodel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The logs screen's list: the level filter and the search narrow the logger's lines. */
@RunWith(RobolectricTestRunner::class)
class LogViewModelTest {
    @Test
    fun levelFilterAndSearch() {
        val vm = LogViewModel(ApplicationProvider.getApplicationContext<Application>())
        val logs = vm.logs as kotlinx.coroutines.flow.StateFlow<List<String>>
        val scope = CoroutineScope(Dispatchers.Default)
        // The collector runs until scope.cancel at the end, so logs.value keeps updating while the
        // test reads it.
        scope.launch { logs.collect {} }
        val logger = AppLogger.getInstance()
        // Clearing the buffer first makes the expected count of three exact.
        logger.clearBuffer()
        logger.log("INFO core started")
        logger.log("ERROR dial tcp 10.0.0.1:443 refused")
        logger.log("WARN dns slow")
        await { logs.value.size == 3 }

        (vm.activeLabel as kotlinx.coroutines.flow.MutableStateFlow<String?>).value = "ERR"
        // The label ERR keeps only the line that starts with ERROR.
        await { logs.value.size == 1 && logs.value[0].contains("dial tcp") }

        (vm.activeLabel as kotlinx.coroutines.flow.MutableStateFlow<String?>).value = null
        (vm.searchQuery as kotlinx.coroutines.flow.MutableStateFlow<String>).value = "DNS"
        await { logs.value.size == 1 && logs.value[0].contains("WARN dns slow") }

        // A blank search keeps every line.
        (vm.searchQuery as kotlinx.coroutines.flow.MutableStateFlow<String>).value = "  "
        await { logs.value.size == 3 }
        scope.cancel()
    }

    /**
     * Idles the main looper and checks up to 100 times, 50 ms apart. If the condition still fails
     * after that, the test fails with an assertion.
     */
    private fun await(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        assertTrue("condition not reached", condition())
    }
}
