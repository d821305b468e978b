/*
 * The restarts of ProfileComposables' composables: each recomposes its function with the captured
 * arguments and the caller's changed flags, low bit set (the kind numbers are the R8 groups' own).
 */
package unnamed

import com.brivetia.ralsavo.repository.ConfigRepository

class ContentEditorRestartLambda(
    private val title: String,
    private val isLoading: Boolean,
    private val enabled: Boolean,
    private val action: Function1<*, *>,
    private val indentSp: Float,
    private val modifier: aw1,
    private val changed: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * The flags the composer passes in are ignored; only the captured changed value is forwarded.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        ProfileComposables.ContentEditor(title, isLoading, enabled, action, indentSp, modifier, composer as f31, ComposeHelpers2.updateChangedFlags(changed or 1))
    }
}

/**
 * kind is accepted and dropped, so this class serves whatever kind number its caller passes.
 */
class RestartLambda(
    private val title: String,
    private val configRepository: ConfigRepository,
    private val restartService: ComposeBox,
    private val viewModel: StringStateHolder,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        ProfileComposables.ProfileImportEffect(title, configRepository, restartService, viewModel, composer as f31, ComposeHelpers2.updateChangedFlags(changed or 1))
    }
}

class IntRestartLambda(
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * LoadingIndicator takes the flags before the composer, unlike the three other calls in this
     * file.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        ProfileComposables.LoadingIndicator(ComposeHelpers2.updateChangedFlags(changed or 1), composer as f31)
    }
}

/**
 * The constructor takes changed first, yet ProfileEditorScreen receives onDismiss and layoutState
 * in that order, followed by the composer and the flags.
 */
class KeyedRestartLambda(
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val onDismiss: ComposeBox,
    private val layoutState: String,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        ProfileComposables.ProfileEditorScreen(onDismiss, layoutState, composer as f31, ComposeHelpers2.updateChangedFlags(changed or 1))
    }
}
