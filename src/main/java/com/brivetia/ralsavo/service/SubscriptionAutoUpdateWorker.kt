/*
 * Reads the profile id from the work input, waits for the config repository's init job if it has
 * one, then runs the profile update and turns the outcome into a WorkManager result. The
 * companion's scheduling and cancelling calls pass straight through to
 * SubscriptionAutoUpdateScheduler.
 */
package com.brivetia.ralsavo.service

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.proxyonly.SubscriptionAutoUpdateScheduler
import com.brivetia.ralsavo.model.SubscriptionUpdateResult
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.updateProfile

/**
 * Updates one subscription profile (input "profile_id") on its schedule; the unique periodic work
 * "subscription_auto_update_<id>" is set up by [SubscriptionAutoUpdateScheduler]. A failed update
 * is retried with WorkManager's backoff.
 */
class SubscriptionAutoUpdateWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val profileId = inputData.getString(KEY_PROFILE_ID)
        // A missing or blank id ends the work as failure instead of retry, since every retry would
        // read the same input.
        if (profileId.isNullOrBlank()) {
            Log.w(TAG, "No profile id given")
            return Result.failure()
        }
        val repository = ConfigRepository.getInstance(applicationContext)
        // A null init job means there is nothing to wait for.
        repository.initJob?.join()
        // Only the Failed result leads to a retry; every other result is logged and counts as
        // success.
        return when (val result = repository.updateProfile(profileId)) {
            is SubscriptionUpdateResult.Failed -> {
                Log.w(TAG, "Auto-update of $profileId failed: ${result.error}")
                Result.retry()
            }
            else -> {
                Log.i(TAG, "Auto-update of $profileId done: $result")
                Result.success()
            }
        }
    }

    companion object {
        private const val TAG = "SubscriptionAutoUpdate"
        const val KEY_PROFILE_ID = "profile_id"

        /**
         * The scheduler sets up the unique periodic work with this profile id as input.
         */
        @JvmStatic
        fun scheduleAutoUpdate(context: Context, profileId: String, intervalMinutes: Int) =
            SubscriptionAutoUpdateScheduler.scheduleAutoUpdate(context, profileId, intervalMinutes)

        @JvmStatic
        fun cancelAutoUpdate(context: Context, profileId: String) =
            SubscriptionAutoUpdateScheduler.cancelAutoUpdate(context, profileId)

        /** A deleted profile's schedule goes with it. */
        @JvmStatic
        fun cancelForProfile(context: Context, profileId: String) = cancelAutoUpdate(context, profileId)
    }
}
