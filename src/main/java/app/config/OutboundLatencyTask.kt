/*
 * Runs one of nine suspend blocks from a single class: latency-testing filtered proxy outbounds,
 * testing a group's members under a settings-driven limit, measuring one tag, forwarding channel
 * elements, running a block under a mutation slot and lock, re-checking dashboard auto-start after
 * a delay, probing tags, and recomposer and gesture loops. A constructor stores the captured
 * values in the shared slot fields and fixes variant. b copies them into a fresh instance for a
 * new completion, j calls b and then o, and o routes to the body chosen by variant. Each body
 * moves through label, saving what it still needs into slot fields before any call that may return
 * COROUTINE_SUSPENDED, and restores it when o runs again.
 */
package app.config

import android.view.View
import com.brivetia.ralsavo.repository.SettingsRepository
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.ConnectionState
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.service.RalsaVoService
import com.brivetia.ralsavo.viewmodel.DashboardViewModel
import common.ScopedBlock
import latency.LatencyService
import latency.MemberLatencyJob
import probe.TagProbeTask
import status.CoreStatus
import tasks.ScopedTask
import tester.LatencyTester
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Several suspend blocks share this class; [variant] selects which one runs,
 * [label] is the resume point and the argument slots hold captured values.
 */
class OutboundLatencyTask : d8.j, l8.e_2 {
    /**
     * Starts at 0 in every instance, including those built by b. Variants 2, 3 and 5 also accept
     * 2. Any other unexpected value reaches the "call to 'resume' before 'invoke'" path, which
     * returns null.
     */
    @JvmField var label: Int = 0
    /**
     * Set by each constructor: 8 for gestures, 3 for the semaphore form, 2 for the service form, 5
     * for the mutex form, 6 for the view model form and 4 for the channel form. The general
     * constructor takes it as a parameter; b uses that form for 0, 1 and 7. o sends any value
     * outside 0 to 7 to detectGestures.
     */
    @JvmField val variant: Int
    /**
     * Usually receives the scope value from b, but variants reuse it: the semaphore in 3, the view
     * model in 6, the scale job in 1 and the block or mutex in 5 while suspended. Several bodies
     * set it to null once the scope is no longer needed on resume.
     */
    @JvmField var scopeSlot: Any? = null
    @JvmField var firstArg: Any? = null
    @JvmField var secondArg: Any? = null
    @JvmField var thirdArg: Any? = null
    @JvmField var fourthArg: Any? = null
    /**
     * The only argument slot that is a val, so no body can overwrite it between suspensions; each
     * variant keeps a value here that stays fixed for the whole run.
     */
    @JvmField val fifthArg: Any?

    constructor(
        pointerScope: x1.a0_2,
        pressHandler: l8.f_2,
        callback: l8.c_2,
        secondCallback: l8.c_2,
        thirdCallback: l8.c_2,
        completion: b8.d_2
    ) : super(2, completion) {
        // The slot order is crossed: callback goes to fifthArg and secondCallback to thirdArg. The
        // else branch of b and detectGestures read them back in the same order, so any change must
        // be made in all three places.
        variant = 8
        firstArg = pointerScope
        secondArg = pressHandler
        fifthArg = callback
        thirdArg = secondCallback
        fourthArg = thirdCallback as m8.l_2
    }

    /**
     * Used once per outbound tag. Because no scope is passed, b rebuilds this form without using
     * its value argument, and scopeSlot keeps the semaphore.
     */
    constructor(
        semaphore: e9.h_2,
        outboundsByTag: Map<*, *>,
        tag: String,
        tester: LatencyTester,
        outbounds: List<*>,
        results: ConcurrentHashMap<*, *>,
        completion: b8.d_2
    ) : super(2, completion) {
        variant = 3
        scopeSlot = semaphore
        secondArg = outboundsByTag
        thirdArg = tag
        fourthArg = tester
        firstArg = outbounds
        // measureOutbound writes each non-negative latency into this map under tag, so every task
        // built for the same test must receive the same map instance.
        fifthArg = results
    }

