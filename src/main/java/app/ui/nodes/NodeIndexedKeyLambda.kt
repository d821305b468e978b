package app.ui.nodes

import app.ui.keys.IndexedKeyLambda

/** IndexedKeyLambda under the name the node lists use. */
class NodeIndexedKeyLambda(selector: (Any?) -> Any, kind: Int, items: List<*>) : IndexedKeyLambda(selector, kind, items)
