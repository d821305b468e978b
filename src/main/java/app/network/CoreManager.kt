package app.network

/** The VPN service's core, under the name generation A's callers give it. */
typealias CoreManager = unnamed.CoreManager
