/*
 * Runs one of five coroutine bodies picked by kind, reading its inputs from the untyped subject,
 * primary, secondary and extra slots by casting them to what that kind expects. Kind 0 starts a
 * producer and a consumer on one shared state, kind 1 asks for VPN permission, kind 2 builds an
 * installed-app entry, kind 3 handles a pending launch intent, and any other kind reconciles a
 * selected option against a list. A slot of the wrong type makes the cast throw when the body
 * runs.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.VpnService
import com.brivetia.ralsavo.model.InstalledAppUi
import com.brivetia.ralsavo.ui.scanner.QrScannerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Several coroutine bodies sharing one class; [kind] selects which one runs
 * and how the captured values are interpreted.
 */
class AppSuspendLambda(
    @JvmField val subject: Any?,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * Leaves subject null, so this form only fits kinds 0 and 2, which never cast subject.
     */
    constructor(primary: Any?, secondary: Any?, extra: Any?, kind: Int) :
        this(null, primary, secondary, extra, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                val state = primary as TargetState
                // UNDISPATCHED runs each child on the current thread until its first suspension,
                // so the producer starts before the consumer is launched.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = ProducerLambda(state, secondary as StateProducer, 0)
                )
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = ConsumerLambda(state, extra as StateConsumer, 15)
                )
                Unit
            }
            1 -> {
                val requested = extra as MutableValue
                val spacing = LayoutDefaults.spacing
                // Nothing happens unless the requested flag is true.
                if (requested.value as Boolean) {
                    // VpnService.prepare returns an intent while the user still has to consent,
                    // and null once the app is prepared, so null records the permission directly.
                    val intent = VpnService.prepare(subject as Context)
                    if (intent != null) {
                        (primary as ActivityLauncher).launch(intent)
                    } else {
                        (secondary as VpnController).setPermissionGranted(true)
                    }
                }
                Unit
            }
            2 -> {
                val info = primary as ApplicationInfo
                val manager = extra as PackageManager
                // Fall back to the package name when the label cannot be loaded
                val label = runCatching { info.loadLabel(manager).toString() }
                    .getOrElse { info.packageName }
                // The system flag comes from masking FLAG_SYSTEM, and the selected marker is
                // whether the package name is in the secondary set.
                InstalledAppUi(
                    info.packageName,
                    label,
                    (info.flags and ApplicationInfo.FLAG_SYSTEM) != 0,
                    (secondary as Set<*>).contains(info.packageName),
                    info.uid
                )
            }
            3 -> {
                val context = subject as Context
                val screen = secondary as MutableValue
                // A null pending request, or a request without an intent, makes this kind a no-op.
                val request = (primary as MutableValue).value as LaunchRequest?
                if (request != null) {
                    val intent = request.intent
                    if (intent != null) {
                        when (intent.action) {
                            "android.intent.action.VIEW" -> {
                                val data = intent.data
                                if (data != null) {
                                    var name = extra as String
                                    val scheme = data.scheme
                                    val host = data.host
                                    // Only these two schemes with host install-config import
                                    // anything; any other VIEW link is only cleared.
                                    if ((scheme == "ralsavo" || scheme == "kunbox") && host == "install-config") {
                                        val url = data.getQueryParameter("url")
                                        val nameParam = data.getQueryParameter("name")
                                        if (nameParam != null) {
                                            name = nameParam
                                        }
                                        // The interval stays 0 when the parameter is missing or
                                        // not an integer: interval=60 gives 60, interval=abc gives
                                        // 0.
                                        var interval = 0
                                        val intervalParam = data.getQueryParameter("interval")
                                        if (intervalParam != null) {
                                            val parsed = intervalParam.toIntOrNull()
                                            if (parsed != null) {
                                                interval = parsed
                                            }
                                        }
                                        // A missing or blank url imports nothing and leaves the
                                        // screen unchanged.
                                        if (url != null && !url.isBlank()) {
                                            ConfigImportBus.pending.value = ConfigImport(interval, name, url)
                                            screen.value = "profiles"
                                        }
                                    }
                                }
                                // Clearing the data here, and the action in the other branches,
                                // means a later run on the same intent finds nothing left to
                                // handle.
                                intent.data = null
                            }
                            "com.brivetia.ralsavo.action.SCAN" -> {
                                context.startActivity(Intent(context, QrScannerActivity::class.java))
                                intent.action = null
                            }
                            "com.brivetia.ralsavo.action.SWITCH_NODE" -> {
                                screen.value = "nodes"
                                intent.action = null
                            }
                        }
                    }
                }
                Unit
            }
            else -> {
                val selected = secondary as MutableValue
                val options = subject as List<*>
                // Example: options [a, b], current c, preferred b gives b. With current a, a is
                // kept. With empty options and no valid preferred or fallback, the result is null.
                val current = selected.value as String?
                val preferred = primary as String?
                val fallback = (extra as MutableValue).value as String?
                if (current != null && options.contains(current)) {
                    selected.value = current
                    return Unit
                }
                // Keep a still-valid choice, otherwise pick the first option
                selected.value = preferred?.takeIf { options.contains(it) }
                    ?: fallback?.takeIf { options.contains(it) }
                    ?: options.firstOrNull() as String?
                Unit
            }
        }
    }
}
