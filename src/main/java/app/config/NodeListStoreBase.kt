package app.config

import java.util.concurrent.ConcurrentHashMap

/** The node store's running jobs by key; a finished job removes itself (ConfigActionLambda kind 0). */
abstract class NodeListStoreBase {
    @JvmField
    val activeJobs = ConcurrentHashMap<String, w8.s1_2>()
}
