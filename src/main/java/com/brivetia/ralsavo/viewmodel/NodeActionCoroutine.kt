/*
 * Extension functions on NodeTestViewModel either switch the active node or test one node's
 * latency, and turn the outcome into a message that is stored in view-model state and posted. The
 * switch path looks up the node before switching so its name is available for the message. The
 * test path clears the node from the testing set once it finishes.
 */
package com.brivetia.ralsavo.viewmodel

import app.config.ConfigGenerator
import app.config.OutboundRouter
import kotlinx.coroutines.flow.update
import app.ralsavo.remote.PreferenceStore

/**
 * 节点操作：
 * - [switchNodeAction]: 切换到某个节点并提示结果
 * - [testNodeAction]: 测试某个节点延迟，失败时提示
 */
internal suspend fun NodeTestViewModel.switchNodeAction(nodeId: String) {
    // The node is fetched before the switch, and a null result falls back to the unknown-node
    // string.
    val node = repository.getNodeById(nodeId)
    val result = OutboundRouter.switchNode(repository, nodeId)
    // The switch has already run at this point, but a message is built only when
    // PreferenceStore.isEnabled() returns true.
    if (PreferenceStore.isEnabled()) {
        val nodeName = node?.let { it.displayName } ?: context.getString(com.brivetia.ralsavo.R.string.nodes_unknown_node)
        val switchFailed = "Failed to switch to "
        val msg = buildString {
            if (result) {
                append(context.getString(com.brivetia.ralsavo.R.string.profiles_updated))
                append(": ")
                append(nodeName)
            } else {
                append(switchFailed)
                append(nodeName)
            }
        }
        _testResults.value = msg
        postMessage(msg)
    }
}
internal suspend fun NodeTestViewModel.testNodeAction(nodeId: String) {
    try {
        val node = _filteredNodes.value.find { it.id == nodeId }
        val latency = repository.let { ConfigGenerator.testNodeLatency(it, nodeId) }
        // A latency of zero or below counts as a failure, and a positive latency posts nothing
        // here.
        if (latency <= 0L) {
            // A node missing from the filtered list gives an empty name in the message.
            val nodeName = node?.let { it.displayName } ?: ""
            val msg = context.getString(com.brivetia.ralsavo.R.string.nodes_test_failed, nodeName)
            _testResultMessage.value = msg
            postMessage(msg)
        }
    } finally {
        // This removal runs even if the test throws or the coroutine is cancelled.
        _testingNodeIds.update { it - nodeId }
    }
}