    /**
     * The group tag is kept in thirdArg and the service in fifthArg. b later sets scopeSlot to the
     * scope value, and testGroupMembers reuses firstArg, secondArg and fourthArg as working
     * storage.
     */
    constructor(service: LatencyService, groupTag: String, completion: b8.d_2) : super(2, completion) {
        variant = 2
        fifthArg = service
        thirdArg = groupTag
    }

    /**
     * Stores the five values in plain slot order. b relies on this for variants 0, 1 and 7, whose
     * bodies read firstArg through fifthArg at fixed types.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: b8.d_2,
        variant: Int
    ) : super(2, completion) {
        this.variant = variant
        firstArg = first
        secondArg = second
        thirdArg = third
        fourthArg = fourth
        fifthArg = fifth
    }

    /**
     * The block goes to fifthArg, which never changes. b places its value argument in thirdArg
     * instead of scopeSlot, because runMutation reads the scope from there.
     */
    constructor(mutex: s.m0, block: l8.c_2, completion: b8.d_2) : super(2, completion) {
        variant = 5
        fourthArg = mutex
        fifthArg = block as d8.j
    }

    /**
     * The view model takes scopeSlot, so b drops its value argument for this variant.
     * checkAutoStart only reads these slots and never writes them.
     */
    constructor(
        viewModel: DashboardViewModel,
        settingsState: s0.s0_2,
        connectionState: s0.s0_2,
        firstBlockingState: s0.s0_2,
        secondBlockingState: s0.s0_2,
        thirdBlockingState: s0.s0_2,
        completion: b8.d_2
    ) : super(2, completion) {
        variant = 6
        scopeSlot = viewModel
        firstArg = settingsState
        secondArg = connectionState
        thirdArg = firstBlockingState
        fourthArg = secondBlockingState
        fifthArg = thirdBlockingState
    }

    /**
     * firstArg and scopeSlot are left free because dispatchLatest uses them to carry the iterator
     * and scope across suspensions.
     */
    constructor(
        channel: y8.i_2,
        target: s.d_2,
        firstState: s0.s0_2,
        secondState: s0.s0_2,
        completion: b8.d_2
    ) : super(2, completion) {
        variant = 4
        secondArg = channel
        thirdArg = target
        fourthArg = firstState
        fifthArg = secondState
    }

    /**
     * Builds a new instance for the given completion from this one's captured values, casting each
     * slot back to the type its constructor expects. For most variants value becomes scopeSlot,
     * for 5 it becomes thirdArg, and for 3 and 6 it is dropped. The copy starts at label 0, so
     * this instance's progress and working slots are not carried over.
     */
    override fun b(completion: b8.d_2, value: Any?): b8.d_2 {
        when (variant) {
            0 -> {
                val task = OutboundLatencyTask(
                    firstArg as List<*>, secondArg as OutboundTester, thirdArg as String,
                    fourthArg as ProbeOptions, fifthArg as l8.c_2, completion, 0
                )
                task.scopeSlot = value
                return task
            }
            1 -> {
                val task = OutboundLatencyTask(
                    firstArg as m8.u_2, secondArg as s0.j1_2, thirdArg as LifecycleOwner,
                    fourthArg as e2.h3_2, fifthArg as View, completion, 1
                )
                task.scopeSlot = value
                return task
            }
            2 -> {
                val task = OutboundLatencyTask(fifthArg as LatencyService, thirdArg as String, completion)
                task.scopeSlot = value
                return task
            }
            3 -> return OutboundLatencyTask(
                scopeSlot as e9.h_2, secondArg as Map<*, *>, thirdArg as String,
                fourthArg as LatencyTester, firstArg as List<*>, fifthArg as ConcurrentHashMap<*, *>, completion
            )
            4 -> {
                val task = OutboundLatencyTask(
                    secondArg as y8.i_2, thirdArg as s.d_2, fourthArg as s0.s0_2, fifthArg as s0.s0_2, completion
                )
                task.scopeSlot = value
                return task
            }
            5 -> {
                val task = OutboundLatencyTask(fourthArg as s.m0, fifthArg as d8.j as l8.c_2, completion)
                task.thirdArg = value
                return task
            }
            6 -> return OutboundLatencyTask(
                scopeSlot as DashboardViewModel, firstArg as s0.s0_2, secondArg as s0.s0_2,
                thirdArg as s0.s0_2, fourthArg as s0.s0_2, fifthArg as s0.s0_2, completion
            )
            7 -> {
                val task = OutboundLatencyTask(
                    firstArg as LinkedHashSet<*>, secondArg as e9.h_2, thirdArg as m8.s_2,
                    fourthArg as m8.s_2, fifthArg as m8.s_2, completion, 7
                )
                task.scopeSlot = value
                return task
            }
            else -> {
                val task = OutboundLatencyTask(
                    firstArg as x1.a0_2, secondArg as l8.f_2, fifthArg as l8.c_2,
                    thirdArg as l8.c_2, fourthArg as m8.l_2 as l8.c_2, completion
                )
                task.scopeSlot = value
                return task
            }
        }
    }

