// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.util.Log
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.service.RuleSetAutoUpdateWorker
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Three suspend lambdas share this class, chosen by caseIndex: 0 polls a condition, 1 runs one
 * HTTP latency probe, and 2 saves a rule-set update interval and schedules the worker. payload and
 * interval are fixed per lambda. state and input hold the resume label and a saved value for cases
 * 0 and 2, but in case 1 they carry the port and test method.
 */
class TaskSuspendLambda(
    val payload: Any?,
    val interval: Int,
    continuation: Continuation<*>?,
    val caseIndex: Int
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    var state = 0
    var input: Any? = null

    /**
     * Builds a case-1 lambda: the URL goes to payload, and the port and method are parked in state
     * and input, since case 1 needs no resume label.
     */
    constructor(
        port: Int,
        interval: Int,
        method: LatencyTestMethod2,
        url: String,
        continuation: Continuation<*>?
    ) : this(url, interval, continuation, 1) {
        state = port
        input = method
    }

    /**
     * Case 0 keeps the receiver scope in input for invokeSuspend to read, case 1 carries the port
     * and method over, and case 2 ignores the receiver.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            0 -> {
                val lambda = TaskSuspendLambda(payload as Condition, interval, completion, 0)
                lambda.input = value
                lambda
            }
            1 -> TaskSuspendLambda(state, interval, input as LatencyTestMethod2, payload as String, completion)
            else -> TaskSuspendLambda(payload as RuleSetUpdater, interval, completion, 2)
        }
    }

    /**
     * Every call makes a new instance through create, so resume state is never shared between
     * calls.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> (create(p1 as EmitterScope, p2 as Continuation<*>) as TaskSuspendLambda)
                .invokeSuspend(Result.success(Unit))
            1 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as TaskSuspendLambda)
                .invokeSuspend(Result.success(Unit))
            else -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as TaskSuspendLambda)
                .invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                val condition = payload as Condition
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val scope = input as EmitterScope
                        val callback = ProbeCallback(0, scope, condition)
                        // The index is scaled by 100 before it reaches livePlayer; an index of 3
                        // becomes 300.
                        val scaledIndex = (condition.uiState.value as ScrollableLayoutWrapper).index * 100
                        val wrapperState = (condition.uiState.value as ScrollableLayoutWrapper).state
                        state = 1
                        // Resumes this lambda at state 1 if the call suspends
                        val poll: suspend () -> Any? = { livePlayer(callback, interval, scaledIndex, wrapperState) }
                        if (poll.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Resumed after the poll: a failure is rethrown and any returned value is
                    // dropped.
                    1 -> result.getOrThrow()
                    else -> {
                        // Any other label means invokeSuspend ran without invoke having started
                        // it.
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            1 -> {
                val url = payload as String
                result.getOrThrow()
                // The listener collects the request's timestamps, which later become the latency
                // figures.
                val listener = ConnectionTimingListener()
                val port = state
                val method = input as LatencyTestMethod2
                val builder = HttpClientBuilder.newClientBuilder()
                // All probe traffic goes through an HTTP proxy on the loopback address at the
                // given port.
                val proxy = Proxy(
                    Proxy.Type.HTTP,
                    InetSocketAddress("127.0.0.1", port)
                )
                // The cached route is dropped only when the proxy actually changes.
                if (proxy != builder.proxy) {
                    builder.routeCache = null
                }
                builder.proxy = proxy
                // Connecting gets a fixed 1000 ms, while the read, write and whole-call limits all
                // use interval; an interval of 5000 gives 5000 ms for each.
                builder.connectTimeout(1000L, TimeUnit.MILLISECONDS)
                builder.readTimeout = TimeUtils.checkDuration(interval.toLong(), TimeUnit.MILLISECONDS)
                builder.writeTimeout = TimeUtils.checkDuration(interval.toLong(), TimeUnit.MILLISECONDS)
                builder.callTimeout = TimeUtils.checkDuration(interval.toLong(), TimeUnit.MILLISECONDS)
                builder.listenerFactory = ListenerFactory(10, listener)
                // Only the handshake method uses PendingStats.sharedPool; other methods keep
                // whatever pool the builder had.
                if (method == LatencyTestMethod2.HANDSHAKE) {
                    builder.pool = PendingStats.sharedPool
                }
                // With retries off, a failed attempt is not repeated inside the measurement.
                builder.retryOnFailure = false
                val client = HttpCallDispatcher(builder)
                return try {
                    val requestBuilder = HttpRequestBuilder()
                    requestBuilder.url(url)
                    requestBuilder.method("GET", null)
                    val request = HttpRequest(requestBuilder)
                    // Timestamps are cleared right before executing, so nothing recorded while
                    // building the client counts.
                    listener.resetTimestamps()
                    val response = RequestExecutor(client, request).execute()
                    val code = response.code
                    // Any status of 400 or above yields an empty LatencyResult; 204 counts as
                    // success, 404 does not.
                    val success = code < 400
                    // The response is closed before any timing is computed, whatever the code.
                    response.close()
                    if (!success) LatencyResult()
                    else {
                        val timing = PendingStats.computeTiming(listener, method)
                        PendingStats.toResult(timing, listener)
                    }
                } catch (e: Exception) {
                    // Exceptions from building or executing the request are logged with their
                    // message and turned into an empty LatencyResult, so they do not escape the
                    // lambda.
                    Log.w("PreciseLatencyTester", "Latency test failed: ${e.message}")
                    LatencyResult()
                }
            }
            else -> {
                val updater = payload as RuleSetUpdater
                val repository = updater.settingsRepository
                val settings: AppSettings
                // State 2 means the lambda resumed after saving the interval, so the settings read
                // earlier come back from input.
                if (state == 2) {
                    settings = input as AppSettings
                    result.getOrThrow()
                } else {
                    val value: Any?
                    if (state == 0) {
                        result.getOrThrow()
                        val settingsFlow = repository.settings
                        state = 1
                        // Resumes this lambda at state 1 with the settings if the call suspends
                        value = suspend { settingsFlow.first() }.startCoroutineUninterceptedOrReturn(this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else if (state == 1) {
                        // Resumed after the flow's first value: the settings arrive as the result.
                        value = result.getOrThrow()
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    settings = value as AppSettings
                    // The settings are stored in input before the next suspension point, because
                    // locals do not survive a suspension of the save.
                    input = settings
                    state = 2
                    // The interval is saved before scheduling; if the save suspends, this returns
                    // now and later resumes in state 2.
                    val saved = suspend { repository.setRuleSetAutoUpdateInterval(interval) }
                        .startCoroutineUninterceptedOrReturn(this)
                    if (saved === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Scheduling needs the enabled flag from the settings read before the save and a
                // positive interval; an interval of 0 is saved but schedules nothing.
                if (settings.ruleSetAutoUpdateEnabled && interval > 0) {
                    RuleSetAutoUpdateWorker.schedule(
                        updater.application,
                        interval,
                        RuleSetUpdateType.UPDATE
                    )
                }
                return Unit
            }
        }
    }
}
