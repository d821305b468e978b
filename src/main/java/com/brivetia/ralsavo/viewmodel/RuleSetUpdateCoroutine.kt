/*
 * Runs rule-set downloads and reports their progress. updateRuleSetList keeps only REMOTE entries
 * and marks each tag in pendingUpdates and selectedRuleSets while it downloads. It writes progress
 * snapshots to rangeState before, during and after the loop, and unwinds pending tags on
 * cancellation. updateRuleSetsConcurrently instead starts one async fetchRuleSet per row-to-tag
 * entry and returns their results in the map's order.
 */
package com.brivetia.ralsavo.viewmodel

import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.model.RuleSetType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update

/**
 * Downloads remote rule sets one at a time, in list order, and reports progress in rangeState.
 */
internal suspend fun RuleSetViewModel.updateRuleSetList(ruleSets: List<RuleSet>, scope: CoroutineScope) {
    val remoteRuleSets = ruleSets.filter { it.type == RuleSetType.REMOTE }
    // With no remote entries, the state is reset and the function returns before any download
    // starts.
    if (remoteRuleSets.isEmpty()) {
        rangeState.value = RuleSetDownloadState(0, 31)
        return
    }

    // The starting state is sized by the number of remote rule sets.
    rangeState.value = RuleSetDownloadState(true, remoteRuleSets.size, 0, null, false)
    try {
        var completed = 0
        for (ruleSet in remoteRuleSets) {
            // 协程取消时中断批量下载
            scope.coroutineContext.ensureActive()
            rangeState.value = RuleSetDownloadState.copy(rangeState.value as RuleSetDownloadState, 0, ruleSet.tag, false, 23)
            // The tag is recorded before downloading so that the cancellation handler can revert
            // it.
            pendingUpdates.add(ruleSet.tag)
            selectedRuleSets.update { (it as Set<*>) + ruleSet.tag }
            // Exceptions other than cancellation propagate out of the function after the finally
            // block, which skips the final state update.
            try {
                ruleSetRepository.downloadRuleSet(ruleSet, false)
            } finally {
                toggleSelectedRuleSet(ruleSet.tag)
                pendingUpdates.remove(ruleSet.tag)
            }
            // completed counts finished downloads, so after the second of three sets the copied
            // state carries 2.
            completed++
            rangeState.value = RuleSetDownloadState.copy(rangeState.value as RuleSetDownloadState, completed, null, false, 27)
        }
    } catch (e: CancellationException) {
        // 取消后恢复尚未完成的规则集状态
        pendingUpdates.forEach { toggleSelectedRuleSet(it as String) }
        pendingUpdates.clear()
        // After cancellation, a final snapshot is published and the function returns instead of
        // reaching the completion update.
        rangeState.value = RuleSetDownloadState.copy(rangeState.value as RuleSetDownloadState, 0, null, true, 6)
        return
    }

    // This line is reached only when every remote rule set downloaded without an exception.
    rangeState.value = RuleSetDownloadState.copy(rangeState.value as RuleSetDownloadState, 0, null, false, 6)
}
internal suspend fun updateRuleSetsConcurrently(
    pendingTagByRowIndex: Map<Int, String>,
    limiter: e9.h_2,
    label: String,
    count: Int,
    onResult: (Int, String) -> Boolean
): List<Boolean> = coroutineScope {
    // If any fetch throws, coroutineScope cancels the remaining fetches and rethrows.
    pendingTagByRowIndex.map { (rowIndex: Int, tag: String) ->
        async {
            fetchRuleSet(limiter, rowIndex, label, count, onResult, tag)
        }
    }.awaitAll()
}
