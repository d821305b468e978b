package com.brivetia.ralsavo.ipc

import java.util.concurrent.Executors

/** The data plane's task queue: the service's network observations run on it one at a time, in order. */
object DataPlaneController {
    private val queue = Executors.newSingleThreadExecutor { Thread(it, "DataPlane").apply { isDaemon = true } }

    @JvmStatic
    fun post(task: Runnable) {
        queue.execute(task)
    }
}
