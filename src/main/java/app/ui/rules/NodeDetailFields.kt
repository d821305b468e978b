/*
 * The node editor's fields that depend on the protocol (app.ui2.SettingsContent, after address and
 * port): the user id for vmess/vless/tuic, the password for the protocols that take one, and the
 * speeds for hysteria2. Each edit writes a copy of the outbound into [outboundState].
 */
@file:JvmName("NodeDetailFields")

package app.ui.rules

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.ui2.EditableTextItem
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.Outbound

private val uuidProtocols = setOf("vmess", "vless", "tuic")
private val passwordProtocols = setOf("trojan", "shadowsocks", "hysteria", "hysteria2", "tuic", "socks", "http", "anytls", "shadowtls")

@Composable
fun ProtocolSpecificFields(protocolType: String, outbound: Outbound, outboundState: MutableState<Outbound?>) {
    if (protocolType in uuidProtocols) {
        EditableTextItem("UUID", outbound.uuid.orEmpty(), { outboundState.value = outbound.copy(uuid = it) })
    }
    if (protocolType in passwordProtocols) {
        EditableTextItem(
            stringResource(R.string.node_detail_password), outbound.password.orEmpty(),
            { outboundState.value = outbound.copy(password = it) },
        )
    }
    if (protocolType == "hysteria2") {
        EditableTextItem(
            stringResource(R.string.node_detail_upload_speed), outbound.upMbps?.toString().orEmpty(),
            { outboundState.value = outbound.copy(upMbps = it.toIntOrNull()) },
        )
        EditableTextItem(
            stringResource(R.string.node_detail_download_speed), outbound.downMbps?.toString().orEmpty(),
            { outboundState.value = outbound.copy(downMbps = it.toIntOrNull()) },
        )
    }
}
