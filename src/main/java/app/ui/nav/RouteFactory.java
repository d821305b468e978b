/*
 * Chooses transition objects for a navigation change, with kind picking the variant and the shared
 * router packed into each one. Every branch builds a ConnectionRepository from a number, wraps it
 * in c1.c_2, pairs that with router in an r0_2 and places it in a t0_2. The result is returned as
 * an f0_2 for kinds 0, 2 and default, or as a g0_2 for kinds 1 and 3. Kinds 2 and up read the
 * route strings of state.a() and state.c() and compare ContentScaffold.routeLevel values; kinds 3
 * and up first compare ContentScaffold.baseRoute.
 */
package app.ui.nav;

import data.ConnectionRepository;

import app.navigation.j;

import kotlin.jvm.functions.Function1;

import app.ui.ContentScaffold;

import app.vpn.a0_2;
import app.vpn.f0_2;
import app.vpn.g0_2;
import app.vpn.m_2;
import app.vpn.r0_2;
import app.vpn.t0_2;

import s.r1_2;

/**
 * Builds the enter or exit transition for a navigation change; {@code kind} selects which one.
 */
public final class RouteFactory implements Function1 {
    /**
     * 0 and 1 give fixed variants; 2 compares levels only; 3 and every higher value compare base
     * routes, then levels.
     */
    public final int kind;
    /**
     * Stored once and put into every r0_2 this factory builds.
     */
    public final r1_2 router;

    public RouteFactory(r1_2 router, int kind) {
        this.kind = kind;
        this.router = router;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                m_2 state = (m_2) obj;
                // getClass() throws NullPointerException for a null state before anything is
                // built.
                state.getClass();
                ConnectionRepository path = new ConnectionRepository(22);
                s.s1_2 mapper = a0_2.a;
                // Kinds 0 and 1 share ConnectionRepository(22) and differ only in the c1.c_2
                // variant (1 versus 3) and the returned type.
                c1.c_2 composable = new c1.c_2(path, 1);
                r0_2 holder = new r0_2(composable, router);
                t0_2 config = new t0_2(null, holder, null, null, null, 61);
                return new f0_2(config);
            }
            case 1: {
                m_2 state = (m_2) obj;
                state.getClass();
                ConnectionRepository path = new ConnectionRepository(22);
                s.s1_2 mapper = a0_2.a;
                c1.c_2 composable = new c1.c_2(path, 3);
                r0_2 holder = new r0_2(composable, router);
                t0_2 config = new t0_2(null, holder, null, null, null, 61);
                return new g0_2(config);
            }
            case 2: {
                m_2 state = (m_2) obj;
                state.getClass();
                // Route strings are read through field e.j_2 of the entries that state.a() and
                // state.c() return.
                String fromRoute = ((j) state.a()).e.j_2;
                String toRoute = ((j) state.c()).e.j_2;
                int fromStack = ContentScaffold.routeLevel(fromRoute);
                // Only a strictly greater level for the state.c() route counts; with both at level
                // 1 the test is false and the ConnectionRepository(4) variant is used.
                boolean traversing = ContentScaffold.routeLevel(toRoute) > fromStack;
                if (traversing) {
                    ConnectionRepository path = new ConnectionRepository(22);
                    s.s1_2 mapper = a0_2.a;
                    c1.c_2 composable = new c1.c_2(path, 1);
                    r0_2 holder = new r0_2(composable, router);
                    t0_2 config = new t0_2(null, holder, null, null, null, 61);
                    return new f0_2(config);
                } else {
                    ConnectionRepository path = new ConnectionRepository(4);
                    s.s1_2 mapper = a0_2.a;
                    c1.c_2 composable = new c1.c_2(path, 1);
                    r0_2 holder = new r0_2(composable, router);
                    t0_2 config = new t0_2(null, holder, null, null, null, 61);
                    return new f0_2(config);
                }
            }
            case 3: {
                m_2 state = (m_2) obj;
                state.getClass();
                String fromRoute = ((j) state.a()).e.j_2;
                String toRoute = ((j) state.c()).e.j_2;
                String fromBase = ContentScaffold.baseRoute(fromRoute);
                String toBase = ContentScaffold.baseRoute(toRoute);
                // When both routes share a base route, the fixed g0_2.b is returned and the level
                // comparison is skipped.
                if (fromBase.equals(toBase)) {
                    return g0_2.b;
                } else {
                    int fromStack = ContentScaffold.routeLevel(fromRoute);
                    int toStack = ContentScaffold.routeLevel(toRoute);
                    // A deeper target uses ConnectionRepository(7); an equal or shallower one uses
                    // 22, both with c1.c_2 variant 3.
                    boolean traversing = toStack > fromStack;
                    if (traversing) {
                        ConnectionRepository path = new ConnectionRepository(7);
                        s.s1_2 mapper = a0_2.a;
                        c1.c_2 composable = new c1.c_2(path, 3);
                        r0_2 holder = new r0_2(composable, router);
                        t0_2 config = new t0_2(null, holder, null, null, null, 61);
                        return new g0_2(config);
                    } else {
                        ConnectionRepository path = new ConnectionRepository(22);
                        s.s1_2 mapper = a0_2.a;
                        c1.c_2 composable = new c1.c_2(path, 3);
                        r0_2 holder = new r0_2(composable, router);
                        t0_2 config = new t0_2(null, holder, null, null, null, 61);
                        return new g0_2(config);
                    }
                }
            }
            // Any kind above 3 lands here; it mirrors kind 3 but returns f0_2 values, with f0_2.b
            // for a shared base route.
            default: {
                m_2 state = (m_2) obj;
                state.getClass();
                String fromRoute = ((j) state.a()).e.j_2;
                String toRoute = ((j) state.c()).e.j_2;
                String fromBase = ContentScaffold.baseRoute(fromRoute);
                String toBase = ContentScaffold.baseRoute(toRoute);
                if (fromBase.equals(toBase)) {
                    return f0_2.b;
                } else {
                    int fromStack = ContentScaffold.routeLevel(fromRoute);
                    int toStack = ContentScaffold.routeLevel(toRoute);
                    // Deeper targets get ConnectionRepository(22) and others get 8, both with
                    // variant 1; e.g. levels 2 then 1 give false and pick 8.
                    boolean traversing = toStack > fromStack;
                    if (traversing) {
                        ConnectionRepository path = new ConnectionRepository(22);
                        s.s1_2 mapper = a0_2.a;
                        c1.c_2 composable = new c1.c_2(path, 1);
                        r0_2 holder = new r0_2(composable, router);
                        t0_2 config = new t0_2(null, holder, null, null, null, 61);
                        return new f0_2(config);
                    } else {
                        ConnectionRepository path = new ConnectionRepository(8);
                        s.s1_2 mapper = a0_2.a;
                        c1.c_2 composable = new c1.c_2(path, 1);
                        r0_2 holder = new r0_2(composable, router);
                        t0_2 config = new t0_2(null, holder, null, null, null, 61);
                        return new f0_2(config);
                    }
                }
            }
        }
    }
}
