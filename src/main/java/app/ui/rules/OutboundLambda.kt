/*
 * Cards of the node editor (ProbeStrategy 2), each editing a copy of the outbound into
 * [outboundState]: kind 2 the node's name (its tag), kind 0 the transport (type, path, host, gRPC
 * service), kind 1 multiplexing (on/off, protocol, connections, padding).
 */
package app.ui.rules

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import app.ui2.EditableTextItem
import app.ui2.OptionListItem
import app.ui2.SwitchSettingItem
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.MultiplexConfig
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.TransportConfig
import com.google.gson.JsonPrimitive

/**
 * OptionListItem reports an index that is looked up in this list, so the shown order and the
 * lookup must stay the same. "tcp" is also the type shown when the transport has none.
 */
private val transportTypes = listOf("tcp", "ws", "grpc", "http", "httpupgrade")
/**
 * The first entry, "smux", is shown when the multiplex config names no protocol.
 */
private val muxProtocols = listOf("smux", "yamux", "h2mux")

/**
 * Each instance draws one card, chosen by kind. The outbound is the one captured at construction,
 * and every edit copies from it, not from what outboundState holds now.
 */
class OutboundLambda(
    private val outbound: Outbound,
    private val outboundState: MutableState<Outbound?>,
    private val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    private val content: @Composable ColumnScope.() -> Unit = {
        when (kind) {
            2 -> EditableTextItem(stringResource(R.string.node_detail_config_name), outbound.tag, { edit(outbound.copy(tag = it)) })
            0 -> Transport()
            else -> Mux()
        }
    }

    // Each field edit replaces the whole edited outbound in the state.
    private fun edit(changed: Outbound) {
        outboundState.value = changed
    }

    @Composable
    private fun Transport() {
        // A missing transport is treated as an empty config, which shows as tcp.
        val transport = outbound.transport ?: TransportConfig()
        val type = transport.type ?: "tcp"
        // A config whose type is null is stored as no transport at all.
        val update = { changed: TransportConfig -> edit(outbound.copy(transport = changed.takeIf { it.type != null })) }
        OptionListItem("Type", type, transportTypes, { index ->
            val picked = transportTypes[index]
            // Picking tcp resets to an empty config, dropping path, host and service name. For
            // example, ws with path "/a" becomes a transport of null. Any other pick keeps the
            // existing fields and changes only the type.
            update(if (picked == "tcp") TransportConfig() else transport.copy(type = picked))
        }, null)
        when (type) {
            "ws", "http", "httpupgrade" -> {
                // An empty field stores null rather than an empty path.
                EditableTextItem("Path", transport.path.orEmpty(), { update(transport.copy(path = it.ifEmpty { null })) })
                // The host is shown only when it is a JSON primitive; any other shape shows as
                // empty. Typing replaces it with a string primitive, and an empty field stores
                // null.
                val host = transport.host?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
                EditableTextItem("Host", host, { update(transport.copy(host = it.takeIf { h -> h.isNotEmpty() }?.let(::JsonPrimitive))) })
            }
            "grpc" -> EditableTextItem("Service name", transport.serviceName.orEmpty(), { update(transport.copy(serviceName = it.ifEmpty { null })) })
        }
    }

    @Composable
    private fun Mux() {
        // A missing multiplex config is treated as the defaults, and any change writes a full
        // config back.
        val mux = outbound.multiplex ?: MultiplexConfig()
        val update = { changed: MultiplexConfig -> edit(outbound.copy(multiplex = changed)) }
        SwitchSettingItem(stringResource(R.string.common_enable), checked = mux.enabled, onCheckedChange = { update(mux.copy(enabled = it)) })
        // Turning multiplexing off hides the other fields but keeps their values in the config.
        if (mux.enabled) {
            OptionListItem("Protocol", mux.protocol ?: muxProtocols[0], muxProtocols, { update(mux.copy(protocol = muxProtocols[it])) }, null)
            // Text that is not a whole number, such as "4a" or an empty field, stores null.
            EditableTextItem("Max connections", mux.maxConnections?.toString().orEmpty(), { update(mux.copy(maxConnections = it.toIntOrNull())) })
            SwitchSettingItem("Padding", checked = mux.padding == true, onCheckedChange = { update(mux.copy(padding = it)) })
        }
    }

    // Calls the content through ComposableLambda's three-argument invoke, passing the column
    // scope, composer and changed flags straight on.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (content as ComposableLambda)(scope, composer, changed)
    }
}
