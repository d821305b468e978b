/*
 * Works in one of two forms chosen by the constructor. As a dispatcher, it queues async calls in
 * readyCalls. finishCall promotes them into runningCalls, with at most 64 running and
 * maxRequestsPerHost per host, and hands them to a lazily built pool. As a node lookup, it
 * searches its IntMap of children by id or route string, walking into child graphs and up through
 * parents. Methods cast the shared fields to their form's types, so each method needs an instance
 * built by the matching constructor.
 */
package unnamed

import androidx.navigation.NavGraph
import java.io.InterruptedIOException
import java.io.Serializable
import java.util.ArrayDeque
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class CallDispatcher {
    /**
     * Compared with each call's shared callsPerHost counter during promotion. It is 5 in the
     * dispatcher form and 0 in the lookup form.
     */
    var maxRequestsPerHost: Int = 0
    /**
     * Holds an ArrayDeque of waiting AsyncCalls as a dispatcher, or an IntMap of child nodes in
     * the lookup form.
     */
    val readyCalls: Cloneable
    /**
     * Only the no-argument constructor creates the running deques; in the lookup form they stay
     * null.
     */
    var runningCalls: Serializable? = null
    var runningSyncCalls: Serializable? = null
    var executorService: Any? = null

    constructor() {
        maxRequestsPerHost = 5
        readyCalls = ArrayDeque<AsyncCall>()
        runningCalls = ArrayDeque<AsyncCall>()
        runningSyncCalls = ArrayDeque<RealCall>()
    }

    // Node lookup form: [executorService] holds the owning graph and [readyCalls] its children by id.
    constructor(graph: NavGraph) {
        executorService = graph
        readyCalls = IntMap(0)
    }

    /**
     * Builds the pool on first use with no core threads, no thread cap, a 60-second idle timeout
     * and a SynchronousQueue. Each task goes straight to a free or new thread, so the dispatcher's
     * own limits are the only cap. It locks the same monitor as finishCall.
     */
    public @Synchronized fun executorService(): ExecutorService {
        if (executorService == null) {
            executorService = ThreadPoolExecutor(
                0, Int.MAX_VALUE, 60, TimeUnit.SECONDS,
                SynchronousQueue(),
                NamedThreadFactory(TimeUtils.threadNamePrefix + " Dispatcher", false)
            )
        }
        return executorService as ThreadPoolExecutor
    }

    /**
     * Checks running calls before ready ones and returns the first whose host equals host. It
     * takes no lock, so callers hold the dispatcher monitor, as finishCall does.
     */
    fun findCallForHost(host: String?): AsyncCall? {
        for (runningCall in runningCalls as ArrayDeque<AsyncCall>) {
            if (runningCall.call.request.url.host == host) return runningCall
        }
        for (readyCall in readyCalls as ArrayDeque<AsyncCall>) {
            if (readyCall.call.request.url.host == host) return readyCall
        }
        return null
    }

    /**
     * Looks up resolver among this node's children and then each ancestor's, without descending
     * into child graphs.
     */
    public fun findCodec(resolver: Int): Channel? {
        val exchangeCodec = findRouteInternal(
            resolver = resolver, route = executorService as NavGraph?,
            requestBody = null, closeExisting = false
        )
        return exchangeCodec
    }

    /**
     * Matches by x(s) or a non-null matchRoute(s). If nothing matches and b is true, the search
     * repeats in the parent's nodes, climbing until a match or the root. A blank s ends the climb
     * with null.
     */
    public fun findRoute(s: String, b: Boolean): Channel? {
        val c = IntMapValueIterator(readyCalls as IntMap).asSequence().firstOrNull {
            ((it as Channel).routeInfo.route as String?).x(s) || it.routeInfo.matchRoute(s) != null
        } as Channel?
        if (c == null) {
            if (b) {
                val parent = (executorService as NavGraph).parent
                if (parent != null) {
                    val nodes = parent.nodes
                    if (s.isBlank()) {
                        return null
                    }
                    return nodes.findRoute(s, true)
                }
            }
            return null
        }
        return c
    }

    /**
     * When requestBody is given, a hit counts only if it is that same object with the same parent.
     * With closeExisting, child graphs other than route are searched; failing that, the search
     * moves to the parent unless the parent is route. Each recursion passes the caller's graph as
     * route, so a search never steps back into the graph it came from.
     */
    public fun findRouteInternal(
        resolver: Int,
        route: Channel?,
        requestBody: Channel?,
        closeExisting: Boolean
    ): Channel? {
        val handlerAdapters = executorService as NavGraph?
        val nodes = readyCalls as IntMap
        var outDraftOrder = nodes.get(resolver) as Channel?
        if (requestBody != null) {
            if (outDraftOrder != requestBody || outDraftOrder!!.parent != requestBody.parent) {
                outDraftOrder = null
            }else{
                return outDraftOrder
            }
        }else{
            if (outDraftOrder!=null) return outDraftOrder
        }
        if (closeExisting) {
            outDraftOrder = IntMapValueIterator(nodes).asSequence().firstNotNullOfOrNull { s ->
                if (s is NavGraph && s != route) s.nodes.findRouteInternal(resolver, handlerAdapters, requestBody, true) else null
            }
        }
        if (outDraftOrder == null) {
            val parent = handlerAdapters!!.parent
            if (parent != null && parent != route) {
                return parent.nodes.findRouteInternal(resolver, handlerAdapters, requestBody, closeExisting)
            }
            return null
        }
        return outDraftOrder
    }

    /**
     * Reduces the matches from every node except callback with q(). When useRecord holds, it adds
     * the parent's matchExcluding result, which skips this graph. Then it reduces ex, the local
     * result and the parent result, with nulls dropped.
     */
    fun findRecordCandidates(
        ex: Response?,
        endpoint: MultiHolder,
        useRecord: Boolean,
        callback: Channel
    ): Response? {
        val graph = executorService as NavGraph
        val outDraftOrder = graph.map {
            if (it != callback) it.match(endpoint) else null
        }.filterNotNull().q()
        val outDraftOrder1 = graph.parent
        val matchedHandler = listOfNotNull(ex, outDraftOrder, if (outDraftOrder1 != null && useRecord && outDraftOrder1 != callback) outDraftOrder1.matchExcluding(endpoint, graph) else null)
        return matchedHandler.q()
    }

    companion object {
        // Records a finished or newly enqueued call, then starts the ready calls that fit the limits,
        // or fails all of them once the executor is shut down.
        @JvmStatic
        fun finishCall(
            go: CallDispatcher,
            asyncCall: AsyncCall? = null,
            syncCall: RealCall? = null,
            finishedAsyncCall: AsyncCall? = null
        ) {
            val timeZone = TimeUtils.timeZone
            // Shutdown is read once before locking, so the whole pass promotes or fails calls
            // according to that snapshot.
            val promotedCalls = go.executorService().isShutdown
            val isRunning: ConstraintTracker
            val executorService = go
            synchronized(executorService) {
                if (syncCall != null) {
                    if (!(go.runningSyncCalls as ArrayDeque<RealCall>).remove(syncCall)) throw IllegalStateException("Call wasn't in-flight!")
                }
                if (finishedAsyncCall != null) {
                    finishedAsyncCall.callsPerHost.decrementAndGet()
                    if (!(go.runningCalls as ArrayDeque<AsyncCall>).remove(finishedAsyncCall)) throw IllegalStateException("Call wasn't in-flight!")
                }
                if (asyncCall != null) {
                    (go.readyCalls as ArrayDeque<AsyncCall>).add(asyncCall)
                    val existingCall = go.findCallForHost(asyncCall.call.request.url.host)
                    if (existingCall != null) {
                        asyncCall.callsPerHost = existingCall.callsPerHost
                    }
                }
                if ((syncCall != null || finishedAsyncCall != null) && (promotedCalls || (go.runningCalls as ArrayDeque<AsyncCall>).isEmpty())) {
                    (go.runningSyncCalls as ArrayDeque<RealCall>).isEmpty()
                }
                isRunning = if (!promotedCalls) {
                    val i = ArrayList<AsyncCall>()
                    var idleCallback = (go.readyCalls as ArrayDeque<AsyncCall>).iterator()
                    while (idleCallback.hasNext()) {
                        val nextAsyncCall = idleCallback.next()
                        // Example: with 64 running the loop stops. With maxRequestsPerHost 5 and a
                        // host counter at 5, that call stays queued while later calls to other
                        // hosts can still start.
                        if ((go.runningCalls as ArrayDeque<AsyncCall>).size >= 64) break
                        if (nextAsyncCall.callsPerHost.get() >= go.maxRequestsPerHost) continue
                        idleCallback.remove()
                        nextAsyncCall.callsPerHost.incrementAndGet()
                        i.add(nextAsyncCall)
                        (go.runningCalls as ArrayDeque<AsyncCall>).add(nextAsyncCall)
                    }
                    ConstraintTracker(i)
                } else {
                    // After shutdown every ready call is drained so the loop below fails each one.
                    val i = (go.readyCalls as ArrayDeque<AsyncCall>).toList()
                    (go.readyCalls as ArrayDeque<AsyncCall>).clear()
                    ConstraintTracker(i)
                }
            }
            val callCount = isRunning.calls.size
            var asyncCallSkipped = true
            // Execution and callbacks happen after the monitor is released.
            for (i in 0 until callCount) {
                val promotedCall = isRunning.calls.get(i) as AsyncCall
                if (promotedCall === asyncCall) {
                    asyncCallSkipped = false
                } else {
                    promotedCall.call.listener
                }
                if (promotedCalls) {
                    val e = InterruptedIOException("executor rejected")
                    e.initCause(null as Throwable?)
                    val call = promotedCall.call
                    call.recordFailure(e)
                    promotedCall.callback.onFailure(call, e)
                } else {
                    val service = go.executorService()
                    val call = promotedCall.call
                    try {
                        try {
                            // On success, continue skips the finishCall below.
                            service.execute(promotedCall)
                            continue
                        } catch (e: RejectedExecutionException) {
                            val ioException = InterruptedIOException("executor rejected")
                            ioException.initCause(e)
                            promotedCall.call.recordFailure(ioException)
                            promotedCall.callback.onFailure(promotedCall.call, ioException)
                        }
                    } catch (throwable: Throwable) {
                        // Any other throwable still releases the call's running slot and host
                        // count before propagating.
                        finishCall(call.client.dispatcher, finishedAsyncCall = promotedCall)
                        throw throwable
                    }
                    // Re-entering finishCall removes the rejected call from runningCalls and may
                    // promote more ready calls.
                    finishCall(call.client.dispatcher, finishedAsyncCall = promotedCall)
                }
            }
            if (asyncCallSkipped && asyncCall != null) {
                asyncCall.call.listener
            }
        }
    }
}
