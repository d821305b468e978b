/*
 * Runs the background service under Robolectric with a five-minute power-saving delay and takes
 * the core locks. It then sends screen-off broadcasts and advances the main looper's clock to
 * check that power saving begins once the delay has passed and ends on screen-on. The @After step
 * sets the delay back to NEVER, so later tests do not start with five minutes.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivetia.ralsavo.model.BackgroundPowerSavingDelay
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.service.RalsaVoService
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenPowerSavingTest {
    @After
    fun defaultDelay() = runBlocking {
        SettingsRepository.getInstance(ApplicationProvider.getApplicationContext<Context>())
            .setBackgroundPowerSavingDelay(BackgroundPowerSavingDelay.NEVER)
        Unit
    }

    @Test
    fun screenOffPastTheDelayReleasesTheCoreLocksAndScreenOnEndsIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking { SettingsRepository.getInstance(context).setBackgroundPowerSavingDelay(BackgroundPowerSavingDelay.MINUTES_5) }
        val service = Robolectric.setupService(RalsaVoService::class.java)
        val looper = shadowOf(Looper.getMainLooper())
        // Drains the tasks the service posted while starting, so they run before the locks are
        // taken and the clock moves.
        looper.idle()
        service.coreManager.acquireLocks(service)

        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        looper.idleFor(Duration.ofMinutes(3))
        // the screen-off broadcast again: the countdown goes on
        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // The clock is now 3 min + 2 min 1 s = 5 min 1 s past the first screen-off, one second
        // past the delay; had the second broadcast restarted the countdown, only 2 min 1 s would
        // have passed and the state would not yet be POWER_SAVING.
        looper.idleFor(Duration.ofMinutes(2).plusSeconds(1))

        assertEquals(PowerState.POWER_SAVING, service.backgroundPowerManager.powerState)
        assertTrue(service.coreManager.powerSaving)
        // Entering power saving lets go of the wake lock, so the field is left null.
        assertNull(service.coreManager.wakeLock)

        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        // The screen-on broadcast is handled on the main looper, so the looper has to run before
        // the state is checked.
        looper.idle()
        assertEquals(PowerState.ACTIVE, service.backgroundPowerManager.powerState)
        assertFalse(service.coreManager.powerSaving)
    }
}
