/*
 * Supplies one value from invoke, chosen by kind. The values are MMKV.k results for names such as
 * profile_node_memory, HTTP clients built through NetworkClient or through a configured f9.t_2
 * builder, holder objects, s0.d_2.M results with initial values, CoreBridge lookups by method
 * name, or the unit value. Kind 19 also changes shared state before it returns. Any kind above 28
 * or below 0 falls to the selectOutboundByTag lookup.
 */
package app.config;

import com.tencent.mmkv.MMKV;

import io.nekohasekai.libbox.StringIterator;

import java.util.concurrent.TimeUnit;

import app.checks.NetworkChecker;
import app.core.CoreBridge;
import app.network.NetworkStateHolder;
import app.network2.CountingInterceptor;
import app.network2.NetworkClient;
import app.network2.SharedStateHolder;

public final class ServiceProvider implements l8.a_2 {
    public final int kind;

    public ServiceProvider(int i) {
        this.kind = i;
    }

    /**
     * This constructor always sets kind 14, whose invoke returns the unit value.
     */
    public ServiceProvider(NetworkChecker checker) {
        this.kind = 14;
    }

    @Override
    public final Object invoke() {
        Object client;
        int i = this.kind;
        AppLogger.Companion companion = AppLogger.Companion;
        x7.m_2 unit = x7.m_2.a;
        switch (i) {
            case 0:
                // Kinds 0, 1, 2 and 21 differ only in the name passed to MMKV.k together with 1.
                return MMKV.k(1, "profile_node_memory");
            case 1:
                return MMKV.k(1, "subscription_ua_memory");
            case 2:
                return MMKV.k(1, "subscription_ua_health");
            case 3:
                j5.f_2 connectionPool = NetworkClient.connectionPool;
                // Kind 3 passes 30, 60, 30 and 90 to buildClient. Kind 4 passes 10, 10, 10 and
                // null to buildCustomClient.
                return NetworkClient.buildClient(30, 60, 30, 90);
            case 4:
                j5.f_2 pool = NetworkClient.connectionPool;
                return NetworkClient.buildCustomClient(10, 10, 10, null);
            case 5:
                return new NetworkStateHolder();
            case 6:
                // Kinds 6 and 7 return the same AppLogger.Companion.getInstance result.
                return companion.getInstance();
            case 7:
                return companion.getInstance();
            case 8:
                // Kinds 8, 10, 13 and 17 all pass an empty string here. Kinds 9 and 12 pass
                // Boolean.FALSE, 16 passes null and 18 passes y7.r_2.d. All of them pass s0.n0_2.i
                // as the second argument.
                return s0.d_2.M("", s0.n0_2.i);
            case 9:
                return s0.d_2.M(Boolean.FALSE, s0.n0_2.i);
            case 10:
                return s0.d_2.M("", s0.n0_2.i);
            case 11:
                return unit;
            case 12:
                return s0.d_2.M(Boolean.FALSE, s0.n0_2.i);
            case 13:
                return s0.d_2.M("", s0.n0_2.i);
            case 14:
                return unit;
            case 15:
                return Boolean.TRUE;
            case 16:
                return s0.d_2.M(null, s0.n0_2.i);
            case 17:
                return s0.d_2.M("", s0.n0_2.i);
            case 18:
                return s0.d_2.M(y7.r_2.d, s0.n0_2.i);
            case 19:
                // Kind 19 calls update with null on every invoke, so each call repeats the update
                // on the shared holder.
                SharedStateHolder.instance.update(null);
                return unit;
            case 20:
                f9.t_2 builder = new f9.t_2();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Kind 20 passes 15 seconds to builder.a. It stores values built by g9.b_2.b from
                // 20, 20 and 60 seconds in y, z and w.
                builder.a(15, timeUnit);
                builder.y = g9.b_2.b(20, timeUnit);
                builder.z = g9.b_2.b(20, timeUnit);
                builder.w = g9.b_2.b(60, timeUnit);
                j5.f_2 sharedPool = NetworkClient.connectionPool;
                // Each getClass here throws NullPointerException if the shared pool, the
                // dispatcher or the interceptor is null, before that object would be stored in the
                // builder.
                sharedPool.getClass();
                builder.b = sharedPool;
                a0.d0_2 dispatcher = NetworkClient.dispatcher;
                dispatcher.getClass();
                builder.a = dispatcher;
                // The protocols are given in the order HTTP_2 then HTTP_1_1, and the counting
                // interceptor is then added to builder.c.
                builder.b(n0.c_2.F(new f9.v_2[]{f9.v_2.HTTP_2, f9.v_2.HTTP_1_1}));
                CountingInterceptor countingInterceptor = NetworkClient.countingInterceptor;
                countingInterceptor.getClass();
                builder.c.add(countingInterceptor);
                // f, h and i are all set to true before the builder is passed to f9.u_2.
                builder.f = true;
                builder.h = true;
                builder.i = true;
                client = new f9.u_2(builder);
                return client;
            case 21:
                return MMKV.k(1, "dns_resolve_cache");
            case 22:
                // Kinds 22 to 26 look up methods by name with no parameter types. Kinds 27 and 28
                // look up setters that take a String and a StringIterator respectively.
                return CoreBridge.lookupMethod("hasSelector");
            case 23:
                return CoreBridge.lookupMethod("getTrafficTotalUplink");
            case 24:
                return CoreBridge.lookupMethod("getTrafficTotalDownlink");
            case 25:
                return CoreBridge.lookupMethod("resetTrafficStats");
            case 26:
                return CoreBridge.lookupMethod("getTrafficByOutbound");
            case 27:
                return CoreBridge.lookupSetter("setAndroidPackageName", String.class);
            case 28:
                return CoreBridge.lookupSetter("setAndroidPackageNames", StringIterator.class);
            default:
                // Kind 29, and any kind not listed above, looks up selectOutboundByTag with one
                // String parameter.
                return CoreBridge.lookupMethod("selectOutboundByTag", String.class);
        }
    }
}
