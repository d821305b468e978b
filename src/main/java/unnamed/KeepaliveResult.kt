package unnamed

import androidx.work.ListenableWorker

/**
 * The VPN keep-alive worker's result. The periodic work itself keeps the app's process waking every
 * 15 minutes; each run succeeds, so WorkManager schedules the next one. (R8's name for the
 * constructor of WorkManager's success result; the result class cannot be subclassed outside its
 * package.)
 */
fun wp1(): ListenableWorker.Result = ListenableWorker.Result.success()
