/*
 * Runs one of 28 small zero-argument actions chosen by selector, casting target to whatever type
 * that branch needs, so a selector paired with the wrong target fails with ClassCastException. The
 * branches share no state of their own. Each reads or writes only its target and the objects
 * reached from it, taking locks such as ActiveSessionRegistry.lock or the repository lock where
 * that shared data needs them. Most branches yield Unit, while others return a computed value, a
 * Boolean, a Bundle or null, so callers must know which selector they built. Any selector outside
 * 0 to 27 falls through to the Worker branch.
 */
package unnamed

import android.app.ActivityOptions
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.RemoteAction
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.work.Worker

import com.brivetia.ralsavo.ipc.VpnStateStore
import com.brivetia.ralsavo.repository.DailyTrafficRecord
import com.brivetia.ralsavo.repository.NodeTrafficStats
import com.brivetia.ralsavo.service.ProxyOnlyService
import com.brivetia.ralsavo.service.RalsaVoService

import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.Callable

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref

/**
 * selector and target are fixed at construction, so an instance runs the same branch every time it
 * is invoked.
 */
class SwitchingFunction0(
    val selector: Int,
    val target: Any?
) : Function0<Any?> {
    /**
     * The when is evaluated on every invoke, so calling the same instance twice repeats side
     * effects such as cancelling jobs or sending intents.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> {
            val build = target as PendingBuild
            // The listener is copied over after construction, so the result carries the same
            // source, options and listener as the pending build.
            val result = BuildResult(build.source, build.options)
            val listener = build.listener
            result.listener = listener
            result
        }
        1 -> {
            val holder = target as JobStateHolder
            val job = holder.activeJob
            // The job is cancelled before the reference is dropped, so it does not keep running
            // unreferenced. The state becomes idle last, so observers see idle only once the job
            // is gone.
            if (job != null) {
                job.cancel()
            }
            holder.activeJob = null
            holder.state.value = IdleStatus.instance
            Unit
        }
        2 -> ProxyOnlyService.createLazyValue(target as ProxyOnlyService)
        3 -> (target as Callable<*>).call()
        4 -> Unit.also {
            (target as Runnable).run()
        }
        5 -> Unit.also {
            val ref = target as Ref.ObjectRef<*>
            // The lock makes the compare-and-clear atomic against other writers of current. A null
            // element is reported as an uninitialized "next" property, so the ref must be filled
            // before this runs.
            synchronized(ActiveSessionRegistry.lock) {
                val current = ActiveSessionRegistry.current
                val element = ref.element
                val next: ActiveSession?
                if (element == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("next")
                    next = null
                } else {
                    next = element as ActiveSession
                }
                // Current is cleared only while it is still this exact session, so a session
                // registered later is left in place.
                if (current === next) {
                    ActiveSessionRegistry.current = null
                }
            }
        }
        6 -> Unit.also {
            val session = target as ActiveSession
            synchronized(ActiveSessionRegistry.lock) {
                // The identity check leaves a newer session that replaced this one registered.
                if (ActiveSessionRegistry.current === session) {
                    ActiveSessionRegistry.current = null
                }
            }
        }
        7 -> {
            val counter = target as ProgressCounter
            val total = counter.total
            // Completed 3 and total 4 give 0.75. A total of 0 or below yields 0.0 instead of
            // dividing by zero.
            if (total > 0) counter.completed.toFloat() / total else 0.0f
        }
        8 -> {
            val slot = target as ValueSlot
            val converter = slot.converter
            val rawValue = slot.rawValue
            // The converter receives the slot itself along with the raw value. An unset raw value
            // goes to Errors.fail, and null is returned if that call returns.
            if (rawValue != null) converter.convert(slot, rawValue) else {
                Errors.fail("Value should be initialized")
                null
            }
        }
        9 -> {
            val saver = (target as StateHolder).saver
            if (saver != null) {
                val map = emptyMap<Any?, Any?>()
                val pairs: Array<Pair<*, *>>
                if (map.isEmpty()) {
                    pairs = arrayOf()
                } else {
                    val list = ArrayList<Pair<*, *>>(map.size)
                    for (entry in map.entries) {
                        PairHelpers.addPair(entry, entry.key as String, list)
                    }
                    pairs = list.toTypedArray()
                }
                // The bundle starts empty and the saver writes into it. If it stays empty, null is
                // returned, so a saver that wrote nothing stores nothing.
                val bundle: Bundle = KtxHelpers.bundleOf(*pairs)
                saver.saveTo(bundle)
                if (!bundle.isEmpty) bundle else null
            } else {
                null
            }
        }
        10 -> InstanceFactory.createFor(target as FactorySource)
        11 -> Unit.also {
            val host = target as LifecycleHost
            host.lifecycle.a(SwitchingLifecycleObserver(0, host))
        }
        12 -> {
            val node = target as StyledNode
            val style = NodeLocals.currentValueOf(node, StyleLocals.style) as LocalStyle?
            node.localStyle = style
            // A missing style clears both fields. Otherwise the resolved copy takes the style's
            // four components in order.
            node.resolvedStyle = if (style != null) ResolvedStyle(style.first, style.second, style.third, style.fourth) else null
            Unit
        }
        13 -> Unit.also {
            val state = target as ElapsedTimeState
            val timer = state.timer
            // Without a timer the elapsed time is reset to 0 rather than left at its old value.
            state.elapsed = if (timer != null) (timer.elapsedMillis.value as Number).toLong() else 0L
        }
        14 -> {
            val tracker = target as OffsetTracker
            val offsetState = tracker.offsetState
            // Skip the sentinel packed value and invalid offsets
            if (((offsetState.value as PackedOffset).packedValue != 9205357640488583168L) && !PackedOffset.isInvalid((offsetState.value as PackedOffset).packedValue)) {
                tracker.positionMapper.mapOffset((offsetState.value as PackedOffset).packedValue)
            } else {
                null
            }
        }
        15 -> (target as LazyComputation).compute()
        16 -> Unit.also {
            val error = target as Exception
            val companion = RalsaVoService.Companion
            val message = "Error generating config: " + error.message
            // Kotlin string concatenation turns a null exception message into "Error generating
            // config: null".
            companion.reportError(message)
        }
        17 -> Unit.also {
            val notifier = target as ChangeNotifier
            // The whole pass repeats while hasPendingChanges reports more work, so changes added
            // during a pass are delivered in a later one. If a send is already in progress,
            // isSending makes this pass skip delivery and rely on the loop condition.
            do {
                synchronized(notifier.lock) {
                    if (!notifier.isSending) {
                        notifier.isSending = true
                        try {
                            val observers = notifier.observers
                            val content = observers.content
                            val size = observers.size
                            var index = 0
                            while (index < size) {
                                // Each observer's changed set is delivered in full and then
                                // cleared, so a value reaches onChanged once per pass.
                                val entry = content[index] as ObserverEntry
                                val changed = entry.changedValues
                                val onChanged = entry.onChanged
                                val elements = changed.elements
                                val metadata = changed.metadata
                                // Walk the occupied slots of each metadata group, then clear the set
                                val lastGroup = metadata.size - 2
                                if (lastGroup >= 0) {
                                    var group = 0
                                    while (true) {
                                        var word = metadata[group]
                                        if ((((word.inv() shl 7) and word) and -9187201950435737472L) != -9187201950435737472L) {
                                            // slotCount is 8 for every group before lastGroup.
                                            // With lastGroup 2 and group 0, (-2).inv() is 1 and
                                            // ushr 31 gives 0, so 8. When group equals lastGroup,
                                            // 0.inv() ushr 31 is 1, giving 7.
                                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                            for (slot in 0 until slotCount) {
                                                // Only slots whose low byte is below 128 are
                                                // delivered. The element index is group times 8 plus
                                                // slot, so group 1, slot 3 reads elements[11].
                                                if ((word and 0xffL) < 128L) {
                                                    onChanged.invoke(elements[(group shl 3) + slot])
                                                }
                                                // Shifting by 8 moves the next slot's byte into the
                                                // low position for the following check.
                                                word = word shr 8
                                            }
                                            // A slotCount other than 8 occurs only on the last
                                            // group, so the walk ends there.
                                            if (slotCount != 8) break
                                        }
                                        if (group == lastGroup) break
                                        group++
                                    }
                                }
                                changed.clear()
                                index++
                            }
                        } catch (throwable: Throwable) {
                            // isSending is reset before rethrowing, so a failing observer does not
                            // block every later send.
                            notifier.isSending = false
                            throw throwable
                        }
                        notifier.isSending = false
                    }
                }
            } while (notifier.hasPendingChanges())
        }
        18 -> {
            val node = target as CachedLayoutNode
            node.cachedLayout = null
            // The cache is cleared first so the update, relayout and redraw requests recompute it.
            // True is returned to the caller.
            NodeUpdates.requestUpdate(node)
            LayoutUpdates.requestRelayout(node)
            DrawUpdates.requestRedraw(node)
            true
        }
        19 -> Unit.also {
            val actionIntent: PendingIntent = (target as RemoteAction).actionIntent
            // On API 34 and above, the intent is sent with options that Api34Options builds from
            // basic ActivityOptions, and a CanceledException there is logged rather than thrown.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    actionIntent.send(Api34Options.withBackgroundActivityStart(ActivityOptions.makeBasic()).toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e)
                }
            } else {
                actionIntent.send()
            }
        }
        20 -> {
            val node = target as AttachableNode
            // A detached node yields DefaultValues.fallback without reading anything.
            if (node.isAttached) NodeUpdates.readValue(node) else DefaultValues.fallback
        }
        21 -> {
            val value = (target as LongValueSource).read()
            // Each call wraps a fresh read in a new LongValueBox.
            LongValueBox(value)
        }
        22 -> {
            val node = target as CachedStyleNode
            node.cachedStyle = null
            NodeUpdates.requestUpdate(node)
            LayoutUpdates.requestRelayout(node)
            DrawUpdates.requestRedraw(node)
            true
        }
        23 -> Unit.also {
            val node = target as ToggleNode
            // The callback receives the opposite of the current checked value. checked itself is
            // not changed here.
            node.onCheckedChange.invoke(!node.checked)
        }
        24 -> {
            // Saves pending traffic; yields false when the snapshot had to be queued again
            val repository = target as TrafficRepository
            val trafficClearTimestamp = VpnStateStore.getTrafficClearTimestamp()
            var completed = true
            // Under the lock, the clear timestamp and month roll are applied first. Then the
            // pending maps are deep-copied into a snapshot and cleared, so traffic recorded during
            // the save accumulates separately. With nothing pending, the snapshot is null and the
            // result stays true.
            val snapshot = synchronized(repository.lock) {
                repository.applyClearTimestamp(trafficClearTimestamp)
                val now = Calendar.getInstance()
                // Calendar field 1 is YEAR and field 2 is the zero-based MONTH, so the string is
                // the year, a dash and a month from 1 to 12 without padding. MONTH 0 gives the
                // suffix "-1".
                val currentMonth = now.get(1).toString() + "-" + (now.get(2) + 1)
                repository.rollMonth(currentMonth)
                if (repository.pendingNodeStats.isEmpty() && repository.pendingDailyRecords.isEmpty()) {
                    null
                } else {
                    val baseTimestamp = repository.baseTimestamp
                    val nodeStats = repository.pendingNodeStats.mapValues { TrafficRepository.copyNodeStats(it.value as NodeTrafficStats) }
                    val dailyRecords = repository.pendingDailyRecords.mapValues { TrafficRepository.copyDailyRecord(it.value as DailyTrafficRecord) }
                    val calendar = Calendar.getInstance()
                    val month = calendar.get(1).toString() + "-" + (calendar.get(2) + 1)
                    val pending = TrafficSnapshot(baseTimestamp, nodeStats, dailyRecords, month)
                    repository.pendingNodeStats.clear()
                    repository.pendingDailyRecords.clear()
                    pending
                }
            }
            if (snapshot != null) {
                val saved: TrafficSnapshot? = try {
                    val store = repository.store
                    // The store task runs outside the lock. Any exception is logged and treated
                    // like a null result, that is, a failed save.
                    store.execute(TrafficStoreTask(store, VpnStateStore.getTrafficClearTimestamp(), snapshot, 2)) as TrafficSnapshot?
                } catch (error: Exception) {
                    Log.e("TrafficRepository", "Failed to save traffic stats", error)
                    null
                }
                if (saved == null) {
                    // After a failure the clear timestamp is read again. If a clear happened after
                    // the snapshot was taken, the clear is applied and the snapshot is dropped,
                    // leaving true. Otherwise restorePending puts the snapshot back and the result
                    // becomes false.
                    val latestClearTimestamp = VpnStateStore.getTrafficClearTimestamp()
                    synchronized(repository.lock) {
                        if (snapshot.timestamp < latestClearTimestamp) {
                            repository.applyClearTimestamp(latestClearTimestamp)
                        } else {
                            repository.restorePending(snapshot)
                        }
                    }
                    if (snapshot.timestamp >= latestClearTimestamp) {
                        completed = false
                    }
                } else {
                    synchronized(repository.lock) {
                        // Saved totals are adopted only if baseTimestamp still matches the
                        // snapshot and no newer clear timestamp has appeared since it was taken.
                        if (repository.baseTimestamp == snapshot.timestamp) {
                            val currentClearTimestamp = VpnStateStore.getTrafficClearTimestamp()
                            if (currentClearTimestamp <= snapshot.timestamp) {
                                // Totals are rebuilt from copies of what the store returned.
                                // Pending entries recorded during the save are then merged on top
                                // so they are not lost.
                                repository.nodeStats.clear()
                                repository.nodeStats.putAll(saved.nodeStats().mapValues { TrafficRepository.copyNodeStats(it.value as NodeTrafficStats) })
                                val pendingNodes = repository.pendingNodeStats.entries.iterator()
                                while (pendingNodes.hasNext()) {
                                    val nodeEntry = pendingNodes.next()
                                    TrafficRepository.mergeNodeStats(repository.nodeStats, nodeEntry.key as String, nodeEntry.value as NodeTrafficStats)
                                }
                                // Daily records are rebuilt the same way, merging each pending
                                // day's per-node stats into the new map.
                                repository.dailyRecords.clear()
                                repository.dailyRecords.putAll(TrafficRepository.toLinkedMap(saved.dailyRecords).mapValues { TrafficRepository.copyDailyRecord(it.value as DailyTrafficRecord) })
                                val pendingDays = repository.pendingDailyRecords.entries.iterator()
                                while (pendingDays.hasNext()) {
                                    val dayEntry = pendingDays.next()
                                    val date = dayEntry.key as String
                                    val dayNodes = (dayEntry.value as DailyTrafficRecord).nodeStats().entries.iterator()
                                    while (dayNodes.hasNext()) {
                                        val dayNode = dayNodes.next()
                                        TrafficRepository.mergeDailyStats(repository.dailyRecords, date, dayNode.key as String, dayNode.value as NodeTrafficStats)
                                    }
                                }
                                var month = saved.month
                                // A saved month of null falls back to the current year-month
                                // string.
                                if (month == null) {
                                    val calendar = Calendar.getInstance()
                                    month = calendar.get(1).toString() + "-" + (calendar.get(2) + 1)
                                }
                                repository.currentMonth = month
                            }
                        }
                    }
                }
            }
            completed
        }
        25 -> (target as NotificationHelper).context.getSystemService(NotificationManager::class.java)
        26 -> Unit.also {
            WorkTasks.run(target as WorkTask)
        }
        27 -> Unit.also {
            val state = target as WorkManagerState
            val workDatabase = state.workDatabase
            val context: Context = state.context
            val tag = SystemJobs.TAG
            if (Build.VERSION.SDK_INT >= 34) {
                // On API 34 and above, every job in the namespaced scheduler is cancelled first.
                // Then each job that SystemJobs.pendingJobs lists from the default JobScheduler is
                // cancelled by id. A null or empty list skips that step.
                JobSchedulerCompat.namespacedScheduler(context).cancelAll()
            }
            val systemService = context.getSystemService("jobscheduler") as JobScheduler
            val list = SystemJobs.pendingJobs(context, systemService)
            if (list != null && !list.isEmpty()) {
                val jobs = list.iterator()
                while (jobs.hasNext()) {
                    SystemJobs.cancelJob(systemService, (jobs.next() as JobInfo).id)
                }
            }
            (KtxHelpers.performBlocking(workDatabase.w().a, false, true, IndexedDbBlock(12)) as Number).toInt()
            // Rescheduling runs only after the cancellations and the blocking database block have
            // finished.
            Schedulers.schedule(state.configuration, workDatabase, state.schedulers)
        }
        else -> (target as Worker).a()
    }
}
