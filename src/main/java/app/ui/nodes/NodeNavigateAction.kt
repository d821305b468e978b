package app.ui.nodes

import androidx.navigation.NavController
import com.brivetia.ralsavo.model.NodeUi

/** A node row's click (NodeListItemContent, kind 6): opens the node's detail screen. */
class NodeNavigateAction(private val navController: NavController, val kind: Int, private val node: NodeUi) : () -> Unit {
    override fun invoke() {
        navController.navigate("node_detail/${node.id}")
    }
}
