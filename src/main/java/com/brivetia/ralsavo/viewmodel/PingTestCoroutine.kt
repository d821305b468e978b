/*
 * Runs one of three dashboard jobs for the profile named profileName, picked by mode. Mode 0
 * clears pendingProfile after three seconds. Mode 1 switches the outbound profile and reapplies
 * the selected node. Any other mode pings just this profile while pingingFlag is raised.
 */
package com.brivetia.ralsavo.viewmodel

import android.util.Log
import app.config.OutboundRouter
import app.config.testNodes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PingTestCoroutine(private val mode: Int, private val viewModel: DashboardViewModel, private val profileName: String) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                delay(3000L)
                // Clearing only on a match leaves in place any other profile made pending during
                // the delay.
                if (viewModel.pendingProfile.value != null && viewModel.pendingProfile.value == profileName) {
                    viewModel.pendingProfile.value = null
                }
            }
            1 -> {
                val c = viewModel.settingsStore
                OutboundRouter.switchProfile(c, profileName)
                val nodeTag = c.selectedNodeTag.value
                if (nodeTag != null) {
                    Log.i("DashboardViewModel", "Profile switched while VPN running, triggering node switch for: $nodeTag")
                    OutboundRouter.switchNode(c, nodeTag)
                }
            }
            else -> {
                viewModel.pingingFlag.value = true
                try {
                    val nodes = listOf(profileName)
                    testNodes(viewModel.settingsStore, nodes)
                } catch (e: Exception) {
                    Log.e("DashboardViewModel", "Error during ping test", e)
                } finally {
                    // Resetting in finally lowers the flag whether the test returns or throws.
                    viewModel.pingingFlag.value = false
                }
            }
        }
    }
}
