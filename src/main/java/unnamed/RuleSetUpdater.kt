package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.repository.RuleSetRepository
import com.brivetia.ralsavo.repository.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The settings screens' view model as the rule-set and custom-rule actions use it: the settings
 * store, the rule-set files, and the tags of rule sets being downloaded ([activeTags]: added ones)
 * or being switched on ([enabledTags]), so one tag is never worked on twice at once.
 */
class RuleSetUpdater(application: Application) : AndroidViewModel(application) {
    val context: Context = application.applicationContext
    val settingsRepository: SettingsRepository = SettingsRepository.getInstance(application)
    val repository: SettingsRepository get() = settingsRepository
    val ruleSetRepository: RuleSetRepository = RuleSetRepository.getInstance(application)
    val settings: StateFlow<AppSettings> = settingsRepository.settings
    val settingsFlow: StateFlow<AppSettings> get() = settings
    val activeTags = MutableStateFlow<Set<String>>(emptySet())
    val enabledTags = MutableStateFlow<Set<String>>(emptySet())

    /** The tags being downloaded, as the rule-set hub reads them (generation B's name). */
    val g: StateFlow<Set<String>> get() = activeTags

    fun clearActiveTag(tag: String) = activeTags.update { it - tag }

    fun releaseTag(tag: String) = enabledTags.update { it - tag }
}
