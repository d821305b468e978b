/*
 * Packs four small coroutine bodies into one class, chosen by caseIndex. For each call, j builds a
 * fresh instance through b, which stores the incoming value in argument, and then runs that
 * instance's body o with the unit value. Cases 0, 2 and 3 return a boolean test on the value:
 * whether a ServiceState is STOPPED, whether an s0.g1_2 value is ShutDown, and whether a z8.f0_2
 * value is anything other than START. Case 1 closes idle connections and logs the reset. Because
 * each call gets a new instance, argument is never shared between calls.
 */
package com.brivetia.ralsavo.viewmodel;

import app.dns2.IdleConnectionCloser;
import app.config.AppLogger;
import com.brivetia.ralsavo.service.ServiceState;

public final class ConnectionCheckCoroutine extends d8.j implements l8.e_2 {
    public Object argument;
    /**
     * Selects the body run by b, j and o; 0, 1 and 2 have their own branches and every other value
     * takes the default branch.
     */
    public final int caseIndex;

    public ConnectionCheckCoroutine(int i, b8.d_2 continuation, int i2) {
        super(i, continuation);
        this.caseIndex = i2;
    }

    /**
     * Each branch returns a new instance with the same caseIndex and the given continuation, and
     * stores obj as its argument, so o reads the value passed in rather than this instance's own
     * argument.
     */
    @Override
    public final b8.d_2 b(b8.d_2 continuation, Object obj) {
        switch (this.caseIndex) {
            case 0:
                ConnectionCheckCoroutine connectionCheckCoroutine = new ConnectionCheckCoroutine(2, continuation, 0);
                connectionCheckCoroutine.argument = obj;
                return connectionCheckCoroutine;
            case 1:
                ConnectionCheckCoroutine connectionCheckCoroutine2 = new ConnectionCheckCoroutine(2, continuation, 1);
                connectionCheckCoroutine2.argument = obj;
                return connectionCheckCoroutine2;
            case 2:
                ConnectionCheckCoroutine connectionCheckCoroutine3 = new ConnectionCheckCoroutine(2, continuation, 2);
                connectionCheckCoroutine3.argument = obj;
                return connectionCheckCoroutine3;
            default:
                ConnectionCheckCoroutine connectionCheckCoroutine4 = new ConnectionCheckCoroutine(2, continuation, 3);
                connectionCheckCoroutine4.argument = obj;
                return connectionCheckCoroutine4;
        }
    }

    /**
     * obj is the value under test, or the scope in case 1, and obj2 is the continuation; the cast
     * in each case fixes the value type that branch expects.
     */
    @Override
    public final Object j(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                return ((ConnectionCheckCoroutine) b((b8.d_2) obj2, (ServiceState) obj)).o(x7.m_2.a);
            case 1:
                w8.b0_2 coroutineScope = (w8.b0_2) obj;
                ConnectionCheckCoroutine connectionCheckCoroutine = (ConnectionCheckCoroutine) b((b8.d_2) obj2, coroutineScope);
                // Case 1 discards o's result and always returns unit to the caller.
                x7.m_2 unit = x7.m_2.a;
                connectionCheckCoroutine.o(unit);
                return unit;
            case 2:
                return ((ConnectionCheckCoroutine) b((b8.d_2) obj2, (s0.g1_2) obj)).o(x7.m_2.a);
            default:
                return ((ConnectionCheckCoroutine) b((b8.d_2) obj2, (z8.f0_2) obj)).o(x7.m_2.a);
        }
    }

    @Override
    public final Object o(Object obj) {
        int i = this.caseIndex;
        boolean z = false;
        switch (i) {
            case 0:
                ServiceState serviceState = (ServiceState) this.argument;
                n0.d_2.I(obj);
                // Only STOPPED gives true; every other state gives false.
                return serviceState == ServiceState.STOPPED;
            case 1:
                w8.b0_2 coroutineScope = (w8.b0_2) this.argument;
                n0.d_2.I(obj);
                IdleConnectionCloser instance = IdleConnectionCloser.INSTANCE;
                // The idle connections are closed before the log line, so a failure while logging
                // cannot stop the close.
                IdleConnectionCloser.close();
                // Any Throwable from getting or using the logger is swallowed, so this body still
                // finishes and returns unit.
                try {
                    AppLogger.Companion.getLogger().info("INFO: User triggered connection reset via notification");
                } catch (Throwable unused) {
                }
                return x7.m_2.a;
            case 2:
                n0.d_2.I(obj);
                // True only for the ShutDown constant; any other value leaves z false.
                if (((s0.g1_2) this.argument) == s0.g1_2.ShutDown) {
                    z = true;
                }
                return z;
            default:
                n0.d_2.I(obj);
                // Inverse test: START gives false, and every other value gives true.
                if (((z8.f0_2) this.argument) != z8.f0_2.START) {
                    z = true;
                }
                return z;
        }
    }
}
