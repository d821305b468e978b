/*
 * Hands every restart-required event from SettingsRepository to a SuspendActions handler for this
 * context and name. collectLatest cancels a still-running handler when a newer event arrives.
 */
package unnamed

import android.content.Context

import com.brivetia.ralsavo.repository.SettingsRepository

import kotlinx.coroutines.flow.collectLatest

internal class RestartRequiredCollector(
    private val context: Context,
    private val name: String,
) {
    suspend fun run() {
        SettingsRepository.restartRequiredEvents.collectLatest(SuspendActions(context, name, null, 11))
        ValueDispatcher.throwIllegalState("SharedFlow never completes, this call should never return.")
    }
}
