/*
 * The profiles screen's view model: imports a profile from a share link or a config, adds a
 * subscription, applies an imported profile, toggles a profile on and off, and holds the import,
 * subscription and screen states the profiles screen shows. The work itself is the first commit's:
 * ProfileImportCoroutine (import through OutboundRouter), SubscriptionUpdateCoroutine.
 *
 * Fields the Java screens read directly are @JvmField (z8.o0_2 = MutableStateFlow).
 */
package com.brivetia.ralsavo.viewmodel

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppSettingsStore
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.service.SubscriptionAutoUpdateWorker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConnectionViewModel(application: Application) : AndroidViewModel(application) {
    /** The application; named so as not to clash with AndroidViewModel.getApplication(). */
    @get:JvmName("application")
    val application: Application = application
    val app: Application get() = application
    val context: Context get() = application
    val resources: Resources get() = application.resources

    @JvmField
    val settingsStore: AppSettingsStore = AppSettingsStore.getInstance(application)

    /** The profiles and their nodes (ProfileToggleAction reads and writes the list through it). */
    val settings: ConfigRepository = ConfigRepository.getInstance(application)
    val viewModel: ConfigRepository get() = settings

    /** The profiles, as the rule editors offer them for a rule's outbound. */
    @JvmField
    val connections: StateFlow<List<ProfileUi>> = settings.profiles

    /** Every node of every enabled profile. */
    @JvmField
    val nodes: StateFlow<List<NodeUi>> = settings.allNodes

    /** The import the screen shows: null (none), LoadingState, SuccessState, ErrorState, CancelledState. */
    @JvmField
    val importState: MutableStateFlow<UiState?> = MutableStateFlow(null)

    /**
     * The same state under the name the import's progress (StateUpdater 1) and the custom-profile form read: an import's
     * result replaces its progress here, so the form's create (ScreenLambda3 kind 14) runs after an import.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val uiState: z8.o0_2<UiState?> = importState as z8.o0_2<UiState?>

    /** The text of a subscription update's result, shown for a while. */
    @JvmField
    val subscriptionState: MutableStateFlow<String?> = MutableStateFlow(null)

    @JvmField
    val statusMessage: MutableStateFlow<String?> = MutableStateFlow(null)

    @JvmField
    var job: Job? = null

    /** Whether the profiles screen is shown: its effect (StateUpdater kind 2) sets it, DelayCheck clears it. */
    @JvmField
    val serviceManager = ScreenFlag()

    class ScreenFlag {
        val running = MutableStateFlow(false)

        fun setRunning(value: Boolean) {
            running.value = value
        }
    }

    /**
     * Imports [content] (a share link, a config or a subscription URL) as a profile named [name];
     * OutboundRouter.importProfile tells the kinds apart.
     */
    fun importProfile(name: String, content: String) {
        addProfile(name, content, 0, false, null, null)
    }

    /** Adds a profile from [url] with its auto-update interval and DNS options. */
    fun addProfile(name: String, url: String, autoUpdateInterval: Int, dnsPreResolve: Boolean, dnsServer: String?, dnsOverride: String?) {
        job?.cancel()
        job = viewModelScope.launch(
            block = ProfileImportCoroutine(this, url, name, autoUpdateInterval, dnsPreResolve, dnsServer.orEmpty(), dnsOverride.orEmpty())
        )
    }

    /** Starts a subscription import unless one runs; true when it was started. */
    fun importSubscription(name: String, url: String, autoUpdateInterval: Int, dnsPreResolve: Boolean, dnsServer: String?, dnsOverride: String?): Boolean {
        if (importState.value is LoadingState) return false
        addProfile(name, url, autoUpdateInterval, dnsPreResolve, dnsServer, dnsOverride)
        return true
    }

    /** Imports [content] as [name] and makes the new profile the active one. */
    fun applyProfile(name: String, content: String) {
        importProfile(name, content)
        val importJob = job
        viewModelScope.launch {
            importJob?.join()
            val state = importState.value
            if (state is SuccessState) settings.setActiveProfile(state.profile.id)
        }
    }

    /**
     * The subscription editor's save: the profile takes the new name, URL, interval and DNS options, and its auto-update
     * is scheduled again (cancelled when disabled or at interval 0), as a toggle does.
     */
    fun updateProfile(profileId: String, name: String, url: String, autoUpdateInterval: Int, dnsPreResolve: Boolean, dnsServer: String?, dnsOverride: String?) {
        val updated = settings._profiles.value.find { it.id == profileId }
            ?.copy(name = name, url = url, autoUpdateInterval = autoUpdateInterval, dnsPreResolve = dnsPreResolve, dnsServer = dnsServer, dnsOverride = dnsOverride)
            ?: return
        settings._profiles.update { list -> list.map { if (it.id == profileId) updated else it } }
        settings.persistProfiles()
        if (updated.type == ProfileType.Subscription) {
            if (updated.enabled && autoUpdateInterval > 0) {
                SubscriptionAutoUpdateWorker.scheduleAutoUpdate(application, profileId, autoUpdateInterval)
            } else {
                SubscriptionAutoUpdateWorker.cancelAutoUpdate(application, profileId)
            }
        }
    }

    /** A profile row's click (ProfileToggleAction kinds 0 and 1): the profile becomes the active one. */
    fun toggle(profileId: String) {
        settings.setActiveProfile(profileId)
    }

    fun showMessage(message: String) {
        statusMessage.value = message
    }

    /** Stores the DNS server an imported profile asks for as the app's remote DNS. */
    fun applyDnsServer(server: String) {
        viewModelScope.launch {
            SettingsRepository.getInstance(application).updateSettings { it.copy(remoteDns = server) }
        }
    }

    companion object {
        @JvmStatic
        fun importProfile(viewModel: ConnectionViewModel, name: String, content: String) = viewModel.importProfile(name, content)

        @JvmStatic
        fun applyProfile(viewModel: ConnectionViewModel, name: String, content: String) = viewModel.applyProfile(name, content)
    }
}
