package app.actions

import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.repository.DeleteProfileAction
import com.brivetia.ralsavo.viewmodel.ConnectionViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * A profile row's delete (ProfileToggleAction kind 3; kind 10 of its lambda group): the profile is
 * deleted with everything kept for it, then the message says so, with the name when there is one.
 */
class ScanAction(
    private val viewModel: ConnectionViewModel,
    private val profileId: String,
    private val name: String?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<Any?, Any?, Any?> {
    private val block: suspend CoroutineScope.() -> Unit = {
        DeleteProfileAction(viewModel.settings, profileId).run()
        val deleted = viewModel.resources.getString(R.string.profiles_deleted)
        viewModel.showMessage(if (name.isNullOrBlank()) deleted else "$deleted: $name")
    }

    /** Runs the deletion as launch's block (receiver, continuation). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
