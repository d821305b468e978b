/*
 * Starts a root shell command for a tag, reusing a pending start stored on the service when it is
 * still running or ended with exit code 0, and otherwise registering a new deferred and sending
 * the command to a shell. One coroutine in the service scope reports the final result to the
 * service, while the caller waits a bounded time on the same deferred.
 */
package unnamed

import com.brivetia.ralsavo.service.root.RootTransparentForegroundService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * After this many milliseconds the caller gets null, but the background report still runs once the
 * deferred completes.
 */
private const val FOREGROUND_REQUEST_TIMEOUT_MS = 30_000L

internal class ForegroundStarter(
    private val service: RootTransparentForegroundService,
    private val tag: String,
    private val target: String,
) {
    @Suppress("SwallowedException")
    suspend fun start(): Result<ShellResult>? {
        // A pending start under a different tag is ignored and later replaced.
        val existing = service.pendingStart?.takeIf { it.first == tag }?.second

        // 完了済みの Deferred は終了コード 0 で成功していた場合のみ再利用する
        val activeDeferred = if (existing != null &&
            (!existing.isCompleted || existing.await().getOrNull()?.code == 0)
        ) {
            existing
        } else {
            null
        }

        val deferred = if (activeDeferred != null) {
            activeDeferred
        } else {
            val newDeferred = CompletableDeferred<Result<ShellResult>>()
            // The deferred is stored before dispatch, so a later call with the same tag shares it.
            service.pendingStart = tag to newDeferred

            try {
                val commands = arrayOf(target)
                val job = ShellJob()
                job.sources.add(CommandSource(commands))
                val callback = ShellLambda(7, newDeferred)
                val mainExecutor = MainExecutors.main
                job.runner = ShellRunnable(13, job)
                job.callbackExecutor = mainExecutor
                job.callback = callback
                val shellTask = ShellLambda(5, job)
                // キャッシュ済みのシェルがあれば直接実行し、なければバックグラウンドで取得する
                val shell = ShellCache.getCachedShell()
                if (shell != null) {
                    shellTask.onShell(shell)
                } else {
                    RootShell.EXECUTOR.execute(ShellRunnable(12, shellTask))
                }
            } catch (e: Throwable) {
                // Setup errors complete the deferred with a failure, so nothing waiting on it
                // hangs.
                newDeferred.complete(Result.failure(e))
            }
            newDeferred
        }

        // The version is read now, before waiting, and passed along with the result.
        val stateVersion = service.stateStore.snapshot().version
        if (activeDeferred == null) service.serviceScope.launch {
            val result = deferred.await()
            result.getOrNull()?.let { shellResult -> service.onCommandResult(shellResult, tag, stateVersion) }
            result.exceptionOrNull()?.let { error ->
                com.brivetia.ralsavo.utils.L.w("RalsaVoVpnService", "Background URL start failed: $error")
                service.onBackgroundCommandFinished(tag)
            }
        }

        // A timeout cancels neither the deferred nor the background report.
        return withTimeoutOrNull(FOREGROUND_REQUEST_TIMEOUT_MS) { deferred.await() }
    }
}
