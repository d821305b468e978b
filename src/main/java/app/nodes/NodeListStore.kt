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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** How the node list is shown, as the settings store keeps it: the sort order, the keyword filter and the custom order. */
@Suppress("UNCHECKED_CAST")
class NodeListStore private constructor(settings: SettingsRepository) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** The node sort order (NodeTestViewModel's combine reads it before the filter). */
    @JvmField
    val nodesFlow: z8.y_2<NodeSortType> =
        settings.settings.map { it.nodeSortType }.stateIn(scope, SharingStarted.Eagerly, settings.settings.value.nodeSortType) as z8.y_2<NodeSortType>

    /** The node filter. */
    @JvmField
    val groupsFlow: z8.y_2<NodeFilter> =
        settings.settings.map { it.nodeFilter }.stateIn(scope, SharingStarted.Eagerly, settings.settings.value.nodeFilter) as z8.y_2<NodeFilter>

    /** The node order the user arranged (the CUSTOM sort). */
    val customNodeOrder: Flow<List<String>> = settings.customNodeOrder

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
