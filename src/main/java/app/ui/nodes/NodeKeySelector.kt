package app.ui.nodes

import com.brivetia.ralsavo.model.NodeUi

/**
 * The row key of a node in the node pickers (ConfigActionLambda): kind 10 keys a node by its profile and name (the
 * picker selects by that pair), the other kinds by its id.
 */
class NodeKeySelector(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any {
        val node = item as NodeUi
        return if (kind == 10) node.sourceProfileId + "::" + node.name else node.id
    }
}
