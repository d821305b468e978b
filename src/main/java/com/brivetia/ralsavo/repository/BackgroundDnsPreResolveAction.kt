/*
 * Runs a best-effort DNS pre-resolution of a profile's domains in the background after an update.
 * For this run's timestamp, the profile's update stage is set to DnsBackground, and the stage is
 * cleared once resolution returns, whatever its success flag.
 */
package com.brivetia.ralsavo.repository

import android.util.Log
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.model.SubscriptionUpdateStage

internal class BackgroundDnsPreResolveAction(
    private val repository: ConfigRepository,
    private val profile: ProfileUi,
    private val updateTimestamp: Long,
    private val config: RalsaVoConfig
) {
    suspend fun run() {
        setProfileUpdateStage(repository, profile.id, updateTimestamp, SubscriptionUpdateStage.DnsBackground)
        val success = preResolveDomainsForProfileBestEffort(repository, profile.id, config, profile.dnsServer)
        Log.d(ConfigRepository.TAG, "Background DNS pre-resolve for ${profile.id}, run=$updateTimestamp: success=$success")
        setProfileUpdateStage(repository, profile.id, updateTimestamp, null)
    }
}
