/*
 * Migrates rule sets when needed, then generates the config file for the given traffic capture
 * mode and returns the generation result.
 */
package unnamed

import android.app.Application
import com.brivetia.ralsavo.manager.VpnServiceManager
import com.brivetia.ralsavo.model.TrafficCaptureMode
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.repository.generateConfigFile

class SetupRuleSetsAndConfig(
    private val application: Application,
    private val viewModel: DashboardViewModel,
    private val captureMode: TrafficCaptureMode
) {
    suspend fun invoke(): Any? {
        SettingsRepository.getInstance(application).checkAndMigrateRuleSets()
        // When no candidate request ID is produced for the capture mode, an empty string is passed
        // instead.
        return viewModel.configRepository.generateConfigFile(candidateRequestId = (VpnServiceManager.newCandidateRequestId(captureMode) ?: ""))
    }
}
