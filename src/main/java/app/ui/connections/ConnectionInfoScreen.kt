/*
 * The active connections screen (route "connection_info"): the connections the core's clash API lists, refreshed
 * while the screen is shown (ConnectionCloser's snapshots), filtered by a search over host, destination, rule and
 * chain, each with a button that closes it, and a close-all action behind a confirmation (ComposeSlotLambda2's
 * labels: connection_info_close_connection, connection_info_close_all, connection_info_close_all_confirm).
 */
package app.ui.connections

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.ClashConnection
import unnamed.ConnectionCloser

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConnectionInfoScreen(navController: NavHostController, viewModel: ConnectionCloser? = null) {
    // A ConnectionCloser passed in is used first. Otherwise viewModel() takes the one scoped to
    // the current ViewModelStoreOwner, which inside the nav host is the route's back-stack entry.
    val vm = viewModel ?: viewModel<ConnectionCloser>()
    // Each new snapshot recomposes the screen. A null snapshot, or one without a response, gives
    // an empty connection list below.
    val snapshot by vm.snapshots.collectAsState()
    // The query and the dialog flag are only remembered, not saved, so they start over each time
    // the screen enters composition.
    var query by remember { mutableStateOf("") }
    var confirmCloseAll by remember { mutableStateOf(false) }
    val connections = snapshot?.response?.connections.orEmpty()
    // The query is trimmed before matching, so " ab " matches as "ab", and an all-blank query
    // shows every connection.
    val shown = connections.filter { it.matches(query.trim()) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.settings_connection_info)) },
                navigationIcon = { TextButton(onClick = { navController.popBackStack() }) { Text(stringResource(R.string.common_back)) } },
                actions = {
                    if (connections.isNotEmpty()) {
                        // Close all is offered only while at least one connection is listed. It
                        // only raises the flag; the dialog below does the closing.
                        TextButton(onClick = { confirmCloseAll = true }) { Text(stringResource(R.string.connection_info_close_all)) }
                    }
                },
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().padding(horizontal = 16.dp)) {
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                placeholder = { Text(stringResource(R.string.common_search)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // Order matters here. A snapshot whose running is false shows the no-active text even
            // if it still lists connections. A null snapshot skips that branch, because null ==
            // false is false, and falls through to the empty check.
            when {
                snapshot?.running == false -> Text(stringResource(R.string.connection_info_no_active), Modifier.padding(vertical = 16.dp))
                connections.isEmpty() -> Text(stringResource(R.string.connection_info_no_connections), Modifier.padding(vertical = 16.dp))
                // Connections exist, but the query filters out all of them.
                shown.isEmpty() -> Column(Modifier.padding(vertical = 16.dp)) {
                    Text(stringResource(R.string.connection_info_no_match_title))
                    Text(stringResource(R.string.connection_info_no_match))
                }
                else -> LazyColumn {
                    // Keying rows by connection id keeps each row tied to its connection as later
                    // snapshots reorder or drop entries.
                    items(shown, key = { it.id }) { connection ->
                        ConnectionRow(connection) { vm.closeConnection(connection) }
                    }
                }
            }
        }
    }
    // The dialog is drawn outside the Scaffold. Dismissing or cancelling only clears the flag, and
    // confirming clears it before closeAllConnections runs.
    if (confirmCloseAll) {
        AlertDialog(
            onDismissRequest = { confirmCloseAll = false },
            text = { Text(stringResource(R.string.connection_info_close_all_confirm)) },
            confirmButton = {
                TextButton(onClick = {
                    confirmCloseAll = false
                    vm.closeAllConnections()
                }) { Text(stringResource(R.string.common_confirm)) }
            },
            dismissButton = { TextButton(onClick = { confirmCloseAll = false }) { Text(stringResource(R.string.common_cancel)) } },
        )
    }
}

@Composable
private fun ConnectionRow(connection: ClashConnection, onClose: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(connection.target())
                // The rule and the chain, its hops joined by arrows, are joined with a dot, and
                // blank parts are dropped. Rule "Match" with chains [a, b] gives "Match  ·  a →
                // b", and a blank rule with no chains gives an empty line.
                Text(listOf(connection.rule, connection.chains.joinToString(" → ")).filter { it.isNotBlank() }.joinToString("  ·  "))
            }
            TextButton(onClick = onClose) { Text(stringResource(R.string.connection_info_close_connection)) }
        }
    }
}

/** Host (or destination address) and port. */
private fun ClashConnection.target(): String {
    val meta = metadata
    // A blank or missing host falls back to destinationIP. With no metadata at all, the result is
    // empty.
    val host = meta?.host?.takeIf { it.isNotBlank() } ?: meta?.destinationIP.orEmpty()
    // The port is appended only when it is not blank: host h with port 443 gives "h:443", while a
    // blank port gives just "h".
    return if (meta?.destinationPort.isNullOrBlank()) host else "$host:${meta?.destinationPort}"
}

/**
 * The check is a case-insensitive substring match over the target, rule, rulePayload and the
 * chains joined by spaces. An empty query matches every connection.
 */
private fun ClashConnection.matches(query: String): Boolean =
    query.isEmpty() || listOf(target(), rule, rulePayload, chains.joinToString(" ")).any { it.contains(query, ignoreCase = true) }

/** The route's content, as AppNavGraph registers it. */
object ConnectionInfoRoute {
    /**
     * The lambda ignores the back-stack entry and passes no ConnectionCloser, so the screen
     * obtains one through viewModel().
     */
    @JvmStatic
    fun content(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ConnectionInfoScreen(navController) }
}
