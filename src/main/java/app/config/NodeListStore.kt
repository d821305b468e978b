package app.config

/** The store of the nodes under test. */
open class NodeListStore : NodeListStoreBase()
