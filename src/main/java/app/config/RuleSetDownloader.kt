package app.config

import android.content.Context
import com.brivetia.ralsavo.model.RuleSetType
import com.brivetia.ralsavo.repository.RuleSetRepository
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.viewmodel.RuleSetDownloadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Downloads the enabled remote rule sets again, one after the other; [downloadState] is the run's progress. */
class RuleSetDownloader private constructor(private val context: Context) {
    private val progress = MutableStateFlow(RuleSetDownloadState(0, IDLE))

    /** The downloader's state as BackgroundTask kind 10 reads it: a run's progress, never a ConnectedState. */
    val state: StateFlow<Any> get() = progress

    /** The run in progress (CoreViewModel shows it); not active between runs. */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val downloadState: z8.y_2<RuleSetDownloadState> = progress.asStateFlow() as z8.y_2<RuleSetDownloadState>

    /** Downloads every enabled remote rule set, forced; the state counts them as they finish. */
    suspend fun refresh() {
        val ruleSets = SettingsRepository.getInstance(context).settings.value.ruleSets
            .filter { it.enabled && it.type == RuleSetType.REMOTE }
        val repository = RuleSetRepository.getInstance(context)
        try {
            ruleSets.forEachIndexed { done, ruleSet ->
                progress.value = RuleSetDownloadState(true, ruleSets.size, done, ruleSet.tag, false)
                repository.downloadRuleSet(ruleSet, true)
            }
        } finally {
            progress.value = RuleSetDownloadState(0, IDLE)
        }
    }

    companion object {
        /** RuleSetDownloadState's default-argument mask for "not active, nothing to do". */
        private const val IDLE = 3

        @Volatile
        private var instance: RuleSetDownloader? = null

        fun getInstance(context: Context): RuleSetDownloader =
            instance ?: synchronized(this) {
                instance ?: RuleSetDownloader(context.applicationContext).also { instance = it }
            }
    }
}
