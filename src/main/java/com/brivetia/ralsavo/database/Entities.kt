package com.brivetia.ralsavo.database

import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.UpdateStatus

/** A row of the profiles table. */
data class ProfileEntity(
    val id: String,
    val name: String,
    val type: ProfileType,
    val url: String?,
    val lastUpdated: Long,
    val enabled: Boolean,
    val autoUpdateInterval: Int,
    val updateStatus: UpdateStatus,
    val expireDate: Long,
    val totalTraffic: Long,
    val usedTraffic: Long,
    val sortOrder: Int,
    val dnsPreResolve: Boolean,
    val dnsServer: String?,
    val dnsOverride: String?,
)

/** The single row (id 1) of the active_state table: the active profile and node. */
data class ActiveState(
    val id: Int = 1,
    val activeProfileId: String?,
    val activeNodeId: String?,
)

/** The single row (id 1) of the settings table: the settings JSON and its schema version. */
data class SettingsRow(
    val id: Int = 1,
    val version: Int,
    val updatedAt: Long,
    val data: String,
)
