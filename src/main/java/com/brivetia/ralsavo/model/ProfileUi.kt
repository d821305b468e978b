package com.brivetia.ralsavo.model

/** One profile as the screens and the repository hold it. */
data class ProfileUi(
    val id: String,
    val name: String,
    val type: ProfileType,
    val url: String?,
    val lastUpdated: Long,
    val enabled: Boolean,
    val autoUpdateInterval: Int = 0,
    val updateStatus: UpdateStatus = UpdateStatus.Idle,
    val expireDate: Long = 0L,
    val totalTraffic: Long = 0L,
    val usedTraffic: Long = 0L,
    val dnsPreResolve: Boolean = false,
    val dnsServer: String? = null,
    val dnsOverride: String? = null,
    val updateStage: SubscriptionUpdateStage? = null,
)
