package screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.config.ConfigActionLambda
import app.ui.rules.NodesPageContent
import app.ui2.SingleChoiceDialog
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel
import kotlinx.coroutines.flow.StateFlow

/** The node types a node can be created as (the types the node editor's create path knows). */
private val protocols = listOf(
    "vless", "vmess", "trojan", "shadowsocks", "hysteria", "hysteria2", "tuic", "wireguard", "ssh", "anytls", "naive",
    "http", "socks",
)

/**
 * The nodes tab's button panel: NodesPageContent's floating button and its menu (open while [menu] is set),
 * shown while [shown] (the list's last drag); the "Add node" form its Add row opens; the protocol picker its
 * "Create manually" row opens, which goes to the route node_create/{protocol} (ConfigActionLambda 8).
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun NodesActionPanel(vm: NodeTestViewModel, navController: NavHostController, shown: Boolean, menu: MutableState<Boolean>) {
    val adding = remember { mutableStateOf(false) }
    val manualCreate = remember { mutableStateOf(false) }
    val testing = (vm.testingFlagView as StateFlow<Boolean>).collectAsState()
    AnimatedVisibility(shown) {
        NodesPageContent(
            menu as s0.s0_2<Boolean>, vm, adding as s0.s0_2<Boolean>, manualCreate as s0.s0_2<Boolean>, testing as s0.z1_2<Boolean>,
        ).invoke(this, currentComposer, 0)
    }
    if (adding.value) AddNodeDialog(vm, adding)
    if (manualCreate.value) {
        SingleChoiceDialog(
            stringResource(R.string.nodes_select_protocol), protocols, -1,
            ConfigActionLambda(navController, protocols, manualCreate, 8) as (Int) -> Unit,
        ) { manualCreate.value = false }
    }
}
