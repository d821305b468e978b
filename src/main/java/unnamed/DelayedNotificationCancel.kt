/*
 * Waits eight seconds, then cancels the system notification whose id is one above the given id; it
 * must run in a coroutine, and cancelling that coroutine during the wait skips the cancel.
 */
package unnamed

import com.brivetia.ralsavo.service.RalsaVoService
import kotlinx.coroutines.delay

/**
 * 延迟 8 秒后取消通知
 *
 * @param service RalsaVoService 实例，用于访问通知管理器
 * @param notificationId 原始通知ID，实际取消的是 notificationId + 1
 * @param mode 调用处标识（0 或 1），两种模式行为相同
 */
class DelayedNotificationCancel(
    private val service: com.brivetia.ralsavo.service.RalsaVoService,
    private val notificationId: Int,
    private val mode: Int
) {
    suspend fun cancelAfterDelay() {
        delay(8000)
        val notificationIdToCancel = notificationId + 1
        service.notificationManager.systemNotificationManager().cancel(notificationIdToCancel)
    }
}
