package libmap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;

/** Bridges of the kotlinx.coroutines names (libmap/coroutines.map), each named after what it serves. */
public final class CoroutinesBridges {
    private CoroutinesBridges() {}

    /**
     * MutableStateFlow.k(expect, update): R8's name of StateFlowImpl.updateState, whose null expectation is setValue
     * (the form every setValue call site inlined); otherwise compareAndSet.
     */
    public static boolean updateState(MutableStateFlow<Object> flow, Object expect, Object update) {
        if (expect == null) {
            flow.setValue(update);
            return true;
        }
        return flow.compareAndSet(expect, update);
    }

    /** w8.c0_2.w(defaults, context, block, scope): launch$default; bit 1 of defaults stands for the empty context. */
    public static Job launch(int defaults, CoroutineContext context, Function2 block, CoroutineScope scope) {
        return BuildersKt.launch(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /** w8.c0_2.f(defaults, context, block, scope): async$default, as launch above. */
    public static Deferred async(int defaults, CoroutineContext context, Function2 block, CoroutineScope scope) {
        return BuildersKt.async(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /** w8.c0_2.d(): SupervisorJob() with no parent. */
    public static CompletableJob supervisorJob() {
        return SupervisorKt.SupervisorJob((Job) null);
    }

    /** w8.m1_2.Z(value): CompletableDeferred.complete(value), on the jobs that are CompletableDeferreds. */
    public static boolean complete(Job job, Object value) {
        return ((CompletableDeferred) job).complete(value);
    }

    /**
     * z8.d0_2.a(extraBufferCapacity, replay, defaults): MutableSharedFlow$default with its arguments reordered;
     * bit 1 of defaults stands for replay 0, bit 2 for extraBufferCapacity 0 (the overflow policy is the default).
     */
    public static MutableSharedFlow mutableSharedFlow(int extraBufferCapacity, int replay, int defaults) {
        return SharedFlowKt.MutableSharedFlow((defaults & 1) != 0 ? 0 : replay, (defaults & 2) != 0 ? 0 : extraBufferCapacity,
            BufferOverflow.SUSPEND);
    }

    /** new z8.y_2(flow): flow.asStateFlow(). */
    public static StateFlow asStateFlow(MutableStateFlow flow) {
        return FlowKt.asStateFlow(flow);
    }

    /** new z8.l0(stop, replayExpiration): SharingStarted.WhileSubscribed(stop, replayExpiration). */
    public static SharingStarted whileSubscribed(long stopTimeoutMillis, long replayExpirationMillis) {
        return SharingStarted.Companion.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis);
    }

    /** z8.g0_2.a(): SharingStarted.Eagerly. */
    public static SharingStarted eagerly() {
        return SharingStarted.Companion.getEagerly();
    }

    /** e9.d_2.b(continuation): lock(owner = null). */
    public static Object lock(MutexImpl mutex, Continuation c) {
        return mutex.lock(null, c);
    }

    /** new e9.h_2(permits): Semaphore(permits), none acquired. */
    public static Semaphore semaphore(int permits) {
        return SemaphoreKt.Semaphore(permits, 0);
    }
}
