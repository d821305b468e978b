/*
 * The node editor's TLS card (ProbeStrategy 2): TLS on/off, server name, insecure, ALPN, uTLS
 * fingerprint and, for vless, REALITY's public key and short id; each edit writes a copy of the
 * outbound into [outboundState].
 */
package app.ui.rules

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import app.ui2.EditableTextItem
import app.ui2.SwitchSettingItem
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.RealityConfig
import com.brivetia.ralsavo.model.TlsConfig
import com.brivetia.ralsavo.model.UtlsConfig

/**
 * Every edit starts from the outbound and its tls as passed to the constructor, not from what
 * outboundState holds at that moment, and replaces outboundState.value with the changed copy. The
 * type string only decides whether the REALITY fields appear.
 */
class TlsSettingsLambda(
    private val outbound: Outbound,
    private val type: String,
    private val outboundState: MutableState<Outbound?>,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * An outbound without tls shows the defaults of TlsConfig(). The first edit then writes that
     * default, changed in one field, onto the outbound.
     */
    private val content: @Composable ColumnScope.() -> Unit = {
        val tls = outbound.tls ?: TlsConfig()
        val update = { changed: TlsConfig -> outboundState.value = outbound.copy(tls = changed) }
        SwitchSettingItem("TLS", checked = tls.enabled, onCheckedChange = { update(tls.copy(enabled = it)) })
        if (tls.enabled) {
            // Clearing the server name field stores null rather than an empty string, so an empty
            // SNI is never saved.
            EditableTextItem(stringResource(R.string.node_detail_sni), tls.serverName.orEmpty(), { update(tls.copy(serverName = it.ifEmpty { null })) })
            // insecure may be null. The switch shows checked only for true, so null and false both
            // show it off.
            SwitchSettingItem(
                stringResource(R.string.node_detail_allow_insecure), stringResource(R.string.node_detail_allow_insecure_subtitle),
                checked = tls.insecure == true, onCheckedChange = { update(tls.copy(insecure = it)) },
            )
            // The list is shown joined by commas and parsed back by splitting on commas, trimming
            // and dropping empty parts. For example " h2, ,http/1.1" becomes [h2, http/1.1], and
            // text with no non-empty part stores null instead of an empty list.
            EditableTextItem(
                stringResource(R.string.node_detail_alpn), tls.alpn.orEmpty().joinToString(","),
                { text -> update(tls.copy(alpn = text.split(',').map { it.trim() }.filter { it.isNotEmpty() }.ifEmpty { null })) },
            )
            // Any non-empty fingerprint replaces utls with a new UtlsConfig(true, text). Clearing
            // the field sets utls to null.
            EditableTextItem(
                stringResource(R.string.node_detail_utls_fingerprint), tls.utls?.fingerprint.orEmpty(),
                { update(tls.copy(utls = it.takeIf { f -> f.isNotEmpty() }?.let { f -> UtlsConfig(true, f) })) },
            )
            // This is an exact, case-sensitive match on the type string, so only "vless" shows the
            // two REALITY fields.
            if (type == "vless") {
                // With no REALITY config yet, the fields edit a default RealityConfig().
                val reality = tls.reality ?: RealityConfig()
                // Before saving, enabled is recomputed from the public key alone. A non-empty key
                // turns REALITY on and an emptied key turns it off, whatever the short id holds.
                val updateReality = { changed: RealityConfig ->
                    update(tls.copy(reality = changed.copy(enabled = !changed.publicKey.isNullOrEmpty())))
                }
                EditableTextItem(stringResource(R.string.node_detail_reality_public_key), reality.publicKey.orEmpty(), { updateReality(reality.copy(publicKey = it.ifEmpty { null })) })
                // A short id alone therefore leaves REALITY off until a public key is entered. An
                // emptied field stores null.
                EditableTextItem(stringResource(R.string.node_detail_reality_short_id), reality.shortId.orEmpty(), { updateReality(reality.copy(shortId = it.ifEmpty { null })) })
            }
        }
    }

    /**
     * content must be a ComposableLambda at runtime. The scope, composer and changed flags are
     * passed to it unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (content as ComposableLambda)(scope, composer, changed)
    }
}
