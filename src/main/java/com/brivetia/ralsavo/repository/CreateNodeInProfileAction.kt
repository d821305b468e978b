/*
 * Replaces a profile's cached node list with the nodes extracted from its config and finds the
 * node whose name is held in nameRef. It then either activates that profile with the new node
 * selected or, when the profile is already active, refreshes its node view. Finally the combined
 * node and group lists are rebuilt and profiles are saved.
 */
package com.brivetia.ralsavo.repository

import android.util.Log
import com.brivetia.ralsavo.model.RalsaVoConfig
import kotlin.jvm.internal.Ref

class CreateNodeInProfileAction(
    private val repository: ConfigRepository,
    private val config: RalsaVoConfig,
    private val profileId: String,
    private val nameRef: Ref.ObjectRef<String>
) {
    suspend fun invoke() {
        val sourceNodes = repository.extractNodesFromConfig(config, profileId)
        repository.profileNodes[profileId] = sourceNodes

        // 查找新创建的节点
        val createdNode = sourceNodes.find { it.name == nameRef.element }

        // 需要激活新节点时切换到此配置；否则仅当此配置已是活跃配置时刷新节点视图

        val shouldSwitch = ConfigRepository.shouldActivateCreatedNode(repository._activeProfileId.value)

        if (shouldSwitch) {
            repository._activeProfileId.value = profileId
            // 应用此配置的节点，并选中新创建的节点
            repository.applyActiveProfileNodes(profileId, sourceNodes, createdNode?.id)
        } else if (repository._activeProfileId.value == profileId) {
            // 当前活跃配置即此配置，同步节点视图
            repository.applyActiveProfileNodes(profileId, sourceNodes)
        }
 
        repository.updateAllNodesAndGroups()
        repository.saveProfiles()
        Log.i(ConfigRepository.TAG, "Created node: ${nameRef.element} in profile $profileId")
    }
}
