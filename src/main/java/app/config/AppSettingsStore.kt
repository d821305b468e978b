package app.config

import android.content.Context
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.dnsOverrideCompatibilityWarning
import com.brivetia.ralsavo.repository.generateConfigFile
import com.brivetia.ralsavo.model.NodeUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.deleteNodeCoroutine

/**
 * The config repository under the name the screens and the proxy-only service use; the app's one
 * [ConfigRepository] is this class.
 */
class AppSettingsStore private constructor(context: Context) : ConfigRepository(context) {

    /** The selected node's name, while there is one. */
    val activeNodeName: Flow<String?> = combine(nodes, activeNodeId) { list, id -> list.firstOrNull { it.id == id }?.name }

    /** The selected node's name (its outbound tag in the generated config), kept up to date as the selection changes. */
    val selectedNodeTag: StateFlow<String?> =
        activeNodeName.stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, null)

    /** The node of the active profile named [name], or null. */
    fun findNodeUi(name: String): NodeUi? = nodes.value.firstOrNull { it.name == name }

    /** Every node of every enabled profile (the node editor offers them beside the active profile's). */
    @JvmField
    val groups: StateFlow<List<NodeUi>> = allNodes

    /** The nodes of every profile that a latency test has measured. */
    @JvmField
    val stats: Flow<List<NodeUi>> = allNodes.map { list -> list.filter { it.latencyMs != null } }

    /** Why the last node test failed; null once a test ran through. */
    @JvmField
    val errors = MutableStateFlow<String?>(null)

    /** The profile list as ProfileReorderAction writes a new order to it, then [save]s it. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val state = _profiles as flow.MutableStateValue<List<com.brivetia.ralsavo.model.ProfileUi>>

    fun save() = persistProfiles()

    /** Whether the node test screen is shown. */
    @Volatile
    var nodeTestScreenShown = false

    fun setBooleanFlag(shown: Boolean) {
        nodeTestScreenShown = shown
    }

    /** A node picked by its name (the dashboard's node list): it becomes the active node. */
    fun setActiveLabel(label: String) {
        nodes.value.firstOrNull { it.name == label }?.let { setActiveNode(it.id) }
    }

    /** The node the running service reports (by name) becomes the active one; null or unknown names change nothing. */
    fun syncActiveLabel(label: String?): Any {
        if (label != null && nodes.value.firstOrNull { it.id == activeNodeId.value }?.name != label) setActiveLabel(label)
        return Unit
    }

    /** Deletes a node from its profile (unnamed.deleteNodeCoroutine), in the repository's scope. */
    fun deleteNode(nodeId: String) {
        repositoryScope.launch { deleteNodeCoroutine(this@AppSettingsStore, nodeId) }
    }

    /** Generates the config the core runs (see [generateConfigFile]). */
    suspend fun generateConfig(): ConfigGenerationResult? = generateConfigFile()

    companion object : repository.AppSettingsStoreProvider {
        @Volatile
        @JvmField
        var instance: AppSettingsStore? = null

        /** The companion, as the Java callers reach it. */
        @JvmField
        val INSTANCE: Companion = this

        @JvmStatic
        fun getInstance(context: Context): AppSettingsStore =
            instance ?: synchronized(this) {
                instance ?: AppSettingsStore(context.applicationContext).also { instance = it }
            }

        @JvmStatic
        override fun create(context: Context): AppSettingsStore = getInstance(context)

        /** A warning when the core may not read the DNS override, else null. */
        @JvmStatic
        fun validate(dnsOverride: String?): String? = dnsOverrideCompatibilityWarning(dnsOverride)

        /** The override trimmed; null when blank. */
        @JvmStatic
        fun normalizeDnsOverride(dnsOverride: String?): String? = dnsOverride?.trim()?.takeIf { it.isNotEmpty() }
    }
}
