/*
 * Fills observable state holders. The first holds an app icon bitmap, loaded only when bundled is
 * true. The second holds an Outbound, which is either built fresh with per-type defaults or
 * fetched from the repository by node id. loadOutboundConfig returns at once when the state
 * already holds a value, so repeated calls keep the first result.
 */
package unnamed

import android.graphics.Bitmap
import com.google.gson.Gson
import com.brivetia.ralsavo.model.InstalledAppUi
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.TlsConfig
import com.brivetia.ralsavo.model.WireGuardPeer
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.getOutboundByNodeId
import java.util.Locale

object ConfigOutboundLoader {

    /**
     * When bundled is false the state is left as it was, not cleared.
     */
    suspend fun loadAppIcon(bundled: Boolean, loader: IconLoader, app: InstalledAppUi, iconBitmap: ObservableState<Bitmap?>) {
        if (bundled) {
            val loaded = loader.bitmapLoader.loadIcon(app.packageName)
            iconBitmap.value = loaded
        }
    }

    suspend fun loadOutboundConfig(
        createNew: Boolean,
        type: String,
        repository: ConfigRepository,
        nodeId: String,
        outbound: ObservableState<Outbound?>,
    ) {
        val sharedGson: Gson = gson
        if (outbound.value != null) return Unit
        if (createNew) {
            // Types not listed fall back to 443. For example, shadowsocks gets 8388 and wireguard
            // gets 51820.
            val port = when (type) {
                "vless" -> 443
                "vmess" -> 443
                "trojan" -> 443
                "shadowsocks" -> 8388
                "hysteria" -> 443
                "hysteria2" -> 443
                "tuic" -> 443
                "wireguard" -> 51820
                "ssh" -> 22
                "anytls" -> 443
                "naive" -> 443
                "http" -> 8080
                "socks" -> 1080
                else -> 443
            }
            val isTlsType = type in listOf("vless", "trojan", "hysteria2", "hysteria", "tuic", "naive", "anytls")
            val isWireGuard = type == "wireguard"
            // The tag is built from the upper-cased type, so vless becomes New-VLESS. WireGuard
            // keeps the top-level server and port null. Its port goes into a single peer that
            // allows all IPv4 and IPv6 addresses, with a keepalive interval of 25.
            outbound.value = Outbound(
                type = type,
                tag = "New-${type.uppercase(Locale.ROOT)}",
                server = if (isWireGuard) null else "",
                serverPort = if (isWireGuard) null else port,
                tls = if (isTlsType) TlsConfig(enabled = true) else null,
                mtu = if (isWireGuard) 1420 else null,
                peers = if (isWireGuard) {
                    listOf(
                        WireGuardPeer(
                            serverPort = port,
                            allowedIps = listOf("0.0.0.0/0", "::/0"),
                            persistentKeepaliveInterval = 25,
                        )
                    )
                } else null,
                alpn = if (type == "naive") listOf("h2") else null,
                quic = if (type == "naive") false else null,
            )
            return Unit
        }
        // When no node matches, the state stays null, so a later call tries the load again.
        val loaded = repository.getOutboundByNodeId(nodeId)
        if (loaded != null) {
            val loadedGson: Gson = gson
            outbound.value = loaded
        }
    }
}
