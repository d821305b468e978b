/*
 * Runs block on the IO dispatcher, then reloads traffic only after it completes. If block throws,
 * loadTraffic is skipped.
 */
package com.brivetia.ralsavo.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程执行给定操作，然后重新加载流量数据。
 */
suspend fun TrafficViewModel.StopVpnCoroutine(block: suspend CoroutineScope.() -> Unit) {
    withContext(Dispatchers.IO, block)
    loadTraffic()
}
