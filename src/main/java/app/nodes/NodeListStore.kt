package app.nodes

import android.content.Context
import app.config.AppContainer
import com.brivetia.ralsavo.model.NodeFilter
import com.brivetia.ralsavo.model.NodeSortType
import com.brivetia.ralsavo.repository.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** How the node list is shown, as the settings store keeps it: the keyword filter and the sort order. */
class NodeListStore private constructor(settings: SettingsRepository) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmField
    val nodesFlow: StateFlow<NodeFilter> =
        settings.settings.map { it.nodeFilter }.stateIn(scope, SharingStarted.Eagerly, settings.settings.value.nodeFilter)

    @JvmField
    val groupsFlow: StateFlow<NodeSortType> =
        settings.settings.map { it.nodeSortType }.stateIn(scope, SharingStarted.Eagerly, settings.settings.value.nodeSortType)

    companion object {
        @Volatile
        private var instance: NodeListStore? = null

        @JvmStatic
        fun getInstance(context: Context): NodeListStore =
            instance ?: synchronized(this) {
                instance ?: NodeListStore(AppContainer.getInstance(context)).also { instance = it }
            }
    }
}
