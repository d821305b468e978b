/*
 * Packs four coroutine bodies into one class, chosen by classId and sharing the captures first to
 * fourth. b creates a fresh instance with the same captures, and for ids 0 and 1 it stores the
 * receiver as first; invoke calls b and then runs o with Unit. Id 0 hands two new objects to
 * w8.c0_2.w on the scope. Id 1 tries to reset network connections through IdleConnectionCloser,
 * then a native method, then the CommandClients. Id 2 prunes a map once first's current value
 * matches its target, and other ids request VPN permission when a flag is set.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.util.Log;

import com.brivetia.ralsavo.viewmodel.DashboardViewModel;

import app.network.CommandManager;

import app.config.AppLogger;
import core.AppLoggerCompanion;
import app.config.LambdaHandler;

import io.nekohasekai.libbox.CommandClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.dns2.IdleConnectionCloser;
import network.NativeBridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RecoverNetworkCoroutine extends d8.j implements Function2 {
    // Selects which of the merged coroutine bodies runs
    public final int classId;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * first is not final because b assigns the receiver to it after construction for ids 0 and 1.
     */
    public Object first;

    public RecoverNetworkCoroutine(Object first, Object second, Object third, Object fourth, b8.d_2 completion,
            int classId) {
        super(2, completion);
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * This constructor leaves first null. Ids 0 and 1 use it and then receive the receiver in b,
     * while ids 2 and 3 use the other constructor and carry first over.
     */
    public RecoverNetworkCoroutine(Object second, Object third, Object fourth, b8.d_2 completion, int classId) {
        super(2, completion);
        this.classId = classId;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final b8.d_2 b(b8.d_2 completion, Object receiver) {
        switch (classId) {
            case 0:
                {
                    RecoverNetworkCoroutine coroutine = new RecoverNetworkCoroutine((x1.a0_2) second,
                            (ToggleState) third, (j0.h0_2) fourth, completion, 0);
                    coroutine.first = receiver;
                    return coroutine;
                }
            case 1:
                {
                    RecoverNetworkCoroutine coroutine = new RecoverNetworkCoroutine((String) second,
                            (CommandManager) third, (LambdaHandler) fourth, completion, 1);
                    coroutine.first = receiver;
                    return coroutine;
                }
            case 2:
                return new RecoverNetworkCoroutine((s.m1_2) this.first, (Map) second, (s0.z1_2) third,
                        (j4.i_2) fourth, completion, 2);
            default:
                return new RecoverNetworkCoroutine((Context) this.first, (c.g_2) second, (DashboardViewModel) third,
                        (s0.s0_2) fourth, completion, 3);
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int classId = this.classId;
        w8.b0_2 scope = (w8.b0_2) o;
        b8.d_2 completion = (b8.d_2) o1;
        switch (classId) {
            case 0:
                {
                    // Every case does the same work: it gets a fresh copy from b and runs o(Unit)
                    // on it. invoke then returns Unit instead of o's result.
                    RecoverNetworkCoroutine coroutine = (RecoverNetworkCoroutine) b(completion, scope);
                    Unit unit = Unit.INSTANCE;
                    coroutine.o(unit);
                    return unit;
                }
            case 1:
                {
                    RecoverNetworkCoroutine coroutine = (RecoverNetworkCoroutine) b(completion, scope);
                    Unit unit = Unit.INSTANCE;
                    coroutine.o(unit);
                    return unit;
                }
            case 2:
                {
                    RecoverNetworkCoroutine coroutine = (RecoverNetworkCoroutine) b(completion, scope);
                    Unit unit = Unit.INSTANCE;
                    coroutine.o(unit);
                    return unit;
                }
            default:
                {
                    RecoverNetworkCoroutine coroutine = (RecoverNetworkCoroutine) b(completion, scope);
                    Unit unit = Unit.INSTANCE;
                    coroutine.o(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object o(Object o) {
        int classId = this.classId;
        int i = 0;
        switch (classId) {
            case 0:
                {
                    n0.d_2.I(o);
                    w8.b0_2 scope = (w8.b0_2) this.first;
                    x1.a0_2 target = (x1.a0_2) this.second;
                    // Both w calls get the same scope and target; the first also gets third and
                    // the second gets fourth.
                    w8.c0_2.w(1, null, new ConfigRefresher(target, (ToggleState) this.third, null, 0), scope);
                    w8.c0_2.w(1, null, new e2.w0_2(target, (j0.h0_2) this.fourth, null, 3), scope);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    AppLoggerCompanion logger = AppLogger.Companion;
                    Unit unit = Unit.INSTANCE;
                    w8.b0_2 scope = (w8.b0_2) this.first;
                    n0.d_2.I(o);
                    IdleConnectionCloser closer = IdleConnectionCloser.INSTANCE;
                    // IdleConnectionCloser is tried first. The native reset and then the
                    // CommandClients are used only when canClose() returns false.
                    if (IdleConnectionCloser.canClose()) {
                        Object result;
                        try {
                            // Any Throwable is wrapped in x7.g_2, so the outcome is handled below
                            // as a value instead of propagating.
                            result = IdleConnectionCloser.recoverNetworkAuto();
                        } catch (Throwable e) {
                            result = new x7.g_2(e);
                        }
                        Boolean fallback = Boolean.FALSE;
                        // A failed attempt counts as not ok
                        boolean ok = (Boolean) (result instanceof x7.g_2 ? fallback : result);
                        Log.i("NetworkHelper",
                                "[" + (String) this.second + "] Used recoverNetworkAuto (ok=" + ok + ")");
                        logger.getLogger().log("INFO [" + (String) this.second + "] recoverNetworkAuto ok=" + ok);
                    } else {
                        // resetMethod is read before the availability checks, but invokeReset
                        // calls it only after both checks pass. invokeReset turns any failure into
                        // false, which sends control into the CommandClient path.
                        Method method = NativeBridge.resetMethod;
                        // The native path is taken only when both nativeAvailable and
                        // isNativeAvailable() are true and the native reset call succeeds.
                        if (!NativeBridge.nativeAvailable || !NativeBridge.isNativeAvailable()
                                || !invokeReset(method)) {
                            // primary goes into the list ahead of secondary, so primary is tried
                            // first.
                            CommandClient[] clients = new CommandClient[2];
                            CommandManager manager = (CommandManager) this.third;
                            clients[0] = manager.primary;
                            clients[1] = manager.secondary;
                            ArrayList list = y7.j.W(clients);
                            int size = list.size();
                            // Stop at the first client that closes its connections
                            while (i < size) {
                                Object item = list.get(i);
                                i++;
                                CommandClient client = (CommandClient) item;
                                try {
                                    client.closeConnections();
                                    Log.i("CommandManager", "Connections closed via CommandClient");
                                } catch (Exception e) {
                                    r.o_2.o(e, new StringBuilder("closeConnections failed: "), "CommandManager");
                                    continue;
                                }
                                Log.i("NetworkHelper",
                                        "[" + (String) this.second + "] Used CommandClient.closeConnections()");
                                return unit;
                            }
                            // Reached when no client closed its connections; closeRecent on the
                            // LambdaHandler in fourth receives the tag held in second.
                            Log.w("NetworkHelper", "[" + (String) this.second + "] Falling back to closeRecent");
                            ((LambdaHandler) this.fourth).closeRecent((String) this.second);
                            return unit;
                        }
                        // Reached only on the native path after resetMethod ran without error.
                        Log.i("NetworkHelper", "[" + (String) this.second + "] Used native resetAllConnections");
                        logger.getLogger().log("INFO [" + (String) this.second + "] resetAllConnections via native");
                    }
                    return unit;
                }
            case 2:
                {
                    Map entries = (Map) this.second;
                    n0.d_2.I(o);
                    s.m1_2 transition = (s.m1_2) this.first;
                    Object current = transition.a.a();
                    s0.z0_2 target = transition.d;
                    // Nothing happens unless first's current value equals the target value. Then
                    // each entry in the list from third goes to fourth's b().b, and the map is
                    // pruned.
                    if (Intrinsics.areEqual(current, target.getValue())) {
                        Iterable value = (List) ((s0.z1_2) this.third).getValue();
                        i4.k0 navigator = (j4.i_2) this.fourth;
                        for (i4.j entry : (Iterable<i4.j>) value) {
                            navigator.b().b(entry);
                        }
                        // Keep every entry except the current one, then drop them from the map
                        LinkedHashMap stale = new LinkedHashMap<>();
                        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                            // The key to keep is the i field of the target's value, and it is read
                            // again on each iteration.
                            if (!Intrinsics.areEqual(entry.getKey(), ((i4.j) target.getValue()).i)) {
                                stale.put(entry.getKey(), entry.getValue());
                            }
                        }
                        // Keys are removed in a second loop so that entries is not modified while
                        // its entrySet is being iterated; with common maps, modifying it during
                        // that loop would throw ConcurrentModificationException.
                        for (Map.Entry entry : (Set<Map.Entry>) stale.entrySet()) {
                            entries.remove(entry.getKey());
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                n0.d_2.I(o);
                if ((Boolean) ((s0.s0_2) this.fourth).getValue()) {
                    // VpnService.prepare returns an Intent while the user still has to grant VPN
                    // permission and null once it has been granted. A null result is therefore
                    // reported straight to the view model as granted.
                    Intent intent = VpnService.prepare((Context) this.first);
                    if (intent != null) {
                        ((c.g_2) this.second).a(intent);
                    } else {
                        ((DashboardViewModel) this.third).onVpnPermissionResult(true);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Returns false for any Throwable from invoke, including a null method or an exception thrown
     * inside the called method.
     */
    private static boolean invokeReset(Method method) {
        try {
            method.invoke(null);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
