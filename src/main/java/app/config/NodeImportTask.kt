package app.config

import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.repository.ConfigRepository
import kotlinx.coroutines.CoroutineScope

/** Adds a new node (ProfileTask's node import): [outbound] joins the config of the picked [profile]. */
class NodeImportTask(
    private val profile: ProfileUi,
    private val repository: ConfigRepository,
    private val outbound: Outbound,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.createNode(outbound, profile.id)
    }
}
