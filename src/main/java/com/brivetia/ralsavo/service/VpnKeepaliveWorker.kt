/*
 * Runs as a WorkManager coroutine worker whose doWork result comes entirely from wp1, so any
 * keepalive logic lives there.
 */
package com.brivetia.ralsavo.service

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import unnamed.wp1

/**
 * VPN保活Worker
 */
class VpnKeepaliveWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    companion object {
        private const val WORK_NAME = "vpn_keepalive"
    }

    override suspend fun doWork(): Result {
        return wp1()
    }
}
