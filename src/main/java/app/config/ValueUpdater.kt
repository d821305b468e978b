package app.config

/** Hands a route's measured latency (ms) on to the listener (ComposeLambda kind 0). */
class ValueUpdater {
    fun update(route: ConnectionViewModel, latency: Long, onLatency: l8.e_2<Any?, Any?, Any?>) {
        onLatency.invoke(route, latency)
    }
}
