/*
 * Turns one package broadcast into a per-app rule update and then an app list refresh. RuleFactory
 * picks Add, Remove or None from the intent action, the replacing flag and the resolver's
 * installed state. A settings write that reports a change is then pushed to the VPN together with
 * its version. Every getOrThrow turns a failed Result into an exception, which skips the remaining
 * steps and ends up in the log handler.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.brivetia.ralsavo.manager.VpnServiceManager
import com.brivetia.ralsavo.repository.AppRepository
import com.brivetia.ralsavo.repository.SettingsRepository
import java.util.concurrent.CancellationException

/**
 * Applies a package add/replace/remove broadcast to the per-app rules,
 * refreshes the app list and finishes the pending broadcast result.
 */
private class PackageChangeSync(
    private val context: Context,
    private val intent: Intent,
    private val replacing: Boolean,
    private val packageName: String,
    private val resolver: PerAppRuleResolver,
    private val result: BroadcastReceiver.PendingResult,
) {
    suspend fun run() {
        try {
            val appContext = context.applicationContext
            val settings = SettingsRepository.getInstance(appContext)

            // The installed state passed in is whatever resolveLatestOrNull returns for this
            // package, so a null result also reaches RuleFactory.
            when (RuleFactory.resolvePackageAction(
                action = intent.action,
                packageName = packageName,
                replacing = replacing,
                isInstalled = resolver.resolveLatestOrNull(appContext, packageName),
            )) {
                RuleFactory.PackageSyncAction.Add -> {
                    val update = settings.addPackageToCurrentPerAppRule(packageName).getOrThrow()
                    // The running VPN is only touched when the settings write actually changed
                    // something, and it receives the version returned by that write.
                    if (update.changed) {
                        VpnServiceManager.applyPerAppRuleChangeIfRunning(
                            appContext,
                            update.version,
                        ).getOrThrow()
                    }
                }

                RuleFactory.PackageSyncAction.Remove -> {
                    val update = settings.removePackageFromPerAppSettings(packageName).getOrThrow()
                    if (update.changed) {
                        VpnServiceManager.applyPerAppRuleChangeIfRunning(
                            appContext,
                            update.version,
                        ).getOrThrow()
                    }
                }

                RuleFactory.PackageSyncAction.None -> Unit
            }

            // The refresh runs for None as well, but it is skipped when any earlier step threw.
            AppRepository.getInstance(appContext).forceRefresh()
        } catch (error: CancellationException) {
            // Cancellation is rethrown so the coroutine still ends as cancelled, while the finally
            // block still runs.
            throw error
        } catch (error: Exception) {
            // Other failures are only logged, so the broadcast result is still finished and no
            // error leaves this method.
            Log.e(
                "PackageRemovedReceiver",
                "Failed to synchronize package change: action=${intent.action}, package=$packageName",
                error,
            )
        } finally {
            // Always finish the async broadcast result, including cancellation.
            result.finish()
        }
    }
}
