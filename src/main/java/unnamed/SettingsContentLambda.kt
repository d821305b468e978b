/*
 * Draws settings-screen sections and a few other screen parts through one three-argument callable.
 * invoke switches on variant, casts the captured first, second and third values to the types that
 * branch needs, and casts the call arguments, usually a scope, a composer and a change bitmask.
 * Most branches follow the same path: test the bitmask with shouldExecute, emit rows through
 * SettingsRows or SettingsComponents, and keep click or change callbacks in the composer's
 * remembered slots, rebuilding them when a captured input reports a change. Conditional parts give
 * each outcome its own replace group, with an empty group on the side that draws nothing. Variant
 * 1 instead forwards to a channel routine, and variants 10 and 13 delegate to private methods.
 */
package unnamed

import android.content.Context
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.AppThemeStyle
import com.brivetia.ralsavo.model.CustomRule
import com.brivetia.ralsavo.model.EchConfig
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.RealityConfig
import com.brivetia.ralsavo.model.TlsConfig
import com.brivetia.ralsavo.model.TrafficCaptureMode
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance

/**
 * Shared three-argument content lambda; [variant] selects which screen section is rendered
 * from the captured [first], [second] and [third] values.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
class SettingsContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch that invoke runs. Values 0 through 13 each have a case, with 10 and 13
     * delegating to renderTlsSettings and renderDataTransferSettings. Every other value, negative
     * ones included, falls to the final capture-mode case. It is fixed at construction, so one
     * instance always draws the same section.
     */
    @JvmField
    val variant: Int

    /**
     * The three captured values are untyped, and each branch casts them to its own types. A caller
     * must store them in the slots that branch expects, or the cast throws ClassCastException on
     * the first invoke. For example, variant 4 needs first as ObservableState and both second and
     * third as MutableObservableState.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(first: ObservableState, second: MutableObservableState, third: ObservableState, variant: Int) {
        // Takes the captures already typed, in the order first, second, third. The other two
        // constructors take them in different orders.
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Draws the TLS block of the outbound editor for variant 10. third is the Outbound, first the
     * protocol name and second the edit state. It derives a security mode from the protocol and
     * the stored TlsConfig, then emits only the rows that apply to that mode and protocol. Each
     * row's change callback is a remembered TlsFieldUpdate, RealityFieldUpdate or EchFieldUpdate
     * that captures the outbound, the current TLS objects and the edit state.
     */
    private fun renderTlsSettings(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val outbound = third as Outbound
        // The protocol is compared with fixed lowercase names below using plain string equality,
        // so matching is case-sensitive.
        val protocol = first as String
        val editState = second as MutableObservableState
        val scope = scopeArg as ColumnContentScope
        val composer = composerArg as RuntimeComposer
        val changed = changedArg as Int
        // The second argument is false only when changed has bit 4 set and bit 0 clear. For
        // example, changed = 16 gives 16 and 0x11 = 16, so false, while 17 or 0 gives true. When
        // shouldExecute returns false, the whole body is passed over with skipToGroupEnd.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // A missing TLS config is read as a disabled one, so the rest of the method never
            // handles a null config. The default exists only locally and is not stored anywhere by
            // this line.
            val tls = outbound.tls ?: TlsConfig(enabled = false)
            // These protocols always run over TLS, so the security selector is hidden for them.
            val alwaysTls = listOf("hysteria2", "hysteria", "tuic", "naive", "anytls").contains(protocol)
            // The mode is derived as follows. naive is always tls. For other protocols, it is none
            // when the protocol is outside the always-TLS list and tls.enabled is not true.
            // Otherwise it is reality when a reality config has enabled true, else tls. For
            // example, a protocol outside the list with no TLS config gives none, while tuic with
            // enabled false still reaches the reality check and gives tls.
            val security: String
            if (protocol != "naive") {
                if (!alwaysTls && tls.enabled != true) {
                    security = "none"
                } else {
                    val reality = tls.reality
                    // A null reality config and a null enabled flag both lead to tls. Only enabled
                    // == true selects reality.
                    if (if (reality != null) reality.enabled == true else false) {
                        security = "reality"
                    } else {
                        security = "tls"
                    }
                }
            } else {
                security = "tls"
            }
            // This sentinel is what a remembered slot returns before anything was stored in it.
            // Every cached callback below is rebuilt while its slot still holds it.
            val empty = ComposerCompanion.EMPTY
            // The security selector is drawn only for protocols outside the always-TLS list, and
            // that list includes naive. The else side still opens and closes a group under its own
            // key, so each outcome of the condition keeps a distinct group.
            if (!alwaysTls) {
                composer.startReplaceGroup(-777182672)
                val title = StringResources.stringResource(R.string.node_detail_transport_security, composer)
                val options = listOf("none", "tls", "reality")
                val icon = UiHelpers.securityIcon()
                // The selection callback is rebuilt when the TLS object, the edit state or the
                // outbound reports a change. Otherwise the stored instance is reused, so the
                // callback always captures the latest of those three.
                val invalid = composer.changedInstance(tls) or composer.changed(editState) or
                        composer.changedInstance(outbound)
                var onSelect = composer.rememberedValue()
                if (invalid || onSelect === empty) {
                    // Unlike the other TlsFieldUpdate calls below, this one takes the TLS object
                    // first and has no trailing number.
                    onSelect = TlsFieldUpdate(tls, outbound, editState)
                    composer.updateRememberedValue(onSelect)
                }
                // The selected value is the derived security string, which is always one of the
                // three options offered.
                SettingsComponents.selectionRow(title, security, options, onSelect as (String) -> Unit, icon, composer, 384)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-776160199)
                composer.endGroup(false)
            }
            // All remaining rows require a mode other than none. With none, only an empty group is
            // emitted, and the matching endGroup near the end of the method closes this branch.
            if (security != "none") {
                composer.startReplaceGroup(-775833707)
                val sniTitle = StringResources.stringResource(R.string.node_detail_sni, composer)
                // A missing server name is shown as empty text.
                val serverName = tls.serverName ?: ""
                val sniIcon = LayoutHelpers.serverNameIcon()
                val sniInvalid = composer.changed(editState) or composer.changedInstance(outbound) or
                        composer.changedInstance(tls)
                var onServerNameChange = composer.rememberedValue()
                if (sniInvalid || onServerNameChange === empty) {
                    // Each field callback in this method carries its own trailing number, 0
                    // through 6 in row order. All of them are invalidated by the same three
                    // inputs: the edit state, the outbound and the TLS object.
                    onServerNameChange = TlsFieldUpdate(outbound, tls, editState, 0)
                    composer.updateRememberedValue(onServerNameChange)
                }
                SettingsComponents.textFieldRow(sniTitle, serverName, onServerNameChange as (String) -> Unit, sniIcon,
                    null, composer, 0, 16)
                // The ALPN field and the allow-insecure switch are skipped for naive, but the SNI
                // and CA rows around them are not.
                if (protocol != "naive") {
                    composer.startReplaceGroup(-775586234)
                    val alpnTitle = StringResources.stringResource(R.string.node_detail_alpn, composer)
                    // ALPN entries are shown joined with a comma and a space, so a list of h2 and
                    // http/1.1 displays as "h2, http/1.1". A null list shows as empty.
                    val alpn = tls.alpn?.joinToString(", ") ?: ""
                    val alpnIcon = KeyIcons.alpnIcon()
                    val alpnInvalid = composer.changed(editState) or composer.changedInstance(outbound) or
                            composer.changedInstance(tls)
                    var onAlpnChange = composer.rememberedValue()
                    if (alpnInvalid || onAlpnChange === empty) {
                        onAlpnChange = TlsFieldUpdate(outbound, tls, editState, 1)
                        composer.updateRememberedValue(onAlpnChange)
                    }
                    SettingsComponents.textFieldRow(alpnTitle, alpn, onAlpnChange as (String) -> Unit, alpnIcon, null,
                        composer, 0, 16)
                    val insecureTitle = StringResources.stringResource(R.string.node_detail_allow_insecure, composer)
                    val insecureSubtitle =
                        StringResources.stringResource(R.string.node_detail_allow_insecure_subtitle, composer)
                    // The switch is on only when insecure is exactly true; null reads as off.
                    val allowInsecure = tls.insecure == true
                    val insecureIcon = WarningIcons.insecureIcon()
                    val insecureInvalid = composer.changed(editState) or composer.changedInstance(outbound) or
                            composer.changedInstance(tls)
                    var onInsecureChange = composer.rememberedValue()
                    if (insecureInvalid || onInsecureChange === empty) {
                        onInsecureChange = TlsFieldUpdate(outbound, tls, editState, 2)
                        composer.updateRememberedValue(onInsecureChange)
                    }
                    SettingsRows.switchRow(insecureTitle, insecureSubtitle, insecureIcon, allowInsecure, false,
                        onInsecureChange as (Boolean) -> Unit, composer, 0, 16)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-774184135)
                    composer.endGroup(false)
                }
                val caTitle = StringResources.stringResource(R.string.node_detail_ca_cert, composer)
                // Certificate lists are joined with newlines, one entry per line, and a null list
                // shows as empty. The client certificate, key and ECH config fields below follow
                // the same rule.
                val caPem = tls.ca?.joinToString("\n") ?: ""
                val caIcon = UiHelpers.securityIcon()
                val caInvalid = composer.changed(editState) or composer.changedInstance(outbound) or
                        composer.changedInstance(tls)
                var onCaChange = composer.rememberedValue()
                if (caInvalid || onCaChange === empty) {
                    onCaChange = TlsFieldUpdate(outbound, tls, editState, 3)
                    composer.updateRememberedValue(onCaChange)
                }
                SettingsComponents.textFieldRow(caTitle, caPem, onCaChange as (String) -> Unit, caIcon, null, composer,
                    0, 16)
                // The client certificate, the key and the fingerprint selector are drawn only for
                // protocols other than naive.
                val isNaive = protocol == "naive"
                val modifierRoot = EmptyModifier.INSTANCE
                if (!isNaive) {
                    composer.startReplaceGroup(-773411987)
                    val certTitle = StringResources.stringResource(R.string.node_detail_client_cert, composer)
                    val certPem = tls.certificate?.joinToString("\n") ?: ""
                    val certIcon = UiHelpers.securityIcon()
                    val certInvalid = composer.changed(editState) or composer.changedInstance(outbound) or
                            composer.changedInstance(tls)
                    var onCertChange = composer.rememberedValue()
                    if (certInvalid || onCertChange === empty) {
                        onCertChange = TlsFieldUpdate(outbound, tls, editState, 4)
                        composer.updateRememberedValue(onCertChange)
                    }
                    SettingsComponents.textFieldRow(certTitle, certPem, onCertChange as (String) -> Unit, certIcon,
                        null, composer, 0, 16)
                    val keyTitle = StringResources.stringResource(R.string.node_detail_client_key, composer)
                    val keyPem = tls.key?.joinToString("\n") ?: ""
                    val keyIcon = KeyIcons.keyIcon()
                    val keyInvalid = composer.changed(editState) or composer.changedInstance(outbound) or
                            composer.changedInstance(tls)
                    var onKeyChange = composer.rememberedValue()
                    if (keyInvalid || onKeyChange === empty) {
                        onKeyChange = TlsFieldUpdate(outbound, tls, editState, 5)
                        composer.updateRememberedValue(onKeyChange)
                    }
                    SettingsComponents.textFieldRow(keyTitle, keyPem, onKeyChange as (String) -> Unit, keyIcon, null,
                        composer, 0, 16)
                    val fingerprintTitle = InlineHelpers.spacedStringResource(modifierRoot, 8.0f, composer,
                        R.string.node_detail_utls_fingerprint, composer)
                    val fingerprint = tls.utls?.fingerprint ?: ""
                    // The option list starts with an empty entry. A config without uTLS, whose
                    // fingerprint reads as an empty string, therefore still has a matching first
                    // entry.
                    val fingerprints = listOf("") + listOf("chrome", "firefox", "safari", "ios", "android", "edge",
                        "360", "qq", "random", "randomized")
                    val fingerprintIcon = LayoutHelpers.fingerprintIcon()
                    val fingerprintInvalid = composer.changed(editState) or composer.changedInstance(outbound) or
                            composer.changedInstance(tls)
                    var onFingerprintSelect = composer.rememberedValue()
                    if (fingerprintInvalid || onFingerprintSelect === empty) {
                        onFingerprintSelect = TlsFieldUpdate(outbound, tls, editState, 6)
                        composer.updateRememberedValue(onFingerprintSelect)
                    }
                    SettingsComponents.selectionRow(fingerprintTitle, fingerprint, fingerprints,
                        onFingerprintSelect as (String) -> Unit, fingerprintIcon, composer, 0)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-770725031)
                    composer.endGroup(false)
                }
                // The reality key fields appear only when the derived mode is reality. That
                // requires tls.reality to be non-null with enabled true.
                if (security == "reality") {
                    composer.startReplaceGroup(-770568853)
                    val reality = tls.reality ?: RealityConfig(enabled = true)
                    val publicKeyTitle = InlineHelpers.spacedStringResource(modifierRoot, 8.0f, composer,
                        R.string.node_detail_reality_public_key, composer)
                    val publicKey = reality.publicKey ?: ""
                    val publicKeyIcon = KeyIcons.keyIcon()
                    // Reality callbacks also capture the reality object, so it joins the
                    // invalidation check, and a change in any of the four inputs rebuilds them.
                    // RealityFieldUpdate uses 0 for the public key and 1 for the short id.
                    val publicKeyInvalid = composer.changed(editState) or composer.changedInstance(outbound) or
                            composer.changedInstance(tls) or composer.changedInstance(reality)
                    var onPublicKeyChange = composer.rememberedValue()
                    if (publicKeyInvalid || onPublicKeyChange === empty) {
                        onPublicKeyChange = RealityFieldUpdate(outbound, tls, reality, editState, 0)
                        composer.updateRememberedValue(onPublicKeyChange)
                    }
                    SettingsComponents.textFieldRow(publicKeyTitle, publicKey, onPublicKeyChange as (String) -> Unit,
                        publicKeyIcon, null, composer, 0, 16)
                    val shortIdTitle = StringResources.stringResource(R.string.node_detail_reality_short_id, composer)
                    val shortId = reality.shortId ?: ""
                    val shortIdIcon = UiHelpers.shortIdIcon()
                    val shortIdInvalid = composer.changed(editState) or composer.changedInstance(outbound) or
                            composer.changedInstance(tls) or composer.changedInstance(reality)
                    var onShortIdChange = composer.rememberedValue()
                    if (shortIdInvalid || onShortIdChange === empty) {
                        onShortIdChange = RealityFieldUpdate(outbound, tls, reality, editState, 1)
                        composer.updateRememberedValue(onShortIdChange)
                    }
                    SettingsComponents.textFieldRow(shortIdTitle, shortId, onShortIdChange as (String) -> Unit,
                        shortIdIcon, null, composer, 0, 16)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-769325319)
                    composer.endGroup(false)
                }
                // A missing ECH config reads as disabled, so the switch starts off and the config
                // field stays hidden.
                val ech = tls.ech ?: EchConfig(enabled = false)
                val echTitle = InlineHelpers.spacedStringResource(modifierRoot, 8.0f, composer,
                    R.string.node_detail_enable_ech, composer)
                val echEnabled = ech.enabled == true
                val echIcon = UiHelpers.securityIcon()
                // The ECH switch uses EchFieldUpdate number 1 and the config field below uses
                // number 0. Both also capture the ECH object, so it is part of their invalidation
                // check.
                val echInvalid = composer.changed(editState) or composer.changedInstance(outbound) or
                        composer.changedInstance(tls) or composer.changedInstance(ech)
                var onEchToggle = composer.rememberedValue()
                if (echInvalid || onEchToggle === empty) {
                    onEchToggle = EchFieldUpdate(outbound, tls, ech, editState, 1)
                    composer.updateRememberedValue(onEchToggle)
                }
                SettingsRows.switchRow(echTitle, null, echIcon, echEnabled, false, onEchToggle as (Boolean) -> Unit,
                    composer, 0, 18)
                // The ECH config field is shown only while ech.enabled is exactly true in the
                // outbound being drawn.
                if (ech.enabled == true) {
                    composer.startReplaceGroup(-768390824)
                    val echConfigTitle = StringResources.stringResource(R.string.node_detail_ech_config, composer)
                    val echConfig = ech.config?.joinToString("\n") ?: ""
                    val echConfigIcon = UploadIcons.echConfigIcon()
                    val echConfigInvalid = composer.changed(editState) or composer.changedInstance(outbound) or
                            composer.changedInstance(tls) or composer.changedInstance(ech)
                    var onEchConfigChange = composer.rememberedValue()
                    if (echConfigInvalid || onEchConfigChange === empty) {
                        onEchConfigChange = EchFieldUpdate(outbound, tls, ech, editState, 0)
                        composer.updateRememberedValue(onEchConfigChange)
                    }
                    SettingsComponents.textFieldRow(echConfigTitle, echConfig, onEchConfigChange as (String) -> Unit,
                        echConfigIcon, null, composer, 0, 16)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-767525831)
                    composer.endGroup(false)
                }
                // Closes the group opened for modes other than none. It must stay after all the
                // nested groups have been closed.
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-767496071)
                composer.endGroup(false)
            }
        } else {
            // On the skipped path no rows are emitted, and Unit is still returned.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws the data section for variant 13: a traffic-statistics row that navigates, then export
     * and import rows that fire the two launchers. third is the navigator, first the export
     * launcher and second the import launcher. Swapping first and second at construction would
     * connect the export row to the import launcher.
     */
    private fun renderDataTransferSettings(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val navigator = third as Navigator
        val exportLauncher = first as ResultLauncher
        val importLauncher = second as ResultLauncher
        val scope = scopeArg as ColumnContentScope
        val composer = composerArg as RuntimeComposer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val statsTitle = StringResources.stringResource(R.string.traffic_stats_settings_title, composer)
            val statsSubtitle = StringResources.stringResource(R.string.traffic_stats_settings_subtitle, composer)
            val statsIcon = StatsIcons.trafficStatsIcon()
            // The statistics callback uses NavigateAction number 21 and is rebuilt only when the
            // navigator instance changes.
            val statsInvalid = composer.changedInstance(navigator)
            var onStatsClick = composer.rememberedValue()
            val empty = ComposerCompanion.EMPTY
            if (statsInvalid || onStatsClick === empty) {
                onStatsClick = NavigateAction(navigator, 21)
                composer.updateRememberedValue(onStatsClick)
            }
            SettingsRows.clickableRow(statsTitle, statsSubtitle, statsIcon, null, false, onStatsClick as () -> Unit,
                null, composer, 0, 88)
            val exportTitle = StringResources.stringResource(R.string.settings_export_data, composer)
            val exportSubtitle = StringResources.stringResource(R.string.settings_export_data_subtitle, composer)
            // The upload icon is built once and stored in a shared field, so later calls from any
            // instance reuse it. Edits to the path below therefore take effect only while that
            // field is still null.
            var uploadIcon = UploadIcons.uploadIcon
            if (uploadIcon == null) {
                val builder = VectorIconBuilder("Rounded.Upload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultPathData = VectorDefaults.EMPTY_PATH
                val fill = SolidBrush(ColorConstants.DEFAULT_FILL)
                val path = PathCommands(2)
                path.moveTo(10.0f, 16.0f)
                path.horizontalLineToRelative(4.0f)
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                path.verticalLineToRelative(-5.0f)
                path.horizontalLineToRelative(1.59f)
                path.curveToRelative(0.89f, 0.0f, 1.34f, -1.08f, 0.71f, -1.71f)
                path.lineTo(12.71f, 3.7f)
                path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                path.lineTo(6.71f, 8.29f)
                path.curveToRelative(-0.63f, 0.63f, -0.19f, 1.71f, 0.7f, 1.71f)
                path.lineTo(9.0f, 10.0f)
                path.verticalLineToRelative(5.0f)
                path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                InlineHelpers.lineToThenHorizontal(path, 6.0f, 18.0f, 12.0f)
                path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                path.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f)
                path.lineTo(6.0f, 20.0f)
                path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                path.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f)
                path.close()
                VectorIconBuilder.addPath(builder, path.nodes, fill)
                uploadIcon = builder.build()
                UploadIcons.uploadIcon = uploadIcon
            }
            // The export and import callbacks each wrap their own launcher, numbered 0 and 1. Each
            // is rebuilt only when its launcher instance changes.
            val exportInvalid = composer.changedInstance(exportLauncher)
            var onExportClick = composer.rememberedValue()
            if (exportInvalid || onExportClick === empty) {
                onExportClick = LaunchAction(exportLauncher, 0)
                composer.updateRememberedValue(onExportClick)
            }
            SettingsRows.clickableRow(exportTitle, exportSubtitle, uploadIcon, null, false, onExportClick as () -> Unit,
                null, composer, 0, 88)
            val importTitle = StringResources.stringResource(R.string.settings_import_data, composer)
            val importSubtitle = StringResources.stringResource(R.string.settings_import_data_subtitle, composer)
            // Built lazily like the upload icon and cached the same way. Its path has two closed
            // subpaths drawn with one fill.
            var downloadIcon = DownloadIcons.downloadIcon
            if (downloadIcon == null) {
                val builder = VectorIconBuilder("Rounded.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultPathData = VectorDefaults.EMPTY_PATH
                val fill = SolidBrush(ColorConstants.DEFAULT_FILL)
                val path = PathCommands(2)
                path.moveTo(16.59f, 9.0f)
                path.horizontalLineTo(15.0f)
                path.verticalLineTo(4.0f)
                path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                path.horizontalLineToRelative(-4.0f)
                path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                path.verticalLineToRelative(5.0f)
                path.horizontalLineTo(7.41f)
                path.curveToRelative(-0.89f, 0.0f, -1.34f, 1.08f, -0.71f, 1.71f)
                path.lineToRelative(4.59f, 4.59f)
                path.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                path.lineToRelative(4.59f, -4.59f)
                path.curveToRelative(0.63f, -0.63f, 0.19f, -1.71f, -0.7f, -1.71f)
                path.close()
                path.moveTo(5.0f, 19.0f)
                path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                path.horizontalLineToRelative(12.0f)
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
                path.horizontalLineTo(6.0f)
                path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                path.close()
                VectorIconBuilder.addPath(builder, path.nodes, fill)
                downloadIcon = builder.build()
                DownloadIcons.downloadIcon = downloadIcon
            }
            val importInvalid = composer.changedInstance(importLauncher)
            var onImportClick = composer.rememberedValue()
            if (importInvalid || onImportClick === empty) {
                onImportClick = LaunchAction(importLauncher, 1)
                composer.updateRememberedValue(onImportClick)
            }
            SettingsRows.clickableRow(importTitle, importSubtitle, downloadIcon, null, false,
                onImportClick as () -> Unit, null, composer, 0, 88)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on variant. For most branches, p1 is the scope or content argument from the
     * caller, p2 the composer and p3 the change bitmask. In variant 1 they are instead a cause, an
     * untyped value and a coroutine context. Every branch returns Unit except variant 1, which
     * returns whatever BufferedChannel.c returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val variant = this.variant
        // These shared values are read once per call, so every branch below sees the same ones.
        val topArrangement = Arrangements.TOP
        val startArrangement = Arrangements.START
        val modifierRoot = EmptyModifier.INSTANCE
        val empty = ComposerCompanion.EMPTY
        val third = this.third
        val second = this.second
        val first = this.first
        return when (variant) {
            0 -> {
                // Draws a scrolling list that fills the padded area. third supplies the top bar
                // height, first is the item state, and second is the edit state handed to the list
                // content builder.
                val topBar = third as TopBarMetrics
                val itemsState = first as ObservableState
                val editState = second as MutableObservableState
                val padding = p1 as ContentPadding
                val composer = p2 as RuntimeComposer
                var changed = p3 as Int
                // When bits 1 and 2 of changed are still zero, the padding is compared and 4 is
                // added if it changed, else 2. The following check fails only when the masked
                // value is 18. For example, changed 16 with unchanged padding becomes 18 and
                // fails, while 16 with changed padding becomes 20, masks to 16 and passes.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The list fills the available size and is inset by the padding passed as p1,
                    // the same value the bitmask check compares.
                    val modifier = PaddingModifiers.paddingValues(SizeModifiers.FILL_MAX_SIZE, padding)
                    // List content starts below the top bar, at the bar height plus 16. With a bar
                    // height of 64, the top padding is 80.
                    val topPadding = topBar.height + 16.0f
                    val insetViews = InsetsHolder.VIEWS
                    // Bottom padding is the navigation-bar inset plus 16, so the last items stay
                    // clear of that bar. An inset of 24 gives 40.
                    val bottomPadding = InsetsPadding.asPaddingValues(
                        WindowInsetsAccess.current(composer).navigationBars, composer
                    ).calculateBottomPadding() + 16.0f
                    val contentPadding = FixedPadding(16.0f, topPadding, 16.0f, bottomPadding)
                    val arrangement = SpacedArrangement(16.0f, AlignmentProvider(0))
                    // The content builder is rebuilt only when the item state changes. The edit
                    // state is not checked, so the stored builder keeps the edit state it had when
                    // it was last built.
                    val invalid = composer.changed(itemsState)
                    var content = composer.rememberedValue()
                    if (invalid || content === empty) {
                        content = ListContentBuilder(itemsState, editState)
                        composer.updateRememberedValue(content)
                    }
                    ListWidgets.lazyColumn(modifier, null, contentPadding, arrangement, null, null, false, null,
                        content as (Any?) -> Unit, composer, 24576, 490)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                // Passes the captured values and all three arguments straight to
                // BufferedChannel.c, with no skip check, and returns its result. p2 is forwarded
                // without a cast.
                val channel = first as BufferedChannel<*>
                val instance = second as SelectInstance<*>
                val cause = p1 as Throwable
                val context = p3 as CoroutineContext
                BufferedChannel.c(third, channel, instance, cause, p2, context)
            }
            2 -> {
                // Draws the empty-state view of the connections list. third is the full list,
                // first the filtered list and second the query state.
                val allConnections: Collection<*> = third as List<*>
                val visibleConnections = first as List<*>
                val query: ObservableState = second as MutableObservableState
                val itemScope = p1 as LazyItemContentScope
                val composer = p2 as RuntimeComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(itemScope)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val icon = DownloadIcons.connectionsIcon()
                    val filterRegex = ConnectionFilters.FILTER_REGEX
                    val queryText = query.value as String
                    // The no-match texts are used only when the query is not blank, at least one
                    // connection exists and none are visible. For example, query "abc" with 5
                    // connections and 0 visible gives no match, while a blank query or an empty
                    // full list gives the no-connections texts.
                    val title = StringResources.stringResource(
                        if (!queryText.isBlank() && !allConnections.isEmpty() && visibleConnections.isEmpty())
                            R.string.connection_info_no_match_title
                        else R.string.connection_info_no_connections, composer
                    )
                    val currentQuery = query.value as String
                    // The view's height comes from fillParentMaxHeight(0.62f) on the item scope.
                    // The message uses the same condition as the title, read again from the query
                    // state.
                    LayoutHelpers.emptyStateView(
                        icon, title,
                        StringResources.stringResource(
                            if (!currentQuery.isBlank() && !allConnections.isEmpty() && visibleConnections.isEmpty())
                                R.string.connection_info_no_match
                            else R.string.connection_info_no_active, composer
                        ), itemScope.fillParentMaxHeight(0.62f), composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                // Draws a row of four action chips: update subscription, latency test, logs and
                // diagnostics. The row is full width with 8 of symmetric padding and vertically
                // centered children.
                val navigator = third as Navigator
                val subscriptionState = second as MutableObservableState
                val latencyState = first as MutableObservableState
                val scope = p1 as ColumnContentScope
                val composer = p2 as RuntimeComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = PaddingModifiers.paddingSymmetric(
                        SizeModifiers.fillMaxWidth(modifierRoot, 1.0f), 8.0f, 8.0f
                    )
                    val verticalAlignment = Alignments.CENTER_VERTICALLY
                    val rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.DISTRIBUTED, verticalAlignment, composer, 54)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = LayoutHelpers.materializeModifier(composer, modifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    // Opens a reusable layout node. On insertion it is created from the factory;
                    // otherwise the existing node is reused. Its measure policy, local map, key
                    // hash, update and modifier are then set in that order. The node stays open
                    // until endGroup(true) after the last chip, so all chips become its children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    UiHelpers.setNodeProperty(composer, rowPolicy, NodeSetters.SET_MEASURE_POLICY)
                    UiHelpers.setNodeProperty(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                    UiHelpers.setNodeProperty(composer, keyHash, NodeSetters.SET_KEY_HASH)
                    UiHelpers.applyNodeUpdate(composer, NodeSetters.APPLY_UPDATE)
                    UiHelpers.setNodeProperty(composer, materialized, NodeSetters.SET_MODIFIER)
                    val refreshIcon = ListWidgets.refreshIcon()
                    val updateLabel = StringResources.stringResource(R.string.dashboard_update_subscription, composer)
                    // The first two chip callbacks are built only while their slot is empty and
                    // are never compared with their captured state. Each keeps the state holder
                    // from when it was stored: StateAction 10 wraps the subscription state and
                    // StateAction 11 the latency state.
                    var onUpdateClick = composer.rememberedValue()
                    if (onUpdateClick === empty) {
                        onUpdateClick = StateAction(subscriptionState, 10)
                        composer.updateRememberedValue(onUpdateClick)
                    }
                    DashboardWidgets.actionChip(refreshIcon, updateLabel, onUpdateClick as () -> Unit, composer, 384)
                    val latencyIcon = SettingsComponents.latencyIcon()
                    val latencyLabel = StringResources.stringResource(R.string.dashboard_latency_test, composer)
                    var onLatencyClick = composer.rememberedValue()
                    if (onLatencyClick === empty) {
                        onLatencyClick = StateAction(latencyState, 11)
                        composer.updateRememberedValue(onLatencyClick)
                    }
                    DashboardWidgets.actionChip(latencyIcon, latencyLabel, onLatencyClick as () -> Unit, composer, 384)
                    // The terminal icon is cached in a shared field the same way as the upload and
                    // download icons, so its path is built only on the first call.
                    var terminalIcon = TerminalIcons.terminalIcon
                    if (terminalIcon == null) {
                        val builder = VectorIconBuilder("Rounded.Terminal", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultPathData = VectorDefaults.EMPTY_PATH
                        val fill = SolidBrush(ColorConstants.DEFAULT_FILL)
                        val path = PathCommands(2)
                        path.moveTo(20.0f, 4.0f)
                        path.horizontalLineTo(4.0f)
                        path.curveTo(2.89f, 4.0f, 2.0f, 4.9f, 2.0f, 6.0f)
                        path.verticalLineToRelative(12.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.verticalLineTo(6.0f)
                        path.curveTo(22.0f, 4.9f, 21.11f, 4.0f, 20.0f, 4.0f)
                        path.close()
                        path.moveTo(20.0f, 18.0f)
                        path.horizontalLineTo(4.0f)
                        path.verticalLineTo(8.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.verticalLineTo(18.0f)
                        path.close()
                        path.moveTo(12.0f, 16.0f)
                        path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                        path.horizontalLineToRelative(4.0f)
                        path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                        path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                        path.horizontalLineToRelative(-4.0f)
                        path.curveTo(12.45f, 17.0f, 12.0f, 16.55f, 12.0f, 16.0f)
                        path.close()
                        path.moveTo(6.79f, 9.71f)
                        path.curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
                        path.lineToRelative(2.59f, 2.59f)
                        path.curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
                        path.lineToRelative(-2.59f, 2.59f)
                        path.curveToRelative(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f)
                        path.curveToRelative(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f)
                        path.lineTo(8.67f, 13.0f)
                        path.lineToRelative(-1.88f, -1.88f)
                        path.curveTo(6.4f, 10.73f, 6.4f, 10.1f, 6.79f, 9.71f)
                        path.close()
                        VectorIconBuilder.addPath(builder, path.nodes, fill)
                        terminalIcon = builder.build()
                        TerminalIcons.terminalIcon = terminalIcon
                    }
                    val logsLabel = StringResources.stringResource(R.string.dashboard_logs, composer)
                    // The logs and diagnostics chips navigate with NavigateAction numbers 4 and 5.
                    // Both are rebuilt whenever the navigator instance changes.
                    val logsInvalid = composer.changedInstance(navigator)
                    var onLogsClick = composer.rememberedValue()
                    if (logsInvalid || onLogsClick === empty) {
                        onLogsClick = NavigateAction(navigator, 4)
                        composer.updateRememberedValue(onLogsClick)
                    }
                    DashboardWidgets.actionChip(terminalIcon, logsLabel, onLogsClick as () -> Unit, composer, 0)
                    val diagnosticsIcon = DiagnosticsIcons.diagnosticsIcon()
                    val diagnosticsLabel = StringResources.stringResource(R.string.dashboard_diagnostics, composer)
                    val diagnosticsInvalid = composer.changedInstance(navigator)
                    var onDiagnosticsClick = composer.rememberedValue()
                    if (diagnosticsInvalid || onDiagnosticsClick === empty) {
                        onDiagnosticsClick = NavigateAction(navigator, 5)
                        composer.updateRememberedValue(onDiagnosticsClick)
                    }
                    DashboardWidgets.actionChip(diagnosticsIcon, diagnosticsLabel, onDiagnosticsClick as () -> Unit,
                        composer, 0)
                    // Closes the row node opened before the chips.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                // Draws the local and remote DNS rows. Each shows the current server string from
                // AppSettings as its trailing value and, on click, runs a StateAction on its own
                // dialog state, numbered 23 and 24.
                val settings = first as ObservableState
                val localDnsDialog = second as MutableObservableState
                val remoteDnsDialog = third as MutableObservableState
                val scope = p1 as ColumnContentScope
                val composer = p2 as RuntimeComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val localDnsTitle = StringResources.stringResource(R.string.settings_local_dns, composer)
                    val localDns = (settings.value as AppSettings).localDns
                    // Stored once and never invalidated, like the other StateAction callbacks in
                    // this class.
                    var onLocalDnsClick = composer.rememberedValue()
                    if (onLocalDnsClick === empty) {
                        onLocalDnsClick = StateAction(localDnsDialog, 23)
                        composer.updateRememberedValue(onLocalDnsClick)
                    }
                    SettingsRows.clickableRow(localDnsTitle, null, null, localDns, false, onLocalDnsClick as () -> Unit,
                        null, composer, 196608, 86)
                    val remoteDnsTitle = StringResources.stringResource(R.string.settings_remote_dns, composer)
                    val remoteDns = (settings.value as AppSettings).remoteDns
                    var onRemoteDnsClick = composer.rememberedValue()
                    if (onRemoteDnsClick === empty) {
                        onRemoteDnsClick = StateAction(remoteDnsDialog, 24)
                        composer.updateRememberedValue(onRemoteDnsClick)
                    }
                    SettingsRows.clickableRow(remoteDnsTitle, null, null, remoteDns, false,
                        onRemoteDnsClick as () -> Unit, null, composer, 196608, 86)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                // Draws a fake DNS switch and a fake IP range row. The switch reads
                // fakeDnsEnabled, and its SettingToggle number 8 is rebuilt when the controller
                // changes. The range row shows fakeIpRange and opens its dialog through
                // StateAction 14, stored once.
                val controller = third as SettingsController
                val settings = first as ObservableState
                val fakeIpDialog = second as MutableObservableState
                val scope = p1 as ColumnContentScope
                val composer = p2 as RuntimeComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val fakeDnsTitle = StringResources.stringResource(R.string.dns_settings_fake_dns, composer)
                    val fakeDnsSubtitle = StringResources.stringResource(R.string.dns_settings_fake_dns_subtitle, composer)
                    val fakeDnsEnabled = (settings.value as AppSettings).fakeDnsEnabled
                    val invalid = composer.changedInstance(controller)
                    var onFakeDnsToggle = composer.rememberedValue()
                    if (invalid || onFakeDnsToggle === empty) {
                        onFakeDnsToggle = SettingToggle(controller, 8)
                        composer.updateRememberedValue(onFakeDnsToggle)
                    }
                    SettingsRows.switchRow(fakeDnsTitle, fakeDnsSubtitle, null, fakeDnsEnabled, false,
                        onFakeDnsToggle as (Boolean) -> Unit, composer, 0, 20)
                    val fakeIpTitle = StringResources.stringResource(R.string.dns_settings_fake_ip_range, composer)
                    val fakeIpRange = (settings.value as AppSettings).fakeIpRange
                    var onFakeIpClick = composer.rememberedValue()
                    if (onFakeIpClick === empty) {
                        onFakeIpClick = StateAction(fakeIpDialog, 14)
                        composer.updateRememberedValue(onFakeIpClick)
                    }
                    SettingsRows.clickableRow(fakeIpTitle, null, null, fakeIpRange, false, onFakeIpClick as () -> Unit,
                        null, composer, 196608, 86)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                // Draws one custom-rule list item. third is the click handler, first the rule and
                // second the trailing label text.
                val onClick = third as () -> Unit
                val rule = first as CustomRule
                val trailingLabel = second as String
                val scope = p1 as ColumnContentScope
                val composer = p2 as RuntimeComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The whole row is clickable with a press-scale effect identified by a fixed
                    // string. Padding of 16 on every side is applied on top of the clickable
                    // modifier.
                    val modifier = PaddingModifiers.paddingAll(
                        ListWidgets.pressScaleClickable(
                            SizeModifiers.fillMaxWidth(modifierRoot, 1.0f), false, false, 0.0f,
                            "liquid_glass_domain_rule_item_scale", null, null, null, onClick, composer, 24582, 119
                        ), 16.0f
                    )
                    // The row centers its children vertically and starts them at the START
                    // arrangement.
                    val rowPolicy = RowLayouts.rowMeasurePolicy(startArrangement, Alignments.CENTER_VERTICALLY,
                        composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = LayoutHelpers.materializeModifier(composer, modifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                    UiHelpers.setNodeProperty(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.SET_LOCAL_MAP
                    UiHelpers.setNodeProperty(composer, localMap, setLocalMap)
                    val boxedKeyHash: Int? = keyHash
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    UiHelpers.setNodeProperty(composer, boxedKeyHash, setKeyHash)
                    val applyUpdate = NodeSetters.APPLY_UPDATE
                    UiHelpers.applyNodeUpdate(composer, applyUpdate)
                    val setModifier = NodeSetters.SET_MODIFIER
                    UiHelpers.setNodeProperty(composer, materialized, setModifier)
                    // A weight of 1.0 gives the text column the row's remaining width, leaving the
                    // spacer and edit icon at their own size. coerceAtMost leaves 1.0 unchanged.
                    val weight = WeightModifier(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    val columnPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, Alignments.START_HORIZONTAL,
                        composer, 0)
                    val innerKeyHash = composer.compoundKeyHash.hashCode()
                    val innerLocalMap = composer.currentLocalMap()
                    val innerMaterialized = LayoutHelpers.materializeModifier(composer, weight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    UiHelpers.setNodeProperty(composer, columnPolicy, setMeasurePolicy)
                    UiHelpers.setNodeProperty(composer, innerLocalMap, setLocalMap)
                    InlineHelpers.setCompositeKeyHash(innerKeyHash, composer, setKeyHash, composer, applyUpdate)
                    UiHelpers.setNodeProperty(composer, innerMaterialized, setModifier)
                    // The column holds three texts: the rule name in title style, a summary line,
                    // and the trailing label in the accent color.
                    val name = rule.name
                    val typographyKey = TypographyLocals.TYPOGRAPHY
                    // Typography and colors are read from the composer at each use, so every text
                    // takes the current values.
                    val titleStyle = (composer.consume(typographyKey) as TypographySet).titleStyle
                    val colorsKey = ColorLocals.COLORS
                    TextWidgets.text(name, null, (composer.consume(colorsKey) as ColorSet).primaryText, 0L,
                        FontWeights.TITLE_WEIGHT, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        1572864, 0, 131002)
                    UiHelpers.spacer(composer, SizeModifiers.height(modifierRoot, 4.0f))
                    // The summary is the rule type's display name, then ": ", then the rule value.
                    // For example, a type shown as Domain with value example.com reads "Domain:
                    // example.com".
                    val summary = InlineHelpers.concat3(
                        StringResources.stringResource(rule.type.displayNameRes, composer), ": ", rule.value
                    )
                    val bodyStyle = (composer.consume(typographyKey) as TypographySet).bodyStyle
                    TextWidgets.text(summary, null, (composer.consume(colorsKey) as ColorSet).secondaryText, 0L, null,
                        null, 0L, null, 0L, 0, false, 1, 0, bodyStyle, composer, 0, 24576, 114682)
                    val labelStyle = (composer.consume(typographyKey) as TypographySet).labelStyle
                    TextWidgets.text(trailingLabel, null, (composer.consume(colorsKey) as ColorSet).accent, 0L,
                        FontWeights.LABEL_WEIGHT, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer,
                        1572864, 0, 131002)
                    // Closes the inner column node, so the spacer and edit icon that follow are
                    // siblings of the column inside the row. The second endGroup(true) then closes
                    // the row.
                    composer.endGroup(true)
                    UiHelpers.spacer(composer, SizeModifiers.width(modifierRoot, 8.0f))
                    IconWidgets.icon(EditIcons.editIcon(), "Edit", null,
                        (composer.consume(colorsKey) as ColorSet).secondaryText, composer, 48, 4)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                // Draws the decoration box of a text field. third is the current text, first the
                // placeholder and second the focus state; p1 is the inner field content to draw.
                val text = third as String
                val placeholder = first as String
                val focusState: ObservableState = second as MutableObservableState
                val innerField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as RuntimeComposer
                var changed = p3 as Int
                // Uses the same bitmask fill as variant 0, but keyed on whether the inner field
                // instance changed.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changedInstance(innerField)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The box is full width and centers its children.
                    val modifier = SizeModifiers.fillMaxWidth(modifierRoot, 1.0f)
                    val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.CENTER, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = LayoutHelpers.materializeModifier(composer, modifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    UiHelpers.setNodeProperty(composer, boxPolicy, NodeSetters.SET_MEASURE_POLICY)
                    UiHelpers.setNodeProperty(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                    UiHelpers.setNodeProperty(composer, keyHash, NodeSetters.SET_KEY_HASH)
                    UiHelpers.applyNodeUpdate(composer, NodeSetters.APPLY_UPDATE)
                    UiHelpers.setNodeProperty(composer, materialized, NodeSetters.SET_MODIFIER)
                    // The placeholder is only shown while the field is empty and not focused.
                    if (text.length == 0 && !(focusState.value as Boolean)) {
                        composer.startReplaceGroup(1426634740)
                        TextWidgets.text(placeholder, null, ThemeColors.resolve(ColorTokens.PLACEHOLDER, composer), 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.consume(TypographyLocals.TYPOGRAPHY) as TypographySet).bodyStyle, composer, 0, 0,
                            131066)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1426947065)
                        composer.endGroup(false)
                    }
                    // The inner field is drawn after the placeholder group in the same box. It
                    // receives changed masked with 0xe, so only bits 1 to 3 are passed on.
                    innerField.invoke(composer, changed and 0xe)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                // Draws the top bar actions on the logs screen: an export button and a menu
                // button.
                val logsController = third as LogsController
                val context = first as Context
                val menuState = second as MutableObservableState
                val rowScope = p1 as RowContentScope
                val composer = p2 as RuntimeComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The title passed to the export action is a fixed prefix followed by the
                    // localized logs title.
                    val logsTitle = InlineHelpers.concat("SampleApp ",
                        StringResources.stringResource(R.string.logs_title, composer))
                    val exportLabel = StringResources.stringResource(R.string.logs_export, composer)
                    // The export action captures the controller, the context, the export label and
                    // the title, and a change in any of them rebuilds it. ExportAction's leading
                    // number is 2.
                    val invalid = composer.changedInstance(logsController) or composer.changed(logsTitle) or
                            composer.changedInstance(context) or composer.changed(exportLabel)
                    var onExportClick = composer.rememberedValue()
                    if (invalid || onExportClick === empty) {
                        onExportClick = ExportAction(2, logsController, context, exportLabel, logsTitle)
                        composer.updateRememberedValue(onExportClick)
                    }
                    ButtonWidgets.iconButton(onExportClick as () -> Unit, null, false, null, null,
                        LogsContent.EXPORT_CONTENT, composer, 1572864, 62)
                    // The menu callback is StateToggle 18 on the menu state. It is stored once and
                    // never rebuilt.
                    var onMenuClick = composer.rememberedValue()
                    if (onMenuClick === empty) {
                        onMenuClick = StateToggle(menuState, 18)
                        composer.updateRememberedValue(onMenuClick)
                    }
                    ButtonWidgets.iconButton(onMenuClick as () -> Unit, null, false, null, null,
                        LogsContent.MORE_CONTENT, composer, 1572870, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                // Draws the theme screen inside a transition. This branch only runs the skip check
                // and passes the navigator, style and theme state to ThemeScreens.themeContent.
                val navigator = third as Navigator
                val style = first as AppThemeStyle
                val themeState = second as ThemeState
                val transitionScope = p1 as TransitionScope
                val composer = p2 as RuntimeComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    ThemeScreens.themeContent(navigator, style, themeState, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Variant 10 delegates to renderTlsSettings, which reads the same captured fields.
            10 -> renderTlsSettings(p1, p2, p3)
            11 -> {
                // Draws a header card: full width, fixed height 88, horizontal padding 16. It
                // holds a 32-size icon, a 16 spacer, and a weighted column with title and
                // subtitle.
                val icon = third as VectorIcon
                val title = first as String
                val subtitle = second as String
                val scope = p1 as ColumnContentScope
                val composer = p2 as RuntimeComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = PaddingModifiers.paddingSymmetricDefault(
                        SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierRoot, 1.0f), 88.0f), 16.0f, 0.0f, 2
                    )
                    val rowPolicy = RowLayouts.rowMeasurePolicy(startArrangement, Alignments.CENTER_VERTICALLY,
                        composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = LayoutHelpers.materializeModifier(composer, modifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                    UiHelpers.setNodeProperty(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.SET_LOCAL_MAP
                    UiHelpers.setNodeProperty(composer, localMap, setLocalMap)
                    val boxedKeyHash: Int? = keyHash
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    UiHelpers.setNodeProperty(composer, boxedKeyHash, setKeyHash)
                    val applyUpdate = NodeSetters.APPLY_UPDATE
                    UiHelpers.applyNodeUpdate(composer, applyUpdate)
                    val setModifier = NodeSetters.SET_MODIFIER
                    UiHelpers.setNodeProperty(composer, materialized, setModifier)
                    val colorsKey = ColorLocals.COLORS
                    val iconTint = (composer.consume(colorsKey) as ColorSet).primaryText
                    // The icon is tinted with the primary text color from the current color set.
                    IconWidgets.icon(icon, null, SizeModifiers.size(modifierRoot, 32.0f), iconTint, composer, 432, 0)
                    UiHelpers.spacer(composer, SizeModifiers.width(modifierRoot, 16.0f))
                    val weight = WeightModifier(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    val columnPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, Alignments.START_HORIZONTAL,
                        composer, 0)
                    val innerKeyHash = composer.compoundKeyHash.hashCode()
                    val innerLocalMap = composer.currentLocalMap()
                    val innerMaterialized = LayoutHelpers.materializeModifier(composer, weight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    UiHelpers.setNodeProperty(composer, columnPolicy, setMeasurePolicy)
                    UiHelpers.setNodeProperty(composer, innerLocalMap, setLocalMap)
                    InlineHelpers.setCompositeKeyHash(innerKeyHash, composer, setKeyHash, composer, applyUpdate)
                    UiHelpers.setNodeProperty(composer, innerMaterialized, setModifier)
                    val typographyKey = TypographyLocals.TYPOGRAPHY
                    val titleStyle = (composer.consume(typographyKey) as TypographySet).titleStyle
                    val titleWeight = FontWeights.TITLE_WEIGHT
                    TextWidgets.text(title, null, (composer.consume(colorsKey) as ColorSet).primaryText, 0L,
                        titleWeight, null, 0L, null, 0L, 0, false, 1, 0, titleStyle, composer, 1572864, 24576, 114618)
                    val bodyStyle = (composer.consume(typographyKey) as TypographySet).bodyStyle
                    TextWidgets.text(subtitle, null, (composer.consume(colorsKey) as ColorSet).secondaryText, 0L, null,
                        null, 0L, null, 0L, 0, false, 1, 0, bodyStyle, composer, 0, 24576, 114682)
                    // The first endGroup(true) closes the text column and the second closes the
                    // outer row. Both must run in this order to match the two startReusableNode
                    // calls.
                    composer.endGroup(true)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                // Draws the routing switches for block QUIC, bypass LAN and ICMP echo routing.
                // Each reads its flag from the current AppSettings value.
                val controller = third as SettingsController
                val onBypassLanChanged = second as (Boolean) -> Unit
                val settings = first as ObservableState
                val scope = p1 as ColumnContentScope
                val composer = p2 as RuntimeComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val blockQuicTitle = StringResources.stringResource(R.string.routing_settings_block_quic, composer)
                    val blockQuicSubtitle =
                        StringResources.stringResource(R.string.routing_settings_block_quic_subtitle, composer)
                    val blockQuic = (settings.value as AppSettings).blockQuic
                    val blockQuicInvalid = composer.changedInstance(controller)
                    var onBlockQuicToggle = composer.rememberedValue()
                    if (blockQuicInvalid || onBlockQuicToggle === empty) {
                        onBlockQuicToggle = SettingToggle(controller, 9)
                        composer.updateRememberedValue(onBlockQuicToggle)
                    }
                    SettingsRows.switchRow(blockQuicTitle, blockQuicSubtitle, null, blockQuic, false,
                        onBlockQuicToggle as (Boolean) -> Unit, composer, 0, 20)
                    val bypassLanTitle = StringResources.stringResource(R.string.routing_settings_bypass_lan, composer)
                    val bypassLanSubtitle =
                        StringResources.stringResource(R.string.routing_settings_bypass_lan_subtitle, composer)
                    val bypassLan = (settings.value as AppSettings).bypassLan
                    // Bypass LAN is the only switch here with two captured inputs, the controller
                    // and the extra callback from second, so a change in either rebuilds
                    // CombinedToggle 25. The other two switches use SettingToggle 9 and 10 and
                    // depend only on the controller.
                    val bypassLanInvalid = composer.changedInstance(controller) or composer.changed(onBypassLanChanged)
                    var onBypassLanToggle = composer.rememberedValue()
                    if (bypassLanInvalid || onBypassLanToggle === empty) {
                        onBypassLanToggle = CombinedToggle(25, controller, onBypassLanChanged)
                        composer.updateRememberedValue(onBypassLanToggle)
                    }
                    SettingsRows.switchRow(bypassLanTitle, bypassLanSubtitle, null, bypassLan, false,
                        onBypassLanToggle as (Boolean) -> Unit, composer, 0, 20)
                    val icmpTitle = StringResources.stringResource(R.string.routing_settings_icmp_echo_routing, composer)
                    val icmpSubtitle =
                        StringResources.stringResource(R.string.routing_settings_icmp_echo_routing_subtitle, composer)
                    val icmpEchoRoutingEnabled = (settings.value as AppSettings).icmpEchoRoutingEnabled
                    val icmpInvalid = composer.changedInstance(controller)
                    var onIcmpToggle = composer.rememberedValue()
                    if (icmpInvalid || onIcmpToggle === empty) {
                        onIcmpToggle = SettingToggle(controller, 10)
                        composer.updateRememberedValue(onIcmpToggle)
                    }
                    SettingsRows.switchRow(icmpTitle, icmpSubtitle, null, icmpEchoRoutingEnabled, false,
                        onIcmpToggle as (Boolean) -> Unit, composer, 0, 20)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Variant 13 delegates to renderDataTransferSettings.
            13 -> renderDataTransferSettings(p1, p2, p3)
            else -> {
                // Every variant outside 0 through 13 lands here and draws the capture-mode
                // settings. first is the settings state, second the dialog state and third the
                // root capability error text.
                val settings = first as ObservableState
                val captureModeDialog = second as MutableObservableState
                val rootCapabilityError = third as ObservableState
                val scope = p1 as ColumnContentScope
                val composer = p2 as RuntimeComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val captureModeTitle = StringResources.stringResource(R.string.tun_settings_capture_mode, composer)
                    // The trailing label is the resource named by
                    // resolvedTrafficCaptureMode().labelRes(), looked up through the composer.
                    val captureModeLabel = StringResources.stringResource(
                        (settings.value as AppSettings).resolvedTrafficCaptureMode().labelRes(), composer
                    )
                    var onCaptureModeClick = composer.rememberedValue()
                    if (onCaptureModeClick === empty) {
                        // DialogAction 12 on the dialog state is stored once and never rebuilt.
                        onCaptureModeClick = DialogAction(captureModeDialog, 12)
                        composer.updateRememberedValue(onCaptureModeClick)
                    }
                    SettingsRows.clickableRow(captureModeTitle, null, null, captureModeLabel, false,
                        onCaptureModeClick as () -> Unit, null, composer, 196608, 86)
                    // Root transparent mode adds a DNS row with a fixed title, a fixed subtitle
                    // and no click handler; other modes emit an empty group. The mode is resolved
                    // again here rather than reused from the label above.
                    if ((settings.value as AppSettings).resolvedTrafficCaptureMode()
                        == TrafficCaptureMode.ROOT_TRANSPARENT
                    ) {
                        composer.startReplaceGroup(1301369119)
                        SettingsRows.clickableRow(
                            StringResources.stringResource(R.string.root_mode_dns_title, composer), null, null,
                            StringResources.stringResource(R.string.root_mode_dns_subtitle, composer), false, null,
                            null, composer, 0, 118
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1301611291)
                        composer.endGroup(false)
                    }
                    // The capability error row appears only when the error text is not blank, so
                    // text made only of whitespace hides it. The error text itself is shown as the
                    // row's trailing value, again with no click handler.
                    if (!(rootCapabilityError.value as String).isBlank()) {
                        composer.startReplaceGroup(1301677011)
                        SettingsRows.clickableRow(
                            StringResources.stringResource(R.string.root_mode_capability_failed, composer), null, null,
                            rootCapabilityError.value as String, false, null, null, composer, 0, 118
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1301899963)
                        composer.endGroup(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }

    /**
     * Parameters arrive as third, second, first, so a call (a, b, c, v) stores a in third and c in
     * first, and first must be an ObservableState. When the arguments also fit the first
     * constructor's types, Kotlin picks that more specific constructor, which stores them in the
     * opposite order.
     */
    constructor(third: Any?, second: Any?, first: ObservableState, variant: Int) {
        this.variant = variant
        this.third = third
        this.second = second
        this.first = first
    }

    /**
     * Parameters arrive as third, first, second, so a call (a, b, c, v) stores a in third, b in
     * first and c in second. Every parameter is Any?, so it accepts any arguments. It is chosen
     * only when neither typed constructor fits.
     */
    constructor(third: Any?, first: Any?, second: Any?, variant: Int) {
        this.variant = variant
        this.third = third
        this.first = first
        this.second = second
    }
}
