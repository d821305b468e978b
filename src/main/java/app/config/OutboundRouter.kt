package app.config

import android.content.Intent
import com.brivetia.ralsavo.ipc.RalsaVoRemote
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.repository.generateConfigFile
import com.brivetia.ralsavo.repository.importFromSubscription
import com.brivetia.ralsavo.repository.importProfileContent
import com.brivetia.ralsavo.repository.normalizeImportedContent
import com.brivetia.ralsavo.service.ProxyOnlyService
import com.brivetia.ralsavo.service.RalsaVoService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Brings profiles in (a subscription URL as a subscription, anything else: a config, share links, as an imported
 * profile) and switches the active profile and node; a running service takes a switched node at once.
 */
class OutboundRouter {
    companion object {
        /** Makes the profile named [profileName] the active one, with its remembered node; false when there is none. */
        @JvmStatic
        fun switchProfile(repository: ConfigRepository, profileName: String): Boolean {
            val profile = repository.profiles.value.firstOrNull { it.name == profileName } ?: return false
            repository.setActiveProfile(profile.id)
            return true
        }

        /**
         * Selects [node] (a node id or name) of the active profile. While the service runs, the config is generated
         * again and the service takes it: the VPN reloads its config file, the proxy-only service restarts its core on
         * the new file. False when there is no such node or the config could not be generated.
         */
        @JvmStatic
        suspend fun switchNode(repository: ConfigRepository, node: String): Boolean {
            val target = repository.nodes.value.firstOrNull { it.id == node || it.name == node } ?: return false
            repository.setActiveNode(target.id)
            if (!RalsaVoRemote.isRunning.value) return true
            val context = repository.context
            val config = withContext(Dispatchers.IO) { repository.generateConfigFile() } ?: return false
            val intent = if (SettingsRepository.getInstance(context).settings.value.vpnEnabled) {
                Intent(context, RalsaVoService::class.java).setAction(RalsaVoService.ACTION_UPDATE_SETTING)
            } else {
                Intent(context, ProxyOnlyService::class.java).setAction(ProxyOnlyService.ACTION_START)
                    .putExtra(ProxyOnlyService.EXTRA_CONFIG_PATH, config.path)
            }
            context.startService(intent)
            return true
        }

        /**
         * Imports [content] as profile [name]. A subscription URL keeps its auto-update interval, pre-resolve flag and
         * DNS options; [onProgress] gets the steps' texts.
         */
        @JvmStatic
        suspend fun importProfile(
            repository: ConfigRepository,
            content: String,
            name: String,
            autoUpdateInterval: Int,
            dnsPreResolve: Boolean,
            dnsServer: String,
            dnsOverride: String,
            onProgress: (String) -> Any?,
        ): Result<ProfileUi> {
            val normalized = repository.normalizeImportedContent(content)
            return if (ConfigRepository.looksLikeSubscriptionUrlForImport(normalized)) {
                repository.importFromSubscription(
                    name, normalized, autoUpdateInterval, dnsPreResolve, dnsServer.ifBlank { null },
                    AppSettingsStore.normalizeDnsOverride(dnsOverride), { onProgress(it) },
                )
            } else {
                importProfileContent(repository, normalized, name, ProfileType.Imported) { onProgress(it) }
            }
        }
    }
}
