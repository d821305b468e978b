/*
 * Supports failover checks on the service: a one-second network cache, reading the running config,
 * probing an outbound's latency through the core, and picking the active proxy node;
 * isOutboundAlive treats any null probe result as dead.
 */
package unnamed

import android.net.Network
import android.os.SystemClock
import android.util.Log
import com.brivetia.ralsavo.core.RalsaVoCore
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.resolveNodeNameFromOutboundTag
import com.brivetia.ralsavo.service.RalsaVoService
import java.io.File
import kotlin.io.readText

internal fun RalsaVoService.resolveNetwork(): Network? {
    val cached = NetworkCache.latest.get()
    val now = SystemClock.elapsedRealtime()
    // Reuse needs a non-null network aged 0 to 999 ms: cached at 5000 and read at 5800 it is
    // reused, at 6000 it is resolved again; a null result is still stored but never reused.
    if (cached?.network != null && now - cached.timestampMs in 0 until 1000) return cached.network
    val network = connectivityManager?.let { NetworkResolver.underlyingNetwork(it, null) }
    NetworkCache.latest.set(NetworkCacheEntry(now, network))
    return network
}

internal fun RalsaVoService.loadRunningConfig(): RalsaVoConfig? {
    val activeConfigPath = RalsaVoRuntimeState.profileName
        ?: File(filesDir, "running_config.json").absolutePath
    return runCatching {
        gson.fromJson(File(activeConfigPath).readText(), RalsaVoConfig::class.java)
    }.onFailure {
        LogUtils.logWithPrefix("[AutoFailover] failed to load running config for latency test: ", it.message, RalsaVoService.TAG)
    }.getOrNull()
}

internal suspend fun RalsaVoService.probeOutboundLatency(tag: String): Long? {
    val config = loadRunningConfig() ?: return null
    val outbounds = config.outbounds ?: emptyList()
    // Tags are compared after OutboundTags.normalize on both sides; the first match wins.
    val outbound = outbounds.firstOrNull { OutboundTags.normalize(it.tag) == OutboundTags.normalize(tag) } ?: return null
    // Exceptions are logged and give null, as does a latency of zero or below.
    return runCatching {
        val core = RalsaVoCore.getInstance(this)
        core.testOutboundLatency(
            outbound,
            outbounds,
            config.dns,
            1200,
            BatchProgressListener.HEALTH_CHECK
        )
    }.onFailure {
        Log.w(RalsaVoService.TAG, "[AutoFailover] target HTTPS probe failed: $tag", it)
    }.getOrNull()?.takeIf { it > 0L }
}

internal fun RalsaVoService.resolveProxyNodeName(): String? {
    // A non-blank selection in the PROXY group takes precedence over the stored node name.
    val proxyTag = SelectorGroups.selectedOutbound("PROXY", commandManager.groupSelections)?.takeIf { it.isNotBlank() }
    if (proxyTag != null) return proxyTag

    // Fall back to the in-memory node name if it still resolves to a known node.
    val tag = NodeNameHolder.flow.value
    if (!tag.isNullOrBlank()) {
        if (ConfigRepository.getInstance(applicationContext).resolveNodeNameFromOutboundTag(tag) != null) {
            return tag
        }
    }

    return null
}

internal suspend fun RalsaVoService.isOutboundAlive(tag: String): Boolean {
    return probeOutboundLatency(tag) != null
}
