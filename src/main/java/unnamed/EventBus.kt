/*
 * Broadcasts CommandBase events from any component to every active collector of events.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 进程内事件总线：组件通过 [events] 订阅，通过 [emitEvent]/[postEvent] 发布领域事件。
 *
 * 使用 `replay = 0` + `DROP_OLDEST` 容量缓冲：没有订阅者时事件被丢弃而非堆积内存。
 */
class EventBus : EventSource2 {
    /**
     * Sixteen slots absorb bursts for slow collectors; past that, the oldest buffered event is
     * lost, so emitEvent never suspends on a full buffer.
     */
    private val sharedEvents = MutableSharedFlow<CommandBase>(
        replay = 0,
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val events: Flow<CommandBase>
        get() = sharedEvents

    suspend fun emitEvent(command: CommandBase) {
        sharedEvents.emit(command)
    }

    /** 非挂起版本供非协程调用方使用；DROP_OLDEST 保证不会失败。 */
    fun postEvent(command: CommandBase) {
        sharedEvents.tryEmit(command)
    }
}
