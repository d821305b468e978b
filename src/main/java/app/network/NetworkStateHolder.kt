package app.network

/** The network state object ServiceProvider's kind 5 hands out. */
class NetworkStateHolder
