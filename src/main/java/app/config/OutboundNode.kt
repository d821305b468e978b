package app.config

/** A node the latency probes run over (VpnRestartAndRuleSetTask.forEachOutbound hands each one to its action). */
interface OutboundNode
