package app.ui2

import app.config.AppSettingsStore
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.TlsConfig
import com.brivetia.ralsavo.model.WireGuardPeer
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills the node editor's form (NodeScreens.CreatedNodeScreen's effect, rerun as the node lists load):
 * a new node of the route's protocol when the editor creates one, with the defaults generation B's
 * unnamed/ConfigOutboundLoader gives it (the tag New-<PROTOCOL>, the protocol's usual port, TLS on for
 * the TLS protocols, one WireGuard peer), else the outbound of the node with [nodeId] from its
 * profile's config. A form already filled is left as the user edits it.
 */
class OutboundFillCoroutine(
    private val create: Boolean,
    private val protocol: String,
    private val repository: AppSettingsStore,
    private val nodeId: String,
    private val form: s0.s0_2<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (form.value != null) return
        val outbound: Outbound? =
            if (create) newOutbound(protocol)
            else withContext(Dispatchers.IO) { repository.getOutboundByNodeId(nodeId) }
        if (outbound != null) form.value = outbound
    }
}

private fun newOutbound(type: String): Outbound {
    val port = when (type) {
        "shadowsocks" -> 8388
        "wireguard" -> 51820
        "ssh" -> 22
        "http" -> 8080
        "socks" -> 1080
        else -> 443
    }
    val wireGuard = type == "wireguard"
    return Outbound(
        type = type,
        tag = "New-${type.uppercase(Locale.ROOT)}",
        server = if (wireGuard) null else "",
        serverPort = if (wireGuard) null else port,
        tls = if (type in listOf("vless", "trojan", "hysteria2", "hysteria", "tuic", "naive", "anytls")) TlsConfig(enabled = true) else null,
        mtu = if (wireGuard) 1420 else null,
        peers = if (wireGuard) listOf(WireGuardPeer(serverPort = port, allowedIps = listOf("0.0.0.0/0", "::/0"), persistentKeepaliveInterval = 25)) else null,
        alpn = if (type == "naive") listOf("h2") else null,
        quic = if (type == "naive") false else null,
    )
}
