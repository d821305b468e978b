package app.config

import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.importFromSubscription
import com.brivetia.ralsavo.repository.importProfileContent
import com.brivetia.ralsavo.repository.normalizeImportedContent

/** Brings profiles in: a subscription URL as a subscription, anything else (a config, share links) as an imported profile. */
class OutboundRouter {
    companion object {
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
