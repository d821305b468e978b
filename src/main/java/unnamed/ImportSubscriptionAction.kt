/*
 * Imports a subscription through ConfigRepository and reports progress into profileState: loading
 * first, then cancelled, error or success. After a success it shows a DNS override warning when
 * one applies.
 */
package unnamed

import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.buildDnsOverrideCompatibilityWarning
import com.brivetia.ralsavo.repository.importFromSubscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.Objects
import java.util.concurrent.CancellationException

class ImportSubscriptionAction(
    val scope: ProfileStore,
    val url: String,
    val name: String,
    val updateInterval: Int,
    val force: Boolean,
    val userAgent: String,
    val options: String
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = this.scope.context
        val profileState = this.scope.profileState

        profileState.value = ProfileLoading(
            Objects.requireNonNull(context.getString(R.string.common_loading))
        )

        val result = this.scope.configRepository.importFromSubscription(
            url,
            name,
            updateInterval,
            force,
            userAgent,
            options,
            ImportCallback(this.scope, 2)
        )

        // Throws if the calling coroutine was cancelled while importing, so no final state is
        // published for an abandoned import.
        scope.coroutineContext.ensureActive()
        val error = result.exceptionOrNull()
        if (error != null) {
            // A cancellation returned inside the Result, rather than thrown, is shown as
            // ProfileCancelled instead of an error.
            if (error is CancellationException) {
                profileState.value = ProfileCancelled
            } else {
                // An exception with no message falls back to the import_failed string.
                profileState.value = ProfileError(
                    error.message ?: context.getString(R.string.import_failed)
                )
            }
        } else {
            // Cannot throw here, since exceptionOrNull returned null.
            val profileUi = result.getOrThrow()
            profileState.value = ProfileSuccess(profileUi)
            val warning = ConfigRepository.Companion.buildDnsOverrideCompatibilityWarning(profileUi.dnsOverride)
            if (warning != null) {
                this.scope.showWarning(warning)
            }
        }
    }
}
