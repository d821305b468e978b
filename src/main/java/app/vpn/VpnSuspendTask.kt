/*
 * Packs several suspend lambda bodies into one coroutine class, and id picks which body o() runs.
 * A constructor stores up to three captured values in receiver, firstArg and secondArg. For each
 * invocation, b() makes a fresh instance and j() starts it by calling o(). Inside o(), label
 * records where a body stopped: a step sets label before a call that may return the suspended
 * sentinel, and when o() is entered again with that label, the body carries on after the call.
 * Bodies whose locals must outlive a suspension write them back into the fields, as body 1 does
 * with its mutex and owner.
 */
package app.vpn

import android.content.Context
import android.net.DnsResolver
import android.net.Network
import android.os.CancellationSignal
import app.dns2.CancelAction
import app.dns2.DnsAnswerCallback
import app.network2.GsonHolder
import app.vpn.contextBlock as StateLambda
import libmap.w2.KotlinSuspendLambda
import app.config.j1_2
import com.google.gson.Gson
import com.brivetia.ralsavo.model.AppSettings
import io.nekohasekai.libbox.ExchangeContext
import app.ui2.d2_2
import app.vpn.p_2
import s.f1_2
import s.m1_2
import s.q1_2
import s.v0_2
import s0.c1_2
import s0.i1_2
import s0.x1_2
import t.u0_2
import v.b1_2
import v.d1_2

// The continuation, function and state types of the lambda group, raw in the compiled form.
private typealias d_2 = b8.d_2<Any?>
private typealias e_2 = l8.e_2<Any?, Any?, Any?>
private typealias f_2 = l8.f_2<Any?, Any?, Any?, Any?>
private typealias s0_2 = s0.s0_2<Any?>
private typealias z0_2 = s0.z0_2<Any?>

