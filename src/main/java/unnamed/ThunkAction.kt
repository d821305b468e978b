/*
 * A no-argument callable whose kind picks one of five actions on the captured target and argument:
 * filtering an app list, closing a connection in the background, forwarding a task value,
 * selecting a node, or opening a node's detail screen.
 */
package unnamed

import com.brivetia.ralsavo.model.AppInfo
import com.brivetia.ralsavo.model.ClashConnection
import com.brivetia.ralsavo.model.NodeUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * kind 标识 lambda 类型，target/argument 为捕获的变量。
 */
class ThunkAction(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Function0<Any> {

    /**
     * Builds the kind 3 action, which stores node into state when invoked.
     */
    constructor(node: NodeUi, state: MutableBoolState) : this(3, state, node)

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // 移除包名与该应用相同的条目
                val state = target as MutableBoolState
                val entries = state.value as List<*>
                val app = argument as AppInfo
                val remaining = ArrayList<Any?>()
                for (entry in entries) {
                    // Every entry whose decoded package name matches the app is dropped,
                    // duplicates included. An empty list stays empty.
                    if (ComposableFunctions.decodeEntry(entry as String).packageName != app.packageName) {
                        remaining.add(entry)
                    }
                }
                // A new list is assigned instead of changing the old one, so the state receives a
                // new value.
                state.value = remaining
                return Unit
            }
            1 -> {
                val closer = target as ConnectionCloser
                val connection = argument as ClashConnection
                val connId = connection.id
                // The launch returns at once on Dispatchers.IO, and invoke does not wait for the
                // close to finish.
                ScopeProvider.scopeOf(closer).launch(
                    Dispatchers.IO,
                    block = IndexedSuspendLambda(closer, connId, null, 9) as suspend CoroutineScope.() -> Unit,
                )
                return Unit
            }
            2 -> {
                val callback = target as Function1<Any?, Any?>
                val task = argument as PostStartTask
                callback.invoke(task.value)
                return Unit
            }
            3 -> {
                val sel = target as MutableBoolState
                sel.value = argument as NodeUi
                return Unit
            }
            else -> {
                val nav = target as AppNavigator
                val nodeId = (argument as NodeUi).id
                // Any kind other than 0 to 3 lands here. An id of abc gives the route
                // node_detail/abc.
                AppNavigator.navigate(nav, "node_detail/$nodeId")
                return Unit
            }
        }
    }
}
