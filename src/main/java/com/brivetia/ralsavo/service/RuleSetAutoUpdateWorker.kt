package com.brivetia.ralsavo.service

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.brivetia.ralsavo.repository.RuleSetRepository
import java.util.concurrent.TimeUnit
import unnamed.RuleSetUpdateType

/**
 * Downloads the enabled remote rule sets again on the interval of the settings (unique periodic
 * work "rule_set_auto_update"); a download that leaves a set without a usable file is retried.
 */
class RuleSetAutoUpdateWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val ready = RuleSetRepository.getInstance(applicationContext)
            .update(allowNetwork = true, forceRefresh = needsUpdate(inputData.getString(KEY_TYPE))) { Log.i(TAG, it) }
        return if (ready) Result.success() else Result.retry()
    }

    companion object {
        private const val TAG = "RuleSetAutoUpdate"
        const val WORK_NAME = "rule_set_auto_update"
        private const val KEY_TYPE = "update_type"

        /** Whether a run of the update type named [type] downloads the sets again (an unknown name counts as UPDATE). */
        @JvmStatic
        fun needsUpdate(type: String?): Boolean {
            val updateType = type?.let { runCatching { RuleSetUpdateType.valueOf(it) }.getOrNull() } ?: RuleSetUpdateType.UPDATE
            return updateType == RuleSetUpdateType.UPDATE
        }

        /** Every [intervalMinutes] (at least 15; 0 or less cancels) while a network is connected. */
        @JvmStatic
        fun schedule(context: Context, intervalMinutes: Int, type: RuleSetUpdateType) {
            val workManager = WorkManager.getInstance(context)
            if (intervalMinutes <= 0) {
                workManager.cancelUniqueWork(WORK_NAME)
                return
            }
            val request = PeriodicWorkRequestBuilder<RuleSetAutoUpdateWorker>(intervalMinutes.coerceAtLeast(15).toLong(), TimeUnit.MINUTES)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(workDataOf(KEY_TYPE to type.name))
                .build()
            workManager.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request)
        }

        @JvmStatic
        fun cancel(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
        }
    }
}
