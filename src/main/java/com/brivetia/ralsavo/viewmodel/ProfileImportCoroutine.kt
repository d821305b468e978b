/*
 * Imports a profile from a URL and publishes the progress and outcome through the view model's
 * importState. It sets a loading state, runs the import with a StateUpdater callback, and then
 * maps the Result to a success, cancelled or error state. On success it may also apply the
 * profile's DNS override.
 */
package com.brivetia.ralsavo.viewmodel

import app.config.AppSettingsStore
import app.config.OutboundRouter
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.ProfileUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException

internal class ProfileImportCoroutine(
    private val repository: ConnectionViewModel,
    private val url: String,
    private val name: String,
    private val profileType: Int,
    private val enabled: Boolean,
    private val dnsOverride: String,
    private val remark: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = repository.application
        val importState = repository.importState

        importState.value = LoadingState(context.getString(R.string.common_loading))

        val result: Result<ProfileUi> = OutboundRouter.importProfile(
            repository.settingsStore,
            url,
            name,
            profileType,
            enabled,
            dnsOverride,
            remark,
            StateUpdater(repository, 1)
        )

        // If the scope was cancelled during the import, this throws, and the state stays at
        // loading without a final value.
        scope.ensureActive()

        val throwable = result.exceptionOrNull()
        if (throwable == null) {
            val profile = result.getOrThrow()
            importState.value = SuccessState(profile)
            val dnsOverrideValue = profile.dnsOverride
            // A DNS server is applied only when the profile's override normalizes to a non-null
            // value.
            val publicDns = AppSettingsStore.normalizeDnsOverride(dnsOverrideValue)
            if (publicDns != null) {
                repository.applyDnsServer(publicDns)
            }
        } else if (throwable is CancellationException) {
            importState.value = CancelledState
        } else {
            // A failure without a message falls back to the generic import-failed text.
            importState.value = ErrorState(
                throwable.message ?: context.getString(R.string.import_failed)
            )
        }
    }
}