// Several suspend lambdas in one class; id selects which body runs.
class VpnSuspendTask private constructor(
    val id: Int,
    var receiver: Any?,
    var firstArg: Any?,
    val secondArg: Any?,
    completion: d_2?
) : KotlinSuspendLambda(2, completion), e_2 {
    // Resume point inside the chosen body: 0 before the first call, and 1 or 2 after a suspending
    // call. Any other value reaches the body's final else branch, which returns null.
    var label: Int = 0

    // Id 11 has no case of its own in o(), so its body is the final else branch; handler lands in
    // receiver, scope in firstArg and change in secondArg.
    constructor(handler: f_2, scope: v.l0, change: x1.q_2, completion: d_2?) :
        this(11, handler, scope, change, completion)

    // Leaves receiver null; for ids 0, 2, 3, 7, 9 and 10, b() later fills receiver from the value
    // passed at invocation.
    constructor(first: Any?, second: Any?, completion: d_2?, id: Int) :
        this(id, null, first, second, completion)

    constructor(receiver: Any?, first: Any?, second: Any?, completion: d_2?, id: Int) :
        this(id, receiver, first, second, completion)

    // Note the order: the settings state goes to secondArg, the flag state to firstArg.
    constructor(context: Context, settings: s0_2, flag: s0_2, completion: d_2?) :
        this(4, context, flag, settings, completion)

    // Id 1 keeps only owner, in secondArg; receiver and firstArg start null because body 1 uses
    // them to carry its mutex and owner across the suspension.
    constructor(owner: r7.e_2, completion: d_2?) :
        this(1, null, null, owner, completion)

    // Id 10 puts target in firstArg and block in secondArg; its scope comes later as the
    // invocation value that b() stores in receiver.
    constructor(target: d1_2, block: e_2, completion: d_2?) :
        this(10, null, target, block, completion)

    // Each invocation gets a new instance with label 0. For ids 0, 2, 3, 7, 9 and 10, value
    // becomes the new receiver, for example the scope that body 0 reads. Id 1 drops receiver and
    // firstArg so its saved slots start empty. Every other id, such as 4 with its Context, copies
    // all three fields and ignores value.
    override fun b(completion: d_2?, value: Any?): d_2 {
        return when (id) {
            0, 2, 3, 7, 9, 10 -> {
                val cont = VpnSuspendTask(id, null, firstArg, secondArg, completion)
                cont.receiver = value
                cont
            }
            1 -> VpnSuspendTask(1, null, null, secondArg, completion)
            else -> VpnSuspendTask(id, receiver, firstArg, secondArg, completion)
        }
    }

    override fun j(value: Any?, completion: Any?): Any? {
        // Builds the fresh instance and runs its body from label 0, passing unit as the first
        // result.
        return (b(completion as d_2, value) as VpnSuspendTask).o(x7.m_2.a)
    }

    override fun o(result: Any?): Any? {
        val unit = x7.m_2.a
        val suspended = c8.a_2.COROUTINE_SUSPENDED

        return when (id) {
            0 -> {
                // Body 0 builds a flow from owner and collects it with a collector holding the
                // scope, owner and the state in secondArg; unit is returned once the collect call
                // finishes.
                val owner = firstArg as m1_2
                when (label) {
                    0 -> {
                        n0.d_2.I(result)
                        val scope = receiver as c1_2
                        val source = p_2(owner, 0)
                        val flow = f5.h_2(c7.w(source, null))
                        val collector = a9.d0_2(scope, owner, secondArg as s0_2, 2)
                        label = 1
                        if (flow.c(collector, this) == suspended) return suspended
                    }
                    1 -> n0.d_2.I(result)
                    else -> {
                        // Only labels the body never sets reach this branch; it makes the call
                        // with the message and then returns null.
                        m1.n_2.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }
            1 -> {
                var owner = secondArg as r7.e_2
                val mutex: e9.d_2
                when (label) {
                    0 -> {
                        n0.d_2.I(result)
                        // With state as the second argument, the call runs before the mutex is
                        // awaited, so it happens once per run, even if the lock is contended.
                        val state = owner as v0_2
                        ((q1_2.a as x7.c_2<*>).value as c1.a0_2).d(state, f1_2.h, state.g)
                        mutex = state.j_2
                        // Locals do not survive a suspension, so the mutex and owner are parked in
                        // receiver and firstArg; label 1 reads them back.
                        receiver = mutex
                        firstArg = owner
                        label = 1
                        // If the lock call does not suspend, control falls straight through to the
                        // try block with mutex already in the local.
                        if (mutex.b(this) == suspended) return suspended
                    }
                    1 -> {
                        owner = firstArg as r7.e_2
                        mutex = receiver as e9.d_2
                        n0.d_2.I(result)
                    }
                    else -> {
                        m1.n_2.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Mutex is held here and released in finally.
                val lock: e9.a_2 = mutex
                // Under the lock, d is set from owner.b(), and any pending i is handed a second
                // owner.b() result. Clearing i afterwards means a later run finds it null and
                // skips that call.
                try {
                    val state = owner as v0_2
                    state.d = owner.b()
                    val pending = state.i
                    pending?.i(owner.b())
                    state.i = null
                } finally {
                    lock.e(null)
                }
                unit
            }
            2 -> {
                when (label) {
                    0 -> {
                        n0.d_2.I(result)
                        val scope = receiver as w8.b0_2
                        val runner = firstArg as i1_2
                        val clock = secondArg as s0.o0_2
                        label = 1
                        // The suspended sentinel is returned without checking what runner.f gave
                        // back, so this body only finishes when it is resumed at label 1.
                        runner.f(scope, clock, this)
                        return suspended
                    }
                    1 -> n0.d_2.I(result)
                    else -> {
                        m1.n_2.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }
            3 -> {
                val flow = secondArg as z8.g_2<*>
                val context = firstArg as b8.h_2
                when (label) {
                    0 -> {
                        n0.d_2.I(result)
                        val scope = receiver as c1_2
                        // Collect directly without a context switch, otherwise inside the given context.
                        if (m8.k_2.a(context, b8.i_2.d)) {
                            val collector = x1_2(scope, 0)
                            label = 1
                            if (flow.c(collector, this) == suspended) return suspended
                        } else {
                            val block = StateLambda(flow, scope, null, 5)
                            // Labels 1 and 2 record which branch suspended, although both resume
                            // the same way.
                            label = 2
                            if (w8.c0_2.F(context, block, this) == suspended) return suspended
                        }
                    }
                    1, 2 -> n0.d_2.I(result)
                    else -> {
                        m1.n_2.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }
            4 -> {
                val flag = firstArg as s0_2
                when (label) {
                    0 -> {
                        n0.d_2.I(result)
                        val settingsValue = (secondArg as s0_2).value as AppSettings?
                        if (settingsValue == null || !settingsValue.autoCheckUpdate) {
                            return unit
                        }
                        label = 1
                        // If this call suspends, label 1 resumes below the when and reaches the
                        // flag check.
                        if (w8.c0_2.j(10000L, this) == suspended) return suspended
                    }
                    1 -> n0.d_2.I(result)
                    2 -> {
                        n0.d_2.I(result)
                        return unit
                    }
                    else -> {
                        m1.n_2.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Runs the background job only once.
                if (flag.value as Boolean) {
                    return unit
                }
                // The flag is set before the inner block is launched, so any later run of this
                // body that passes the wait returns at the check above.
                flag.value = true
                val gson: Gson = GsonHolder.gson
                val context = receiver as Context
                label = 2
                // Label 2 resumes in the branch that returns unit straight away.
                if (w8.c0_2.F(w8.l0.b, StateLambda(3, null, context), this) == suspended) return suspended
                unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        n0.d_2.I(result)
                        val source = receiver as x.l_2
                        val interaction = firstArg as x.j
                        label = 1
                        if (source.b(interaction, this) == suspended) return suspended
                    }
                    1 -> n0.d_2.I(result)
                    else -> {
                        m1.n_2.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The handle is only touched after source.b has finished; a null handle skips the
                // a() call.
                val handle = secondArg as w8.n0_2?
                handle?.a()
                unit
            }
            6 -> {
                when (label) {
                    0 -> {
                        n0.d_2.I(result)
                        val exchange = receiver as ExchangeContext
                        val network = firstArg as Network
                        val dnsMessage = secondArg as ByteArray
                        label = 1
                        // Label is set to 1 before the query is issued because the callback can
                        // resume this coroutine as soon as the query call is made.
                        val continuation = b8.j(v1.c_2.E(this), c8.a_2.UNDECIDED)
                        val cancellationSignal = CancellationSignal()
                        // The same CancellationSignal goes to both the exchange's onCancel and the
                        // query call, which ties cancelling the exchange to this query.
                        exchange.onCancel(CancelAction(cancellationSignal, 6))
                        val callback = DnsAnswerCallback(exchange, continuation, 0)
                        // Raw query through the platform resolver on the given network.
                        p3.m1_2.p(
                            DnsResolver.getInstance(),
                            network,
                            dnsMessage,
                            w8.c0_2.e(w8.l0.b),
                            cancellationSignal,
                            callback
                        )
                        // When this check gives the suspended sentinel, o() returns it, and the
                        // answer arrives later through DnsAnswerCallback.
                        if (continuation.a() == suspended) return suspended
                    }
                    1 -> n0.d_2.I(result)
                    else -> {
                        m1.n_2.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }
            7 -> {
                val active: z0_2 = (firstArg as v.m_2).d
                when (label) {
                    0 -> {
                        n0.d_2.I(result)
                        val scope = receiver as v.m0
                        // active stays true only while block runs. If block throws, whether on the
                        // first call or on resume, it is reset to false before the rethrow; on
                        // normal completion it is reset after the when.
                        active.value = true
                        try {
                            val block = secondArg as e_2
                            label = 1
                            if (block.j(scope, this) == suspended) return suspended
                        } catch (e: Throwable) {
                            active.value = false
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            n0.d_2.I(result)
                        } catch (e: Throwable) {
                            active.value = false
                            throw e
                        }
                    }
                    else -> {
                        m1.n_2.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                active.value = false
                unit
            }
            8 -> {
                when (label) {
                    0 -> {
                        n0.d_2.I(result)
                        val owner = receiver as v.m_2
                        val mutex: u0_2 = owner.c
                        val scope = owner.b
                        val priority = firstArg as t.s0_2
                        // Id 7 is built here with owner as firstArg and the block as secondArg, so
                        // owner's active flag is set around the block.
                        val inner = VpnSuspendTask(owner, secondArg as e_2, null, 7)
                        label = 1
                        // The inner task goes into j1_2 together with the priority, owner's mutex
                        // in c and owner's scope in b, and the body waits on that call.
                        if (w8.c0_2.i(j1_2(priority, mutex, inner, scope, null), this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> n0.d_2.I(result)
                    else -> {
                        m1.n_2.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }
            9 -> {
                when (label) {
                    0 -> {
                        n0.d_2.I(result)
                        val scope = receiver as b1_2
                        val dispatcher = firstArg as v.e0_2
                        // The handler takes the invocation scope and the d1_2 target from
                        // secondArg and is run through the dispatcher held in firstArg.
                        val handler = d2_2(scope, 27, secondArg as d1_2)
                        label = 1
                        if (dispatcher.j(handler, this) == suspended) return suspended
                    }
                    1 -> n0.d_2.I(result)
                    else -> {
                        m1.n_2.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }
            10 -> {
                when (label) {
                    0 -> {
                        n0.d_2.I(result)
                        val scope = receiver as v.m0
                        val target = firstArg as d1_2
                        // The invocation scope is stored in target.h before block runs, with
                        // target.i rather than the scope as its receiver.
                        target.h = scope
                        val block = secondArg as e_2
                        val inner = target.i
                        label = 1
                        if (block.j(inner, this) == suspended) return suspended
                    }
                    1 -> n0.d_2.I(result)
                    else -> {
                        m1.n_2.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }
            else -> {
                when (label) {
                    0 -> {
                        n0.d_2.I(result)
                        val handler = receiver as f_2
                        val scope = firstArg as v.l0
                        // handler.f receives the scope and a value derived from the change's c
                        // field through k1.c_2.
                        val position = (secondArg as x1.q_2).c
                        val offset = k1.c_2(position)
                        label = 1
                        if (handler.f(scope, offset, this) == suspended) return suspended
                    }
                    1 -> n0.d_2.I(result)
                    else -> {
                        m1.n_2.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }
        }
    }
}