    /**
     * Entry point with a scope and a completion. It builds a fresh copy through b with the scope
     * as value, then starts it by calling o with x7.m_2.a, so label 0 runs with no earlier result.
     */
    override fun j(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as w8.b0_2
        val continuation = completion as b8.d_2
        return (b(continuation, coroutineScope) as OutboundLatencyTask).o(x7.m_2.a)
    }

    override fun o(result: Any?): Any? = when (variant) {
        0 -> testOutbounds(result)
        1 -> runRecomposer(result)
        2 -> testGroupMembers(result)
        3 -> measureOutbound(result)
        4 -> dispatchLatest(result)
        5 -> runMutation(result)
        6 -> checkAutoStart(result)
        7 -> probeTags(result)
        else -> detectGestures(result)
    }

    /**
     * Returns the non-null results of one OutboundProbeTask per testable outbound, or y7.r_2.d if
     * none qualifies. An outbound is testable when its type is in the fixed proxy list and no
     * outbound names its tag as a detour. Selector and urltest groups only feed the
     * member-to-group map. Example: A(vmess, detour D), D(socks) and G(selector, members [A]) give
     * testable [A] and groupByMember {A: G}.
     */
    private fun testOutbounds(result: Any?): Any? {
        val suspended = c8.a_2.COROUTINE_SUSPENDED
        val outbounds = firstArg as List<*>
        val scope = scopeSlot as w8.b0_2?
        val awaited: Any?
        when (label) {
            0 -> {
                n0.d_2.I(result)
                val groups = ArrayList<Outbound>()
                for (item in outbounds) {
                    val outbound = item as Outbound
                    if (outbound.type != "selector" && outbound.type != "urltest") {
                        continue
                    }
                    groups.add(outbound)
                }
                // member tag -> tag of the group that contains it
                val groupByMember = LinkedHashMap<Any?, Any?>()
                for (group in groups) {
                    val members = group.outbounds
                    if (members != null) {
                        for (member in members) {
                            // If a member belongs to several groups, the group that comes later in
                            // list order wins, because each put replaces the earlier tag.
                            groupByMember[member] = group.tag
                        }
                    }
                }
                val proxyTypes = y7.x_2.E(
                    arrayOf(
                        "shadowsocks", "vmess", "vless", "trojan", "hysteria",
                        "hysteria2", "tuic", "wireguard", "shadowtls", "ssh", "anytls", "naive", "http",
                        "socks"
                    )
                )
                val detours = ArrayList<Any?>()
                for (item in outbounds) {
                    val detour = (item as Outbound).detour
                    if (detour != null) {
                        detours.add(detour)
                    }
                }
                val detourTags = y7.k_2.B0(detours)
                // outbounds that serve as another outbound's detour are not tested
                val testable = ArrayList<Outbound>()
                for (item in outbounds) {
                    val outbound = item as Outbound
                    if (proxyTypes.contains(outbound.type) && !detourTags.contains(outbound.tag)) {
                        testable.add(outbound)
                    }
                }
                // Returns before building the counter or semaphore, so no task is launched for an
                // empty selection.
                if (testable.isEmpty()) {
                    return y7.r_2.d
                }
                val total = testable.size
                // A single counter and a single total are shared by every probe task, together
                // with onProgress.
                val completed = AtomicInteger(0)
                // One semaphore, built with 8, is shared by every probe task launched below.
                val semaphore = e9.h_2(8)
                val tester = secondArg as OutboundTester
                val testUrl = thirdArg as String
                val options = fourthArg as ProbeOptions
                val onProgress = fifthArg as l8.c_2
                val jobs = ArrayList<Any?>(y7.l_2.T(testable, 10))
                for (outbound in testable) {
                    jobs.add(
                        w8.c0_2.f(
                            3, null,
                            OutboundProbeTask(
                                semaphore, tester, outbound, testUrl, groupByMember, options,
                                completed, total, onProgress, null
                            ),
                            scope
                        )
                    )
                }
                // The scope is not needed after the tasks are launched, so it is cleared before
                // suspending.
                scopeSlot = null
                label = 1
                // The value returned here, or the result delivered at label 1, is iterated below
                // with nulls dropped, so an outbound whose probe yields null is absent from the
                // returned list.
                awaited = w8.c0_2.g(jobs, this)
                if (awaited === suspended) {
                    return suspended
                }
            }
            1 -> {
                n0.d_2.I(result)
                awaited = result
            }
            else -> {
                // Reached only when label holds a value this body never sets. It returns null
                // instead of a result.
                m1.n_2.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val results = ArrayList<Any?>()
        for (item in awaited as Iterable<*>) {
            if (item != null) {
                results.add(item)
            }
        }
        return results
    }

    /**
     * Runs the recomposer block, a ScopedTask with variant 17, through w8.c0_2.F. When that block
     * finishes or fails, at label 0 or on resume at label 1, it calls e(null) on the optional
     * scale job and removes observer through the owner's lifecycle.
     */
    private fun runRecomposer(result: Any?): Any? {
        val suspended = c8.a_2.COROUTINE_SUSPENDED
        val observer = fourthArg as e2.h3_2
        val owner = thirdArg as LifecycleOwner
        val scaleJob: w8.d1_2?
        when (label) {
            0 -> {
                n0.d_2.I(result)
                val scope = scopeSlot as w8.b0_2?
                var job: w8.d1_2? = null
                var outcome: Any? = null
                try {
                    // The duration-scale step is optional. When d of firstArg is null no job is
                    // launched and job stays null, which the ?. cleanup calls accept.
                    val durationScale = (firstArg as m8.u_2).d as e2.b2_2?
                    if (durationScale != null) {
                        val scaleFlow = e2.j3_2.a((fifthArg as View).context.applicationContext)
                        // The flow's current value is read and applied once here, and the launched
                        // job is then given both the flow and durationScale.
                        val scale = (scaleFlow.value as Number).toFloat()
                        durationScale.d.h(scale)
                        job = w8.c0_2.w(3, null, e2.w0_2(scaleFlow, durationScale, null, 2), scope)
                    }
                    val recomposer = secondArg as s0.j1_2
                    // The job is saved before the suspending call because the label-1 path needs
                    // it for cleanup.
                    scopeSlot = job
                    label = 1
                    val block = s0.i1_2(recomposer, null)
                    val frameClock = s0.d_2.H(this.e)
                    outcome = w8.c0_2.F(recomposer.a, ScopedTask(recomposer, block, frameClock, null, 17), this)
                } catch (failure: Throwable) {
                    job?.e(null)
                    owner.lifecycle.b(observer)
                    throw failure
                }
                if (outcome === suspended) {
                    return suspended
                }
                scaleJob = job
            }
            1 -> {
                scaleJob = scopeSlot as w8.d1_2?
                try {
                    n0.d_2.I(result)
                } catch (failure: Throwable) {
                    scaleJob?.e(null)
                    owner.lifecycle.b(observer)
                    throw failure
                }
            }
            else -> {
                m1.n_2.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        scaleJob?.e(null)
        owner.lifecycle.b(observer)
        return x7.m_2.a
    }

    @Suppress("UNCHECKED_CAST")
    private fun testGroupMembers(result: Any?): Any? {
        val suspended = c8.a_2.COROUTINE_SUSPENDED
        val service = fifthArg as LatencyService
        val scope = scopeSlot as w8.b0_2?
        var candidates: ArrayList<Outbound>
        val allOutbounds: List<*>
        val settings: Any?
        when (label) {
            0 -> {
                n0.d_2.I(result)
                val config = service.loadLastRunningConfig() ?: return y7.s_2.d
                allOutbounds = config.outbounds ?: y7.r_2.d
                val capacity = y7.w.O(y7.l_2.T(allOutbounds, 10))
                // The map's initial capacity is never below 16.
                val byTag = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
                for (item in allOutbounds) {
                    // When two outbounds share a tag, the later one replaces the earlier in byTag.
                    byTag[(item as Outbound).tag] = item
                }
                val group = byTag[thirdArg as String] as Outbound?
                val groupMembers = group?.outbounds
                val members: List<*> = groupMembers ?: y7.r_2.d
                candidates = ArrayList()
                for (member in members) {
                    val outbound = byTag[member as String] as Outbound?
                    if (outbound != null) {
                        candidates.add(outbound)
                    }
                }
                // no usable group members: fall back to every proxy outbound
                if (candidates.isEmpty()) {
                    candidates = ArrayList()
                    for (item in allOutbounds) {
                        val outbound = item as Outbound
                        if (!RalsaVoService.nonProxyTypes.contains(outbound.type)) {
                            candidates.add(outbound)
                        }
                    }
                }
                if (candidates.isEmpty()) {
                    return y7.s_2.d
                }
                val settingsFlow = SettingsRepository.getInstance(service).settings
                // allOutbounds and candidates are saved before the settings read may suspend,
                // because the label-1 path restores them from these slots.
                scopeSlot = scope
                firstArg = allOutbounds
                secondArg = candidates
                label = 1
                settings = z8.d0_2.h(settingsFlow, this)
                if (settings === suspended) {
                    return suspended
                }
            }
            1 -> {
                candidates = secondArg as ArrayList<Outbound>
                allOutbounds = firstArg as List<*>
                n0.d_2.I(result)
                settings = result
            }
            // Reached after all member jobs are done. The shared results map was kept in fourthArg
            // for this step.
            2 -> {
                val results = fourthArg as ConcurrentHashMap<*, *>
                n0.d_2.I(result)
                return y7.w.R(results)
            }
            else -> {
                m1.n_2.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The permit count comes from the latencyTestConcurrency setting, passed to n0.d_2.g with
        // 1 and 20. One semaphore built from it is shared by every MemberLatencyJob.
        val permits = n0.d_2.g((settings as AppSettings).latencyTestConcurrency, 1, 20)
        val semaphore = e9.h_2(permits)
        val tester = LatencyTester.getInstance(service)
        // One map shared by every job. Its contents after all jobs finish are what this body
        // returns.
        val results = ConcurrentHashMap<String, Long>()
        val jobs = ArrayList<Any?>(y7.l_2.T(candidates, 10))
        for (outbound in candidates) {
            jobs.add(
                w8.c0_2.f(2, w8.l0.b, MemberLatencyJob(semaphore, results, outbound, tester, allOutbounds, null), scope)
            )
        }
        // Only the results map is needed after the jobs finish, so the other working slots are
        // cleared and results is kept in fourthArg for label 2.
        scopeSlot = null
        firstArg = null
        secondArg = null
        fourthArg = results
        label = 2
        if (w8.c0_2.g(jobs, this) === suspended) {
            return suspended
        }
        return y7.w.R(results)
    }

    @Suppress("UNCHECKED_CAST")
    private fun measureOutbound(result: Any?): Any? {
        val suspended = c8.a_2.COROUTINE_SUSPENDED
        val tag = thirdArg as String
        val semaphore = scopeSlot as e9.h_2
        // Read before the when, because label becomes 2 only just before the measuring call. A
        // pass entered at label 0 or 1 therefore measures, and a pass entered at label 2 only
        // converts result.
        val resumedWithLatency = label == 2
        when (label) {
            0 -> {
                n0.d_2.I(result)
                label = 1
                if (semaphore.a(this) === suspended) {
                    return suspended
                }
            }
            1 -> n0.d_2.I(result)
            2 -> {}
            else -> {
                m1.n_2.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            var latency = -1L
            if (resumedWithLatency) {
                // Any exception while reading result, including a result that is not a Number,
                // gives -1.
                latency = try {
                    n0.d_2.I(result)
                    (result as Number).toLong()
                } catch (e: Exception) {
                    -1L
                }
            } else {
                // An outbound tag missing from the map leaves latency at -1, so nothing is
                // recorded for it.
                val outbound = (secondArg as Map<*, *>)[tag] as Outbound?
                if (outbound != null) {
                    latency = try {
                        val tester = fourthArg as LatencyTester
                        val outbounds = firstArg as List<*>
                        label = 2
                        val measured = w8.c0_2.F(
                            w8.l0.b, ScopedBlock(tester, outbounds, outbound, null, null, 21), this
                        )
                        if (measured === suspended) {
                            return suspended
                        }
                        (measured as Number).toLong()
                    } catch (e: Exception) {
                        -1L
                    }
                }
            }
            // negative values are failures and are not recorded
            if (latency >= 0L) {
                (fifthArg as ConcurrentHashMap<String, Long>).put(tag, latency)
            }
        } catch (failure: Throwable) {
            semaphore.d()
            throw failure
        }
        semaphore.d()
        return x7.m_2.a
    }

    /**
     * Reads the channel in a loop. For each element it launches a ScopedBlock with variant 16,
     * carrying the element and the three captured values, then calls b on the iterator again.
     * Example: if 1 is received while o() already yields 3, one block is launched for 3 and 1 is
     * skipped. The body returns x7.m_2.a once iterator.b gives false.
     */
    private fun dispatchLatest(result: Any?): Any? {
        val suspended = c8.a_2.COROUTINE_SUSPENDED
        val channel = secondArg as y8.u_2
        val iterator: y8.b_2
        val scope: w8.b0_2?
        var hasNext: Any?
        when (label) {
            0 -> {
                n0.d_2.I(result)
                scope = scopeSlot as w8.b0_2?
                iterator = channel.iterator()
                scopeSlot = scope
                // The iterator and scope are stored here before each call that may suspend, so the
                // label-1 path continues the same loop.
                firstArg = iterator
                label = 1
                hasNext = iterator.b(this)
                if (hasNext === suspended) {
                    return suspended
                }
            }
            1 -> {
                iterator = firstArg as y8.b_2
                scope = scopeSlot as w8.b0_2?
                n0.d_2.I(result)
                hasNext = result
            }
            else -> {
                m1.n_2.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            if (!(hasNext as Boolean)) {
                return x7.m_2.a
            }
            val received = iterator.c()
            // prefer a newer element if one is already waiting
            var latest = channel.o()
            // A y8.l_2 result from o() counts as no waiting element, so the received element is
            // used.
            if (latest is y8.l_2) {
                latest = null
            }
            val value = latest ?: received
            w8.c0_2.w(
                3, null,
                ScopedBlock(value, thirdArg as s.d_2, fourthArg as s0.s0_2, fifthArg as s0.s0_2, null, 16),
                scope
            )
            scopeSlot = scope
            firstArg = iterator
            label = 1
            hasNext = iterator.b(this)
            if (hasNext === suspended) {
                return suspended
            }
        }
    }

    /**
     * Places a new s.l0, wrapping the job from the scope's context, into mutex.a and passes
     * "Mutation interrupted" to the a of any mutator it replaces. It then runs the block after
     * mutex.b's b(this) call and returns the block's outcome. Label 1 resumes after the lock call
     * and label 2 after the block. lock.e(null) runs after the slot is cleared, whether the block
     * succeeded or failed.
     */
    private fun runMutation(result: Any?): Any? {
        val suspended = c8.a_2.COROUTINE_SUSPENDED
        var mutex = fourthArg as s.m0
        val lock: e9.a_2
        val mutator: s.l0
        var outcome: Any? = null
        var failure: Throwable? = null
        if (label == 2) {
            mutex = scopeSlot as s.m0
            lock = firstArg as e9.a_2
            mutator = thirdArg as s.l0
            try {
                n0.d_2.I(result)
                outcome = result
            } catch (t: Throwable) {
                failure = t
            }
        } else {
            val block: Any?
            when (label) {
                0 -> {
                    n0.d_2.I(result)
                    // thirdArg holds the scope value that b stored. The job is taken from that
                    // scope's context.
                    val job = (thirdArg as w8.b0_2).m().n(w8.y_2.e) as w8.d1_2
                    mutator = s.l0(job)
                    val current = mutex.a
                    var installed = false
                    // The inner loop retries compareAndSet while the slot still holds previous.
                    // The outer loop reads the slot again if another mutator was placed first.
                    while (!installed) {
                        val previous = current.get() as s.l0?
                        if (previous != null && 1 - 1 < 0) {
                            throw CancellationException("Current mutation had a higher priority")
                        }
                        do {
                            if (current.compareAndSet(previous, mutator)) {
                                // the replaced mutation is cancelled
                                if (previous != null) {
                                    previous.a.e(e1.r_2("Mutation interrupted", 1))
                                }
                                installed = true
                                break
                            }
                        } while (current.get() === previous)
                    }
                    val mutexLock = mutex.b
                    block = fifthArg as d8.j
                    // All four values are saved before the lock call because the label-1 path
                    // restores them.
                    thirdArg = mutator
                    firstArg = mutexLock
                    scopeSlot = block
                    secondArg = mutex
                    label = 1
                    if (mutexLock.b(this) === suspended) {
                        return suspended
                    }
                    lock = mutexLock
                }
                1 -> {
                    mutex = secondArg as s.m0
                    block = scopeSlot as l8.c_2
                    lock = firstArg as e9.a_2
                    mutator = thirdArg as s.l0
                    n0.d_2.I(result)
                }
                else -> {
                    m1.n_2.s("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // A failure is captured instead of thrown, so the slot clearing and lock release below
            // still run.
            try {
                thirdArg = mutator
                firstArg = lock
                scopeSlot = mutex
                secondArg = null
                // label becomes 2 before the block runs, so a resumption enters the first branch
                // with the block's result.
                label = 2
                outcome = (block as l8.c_2).k(this)
            } catch (t: Throwable) {
                failure = t
            }
            // A block that completes without suspending falls through directly to the cleanup.
            if (failure == null && outcome === suspended) {
                return suspended
            }
        }
        try {
            val current = mutex.a
            // clear the slot only while this mutation still owns it
            while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
            }
            if (failure != null) {
                throw failure
            }
        } catch (t: Throwable) {
            // The lock is released before a failure from the block, or from clearing the slot, is
            // rethrown.
            lock.e(null)
            throw t
        }
        lock.e(null)
        return outcome
    }

    /**
     * Calls shouldAutoStart, waits through w8.c0_2.j with 1000, and then launches AutoStartTask.
     * If the first check is false nothing is scheduled and the body returns at once.
     * CoreStatus.isStarting() is read fresh for each check.
     */
    private fun checkAutoStart(result: Any?): Any? {
        val suspended = c8.a_2.COROUTINE_SUSPENDED
        val thirdBlockingState = fifthArg as s0.s0_2
        val secondBlockingState = fourthArg as s0.s0_2
        val firstBlockingState = thirdArg as s0.s0_2
        val connectionState = secondArg as s0.s0_2
        val settingsState = firstArg as s0.s0_2
        when (label) {
            0 -> {
                n0.d_2.I(result)
                if (!shouldAutoStart(
                        settingsState, connectionState, firstBlockingState, secondBlockingState,
                        thirdBlockingState, CoreStatus.isStarting()
                    )
                ) {
                    return x7.m_2.a
                }
                label = 1
                if (w8.c0_2.j(1000L, this) === suspended) {
                    return suspended
                }
            }
            1 -> n0.d_2.I(result)
            else -> {
                m1.n_2.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // the conditions are checked again after the delay
        if (shouldAutoStart(
                settingsState, connectionState, firstBlockingState, secondBlockingState,
                thirdBlockingState, CoreStatus.isStarting()
            )
        ) {
            val viewModel = scopeSlot as DashboardViewModel
            // AutoStartTask runs in viewModelScope, not in the scope passed to this coroutine.
            w8.c0_2.w(3, null, AutoStartTask(3, null, viewModel), viewModel.viewModelScope)
        }
        return x7.m_2.a
    }

    /**
     * Launches one TagProbeTask per tag, in the set's iteration order. All of them share the
     * semaphore and the three m8.s_2 references. Whatever w8.c0_2.g returns is handed straight
     * back, and label 1 returns the delivered result unchanged. An empty set launches nothing.
     */
    private fun probeTags(result: Any?): Any? {
        when (label) {
            0 -> {
                n0.d_2.I(result)
                val scope = scopeSlot as w8.b0_2?
                val tags = firstArg as LinkedHashSet<*>
                val semaphore = secondArg as e9.h_2
                val firstRef = thirdArg as m8.s_2
                val secondRef = fourthArg as m8.s_2
                val thirdRef = fifthArg as m8.s_2
                val jobs = ArrayList<Any?>(y7.l_2.T(tags, 10))
                for (tag in tags) {
                    jobs.add(
                        w8.c0_2.f(3, null, TagProbeTask(semaphore, tag as String, firstRef, secondRef, thirdRef, null), scope)
                    )
                }
                scopeSlot = null
                label = 1
                return w8.c0_2.g(jobs, this)
            }
            1 -> {
                n0.d_2.I(result)
                return result
            }
            else -> {
                m1.n_2.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    /**
     * Builds pressScope from pointerScope and a v.m1_2 gesture block from the scope, the press
     * handler and the three callbacks. The callbacks are read in the crossed slot order fifth,
     * third, fourth. The block is passed to n0.c_2.h, and the body returns x7.m_2.a once that call
     * completes.
     */
    private fun detectGestures(result: Any?): Any? {
        val suspended = c8.a_2.COROUTINE_SUSPENDED
        val pointerScope = firstArg as x1.a0_2
        when (label) {
            0 -> {
                n0.d_2.I(result)
                val scope = scopeSlot as w8.b0_2?
                val pressScope = v.l0(pointerScope)
                val pressHandler = secondArg as l8.f_2
                val callback = fifthArg as l8.c_2
                val secondCallback = thirdArg as l8.c_2
                val thirdCallback = fourthArg as m8.l_2
                val gesture = v.m1_2(scope, pressHandler, callback, secondCallback, thirdCallback as l8.c_2, pressScope, null)
                label = 1
                if (n0.c_2.h(pointerScope, gesture, this) === suspended) {
                    return suspended
                }
            }
            1 -> n0.d_2.I(result)
            else -> {
                m1.n_2.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return x7.m_2.a
    }

    companion object {
        /**
         * True only when settings are loaded, autoConnect is on, the connection is Idle, all three
         * blocking flags are false and busy is false. Null settings give false. Each blocking
         * state must hold a Boolean. Example: autoConnect on, Idle, all flags false and busy true
         * gives false.
         */
        @JvmStatic
        fun shouldAutoStart(
            settingsState: s0.s0_2,
            connectionState: s0.s0_2,
            firstBlockingState: s0.s0_2,
            secondBlockingState: s0.s0_2,
            thirdBlockingState: s0.s0_2,
            busy: Boolean
        ): Boolean {
            val settings = settingsState.value as AppSettings?
            return settings != null && settings.autoConnect &&
                connectionState.value as ConnectionState? == ConnectionState.Idle &&
                !(firstBlockingState.value as Boolean) && !(secondBlockingState.value as Boolean) &&
                !(thirdBlockingState.value as Boolean) && !busy
        }
    }
}
