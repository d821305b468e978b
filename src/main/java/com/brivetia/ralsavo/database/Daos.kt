/*
 * Declares the suspend data-access contracts for profiles, the active selection, node latencies
 * and the single settings row; DaoImpls implements them with SQL that upserts on primary key, and
 * the single-row tables use id 1.
 */
package com.brivetia.ralsavo.database

import unnamed.NodeLatencyEntity

interface ProfileDao {
    suspend fun getAll(): List<ProfileEntity>
    suspend fun getMaxSortOrder(): Int?
    suspend fun insert(profile: ProfileEntity)
    suspend fun deleteById(id: String)
}

interface ActiveStateDao {
    suspend fun get(): ActiveState?
    suspend fun save(state: ActiveState)
}

interface NodeLatencyDao {
    suspend fun getAll(): List<NodeLatencyEntity>
    suspend fun upsert(latency: NodeLatencyEntity)
    suspend fun deleteByNodeIds(nodeIds: List<String>)
    suspend fun deleteAll()
}

interface SettingsDao {
    suspend fun get(): SettingsRow?
    suspend fun exists(): Boolean
    suspend fun save(row: SettingsRow)
    suspend fun deleteAll()
}
