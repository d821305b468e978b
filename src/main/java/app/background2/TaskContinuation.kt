/*
 * Runs many unrelated suspend bodies through one continuation class. caseId is fixed by whichever
 * constructor built the instance and selects the body that o executes, while stateIndex records
 * the suspension point that body resumes at. Each body keeps its locals across suspensions in the
 * five untyped slots firstArg to fifthArg, so what a slot holds differs from case to case and is
 * set by the matching constructor and by b. j builds a fresh copy through b for a given receiver
 * and completion and starts it with o(Unit); o is re-entered with each resumed result and returns
 * COROUTINE_SUSPENDED whenever a callee suspends. The bodies cover package broadcasts, profile
 * creation, loading, import and saving, latency tests, rule set edits, network callback fan-out,
 * batched DNS resolution and prewarming, delayed navigation and several input, text and animation
 * loops.
 */
package app.background2

import a9.z_2
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.config.NodeResolver
import com.brivetia.ralsavo.repository.AppRepository as PackageRepository
import com.brivetia.ralsavo.repository.ConfigRepository as ProfileManager
import app.config.RepositoryAction
import app.config.RepositoryOps
import app.config.ResolveDomainTask
import com.brivetia.ralsavo.repository.ConfigRepository as RuleSetRepository
import com.brivetia.ralsavo.repository.SettingsRepository
import app.config.SettingsUpdater
import app.db.ProfileQuery
import app.dns.DnsResolveResult
import app.dns.DnsResolver
import com.brivetia.ralsavo.database.ProfileEntity
import app.jobs.SharedTask
import app.network2.ClearEvent
import app.network2.DefaultNetworkCallback
import app.network2.DefaultNetworkMonitor
import app.network2.ListenerRegisteredEvent
import app.network2.NetworkAvailableEvent
import app.network2.NetworkCapabilitiesChangedEvent
import app.network2.NetworkEvent
import app.network2.NetworkLostEvent
import app.perf.DnsPrewarmer
import app.perf.PerfTracer
import app.perf.PrewarmResult
import app.tasks.ViewModelTask
import app.ui.nodes.RouteOptions
import app.ui.nodes.ScanProgress
import c1.p_2
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.NodeSortType
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.model.RuleSetType
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.model.UpdateStatus
import com.brivetia.ralsavo.viewmodel.ImportError
import com.brivetia.ralsavo.viewmodel.ImportIdle
import com.brivetia.ralsavo.viewmodel.ImportLoading
import com.brivetia.ralsavo.viewmodel.ImportProgressCallback
import com.brivetia.ralsavo.viewmodel.ImportSuccess
import com.brivetia.ralsavo.viewmodel.NodeTestCallback as LatencyProgressCallback
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel as NodesViewModel
import com.brivetia.ralsavo.viewmodel.ProfilesViewModel
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel
import libmap.w2.KotlinSuspendLambda as j
import app.tile.x0_2
import app.ui.a1_2
import app.ui.z1_2
import app.flow.h0_2
import java.io.File
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import m1.n_2
import m8.u_2
import app.vpn.o_2
import app.vpn.q_2
import s.m1_2
import s.n0_2
import s.u1_2
import s.v0_2
import s0.g1_2
import s0.i1_2
import s0.j1_2
import s2.y_2
import v.b1_2
import v.l0
import v.q1_2
import w8.b0_2
import w8.c0_2
import w8.d1_2
import x1.a0_2
import x7.g_2
import x7.h_2
import y7.s_2
import y7.w

// The continuation, function and state types of the lambda group, raw in the compiled form.
private typealias d_2 = b8.d_2<Any?>
private typealias c_2 = l8.c_2<Any?, Any?>
private typealias e_2 = l8.e_2<Any?, Any?, Any?>
private typealias f_2 = l8.f_2<Any?, Any?, Any?, Any?>
private typealias s0_2 = s0.s0_2<Any?>
private typealias z0_2 = s0.z0_2<Any?>
private typealias b_2 = y8.b_2<Any?>

/**
 * Continuation-based task dispatcher; each [caseId] selects one suspended body.
 */
