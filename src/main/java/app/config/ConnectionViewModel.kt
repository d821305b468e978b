package app.config

/** A route whose latency is measured (RouteLatencyJob, ComposeLambda kind 0): the key its outbound is resolved by. */
class ConnectionViewModel(val curtainkey: String)
