package app.config

import com.brivetia.ralsavo.model.NodeUi
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow

/** The store of the nodes under test. */
open class NodeListStore : NodeListStoreBase() {
    /** Latency results (ms) by node id. */
    val latencies = ConcurrentHashMap<String, Long>()

    /** Every node of the active profile. */
    val nodes = MutableStateFlow<List<NodeUi>>(emptyList())

    /** The nodes of each group, by group name. */
    val nodesByGroup = ConcurrentHashMap<String, List<NodeUi>>()

    /** The nodes the list shows (filtered and sorted). */
    val displayNodes = MutableStateFlow<List<NodeUi>>(emptyList())
}