class TaskContinuation : j, e_2 {
    // Resume point within the current body. 0 means the body has not started, and each body stores
    // the next value just before a call that may suspend, so the following o(result) continues
    // right after that call. A value a body does not handle reaches its 'resume before invoke'
    // branch, which passes that message to n_2.s and returns null.
    var stateIndex: Int = 0
    // Set once by a constructor and never changed afterwards. Cases 0, 2, 3, 7 to 11, 16, 17 and
    // 20 share the generic constructors that take an id parameter, while the others have a
    // dedicated constructor; case 21 is the one o reaches through its else branch.
    public val caseId: Int
    // Five untyped slots shared by all bodies. A case uses them first for its constructor inputs
    // and later for locals that must survive a suspension, so a slot can be overwritten or set to
    // null part way through a body. For example, case 14 starts with the channel in thirdArg, then
    // nulls it and reuses the slots for its listener map, network holder, waiter list and
    // iterator.
    var firstArg: Any? = null
    var secondArg: Any? = null
    var thirdArg: Any? = null
    var fourthArg: Any? = null
    var fifthArg: Any? = null
    // Constructor for case 21, the default branch of o. It sets four of the five slots; fourthArg,
    // which the body reads as its scope, is only filled when b copies the instance with a receiver
    // value. Case 9 builds one of these directly with a null completion and hands it to c0_2.i.
    constructor(inputScope: a0_2, dragBlock: f_2, endBlock: c_2, state: l0, completion: d_2?) : super(2, completion) { caseId = 21; firstArg = inputScope; secondArg = dragBlock; fifthArg = endBlock; thirdArg = state }
    // Makes a new instance of the same case for the given completion by passing the current slots
    // to the matching constructor, so the copy starts at stateIndex 0 with the captured values.
    // For cases 5, 6, 9, 10, 11, 14, 15, 17, 20 and 21, the value argument (the receiver given to
    // j) is then stored in the slot that body reads it from. That slot is fourthArg for 5, 9, 10,
    // 11, 20 and 21, secondArg for 6, thirdArg for 14, and firstArg for 15 and 17.
    override public fun b(completion: d_2?, value: Any?): d_2 {
        when (caseId) {
            // Arguments are listed in the order first, second, fifth, third because that is the
            // parameter order of the generic constructor, which writes each one back to the slot
            // it came from; cases 2, 9, 10, 11 and 20 below rely on the same order.
            0 -> return TaskContinuation(firstArg as Context, secondArg as Intent, fifthArg as String, thirdArg as BroadcastReceiver.PendingResult, completion, 0)
            1 -> return TaskContinuation(firstArg as ProfileManager, secondArg as List<*>, thirdArg as String, completion)
            2 -> return TaskContinuation(firstArg as File, secondArg as ProfileManager, fifthArg as String, thirdArg as String?, completion, 2)
            3 -> return TaskContinuation(secondArg as ProfileManager, fifthArg as RalsaVoConfig, thirdArg as ProfileUi, completion, 3)
            4 -> return TaskContinuation(thirdArg as NodesViewModel, completion)
            5 -> {
                val task = TaskContinuation(firstArg as ProfilesViewModel, fifthArg as String, secondArg as String, thirdArg as ProfileType, completion)
                task.fourthArg = value
                return task
            }
            6 -> {
                val task = TaskContinuation(fifthArg as RuleSet, thirdArg as RuleSetViewModel, completion)
                task.secondArg = value
                return task
            }
            // The five-slot constructor takes fourthArg first, so cases 7 and 8 keep fourthArg
            // from the original instance instead of receiving a value.
            7 -> return TaskContinuation(fourthArg as f0.z0_2, firstArg as s0_2, secondArg as s2.z_2, fifthArg as h0_2, thirdArg as s2.m_2, completion, 7)
            8 -> return TaskContinuation(fourthArg as c0.c_2, firstArg as y_2, secondArg as f0.z0_2, fifthArg as z1_2, thirdArg as s2.s_2, completion, 8)
            9 -> {
                val task = TaskContinuation(firstArg as b9.e_2, secondArg as s0_2, fifthArg as x.l_2, thirdArg as s0_2, completion, 9)
                task.fourthArg = value
                return task
            }
            10 -> {
                val task = TaskContinuation(firstArg as x0_2, secondArg as c_2?, fifthArg as h0.c_2, thirdArg as h0.q_2, completion, 10)
                task.fourthArg = value
                return task
            }
            11 -> {
                val task = TaskContinuation(firstArg as j4.i_2, secondArg as s0.v0_2, fifthArg as s0_2, thirdArg as s0_2, completion, 11)
                task.fourthArg = value
                return task
            }
            12 -> return TaskContinuation(firstArg as ScanProgress, fifthArg as String, secondArg as RuleSetRepository, fourthArg as Context, thirdArg as i4.a0_2, completion)
            // Case 13 passes fourthArg, fifthArg, firstArg, secondArg and thirdArg in the order
            // its dedicated constructor stores them, so each value lands back in the slot it was
            // read from.
            13 -> return TaskContinuation(fourthArg as RuleSetRepository, fifthArg as String, firstArg as String, secondArg as b3.o_2, thirdArg as (Any?) -> Any?, completion)
            14 -> {
                // Only the arity is carried over; the channel arrives as value and is stored in
                // thirdArg, where collectNetworkEvents reads it on its first step.
                val task = TaskContinuation(2, completion)
                task.thirdArg = value
                return task
            }
            15 -> {
                val task = TaskContinuation(secondArg as List<*>, thirdArg as DnsResolver, fifthArg as String?, completion)
                task.firstArg = value
                return task
            }
            16 -> return TaskContinuation(secondArg as v0_2, fifthArg, thirdArg as m1_2, completion, 16)
            17 -> {
                val task = TaskContinuation(secondArg as j1_2, fifthArg as i1_2, thirdArg as s0.o0_2, completion, 17)
                task.firstArg = value
                return task
            }
            18 -> return TaskContinuation(secondArg as s0_2, thirdArg as i4.a0_2, completion)
            19 -> return TaskContinuation(fifthArg as String, completion)
            20 -> {
                val task = TaskContinuation(firstArg as q1_2, secondArg as v.i_2, fifthArg as v.d_2, thirdArg as d1_2, completion, 20)
                task.fourthArg = value
                return task
            }
        }
        // Case 21 rebuilds from its four constructor slots and takes value as the scope in
        // fourthArg.
        val task = TaskContinuation(firstArg as a0_2, secondArg as f_2, fifthArg as c_2, thirdArg as l0, completion)
        task.fourthArg = value
        return task
    }
    // Runs the body for receiver p1 and continuation p2. b makes a fresh copy holding p1, and
    // o(Unit) on that copy executes it up to its first suspension or its end. For every case
    // except 10 that outcome is returned as is. For case 10 it is discarded and
    // COROUTINE_SUSPENDED is returned, unless the first run throws.
    override public fun j(p1: Any?, p2: Any?): Any? {
        if (caseId == 10) {
            (b(p2 as d_2, p1) as TaskContinuation).o(Unit)
            return COROUTINE_SUSPENDED
        }
        return (b(p2 as d_2, p1) as TaskContinuation).o(Unit)
    }
    // Dispatches on caseId. Each branch reads its saved locals back from the slots when stateIndex
    // is not 0, saves what it will need and advances stateIndex before any call that may suspend,
    // and returns COROUTINE_SUSPENDED when that call does. Cases 12 to 19 delegate to private
    // helpers that follow the same pattern.
    override public fun o(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseId) {
            // Handles a package broadcast: refreshes the package repository and, only for
            // android.intent.action.PACKAGE_REMOVED, writes SettingsUpdater(packageName, 0)
            // through the settings repository. Normal completion and every caught failure both
            // call pendingResult.finish(); the failure path does so before rethrowing. This
            // releases the pending broadcast result on both paths.
            0 -> {
                val pendingResult = thirdArg as BroadcastReceiver.PendingResult
                lateinit var appContext: Context
                run finished@{
                    when (stateIndex) {
                        0 -> {
                            n0.d_2.I(result)
                            try {
                                appContext = (firstArg as Context).applicationContext
                                val packageRepository = PackageRepository.Companion.getPackageRepository(appContext)
                                // The application context is saved in fourthArg because state 1
                                // resumes without the locals of state 0 and must read it back from
                                // there.
                                fourthArg = appContext
                                stateIndex = 1
                                if (packageRepository.refresh(this) === suspended) return suspended
                            } catch (e: Throwable) {
                                pendingResult.finish()
                                throw e
                            }
                        }
                        1 -> {
                            appContext = fourthArg as Context
                            try {
                                n0.d_2.I(result)
                            } catch (e: Throwable) {
                                pendingResult.finish()
                                throw e
                            }
                        }
                        2 -> {
                            try {
                                n0.d_2.I(result)
                                return@finished
                            } catch (e: Throwable) {
                                pendingResult.finish()
                                throw e
                            }
                        }
                        else -> {
                            n_2.s("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    try {
                        // Any other action ends the body right after the refresh, jumping to the
                        // finish() after the run block.
                        if ((secondArg as Intent).action != "android.intent.action.PACKAGE_REMOVED") return@finished
                        val settingsRepository = SettingsRepository.Companion.getSettingsRepository(appContext)
                        val packageName = fifthArg as String
                        // fourthArg is cleared before the second suspension, since state 2 only
                        // has to check the result before finishing.
                        fourthArg = null
                        stateIndex = 2
                        // If updateSettings returns without suspending, control leaves the run
                        // block straight to finish(); if it suspends, state 2 later jumps to the
                        // same place.
                        if (settingsRepository.updateSettings(SettingsUpdater(packageName, 0), this) !== suspended) return@finished
                    } catch (e: Throwable) {
                        pendingResult.finish()
                        throw e
                    }
                    return suspended
                }
                pendingResult.finish()
                return Unit
            }
            // Creates a custom profile from links. It collects nodes, extracts their outbounds
            // into a new config with a random UUID as id, prepares that config and extracts nodes
            // from it. It then writes the config file, caches it, stores the nodes and adds the
            // profile to the published list. Leaving loaded continues to the save step, leaving
            // failed runs cleanup and logging, and leaving built skips both. The body returns h_2
            // around either the new ProfileUi or g_2 of the error.
            1 -> {
                val manager = firstArg as ProfileManager
                var created: Any? = null
                run built@{
                    lateinit var error: Exception
                    var profileId: String? = null
                    run failed@{
                        lateinit var config: RalsaVoConfig
                        var extracted: Any? = null
                        run loaded@{
                            var selected: Any? = null
                            when (stateIndex) {
                                0 -> {
                                    n0.d_2.I(result)
                                    try {
                                        val links = secondArg as List<*>
                                        stateIndex = 1
                                        // stateIndex becomes 1 before the call so that a suspended
                                        // collectNodes resumes in state 1 with its list as the
                                        // result.
                                        selected = ProfileManager.collectNodes(manager, links, this)
                                        if (selected === suspended) return suspended
                                    } catch (e: Exception) {
                                        error = e
                                        profileId = null
                                        return@failed
                                    }
                                }
                                1 -> {
                                    try {
                                        n0.d_2.I(result)
                                        selected = result
                                    } catch (e: Exception) {
                                        error = e
                                        profileId = null
                                        return@failed
                                    }
                                }
                                2 -> {
                                    config = fourthArg as RalsaVoConfig
                                    profileId = fifthArg as String
                                    try {
                                        n0.d_2.I(result)
                                        extracted = result
                                        return@loaded
                                    } catch (e: Exception) {
                                        error = e
                                        return@failed
                                    }
                                }
                                else -> {
                                    n_2.s("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                            }
                            lateinit var newConfig: RalsaVoConfig
                            try {
                                val nodes = selected as List<*>
                                // Both early checks return a failure directly, outside the cleanup
                                // path; at this point profileId is still null, so there is nothing
                                // to delete.
                                if (nodes.isEmpty()) {
                                    return h_2(g_2(Exception("No nodes selected or found")))
                                }
                                val outbounds = manager.extractOutbounds(nodes)
                                if (outbounds.isEmpty()) {
                                    return h_2(g_2(Exception("Failed to extract any outbound data")))
                                }
                                newConfig = RalsaVoConfig(outbounds = outbounds)
                                // The id is assigned only after both checks pass. From here on, a
                                // caught exception reaches the cleanup below with a non-null id,
                                // so the data stored under that id is deleted.
                                profileId = UUID.randomUUID().toString()
                            } catch (e: Exception) {
                                error = e
                                profileId = null
                                return@failed
                            }
                            try {
                                config = manager.prepareConfig(newConfig)
                                // extractNodes receives a progress callback that ignores every
                                // message.
                                val callback = { _: String -> }
                                // The prepared config and the new id are kept in fourthArg and
                                // fifthArg because state 2 rebuilds both from there after
                                // extractNodes resumes.
                                fifthArg = profileId
                                fourthArg = config
                                stateIndex = 2
                                extracted = ProfileManager.extractNodes(manager, config, profileId as String, callback, this)
                                if (extracted === suspended) return suspended
                            } catch (e: Exception) {
                                error = e
                                return@failed
                            }
                        }
                        try {
                            val nodes = extracted as List<*>
                            if (nodes.isNotEmpty()) {
                                val id = profileId as String
                                manager.writeConfigFile(config, id)
                                val name = thirdArg as String
                                val type = ProfileType.Custom
                                val currentTimeMillis = System.currentTimeMillis()
                                val status = UpdateStatus.Idle
                                val ui = ProfileUi(id = id, name = name, type = type, url = null, lastUpdated = currentTimeMillis, enabled = true, updateStatus = status)
                                manager.cacheConfig(config, id)
                                // The config is written to file and cached, and the nodes are
                                // stored under the new id, before refreshAllNodes runs and before
                                // the profile is added to _profiles.
                                manager.profileNodes.put(id, nodes as List<NodeUi>)
                                manager.refreshAllNodes()
                                // The loop re-reads profiles.value on each pass and repeats until
                                // profiles.i returns true for that value and the list p0 builds
                                // from it with ui. The new list is therefore derived from the
                                // value just read, never from an older snapshot.
                                val profiles = manager._profiles as z8.o0_2<Any?>
                                while (true) {
                                    val value = profiles.value
                                    if (profiles.i(value, y7.k_2.p0(value as List<*>, ui))) break
                                }
                                manager.persistProfiles()
                                // The new profile is selected only when no profile is active yet;
                                // an existing selection is kept.
                                if (manager.activeProfileId.value == null) {
                                    manager.selectProfile(id, null)
                                }
                                created = ui
                                return@built
                            }
                        } catch (e: Exception) {
                            error = e
                            return@failed
                        }
                        return h_2(g_2(Exception("Failed to process extracted nodes")))
                    }
                    // Cleanup runs only when an id had been assigned, that is, when the failure
                    // happened after the UUID step; failures before it set profileId to null
                    // first.
                    if (profileId != null) {
                        manager.deleteProfileData(profileId)
                    }
                    // The error is logged and wrapped in g_2, then returned inside h_2 through the
                    // same return as a success.
                    Log.e("ConfigRepository", "Failed to create custom profile", error)
                    created = g_2(error)
                }
                return h_2(created)
            }
            // Loads a profile's config from a JSON file with Gson and parses its nodes. Any
            // latency already known for a node id is copied onto that node, then the list is
            // stored under profileId and the config is cached. Any exception is logged with the
            // profile id, and the body still returns Unit, so the caller sees no failure.
            2 -> {
                val profileId = fifthArg as String
                val manager = secondArg as ProfileManager
                lateinit var error: Exception
                run failed@{
                    lateinit var config: RalsaVoConfig
                    var parsed: Any? = null
                    when (stateIndex) {
                        0 -> {
                            n0.d_2.I(result)
                            try {
                                // The file is read as text with u8.a_2.a and parsed into the
                                // config type; the config goes to fourthArg so state 1 can read it
                                // back after parseNodes resumes.
                                val json = i8.c_2.J(firstArg as File, u8.a_2.a)
                                config = manager.gson.fromJson(json, RalsaVoConfig::class.java)
                                fourthArg = config
                                stateIndex = 1
                                parsed = RepositoryOps.parseNodes(manager, config, profileId, this)
                                if (parsed === suspended) return suspended
                            } catch (e: Exception) {
                                error = e
                                return@failed
                            }
                        }
                        1 -> {
                            config = fourthArg as RalsaVoConfig
                            try {
                                n0.d_2.I(result)
                                parsed = result
                            } catch (e: Exception) {
                                error = e
                                return@failed
                            }
                        }
                        else -> {
                            n_2.s("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    try {
                        val iterable = parsed as List<NodeUi>
                        val list = ArrayList<NodeUi>(y7.l_2.T(iterable, 10))
                        for (node in iterable) {
                            var ui = node
                            // Example: a node with id "n1" and a stored latency of 120 is replaced
                            // by a copy with latencyMs = 120; a node without a stored latency is
                            // added as it is.
                            val latency = manager.nodeLatencies.get(ui.id) as Long?
                            if (latency != null) {
                                ui = ui.copy(latencyMs = latency)
                            }
                            list.add(ui)
                        }
                        manager.profileNodes.put(profileId, list)
                        manager.cacheConfig(config, profileId)
                        // Only the active profile is passed to refreshActiveNodes, together with
                        // the optional string in thirdArg and the merged list.
                        if (profileId == manager.activeProfileId.value) {
                            manager.refreshActiveNodes(profileId, thirdArg as String?, list)
                        }
                        // refreshAllNodes runs only while the nodeObservers counter is above zero.
                        if (manager.nodeObservers.get() > 0) {
                            manager.refreshAllNodes()
                        }
                        return Unit
                    } catch (e: Exception) {
                        error = e
                    }
                }
                Log.e("ConfigRepository", "Failed to load config for profile: $profileId", error)
                return Unit
            }
            // Stores a profile. It prepares the config, runs ProfileQuery(1) for the highest sort
            // order and inserts a ProfileEntity one place after it. It then builds the nodes,
            // caches the config, stores the nodes and publishes the profile, selecting it when
            // nothing is active. This body has no try block, so an exception from any call
            // propagates to the caller.
            3 -> {
                val profile = thirdArg as ProfileUi
                val manager = secondArg as ProfileManager
                lateinit var nodes: List<*>
                lateinit var config: RalsaVoConfig
                run stored@{
                    var maxOrder: Any? = null
                    when (stateIndex) {
                        0 -> {
                            n0.d_2.I(result)
                            config = manager.prepareConfig(fifthArg as RalsaVoConfig)
                            val dao = manager.profileDao
                            fourthArg = config
                            stateIndex = 1
                            // The query runs against the profile database and may suspend; its
                            // Int? result is read below as the highest sort order so far.
                            maxOrder = n0.c_2.J(this, dao.database, ProfileQuery(1), true, false)
                            if (maxOrder === suspended) return suspended
                        }
                        1 -> {
                            config = fourthArg as RalsaVoConfig
                            n0.d_2.I(result)
                            maxOrder = result
                        }
                        2 -> {
                            nodes = firstArg as List<*>
                            config = fourthArg as RalsaVoConfig
                            n0.d_2.I(result)
                            return@stored
                        }
                        else -> {
                            n_2.s("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // Example: a highest order of 4 gives sortOrder 5, and a null result gives 0.
                    val highest = maxOrder as Int?
                    val sortOrder = (highest ?: -1) + 1
                    val entity = ProfileEntity(profile.id, profile.name, profile.type, profile.url, profile.lastUpdated, profile.enabled,
                            profile.autoUpdateInterval, profile.updateStatus, profile.expireDate, profile.totalTraffic, profile.usedTraffic,
                            sortOrder, profile.dnsPreResolve, profile.dnsServer, profile.dnsOverride)
                    nodes = manager.buildNodes(config, profile.id)
                    val dao = manager.profileDao
                    fourthArg = config
                    firstArg = nodes
                    stateIndex = 2
                    // Config and nodes are saved in fourthArg and firstArg before the insert may
                    // suspend, because state 2 resumes directly at the caching step after the
                    // stored run.
                    if (n0.c_2.J(this, dao.database, RepositoryAction(dao, 16, entity), false, true) === suspended) return suspended
                }
                manager.cacheConfig(config, profile.id)
                manager.profileNodes.put(profile.id, nodes as List<NodeUi>)
                val profiles = manager._profiles as z8.o0_2<Any?>
                // On each pass, every entry with the same id as profile is left out of the new
                // list, which p0 then combines with profile. The loop repeats with a fresh
                // profiles.value until profiles.i returns true. refreshAllNodes and the selection
                // check run once, after that success.
                while (true) {
                    val value = profiles.value
                    val list = ArrayList<Any?>()
                    for (item in value as List<*>) {
                        if ((item as ProfileUi).id != profile.id) {
                            list.add(item)
                        }
                    }
                    if (profiles.i(value, y7.k_2.p0(list, profile))) {
                        manager.refreshAllNodes()
                        if (manager.activeProfileId.value == null) {
                            manager.selectProfile(profile.id, null)
                        }
                        break
                    }
                }
                return Unit
            }
            // Runs a latency test over the nodes currently shown. It sets isTesting, remembers the
            // sort type, stores the current node order and switches to the CUSTOM sort. It then
            // publishes the ids under test and a progress of (0, total), and calls testLatencies
            // with a callback that holds four counters. On completion or on any throwable, the
            // previous sort type is restored and isTesting, testingNodeIds, testProgress and
            // testJob are reset.
            4 -> {
                val viewModel = thirdArg as NodesViewModel
                val nodes = viewModel.nodes
                val testProgress = viewModel.testProgress
                val testingIds = viewModel.testingNodeIds
                val testing = viewModel.isTesting
                val noIds = y7.t_2.d
                lateinit var previousSort: NodeSortType
                lateinit var successCount: AtomicInteger
                lateinit var timeoutCount: AtomicInteger
                lateinit var failureCount: AtomicInteger
                lateinit var completedCount: AtomicInteger
                lateinit var ids: ArrayList<String>
                var total = 0
                // starting is read before stateIndex changes, so the try block below knows whether
                // to start the test or to check a resumed result.
                val starting = stateIndex == 0
                when (stateIndex) {
                    0 -> {
                        n0.d_2.I(result)
                        testing.k(null, true)
                        previousSort = viewModel.sortType.d.value as NodeSortType
                        val current = nodes.d.value as Iterable<NodeUi>
                        val order = ArrayList<String>(y7.l_2.T(current, 10))
                        for (ui in current) {
                            order.add(ui.id)
                        }
                        val nodeOrder = viewModel.nodeOrder
                        nodeOrder.k(null, order)
                        val viewModelScope = androidx.lifecycle.o0_2.j(viewModel)
                        // After being stored in nodeOrder, the same order list is passed to a
                        // ViewModelTask launched in viewModelScope.
                        c0_2.w(3, null, ViewModelTask(viewModel, order, null, 14), viewModelScope)
                        viewModel.applySortType(NodeSortType.CUSTOM)
                        val snapshot = nodes.d.value as List<NodeUi>
                        ids = ArrayList(y7.l_2.T(snapshot, 10))
                        for (ui in snapshot) {
                            ids.add(ui.id)
                        }
                        // total only matters in state 0, where it goes into the callback; in state
                        // 1 it stays 0 and is not read.
                        total = ids.size
                        val idSet = y7.k_2.B0(ids)
                        testingIds.k(null, idSet)
                        // completedCount is given only to the callback. The other three counters
                        // are also read for the final message.
                        completedCount = AtomicInteger(0)
                        successCount = AtomicInteger(0)
                        timeoutCount = AtomicInteger(0)
                        failureCount = AtomicInteger(0)
                        testProgress.k(null, Pair(0, total))
                    }
                    1 -> {
                        failureCount = fifthArg as AtomicInteger
                        timeoutCount = secondArg as AtomicInteger
                        successCount = firstArg as AtomicInteger
                        previousSort = fourthArg as NodeSortType
                    }
                    else -> {
                        n_2.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    try {
                        if (starting) {
                            val repository = viewModel.repository
                            val callback = LatencyProgressCallback(viewModel, completedCount, successCount, failureCount, timeoutCount, total, 0)
                            // State 1 rebuilds previousSort and the success, timeout and failure
                            // counters from these slots; ids and completedCount are not needed
                            // after testLatencies returns.
                            fourthArg = previousSort
                            firstArg = successCount
                            secondArg = timeoutCount
                            fifthArg = failureCount
                            stateIndex = 1
                            if (RepositoryOps.testLatencies(repository, ids, callback, this, 2) === suspended) return suspended
                        } else {
                            n0.d_2.I(result)
                        }
                        val application = viewModel.application
                        // The message uses the counters as they stand after testLatencies returns,
                        // for example 7 successes, 2 timeouts and 1 failure for 10 nodes.
                        viewModel.emitMessage(NodesViewModel.formatTestCompleteStats(viewModel, application, successCount.get(), timeoutCount.get(), failureCount.get()))
                    } catch (e: Exception) {
                        // Exceptions from the test are only logged, so the reset after the try
                        // still runs and the body returns Unit. Other throwables reach the outer
                        // handler, which does the same reset and rethrows.
                        Log.e("NodesViewModel", "Failed during batch latency test", e)
                    }
                } catch (e: Throwable) {
                    viewModel.applySortType(previousSort)
                    testing.k(null, false)
                    testingIds.k(null, noIds)
                    testProgress.j(null)
                    viewModel.testJob = null
                    throw e
                }
                viewModel.applySortType(previousSort)
                testing.k(null, false)
                testingIds.k(null, noIds)
                testProgress.j(null)
                viewModel.testJob = null
                return Unit
            }
            // Imports a profile from a URL. It shows ImportLoading with the localized loading text
            // and calls importProfile with a progress callback. The outcome becomes ImportSuccess
            // with the new ProfileUi, ImportIdle when the failure is a CancellationException, or
            // ImportError with the failure message.
            5 -> {
                val viewModel = firstArg as ProfilesViewModel
                val context = viewModel.context
                val importState = viewModel.importState
                // The scope is the receiver that b stored in fourthArg; it is saved again before
                // suspending so state 1 can use it.
                val scope = fourthArg as b0_2
                val outcome: Any?
                when (stateIndex) {
                    0 -> {
                        n0.d_2.I(result)
                        val loading = context.getString(R.string.common_loading)
                        importState.k(null, ImportLoading(Objects.requireNonNull(loading)))
                        val repository = viewModel.repository
                        val url = fifthArg as String
                        val name = secondArg as String
                        val type = thirdArg as ProfileType
                        val progress = ImportProgressCallback(viewModel, 0)
                        fourthArg = scope
                        stateIndex = 1
                        outcome = ProfileManager.importProfile(repository, url, name, type, progress, this)
                        if (outcome === suspended) return suspended
                    }
                    1 -> {
                        n0.d_2.I(result)
                        // On resume, the outcome is taken from the d field of the h_2 result.
                        outcome = (result as h_2).d
                    }
                    else -> {
                        n_2.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                c0_2.k(scope.m())
                // The branch below treats a null from h_2.a as success and otherwise inspects the
                // returned throwable.
                val error = h_2.a(outcome)
                if (error == null) {
                    importState.k(null, ImportSuccess(outcome as ProfileUi))
                } else if (error is CancellationException) {
                    importState.k(null, ImportIdle.INSTANCE)
                } else {
                    var message = error.message
                    // A failure without a message falls back to the localized import_failed text.
                    if (message == null) {
                        message = context.getString(R.string.import_failed)
                    }
                    importState.k(null, ImportError(message))
                }
                return Unit
            }
            // Saves an edited rule set. It adjusts the set with the current proxy mirror URL from
            // the settings, replaces the entry with the same id in the list from y0, and saves
            // that list through saveRuleSets. The previous and updated versions are then compared
            // to decide whether a follow-up task runs.
            6 -> {
                val viewModel = thirdArg as RuleSetViewModel
                val settings = viewModel.uiState
                val scope = secondArg as b0_2
                val previous: RuleSet
                val updated: RuleSet
                if (stateIndex == 0) {
                    n0.d_2.I(result)
                    updated = com.brivetia.ralsavo.repository.RuleSetRepository.adjustRuleSet(fifthArg as RuleSet, (settings.value as AppSettings).ghProxyMirror.url)
                    val ruleSets = y7.k_2.y0((settings.value as AppSettings).ruleSets)
                    val size = ruleSets.size
                    // Searches for the first entry whose id equals updated.id; index ends as its
                    // position, or -1 when the list holds none. Example: for ids a, b, c and
                    // updated id b, the loop stops with index 1.
                    var index = 0
                    var position = 0
                    while (true) {
                        if (position >= size) {
                            index = -1
                            break
                        }
                        val item = ruleSets.get(position)
                        position++
                        if ((item as RuleSet).id == updated.id) {
                            break
                        }
                        index++
                    }
                    // An id not present in the settings ends the body without saving.
                    if (index == -1) {
                        return Unit
                    }
                    previous = ruleSets.get(index) as RuleSet
                    ruleSets.set(index, updated)
                    val repository = viewModel.settingsRepository
                    // The scope, the updated rule set and the previous one are kept in slots so
                    // state 1 can compare the enabled flags after saving.
                    secondArg = scope
                    fourthArg = updated
                    firstArg = previous
                    stateIndex = 1
                    if (repository.saveRuleSets(ruleSets, true, this) === suspended) return suspended
                } else {
                    if (stateIndex != 1) {
                        n_2.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    previous = firstArg as RuleSet
                    updated = fourthArg as RuleSet
                    n0.d_2.I(result)
                }
                // A remote rule set that was just switched on gets downloaded once.
                if (!previous.enabled && updated.enabled && updated.type == RuleSetType.REMOTE) {
                    val tag = updated.tag
                    val pending = viewModel.selectedRuleSets
                    var added = 0
                    var expected: Any?
                    var tags: Set<*>
                    // The tag is added with a retry loop that repeats with a fresh pending.value
                    // until pending.i returns true. added is 1 only when the value read on the
                    // last pass lacked the tag, so a tag already present starts no task.
                    do {
                        added = 0
                        val value = pending.value
                        expected = value
                        tags = value as Set<*>
                        if (!tags.contains(tag)) {
                            tags = y7.x_2.D(tags, tag)
                            added = 1
                        }
                    } while (!pending.i(expected, tags))
                    if (added != 0) {
                        c0_2.w(3, null, ViewModelTask(viewModel, updated, null, 29), scope)
                    }
                }
                return Unit
            }
            // Builds a flow from the state in firstArg and collects it with a collector holding
            // the text state, value, layout and offset mapping. f0.w0_2.j(textState) is called
            // when collection ends normally and before any throwable is rethrown.
            7 -> {
                val textState = fourthArg as f0.z0_2
                when (stateIndex) {
                    0 -> {
                        n0.d_2.I(result)
                        try {
                            val state = firstArg as s0_2
                            val reader = a0.o_2(state, 3)
                            val producer = c7.w(reader, null)
                            val flow = f5.h_2(producer)
                            val value = secondArg as s2.z_2
                            val layout = fifthArg as h0_2
                            val mapping = thirdArg as s2.m_2
                            val collector = a9.k_2(textState, value, layout, mapping, 1)
                            stateIndex = 1
                            if (flow.c(collector, this) === suspended) return suspended
                        } catch (e: Throwable) {
                            f0.w0_2.j(textState)
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            n0.d_2.I(result)
                        } catch (e: Throwable) {
                            f0.w0_2.j(textState)
                            throw e
                        }
                    }
                    else -> {
                        n_2.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                f0.w0_2.j(textState)
                return Unit
            }
            // Maps value.b through m2.h0_2.d and then mapping.b to an offset, picks a rectangle
            // for it and passes it to requester.a, returning COROUTINE_SUSPENDED if that call
            // suspends.
            8 -> {
                var outcome: Any? = Unit
                when (stateIndex) {
                    0 -> {
                        n0.d_2.I(result)
                        val requester = fourthArg as c0.c_2
                        val value = firstArg as y_2
                        val layoutState = (secondArg as f0.z0_2).a
                        val layout = (fifthArg as z1_2).a
                        val mapping = thirdArg as s2.s_2
                        stateIndex = 1
                        val offset = mapping.b(m2.h0_2.d(value.b))
                        val rect: k1.d_2
                        // The offset selects the rectangle. Inside the text it is
                        // layout.b(offset); at or past the end it is layout.b(offset - 1). For
                        // offset 0 with empty text it is a rectangle 1.0 wide starting at the
                        // origin. Example: with text length 5, offset 3 uses layout.b(3) and
                        // offset 5 uses layout.b(4).
                        if (offset < layout.a.a.d.length) {
                            rect = layout.b(offset)
                        } else if (offset != 0) {
                            rect = layout.b(offset - 1)
                        } else {
                            // The Long from f0.m1_2.b is masked to its lower 32 bits and converted
                            // to Float for the height.
                            val height = (f0.m1_2.b(layoutState.b, layoutState.g, layoutState.h) and 0xffffffffL).toInt().toFloat()
                            rect = k1.d_2(0.0f, 0.0f, 1.0f, height)
                        }
                        if (requester.a(rect, this) === suspended) {
                            outcome = suspended
                        }
                    }
                    1 -> n0.d_2.I(result)
                    else -> {
                        n_2.s("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            // Builds a drag block from the target, state and interactions, and an end block from
            // the enabled state. It then creates a fresh l0 on inputScope and runs a new case-21
            // instance through c0_2.i, suspending if that call does.
            9 -> {
                var outcome: Any? = Unit
                when (stateIndex) {
                    0 -> {
                        n0.d_2.I(result)
                        val inputScope = fourthArg as a0_2
                        val target = firstArg as b9.e_2
                        val state = secondArg as s0_2
                        val interactions = fifthArg as x.l_2
                        val dragBlock = f0.q1_2(target, state, interactions, null)
                        val enabled = thirdArg as s0_2
                        val endBlock = e2.s0_2(enabled, 4)
                        stateIndex = 1
                        val dragState = l0(inputScope)
                        // The nested instance has a null completion and its own slots and
                        // stateIndex, separate from this instance.
                        if (c0_2.i(TaskContinuation(inputScope, dragBlock, endBlock, dragState, null), this) === suspended) {
                            outcome = suspended
                        }
                    }
                    1 -> n0.d_2.I(result)
                    else -> {
                        n_2.s("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            // Creates a session on host.d with a callback built from the request, hands it to the
            // optional listener and to tracker.c, then calls host.a. State 0 returns
            // COROUTINE_SUSPENDED after that call. A resumed run throws b4.e_2(0), and every
            // thrown error clears tracker.c before it is rethrown.
            10 -> {
                val tracker = fifthArg as h0.c_2
                val host = firstArg as x0_2
                val error: Throwable
                when (stateIndex) {
                    0 -> {
                        n0.d_2.I(result)
                        val scope = fourthArg as b0_2
                        val anchor = h0.p_2(host.d)
                        val view = host.d
                        val request = thirdArg as h0.q_2
                        val callback = h0.b_2(request)
                        val session = h0.u_2(view, callback, anchor)
                        // When g0.d_2.a is true, an extra task is launched in the scope with the
                        // tracker and anchor before the session is published.
                        if (g0.d_2.a) {
                            c0_2.w(3, null, e2.w0_2(tracker, anchor, null, 17), scope)
                        }
                        val listener = secondArg as c_2?
                        listener?.k(session)
                        tracker.c = session
                        try {
                            stateIndex = 1
                            // The return value of host.a is not inspected; the body suspends here
                            // unless host.a throws.
                            host.a(session, this)
                            return suspended
                        } catch (e: Throwable) {
                            error = e
                        }
                    }
                    1 -> {
                        try {
                            n0.d_2.I(result)
                            throw b4.e_2(0)
                        } catch (e: Throwable) {
                            error = e
                        }
                    }
                    else -> {
                        n_2.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                tracker.c = null
                throw error
            }
            // Resets progress to 0, passes the last back stack entry and the one below it to
            // navigator.g, and collects events with a collector bound to inProgress and progress.
            // After collection, inProgress is cleared and navigator.e(entry, false) is called. A
            // CancellationException during collection only clears inProgress and returns Unit.
            11 -> {
                val progress = secondArg as s0.v0_2
                val inProgress = thirdArg as s0_2
                val navigator = firstArg as j4.i_2
                val backStack: s0.z1_2<Any?> = fifthArg as s0_2
                val entry: i4.j
                when (stateIndex) {
                    0 -> {
                        n0.d_2.I(result)
                        val events = fourthArg as z8.g_2<Any?>
                        progress.h(0.0f)
                        entry = y7.k_2.m0(backStack.value as List<*>) as i4.j
                        navigator.g(entry)
                        // The back stack needs at least two entries here; with one entry, the
                        // index size - 2 is -1 and get throws.
                        navigator.g((backStack.value as List<*>).get((backStack.value as List<*>).size - 2) as i4.j)
                        try {
                            val collector = a1_2(inProgress, 3, progress)
                            // entry is kept in fourthArg, replacing the events, because only entry
                            // is needed after collection resumes.
                            fourthArg = entry
                            stateIndex = 1
                            if (events.c(collector, this) === suspended) return suspended
                        } catch (e: CancellationException) {
                            inProgress.value = false
                            return Unit
                        }
                    }
                    1 -> {
                        entry = fourthArg as i4.j
                        try {
                            n0.d_2.I(result)
                        } catch (e: CancellationException) {
                            inProgress.value = false
                            return Unit
                        }
                    }
                    else -> {
                        n_2.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    // inProgress is cleared before navigator.e runs; a CancellationException from
                    // navigator.e is caught and the body still returns Unit.
                    inProgress.value = false
                    navigator.e(entry, false)
                    return Unit
                } catch (e: CancellationException) {
                }
                inProgress.value = false
                return Unit
            }
            // Cases 12 to 19 run in private helpers that share the stateIndex protocol and read
            // the slots their constructors filled.
            12 -> return importProfile(result)
            13 -> return saveProfile(result)
            14 -> return collectNetworkEvents(result)
            15 -> return resolveDomainsBatch(result)
            16 -> return updateWithDebounce(result)
            17 -> return runRecomposer(result)
            18 -> return clearAfterDelay(result)
            19 -> return prewarmDns(result)
            // Sets detector.e from the node and handler, and builds a start block and a drag block
            // from the node, job, gesture scope, detector and handler. It then passes both blocks
            // to detector.a and suspends if that call does.
            20 -> {
                var outcome: Any? = Unit
                when (stateIndex) {
                    0 -> {
                        n0.d_2.I(result)
                        val gestureScope = fourthArg as b1_2
                        val node = secondArg as v.i_2
                        val handler = fifthArg as v.d_2
                        val detector = firstArg as q1_2
                        detector.e = v.i_2.G0(node, handler)
                        val job = thirdArg as d1_2
                        val startBlock = b1.h_2(node, job, gestureScope, 13)
                        val dragBlock = c0.g_2(node, detector, handler, 6)
                        stateIndex = 1
                        if (detector.a(startBlock, dragBlock, this) === suspended) {
                            outcome = suspended
                        }
                    }
                    1 -> n0.d_2.I(result)
                    else -> {
                        n_2.s("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            else -> {
                // Case 21 combines the scope stored by b with the two blocks and the state from
                // the constructor into a v.x_2, and passes it to n0.c_2.h on inputScope.
                var outcome: Any? = Unit
                when (stateIndex) {
                    0 -> {
                        n0.d_2.I(result)
                        val scope = fourthArg as b0_2
                        val inputScope = firstArg as a0_2
                        val dragBlock = secondArg as f_2
                        val endBlock = fifthArg as c_2
                        val state = thirdArg as l0
                        val block = v.x_2(scope, dragBlock, endBlock, state, null)
                        stateIndex = 1
                        if (n0.c_2.h(inputScope, block, this) === suspended) {
                            outcome = suspended
                        }
                    }
                    1 -> n0.d_2.I(result)
                    else -> {
                        n_2.s("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
        }
    }
    // Resolves a URL into text once per distinct URL. A URL equal to lastUrl returns at once;
    // otherwise lastUrl is updated and isLoading is set while NodeResolver.resolveSuspend runs.
    // Success writes the text to resultText and clears isLoading. Failure clears lastUrl and
    // isLoading, and passes a formatted message with the main-looper Handler to o_2.m unless
    // u8.j.h0 rejects it. It then calls navController.m().
    private fun importProfile(o: Any?): Any? {
        val url: String = fifthArg as String
        val scope: ScanProgress = firstArg as ScanProgress
        val state: z0_2 = scope.isLoading
        val outcome: Any?
        when (stateIndex) {
            0 -> {
                n0.d_2.I(o)
                // Example: a second call with the same URL, during or after the first one, returns
                // Unit without resolving; a different URL replaces lastUrl and resolves again.
                if (scope.lastUrl == url) return Unit
                scope.lastUrl = url
                state.value = true
                stateIndex = 1
                outcome = NodeResolver.resolveSuspend(secondArg as RuleSetRepository, url, this)
                if (outcome === COROUTINE_SUSPENDED) return outcome
            }
            1 -> {
                n0.d_2.I(o)
                // On resume, the outcome is read from the d field of the h_2 result, then
                // inspected with h_2.a as on the direct path.
                outcome = (o as h_2).d
            }
            else -> {
                n_2.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val context = fourthArg as Context
        val navController = thirdArg as i4.a0_2
        val error = h_2.a(outcome)
        if (error == null) {
            val text = outcome as String
            scope.resultText.value = text
            state.value = false
            return Unit
        }
        // lastUrl is cleared first so that a later attempt with the same URL is not skipped by the
        // check at the top.
        scope.lastUrl = null
        state.value = false
        val message = context.getString(R.string.profiles_import_failed, error.message)
        if (!u8.j.h0(message)) {
            o_2.m(context, message, 1, Handler(Looper.getMainLooper()))
        }
        navController.m()
        return Unit
    }
    // Saves the name for profileId through NodeResolver.saveProfileSuspend. It then calls k(false)
    // on the object in secondArg and passes the outcome, wrapped in h_2, to the callback in
    // thirdArg.
    private fun saveProfile(o: Any?): Any? {
        var outcome: Any?
        when (stateIndex) {
            0 -> {
                n0.d_2.I(o)
                val repository = fourthArg as RuleSetRepository
                val profileId = fifthArg as String
                val name = firstArg as String
                stateIndex = 1
                outcome = NodeResolver.saveProfileSuspend(repository, profileId, name, this)
                if (outcome === COROUTINE_SUSPENDED) return outcome
            }
            1 -> {
                n0.d_2.I(o)
                outcome = (o as h_2).d
            }
            else -> {
                n_2.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Any outcome that is not a g_2 is replaced by Unit, so the callback receives h_2 around
        // either that g_2 or Unit.
        if (outcome !is g_2) {
            outcome = Unit
        }
        (secondArg as b3.o_2).k(false)
        (thirdArg as (Any?) -> Any?)(h_2(outcome))
        return Unit
    }
    // Forwards network events from the channel to every registered listener.
    private fun collectNetworkEvents(o: Any?): Any? {
        // Keeps the listener map, the u_2 holding the current network in d, the waiter list and
        // the channel iterator, re-saving them into the slots before each iterator.b call. A
        // Boolean false from iterator.b ends the body with Unit; true takes one event with
        // iterator.c and handles it.
        val channel: y8.j = thirdArg as y8.a_2
        var next: Any? = o
        val iterator: b_2
        val waiters: ArrayList<Any?>
        val network: u_2
        val listeners: MutableMap<Any?, c_2>
        when (stateIndex) {
            0 -> {
                n0.d_2.I(next)
                listeners = LinkedHashMap()
                network = u_2()
                waiters = ArrayList()
                iterator = channel.g.iterator() as b_2
                // thirdArg is cleared once the iterator is taken; from here on, the channel is
                // reached only through the iterator in fifthArg.
                thirdArg = null
                fourthArg = listeners
                firstArg = network
                secondArg = waiters
                fifthArg = iterator
                stateIndex = 1
                next = iterator.b(this)
                if (next === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                iterator = fifthArg as b_2
                waiters = secondArg as ArrayList<Any?>
                network = firstArg as u_2
                listeners = fourthArg as MutableMap<Any?, c_2>
                n0.d_2.I(next)
            }
            else -> {
                n_2.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        do {
            if (!(next as Boolean)) {
                return Unit
            }
            val event = iterator.c() as NetworkEvent
            if (event is ListenerRegisteredEvent) {
                // The platform callback is registered only when the listener map is still empty
                // and a ConnectivityManager can be obtained from managerRef. A failed registration
                // is logged, and the listener is still recorded.
                if (listeners.isEmpty()) {
                    val handler = DefaultNetworkMonitor.handler
                    val managerRef = DefaultNetworkMonitor.managerRef
                    if (managerRef != null) {
                        val manager = managerRef.get() as ConnectivityManager?
                        if (manager != null) {
                            try {
                                // registrations is incremented before the attempt, so it also
                                // counts attempts that then throw.
                                DefaultNetworkMonitor.registrations.incrementAndGet()
                                val sdk = Build.VERSION.SDK_INT
                                // API 31 and up use registerBestMatchingNetworkCallback with the
                                // monitor's request and handler, API 26 to 30 use
                                // registerDefaultNetworkCallback with the handler, and older
                                // versions use registerDefaultNetworkCallback without one.
                                if (sdk >= 31) {
                                    manager.registerBestMatchingNetworkCallback(DefaultNetworkMonitor.request, DefaultNetworkCallback, handler)
                                } else if (sdk >= 26) {
                                    manager.registerDefaultNetworkCallback(DefaultNetworkCallback, handler)
                                } else {
                                    manager.registerDefaultNetworkCallback(DefaultNetworkCallback)
                                }
                                Log.i("DefaultNetworkListener", "Network listener registered (SDK $sdk)")
                            } catch (e: Exception) {
                                Log.w("DefaultNetworkListener", "Failed to register network listener, using fallback", e)
                            }
                        }
                    }
                }
                val callback = event.callback
                // A key already in the map replaces its previous callback. When a network is
                // already known, the new callback receives it at once rather than waiting for the
                // next event.
                listeners.put(event.key, callback)
                val current = network.d
                if (current != null) {
                    callback.k(current)
                }
            } else if (event is NetworkAvailableEvent) {
                // An available network replaces the current one, and every listener is called with
                // it.
                network.d = event.network
                val pending = waiters.iterator()
                if (pending.hasNext()) {
                    pending.next()
                    n_2.q()
                    return null
                }
                waiters.clear()
                for (listener in listeners.values) {
                    listener.k(network.d)
                }
            } else if (event is NetworkCapabilitiesChangedEvent) {
                // Capability changes and losses are acted on only when they concern the current
                // network; a loss clears it and calls every listener with null.
                if (network.d == event.network) {
                    for (listener in listeners.values) {
                        listener.k(network.d)
                    }
                }
            } else if (event is NetworkLostEvent) {
                if (network.d == event.network) {
                    network.d = null
                    for (listener in listeners.values) {
                        listener.k(null)
                    }
                }
            } else {
                // ClearEvent drops all listeners and the current network without calling any
                // listener.
                if (event != ClearEvent) {
                    n_2.y()
                    return null
                }
                listeners.clear()
                network.d = null
                val pending = waiters.iterator()
                if (pending.hasNext()) {
                    pending.next()
                    n_2.q()
                    return null
                }
                waiters.clear()
            }
            // The locals are re-saved before each iterator.b call because a suspension resumes in
            // state 1, which rebuilds them from these slots.
            thirdArg = null
            fourthArg = listeners
            firstArg = network
            secondArg = waiters
            fifthArg = iterator
            stateIndex = 1
            next = iterator.b(this)
        } while (next !== COROUTINE_SUSPENDED)
        return COROUTINE_SUSPENDED
    }
    // Resolves a list of domains concurrently. It keeps each item for which n0.b_2.C is false and
    // passes them through A0 and x0. It then launches one ResolveDomainTask per domain in the
    // scope from firstArg, waits for all of them with c0_2.g and turns the results into a map with
    // w.Q. An empty list after that step returns s_2.d without launching anything.
    private fun resolveDomainsBatch(o: Any?): Any? {
        val scope = firstArg as b0_2
        var resolved: Any? = o
        val domains: List<*>
        when (stateIndex) {
            0 -> {
                n0.d_2.I(resolved)
                val candidates = ArrayList<Any?>()
                for (item in secondArg as List<*>) {
                    if (!n0.b_2.C(item as String)) {
                        candidates.add(item)
                    }
                }
                domains = y7.k_2.x0(y7.k_2.A0(candidates))
                if (domains.isEmpty()) {
                    return s_2.d
                }
                Log.d("DnsResolver", "Batch resolving ${domains.size} domains...")
                // Every task receives the same e9.h_2(8) instance along with the resolver and the
                // optional DNS server.
                val semaphore = e9.h_2(8)
                val resolver = thirdArg as DnsResolver
                val dnsServer = fifthArg as String?
                val jobs = ArrayList<Any?>(y7.l_2.T(domains, 10))
                for (domain in domains as List<String>) {
                    jobs.add(c0_2.f(3, null, ResolveDomainTask(semaphore, domain, resolver, dnsServer, null), scope))
                }
                // firstArg is cleared before waiting, since the scope is not used after launching;
                // the domain list is kept in fourthArg for the final log line.
                firstArg = null
                fourthArg = domains
                stateIndex = 1
                val awaited = c0_2.g(jobs, this)
                if (awaited === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                resolved = awaited
            }
            1 -> {
                domains = fourthArg as List<*>
                n0.d_2.I(resolved)
            }
            else -> {
                n_2.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val map = w.Q(resolved as List<*>)
        // Example: 10 domains with 7 successful results log 7/10 succeeded. The count is taken
        // over the map's values, so it reflects the entries the map holds.
        val succeeded = map.values.count { (it as DnsResolveResult).isSuccess() }
        Log.d("DnsResolver", "Batch resolved: $succeeded/${domains.size} succeeded")
        return map
    }
    // Brings seekable to target. If target differs from the value in seekable.b, seekable and
    // transition are reset and the old value is recorded first. Then seekable.d is read while
    // holding j_2 and compared with target. After that come the stepping call and v0_2.j, an n0_2
    // setup when the fraction is below 1, v0_2.h, c(target), and finally v0_2.i and o(0f).
    private fun updateWithDebounce(o: Any?): Any? {
        val transition = thirdArg as m1_2
        val target = fifthArg
        val seekable = secondArg as v0_2
        val suspended = COROUTINE_SUSPENDED
        // The nested runs map resume states to entry points: state 2 continues at v0_2.j, state 3
        // at the fraction check, state 4 at c(target), and state 5 only calls o(0f) and returns
        // Unit.
        run finishing@{
            run settling@{
                run animating@{
                    val locked: v0_2
                    val mutex: e9.d_2
                    when (stateIndex) {
                        0 -> {
                            n0.d_2.I(o)
                            val value = seekable.b.value
                            if (target != value) {
                                v0_2.f(seekable)
                                seekable.o(0.0f)
                                transition.q(target)
                                transition.o(0L)
                                seekable.c(value)
                                seekable.b.value = target
                            }
                            // mutex and seekable are saved in fourthArg and firstArg because state
                            // 1 resumes after the lock call and rebuilds them from there.
                            mutex = seekable.j_2
                            fourthArg = mutex
                            firstArg = seekable
                            stateIndex = 1
                            if (mutex.b(this) === suspended) return suspended
                            locked = seekable
                        }
                        1 -> {
                            locked = firstArg as v0_2
                            mutex = fourthArg as e9.d_2
                            n0.d_2.I(o)
                        }
                        2 -> {
                            n0.d_2.I(o)
                            return@animating
                        }
                        3 -> {
                            n0.d_2.I(o)
                            return@settling
                        }
                        4 -> {
                            n0.d_2.I(o)
                            return@finishing
                        }
                        5 -> {
                            n0.d_2.I(o)
                            seekable.o(0.0f)
                            return Unit
                        }
                        else -> {
                            n_2.s("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // The read of d is wrapped so that mutex.e(null) runs in finally, even when
                    // the read throws.
                    val current = try {
                        locked.d
                    } finally {
                        mutex.e(null)
                    }
                    // When the composed value already equals target, neither the stepping call nor
                    // v0_2.j runs.
                    if (target == current) return@settling
                    fourthArg = null
                    firstArg = null
                    stateIndex = 2
                    // A seekable.l of Long.MIN_VALUE selects the frame path through
                    // s0.d_2.H(h()).I with seekable.o; any other value calls seekable.k. On either
                    // path, a result that is not COROUTINE_SUSPENDED becomes Unit.
                    var step: Any?
                    if (seekable.l == Long.MIN_VALUE) {
                        val frame = seekable.o
                        step = s0.d_2.H(h()).I(frame, this)
                        if (step !== suspended) {
                            step = Unit
                        }
                    } else {
                        step = seekable.k(this)
                        if (step !== suspended) {
                            step = Unit
                        }
                    }
                    if (step === suspended) return suspended
                }
                stateIndex = 3
                if (v0_2.j(seekable, this) === suspended) return suspended
            }
            val currentState = seekable.c
            val fraction = seekable.h
            // After v0_2.j, a seekable.c value already equal to target ends the body without
            // committing or calling v0_2.h.
            if (currentState.value == target) {
                return Unit
            }
            // A new n0_2 setup is only considered when the fraction is below 1, and only when
            // there is no animation yet or the existing one has b set.
            if (fraction.g() < 1.0f) {
                var animation: n0_2? = seekable.n
                if (animation == null || animation.b != null) {
                    val spec: u1_2? = if (animation != null) animation.b else null
                    var velocity: s.m_2 = v0_2.r
                    // Velocity comes from spec.p when a spec exists. Otherwise, for an animation
                    // whose a is non-zero, it is 1 divided by (duration / 1E9), where a duration
                    // of Long.MIN_VALUE falls back to seekable.f. Example: a duration of 500000000
                    // gives 0.5 and a velocity of 2.0. A quotient of zero or less keeps v0_2.r.
                    if (spec != null) {
                        val playTime = animation!!.a
                        val initial = animation.e
                        val last = animation.f
                        val end = last ?: velocity
                        velocity = spec.p(playTime, initial, v0_2.s_3, end) as s.m_2
                    } else if (animation != null && animation.a != 0L) {
                        val duration = animation.g
                        val seconds = (if (duration == Long.MIN_VALUE) seekable.f else duration) / 1E9f
                        if (!(seconds <= 0.0f)) {
                            velocity = s.m_2(1.0f / seconds)
                        }
                    }
                    if (animation == null) {
                        animation = n0_2()
                    }
                    val values = animation.e
                    animation.b = null
                    animation.c = false
                    animation.d = fraction.g()
                    values.e(0, fraction.g())
                    val totalDuration = seekable.f
                    animation.g = totalDuration
                    animation.a = 0L
                    animation.f = velocity
                    // h is the remaining part of the total duration passed through o8.a_2.O. For
                    // example, fraction 0.25 with a total of 400 gives (1 - 0.25) * 400 = 300.0
                    // before that call.
                    animation.h = o8.a_2.O((1.0 - fraction.g()) * totalDuration)
                    seekable.n = animation
                }
            }
            fourthArg = null
            firstArg = null
            stateIndex = 4
            if (v0_2.h(seekable, this) === suspended) return suspended
        }
        // target is committed with c only after v0_2.h returns, and o(0f) runs only after v0_2.i
        // returns.
        seekable.c(target)
        stateIndex = 5
        if (v0_2.i(seekable, this) === suspended) return suspended
        seekable.o(0.0f)
        return Unit
    }
    // Registers the current job on the j1_2 under its lock, adds an observer to p_2.g and links
    // state u into the shared j1_2.v map. It then calls q() on each item returned by w() and runs
    // a q_2 built from i1_2 and o0_2 through c0_2.i. On both the normal and the failing exit, the
    // observer handle is released with c(), the job is unregistered, t() runs and u is passed to
    // s0.n0_2.a. On failure, the error is then rethrown.
    private fun runRecomposer(o: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        lateinit var job: d1_2
        lateinit var handle: b5.o_2
        lateinit var error: Throwable
        run failed@{
            when (stateIndex) {
                0 -> {
                    n0.d_2.I(o)
                    job = c0_2.p((firstArg as b0_2).m()) as d1_2
                    val recomposer = secondArg as j1_2
                    // Registration throws the stored close cause if there is one. It throws a
                    // shutdown error when the state compares at or below ShuttingDown, and an
                    // already-running error when another job is set. Otherwise the job is stored
                    // in c.
                    synchronized(recomposer.b) {
                        val closeCause = recomposer.d
                        if (closeCause != null) {
                            throw closeCause
                        }
                        if ((recomposer.r.value as g1_2).compareTo(g1_2.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.c != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        recomposer.c = job
                        recomposer.t()
                    }
                    val observer = z_2(secondArg as j1_2, 18)
                    p_2.f(c1.n_2.g)
                    synchronized(p_2.b) {
                        // The new list for p_2.g is built from the old list and the observer and
                        // assigned inside synchronized(p_2.b).
                        p_2.g = y7.k_2.p0(p_2.g as Collection<*>, observer)
                    }
                    handle = b5.o_2(observer, 2)
                    val state = (secondArg as j1_2).u
                    var flow: z8.o0_2<Any?>
                    var value: y0.b_2
                    var updated: y0.b_2
                    // The loop retries with a fresh j1_2.v value until nothing changes or flow.i
                    // returns true. If state is already a key, the value stays unchanged. If the
                    // value is empty, it gets a single entry for state with both links empty.
                    // Otherwise, the entry under value.e gets state as its second link, state gets
                    // value.e as its first, and state takes the e position.
                    do {
                        flow = j1_2.v
                        value = flow.value as y0.b_2
                        val empty = z0.b_2.a
                        val entries = value.f
                        if (entries.containsKey(state)) {
                            updated = value
                        } else if (value.isEmpty()) {
                            val added = entries.c(state, y0.a_2(empty, empty))
                            updated = y0.b_2(state, state, added)
                        } else {
                            val lastKey = value.e
                            val lastLink = entries.get(lastKey)!! as y0.a_2
                            val added = entries.c(lastKey, y0.a_2(lastLink.a, state)).c(state, y0.a_2(lastKey, empty))
                            updated = y0.b_2(value.d, state, added)
                        }
                    } while (value !== updated && !flow.i(value, updated))
                    var launched: Any? = null
                    try {
                        val running = secondArg as j1_2
                        val list = synchronized(running.b) {
                            running.w()
                        }
                        val size = list.size
                        for (index in 0 until size) {
                            (list.get(index) as s0.s_2).q()
                        }
                        // job and handle are saved in firstArg and fourthArg so the cleanup after
                        // a resume can compare and release them.
                        val body = q_2(fifthArg as i1_2, thirdArg as s0.o0_2, null, 2)
                        firstArg = job
                        fourthArg = handle
                        stateIndex = 1
                        launched = c0_2.i(body, this)
                    } catch (e: Throwable) {
                        error = e
                        return@failed
                    }
                    if (launched === suspended) return suspended
                }
                1 -> {
                    handle = fourthArg as b5.o_2
                    job = firstArg as d1_2
                    try {
                        n0.d_2.I(o)
                    } catch (e: Throwable) {
                        error = e
                        return@failed
                    }
                }
                else -> {
                    n_2.s("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            handle.c()
            val recomposer = secondArg as j1_2
            synchronized(recomposer.b) {
                // The job is cleared only if the recomposer still holds this same job, so a job
                // set by another run is left in place.
                if (recomposer.c === job) {
                    recomposer.c = null
                }
                recomposer.t()
            }
            s0.n0_2.a((secondArg as j1_2).u)
            return Unit
        }
        handle.c()
        val recomposer = secondArg as j1_2
        synchronized(recomposer.b) {
            if (recomposer.c === job) {
                recomposer.c = null
            }
            recomposer.t()
        }
        s0.n0_2.a((secondArg as j1_2).u)
        throw error
    }
    // Navigates to a pending route and clears it after c0_2.j(100L, this) returns. A null pending
    // value returns at once. Otherwise the route, the nav controller and pending are saved across
    // the wait, and navigation uses i4.f_2.e built from RouteOptions before pending is set to
    // null.
    private fun clearAfterDelay(o: Any?): Any? {
        var pending = secondArg as s0_2
        val route: String
        val navController: i4.a0_2
        when (stateIndex) {
            0 -> {
                n0.d_2.I(o)
                val value = pending.value as String?
                if (value == null) {
                    return Unit
                }
                // The route is read before the wait, so a value written to pending during the wait
                // is not navigated to and is then overwritten with null.
                route = value
                navController = thirdArg as i4.a0_2
                fourthArg = navController
                firstArg = pending
                fifthArg = route
                stateIndex = 1
                if (c0_2.j(100L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                route = fifthArg as String
                pending = firstArg as s0_2
                navController = fourthArg as i4.a0_2
                n0.d_2.I(o)
            }
            else -> {
                n_2.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val options = RouteOptions(navController, 1)
        i4.a0_2.l(navController, route, i4.f_2.e(options), 4)
        pending.value = null
        return Unit
    }
    // Times the run under the dns_prewarm trace and collects the domains for the config name in
    // fifthArg. It then runs a SharedTask with three m8.s_2 counters through c0_2.H with 2000L.
    // The result holds the domain count, the resolved, cached and failed counts, and the elapsed
    // time. With no domains, the trace is stopped and all four counts are 0.
    private fun prewarmDns(o: Any?): Any? {
        val failed: m8.s_2
        val cached: m8.s_2
        val resolved: m8.s_2
        val domains: Set<*>
        when (stateIndex) {
            0 -> {
                n0.d_2.I(o)
                PerfTracer.start("dns_prewarm")
                domains = DnsPrewarmer.collectDomains(fifthArg as String)
                if (domains.isEmpty()) {
                    val elapsed = PerfTracer.stop("dns_prewarm")
                    return PrewarmResult(0, 0, 0, 0, elapsed)
                }
                Log.d("DnsPrewarmer", "Prewarming ${domains.size} domains...")
                resolved = m8.s_2()
                cached = m8.s_2()
                failed = m8.s_2()
                val task = SharedTask(domains, resolved, cached, failed, null, 19)
                // The domains and the three counters are kept in slots because state 1 reads them
                // back after c0_2.H resumes.
                fourthArg = domains
                firstArg = resolved
                secondArg = cached
                thirdArg = failed
                stateIndex = 1
                if (c0_2.H(2000L, task, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                failed = thirdArg as m8.s_2
                cached = secondArg as m8.s_2
                resolved = firstArg as m8.s_2
                // The domain set is read back as LinkedHashSet, so a resumed run expects
                // collectDomains to have returned that type.
                domains = fourthArg as LinkedHashSet<*>
                n0.d_2.I(o)
            }
            else -> {
                n_2.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val elapsed = PerfTracer.stop("dns_prewarm")
        // The counts come from the d field of each counter once the task has returned. For
        // example, 12 domains with 8 resolved, 3 cached and 1 failed give PrewarmResult(12, 8, 3,
        // 1, elapsed).
        val resolvedCount = resolved.d
        val cachedCount = cached.d
        val failedCount = failed.d
        val summary = PrewarmResult(domains.size, resolvedCount, cachedCount, failedCount, elapsed)
        Log.i("DnsPrewarmer",
                "DNS prewarm completed: $resolvedCount resolved, $cachedCount cached, $failedCount failed in ${elapsed}ms")
        return summary
    }
    // Case 13 layout: repository in fourthArg, profileId in fifthArg, name in firstArg, the
    // loading object in secondArg and the result callback in thirdArg; these are the slots
    // saveProfile and b read.
    constructor(repository: RuleSetRepository, profileId: String, name: String, loading: (Boolean) -> Any?, callback: (Any?) -> Any?, completion: d_2?) : super(2, completion) {
        caseId = 13
        fourthArg = repository
        fifthArg = profileId
        firstArg = name
        secondArg = loading
        thirdArg = callback
    }
    // Case 1 layout: manager, links and name; fourthArg and fifthArg are later used for the
    // prepared config and the new profile id.
    constructor(manager: ProfileManager, links: List<*>, name: String, completion: d_2?) : super(2, completion) {
        caseId = 1
        firstArg = manager
        secondArg = links
        thirdArg = name
    }
    // Case 6 layout: the edited rule set in fifthArg and the view model in thirdArg. secondArg
    // gets the scope from b, and firstArg and fourthArg later hold the previous and updated rule
    // sets.
    constructor(ruleSet: RuleSet, viewModel: RuleSetViewModel, completion: d_2?) : super(2, completion) {
        caseId = 6
        fifthArg = ruleSet
        thirdArg = viewModel
    }
    // Case 4 keeps only the view model, in thirdArg; the other four slots are free for the values
    // saved across the test call.
    constructor(viewModel: NodesViewModel, completion: d_2?) : super(2, completion) {
        caseId = 4
        thirdArg = viewModel
    }
    // Case 5 layout: view model, URL in fifthArg, name in secondArg and profile type in thirdArg;
    // fourthArg receives the scope from b.
    constructor(viewModel: ProfilesViewModel, url: String, name: String, type: ProfileType, completion: d_2?) : super(2, completion) {
        caseId = 5
        firstArg = viewModel
        fifthArg = url
        secondArg = name
        thirdArg = type
    }
    // Three-slot constructor used by cases 3, 16 and 17 with a caller-supplied id; b passes the
    // same id back when it copies one of them.
    constructor(second: Any?, fifth: Any?, third: Any?, completion: d_2?, id: Int) : super(2, completion) {
        caseId = id
        secondArg = second
        fifthArg = fifth
        thirdArg = third
    }
    // Four-slot constructor used by cases 0, 2, 9, 10, 11 and 20, taking the slots in the order
    // first, second, fifth, third.
    constructor(first: Any?, second: Any?, fifth: Any?, third: Any?, completion: d_2?, id: Int) : super(2, completion) {
        caseId = id
        firstArg = first
        secondArg = second
        fifthArg = fifth
        thirdArg = third
    }
    // Five-slot constructor used by cases 7 and 8, with fourthArg as the first parameter.
    constructor(fourth: Any?, first: Any?, second: Any?, fifth: Any?, third: Any?, completion: d_2?, id: Int) : super(2, completion) {
        caseId = id
        fourthArg = fourth
        firstArg = first
        secondArg = second
        fifthArg = fifth
        thirdArg = third
    }
    // Case 19 keeps only the config name, in fifthArg; the other slots hold the domains and
    // counters during the wait.
    constructor(configName: String, completion: d_2?) : super(2, completion) {
        caseId = 19
        fifthArg = configName
    }
    // Case 15 layout: domains, resolver and optional DNS server; firstArg is left for the scope
    // that b stores.
    constructor(domains: List<*>, resolver: DnsResolver, dnsServer: String?, completion: d_2?) : super(2, completion) {
        caseId = 15
        secondArg = domains
        thirdArg = resolver
        fifthArg = dnsServer
    }
    // Case 12 layout: scope, URL, repository, context and nav controller across all five slots,
    // read by importProfile.
    constructor(scope: ScanProgress, url: String, repository: RuleSetRepository, context: Context, navController: i4.a0_2, completion: d_2?) : super(2, completion) {
        caseId = 12
        firstArg = scope
        fifthArg = url
        secondArg = repository
        fourthArg = context
        thirdArg = navController
    }
    // Case 18 layout: pending route state in secondArg and nav controller in thirdArg; the other
    // slots hold copies across the wait.
    constructor(pending: s0_2, navController: i4.a0_2, completion: d_2?) : super(2, completion) {
        caseId = 18
        secondArg = pending
        thirdArg = navController
    }
    // Case 14 is the only constructor that forwards its arity to the superclass; every other one
    // passes 2. Its slots are filled later: thirdArg by b and the rest by collectNetworkEvents.
    constructor(arity: Int, completion: d_2?) : super(arity, completion) {
        caseId = 14
    }
}
