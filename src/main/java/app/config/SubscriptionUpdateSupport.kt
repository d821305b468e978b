package app.config

import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.model.SubscriptionUpdateStage
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The stage callback of one subscription download: shows each stage on the profile, for this run only. */
class RalsavoJsonMapper(
    private val repository: ConfigGenerator,
    private val profile: ProfileUi,
    private val requestTime: Long,
) : (SubscriptionUpdateStage) -> Unit {
    override fun invoke(stage: SubscriptionUpdateStage) = repository.updateSubscriptionStage(profile.id, requestTime, stage)
}

/** The start (kind 0: DnsBackground) and end (kind 1: cleared) of an update's background stage. */
class HotReloadStageCallback(
    private val repository: ConfigGenerator,
    private val profile: ProfileUi,
    private val requestTime: Long,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = repository.updateSubscriptionStage(
        profile.id, requestTime, if (kind == 0) SubscriptionUpdateStage.DnsBackground else null,
    )
}

/** The subscription update's helpers. */
class RuntimeMarker {
    companion object {
        /**
         * After an update of a profile that pre-resolves its DNS: runs [task] in the background on [scope], between
         * [onStart] and [onFinish]; the job, or null when the profile does not pre-resolve (nothing left to do).
         */
        @JvmStatic
        fun requestHotReload(
            scope: CoroutineScope,
            profileId: String,
            dnsPreResolve: Boolean,
            requestTime: Long,
            onStart: () -> Unit,
            onFinish: () -> Unit,
            task: suspend () -> Unit,
        ): Job? {
            if (!dnsPreResolve) return null
            return scope.launch {
                onStart()
                try {
                    task()
                } finally {
                    onFinish()
                }
            }
        }

        /** Writes [text] to [file] through a temporary file beside it. */
        @JvmStatic
        fun writeTextFile(file: File, text: String) {
            val tmp = File(file.parentFile, "${file.name}.tmp")
            tmp.writeText(text)
            if (!tmp.renameTo(file)) {
                file.writeText(text)
                tmp.delete()
            }
        }
    }
}

/** Node extraction for subscription content. */
object SubscriptionRepository {
    /** The nodes of a subscription's [config] as profile [profileId]'s nodes. */
    @JvmStatic
    fun parseNodes(repository: ConfigGenerator, config: RalsaVoConfig, profileId: String): List<NodeUi> =
        repository.buildNodes(config, profileId)
}
