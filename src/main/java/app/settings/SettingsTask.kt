package app.settings

import com.brivetia.ralsavo.model.AppLanguage
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Kind 18 (ConfigActionLambda's language picker): the chosen language is saved; it applies once the app restarts. */
class SettingsTask(
    private val viewModel: RuleSetViewModel,
    private val language: AppLanguage,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsRepository.setAppLanguage(language)
    }
}
