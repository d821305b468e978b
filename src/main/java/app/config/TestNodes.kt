package app.config

import com.brivetia.ralsavo.repository.ConfigRepository

/** Tests the latency of the active profile's nodes named [names] (the dashboard's ping); the results land in the node lists. */
suspend fun testNodes(repository: ConfigRepository, names: List<String>) {
    for (name in names) {
        val node = repository.nodes.value.firstOrNull { it.name == name } ?: continue
        ConfigGenerator.testNodeLatency(repository, node.id)
    }
}
