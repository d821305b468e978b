package unnamed

import com.brivetia.ralsavo.model.Outbound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lambda bodies R8 merged into one class, picked by [kind]. Kind 3 is the settings tab's "check for updates at start"
 * switch (SettingsSectionsLambda kind 2; [first] the screen's scope, [second] the view model): the new value is saved
 * in the settings. Kind 7 completes a latency test config's outbounds
 * ([first] the core, [second] the extra outbounds): the extra ones not already there, and the direct outbound the
 * test route falls back to.
 */
class ProbeRequestBuilder(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        3 -> {
            (first as CoroutineScope).launch {
                (second as RuleSetUpdater).settingsRepository.updateSettings { it.copy(autoCheckUpdate = arg as Boolean) }
            }
            Unit
        }
        7 -> {
            val parts = arg as LatencyProbeParts
            @Suppress("UNCHECKED_CAST")
            val extra = second as List<Outbound>
            val tags = (parts.outbounds + parts.endpoints).map { it.tag }.toMutableSet()
            val added = extra.filter { tags.add(it.tag) }
            val direct = if ("direct" in tags) emptyList() else listOf(Outbound(type = "direct", tag = "direct"))
            parts.copy(outbounds = ArrayList(parts.outbounds + added + direct))
        }
        else -> throw IllegalStateException("ProbeRequestBuilder kind $kind")
    }
}
