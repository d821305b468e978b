package app.coroutines

import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.repository.CustomNodeBuildSpec
import com.brivetia.ralsavo.repository.createCustomProfile
import com.brivetia.ralsavo.viewmodel.ConnectionViewModel
import com.brivetia.ralsavo.viewmodel.ErrorState
import com.brivetia.ralsavo.viewmodel.LoadingState
import com.brivetia.ralsavo.viewmodel.SuccessState
import kotlinx.coroutines.CoroutineScope

/**
 * The custom-profile form's create (ScreenLambda3 kind 14, variant 7): creates profile [name] from the picked
 * nodes (their ids) and shows the progress and the outcome in the view model's uiState.
 */
class ViewModelLaunchLambda(
    private val viewModel: ConnectionViewModel,
    private val name: String,
    private val nodeIds: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.uiState
        state.value = LoadingState(viewModel.context.getString(R.string.custom_profile_creating))
        val result = createCustomProfile(viewModel.settings, name, emptyList(), nodeIds.map { CustomNodeBuildSpec(it as String) })
        state.value = result.fold(
            { SuccessState(it) },
            { ErrorState(it.message ?: viewModel.context.getString(R.string.custom_profile_create_failed)) },
        )
    }
}
