/*
 * Bundles thirteen unrelated three-argument bodies behind one Function3: kind, fixed at
 * construction, picks the body, which casts the captured object and the arguments to its own
 * types. Several bodies draw UI through the composer argument (an app count badge, a text row,
 * rule and chain tags for a connection, a list of settings items and a modifier wrapper) and share
 * one flag guard and a remember pattern keyed on a sentinel. Others forward to kotlinx.coroutines
 * channel, continuation, mutex and semaphore helpers, update a packed start and end range, or turn
 * a map of counts into metric lines.
 */
package unnamed;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppGroup;
import com.brivetia.ralsavo.model.ClashConnection;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

// Several lambda bodies merged into one class; kind selects which one runs.
public final class ComposeLambda implements Function3 {
    /**
     * Chooses the branch of invoke; values 0 to 11 have their own case, and any other value,
     * including negatives, runs the default modifier body.
     */
    public final int kind;
    /**
     * Single captured object whose type depends on kind, for example an AppGroup for 0 and a List
     * of lines for 6; a pairing that does not match makes the cast in invoke throw
     * ClassCastException.
     */
    public final Object captured;

    /**
     * Stores both values without checking that they match, so a wrong pairing surfaces only on the
     * first call.
     */
    public ComposeLambda(int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }

    /**
     * Returns Unit for the UI and metric bodies, a Boolean for kind 5, the wrapped modifier for
     * the default body, and whatever the coroutine helpers return for kinds 1, 2, 8 and 10.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int kind = this.kind;
        // Sentinel compared by reference with the values read through P in the remember blocks; a
        // match means the slot has no stored value yet, so a new one is created and written back
        // with j0.
        ux empty = y30.a;
        // Answer of kind 5; it stays true only when the range is applied, and every rejection path
        // sets it to false.
        boolean result = true;
        // Never set to true, so in kind 3 the conditional reduces to the plain flag test.
        boolean skipDefault = false;
        Object capturedValue = this.captured;
        switch (kind) {
            case 0:
                // Badge with the number of apps beyond the first eight.
                AppGroup appGroup = (AppGroup) capturedValue;
                wj1 scope = (wj1) arg1;
                f31 composer = (f31) arg2;
                int changedFlags = (Integer) arg3;
                scope.getClass();
                // Drawing runs when (changedFlags & 17) != 16: flags 16 gives 16 and takes the
                // else path to V, while 0 or 17 give 0 and 17 and draw; the low bit is passed
                // separately as the first argument. The other UI kinds use the same test.
                if (composer.S(changedFlags & 1, (changedFlags & 17) != 16)) {
                    aw1 sizeModifier = vf3.j(xv1.a, 32.0f);
                    o13 shape = p13.a(8.0f);
                    aw1 backgroundModifier;
                    // Both branches call a0 with their own constant and then p(false), so the call
                    // sequence has the same shape whichever style is active; the glass branch
                    // hands the size modifier and shape to glassSurface, the other to b84.l with
                    // zx.a.
                    if (LiquidGlassStyles.isLiquidGlassStyle(composer)) {
                        composer.a0(95719401);
                        backgroundModifier = LiquidGlassStyles.glassSurface(sizeModifier, shape, false, false, 6.0f, composer, 196614, 110);
                        composer.p(false);
                    } else {
                        composer.a0(95794979);
                        composer.p(false);
                        backgroundModifier = b84.l(sizeModifier, zx.a, shape);
                    }
                    st1 measurePolicy = sr.d(mq2.m, false);
                    int hashCode = Long.hashCode(composer.T);
                    dg2 localMap = composer.l();
                    aw1 materialized = xq.C(composer, backgroundModifier);
                    s30.b.getClass();
                    n40 factory = r30.b;
                    // The node is opened with d0, created through the factory when S is set or
                    // reused through m0 otherwise, then receives the measure policy, local map,
                    // hash and modifier in this fixed order before the text is emitted and p(true)
                    // pairs with the d0.
                    composer.d0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.m0();
                    }
                    o43.v(composer, measurePolicy, r30.f);
                    o43.v(composer, localMap, r30.e);
                    o43.v(composer, hashCode, r30.g);
                    o43.s(composer, r30.h);
                    o43.v(composer, materialized, r30.d);
                    // For a group of 11 apps the number passed along with "+" is 11 - 8 = 3.
                    String str = jm2.p(appGroup.getApps().size() - 8, "+");
                    long q = k43.q(10);
                    er3.b(str, null, ((fy) composer.j(hy.a)).s, q, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    composer.p(true);
                    return Unit.INSTANCE;
                }
                // Skip path: no node is emitted, yet Unit is still returned, matching the drawing
                // path's result.
                composer.V();
                return Unit.INSTANCE;
            case 1:
                // Forwards the captured channel and the three arguments unchanged to the static
                // helper and returns its result; kinds 2, 8 and 10 follow the same pattern with
                // their own captured type.
                return BufferedChannel.b((BufferedChannel) capturedValue, (SelectInstance) arg1, arg2, arg3);
            case 2:
                return CancellableContinuationImpl.a((Function1) capturedValue, (Throwable) arg1, arg2, (CoroutineContext) arg3);
            case 3:
                String text = (String) capturedValue;
                d23 rowScope = (d23) arg1;
                f31 composer3 = (f31) arg2;
                int flags3 = (Integer) arg3;
                rowScope.getClass();
                // Because skipDefault is false, the ternary yields true exactly when (flags3 & 17)
                // != 16, the same guard as kind 0.
                if (composer3.S(flags3 & 1, (flags3 & 17) != 16 ? true : skipDefault)) {
                    // The text gets weight a11.l and a colour derived from field b of the scheme
                    // through bf1.A.
                    a11 weight = a11.l;
                    er3.b(text, null, bf1.A(((fy) composer3.j(hy.a)).b, 0L, composer3, 2), 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 1572864, 0, 262074);
                    return Unit.INSTANCE;
                }
                composer3.V();
                return Unit.INSTANCE;
            case 4:
                // Rule and proxy chain tags of a connection.
                ClashConnection conn = (ClashConnection) capturedValue;
                ky0 scope4 = (ky0) arg1;
                f31 composer4 = (f31) arg2;
                int flags4 = (Integer) arg3;
                // Read once and shared by the rule box and the chain box, so both align their text
                // the same way.
                dq alignment = mq2.i;
                scope4.getClass();
                if (composer4.S(flags4 & 1, (flags4 & 17) != 16)) {
                    // Rule and chain tags are independent: a blank rule with a non-empty chain
                    // shows only the chain tag, and with both absent only the a0 and p(false)
                    // pairs of the else branches run.
                    boolean blank = StringsKt.isBlank(conn.getRule());
                    xv1 companion = xv1.a;
                    if (!blank) {
                        composer4.a0(-258655960);
                        // The payload part is built only for a non-blank rule payload, with the
                        // parentheses passed to pb2.B as separate arguments around it.
                        String rulePayload = "";
                        if (!StringsKt.isBlank(conn.getRulePayload())) {
                            rulePayload = pb2.B("(", conn.getRulePayload(), ")");
                        }
                        aw1 paddedRule = a84.R(companion, 0.0f, 0.0f, 6.0f, 4.0f, 3);
                        pj3 colorSchemeLocal = hy.a;
                        // The rule background uses field r of the scheme at alpha 0.5 and a84.O
                        // then applies 6 and 2 around it; the chain box below uses field h at 0.3
                        // instead.
                        aw1 ruleBox = a84.O(sp.w(paddedRule, vx.b(0.5f, ((fy) composer4.j(colorSchemeLocal)).r), composer4), 6.0f, 2.0f);
                        st1 measurePolicy2 = sr.d(alignment, false);
                        int hashCode2 = Long.hashCode(composer4.T);
                        dg2 localMap2 = composer4.l();
                        aw1 materialized2 = xq.C(composer4, ruleBox);
                        s30.b.getClass();
                        n40 factory2 = r30.b;
                        composer4.d0();
                        if (composer4.S) {
                            composer4.k(factory2);
                        } else {
                            composer4.m0();
                        }
                        o43.v(composer4, measurePolicy2, r30.f);
                        o43.v(composer4, localMap2, r30.e);
                        o43.v(composer4, hashCode2, r30.g);
                        o43.s(composer4, r30.h);
                        o43.v(composer4, materialized2, r30.d);
                        // For rule DOMAIN with payload example.com, pb2.B receives "Rule: ",
                        // "DOMAIN" and the earlier result built from "(", "example.com" and ")".
                        String concat = pb2.B("Rule: ", conn.getRule(), rulePayload);
                        long q2 = k43.q(10);
                        er3.b(concat, null, ((fy) composer4.j(colorSchemeLocal)).s, q2, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 24576, 0, 262122);
                        // p(true) pairs with the d0 of the rule box node and p(false) with the a0
                        // that opened this branch.
                        composer4.p(true);
                        composer4.p(false);
                    } else {
                        composer4.a0(-257936171);
                        composer4.p(false);
                    }
                    // The chain tag is drawn only for a non-empty chains list; an empty list takes
                    // the else branch, which just opens and closes its own group.
                    if (!conn.getChains().isEmpty()) {
                        composer4.a0(-257841280);
                        // The chains list and an arrow separator are passed to CollectionsKt.p to
                        // build the chain text.
                        String str2 = CollectionsKt.p(conn.getChains(), " \u2192 ", null, null, null, 62);
                        aw1 paddedChain = a84.R(companion, 0.0f, 0.0f, 0.0f, 4.0f, 7);
                        pj3 colorSchemeLocal2 = hy.a;
                        aw1 chainBox = a84.O(sp.w(paddedChain, vx.b(0.3f, ((fy) composer4.j(colorSchemeLocal2)).h), composer4), 6.0f, 2.0f);
                        st1 measurePolicy3 = sr.d(alignment, false);
                        int hashCode3 = Long.hashCode(composer4.T);
                        dg2 localMap3 = composer4.l();
                        aw1 materialized3 = xq.C(composer4, chainBox);
                        s30.b.getClass();
                        n40 factory3 = r30.b;
                        composer4.d0();
                        if (composer4.S) {
                            composer4.k(factory3);
                        } else {
                            composer4.m0();
                        }
                        o43.v(composer4, measurePolicy3, r30.f);
                        o43.v(composer4, localMap3, r30.e);
                        o43.v(composer4, hashCode3, r30.g);
                        o43.s(composer4, r30.h);
                        o43.v(composer4, materialized3, r30.d);
                        long q3 = k43.q(10);
                        a11 chainWeight = a11.j;
                        // Default chain text colour is field i; under the liquid glass style it is
                        // replaced by field s, the colour the rule tag always uses.
                        long chainColor = ((fy) composer4.j(colorSchemeLocal2)).i;
                        if (LiquidGlassStyles.isLiquidGlassStyle(composer4)) {
                            composer4.a0(-1357907891);
                            chainColor = ((fy) composer4.j(colorSchemeLocal2)).s;
                            composer4.p(false);
                        } else {
                            composer4.a0(-1357845333);
                            composer4.p(false);
                        }
                        er3.b(str2, null, chainColor, q3, chainWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 1597440, 0, 262058);
                        composer4.p(true);
                        composer4.p(false);
                    } else {
                        composer4.a0(-257052299);
                        composer4.p(false);
                    }
                    return Unit.INSTANCE;
                }
                composer4.V();
                return Unit.INSTANCE;
            case 5:
                ke0 selection = (ke0) capturedValue;
                int start = (Integer) arg1;
                int end = (Integer) arg2;
                boolean skipMapping = (Boolean) arg3;
                // When skipMapping is false both ends pass through selection.A.e before any check;
                // when true they are used as given, so start 2 and end 5 reach the range
                // comparison unchanged.
                if (!skipMapping) {
                    start = selection.A.e(start);
                }
                if (!skipMapping) {
                    end = selection.A.e(end);
                }
                // With z false nothing changes and the answer is false.
                if (selection.z) {
                    // The current range is packed in one long, with start in the high 32 bits and
                    // end in the low 32 bits, so (3L << 32) | 7 decodes to 3 and 7; a request for
                    // 3 and 7 then returns false without touching anything.
                    long range = selection.x.b;
                    int rangeCompanion = pr3.c;
                    // Only act when the requested range differs from the current one.
                    if (start != (int) (range >> 32) || end != (int) (range & 0xffffffffL)) {
                        // Bounds use min and max so a reversed request still fits: start 8 and end
                        // 2 on text of length 10 passes with min 2 and max 8, while end 12 fails,
                        // clears the manager through t(false) and q(None), and returns false.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= selection.x.a.e.length()) {
                            // A mapped range with start != end calls h(true) on B; a collapsed
                            // range or an unmapped request instead calls t(false) and q(None),
                            // like the out-of-range path.
                            if (!skipMapping && start != end) {
                                selection.B.h(true);
                            } else {
                                lq3 manager = selection.B;
                                manager.t(false);
                                manager.q(a51.None);
                            }
                            // Reports the new range by invoking y.v with a fresh tq3 built from
                            // the same text and m53.e(start, end); this is the only path that
                            // keeps result true.
                            selection.y.v.invoke(new tq3(selection.x.a, m53.e(start, end), null));
                        } else {
                            lq3 outOfRangeManager = selection.B;
                            outOfRangeManager.t(false);
                            outOfRangeManager.q(a51.None);
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
                return result;
            case 6:
                List lines = (List) capturedValue;
                String serviceName = (String) arg1;
                String labelName = (String) arg2;
                Map map = (Map) arg3;
                // Each getClass call throws NullPointerException on a null argument, so a null
                // name or map fails before any line is added.
                serviceName.getClass();
                labelName.getClass();
                map.getClass();
                // Lines are added in the map's iteration order, one per entry; an empty map adds
                // nothing and still returns Unit.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String key = (String) entry.getKey();
                    // Any Number is accepted and narrowed with intValue, so a Long 5 gives 5,
                    // while a Long beyond int range wraps.
                    int count = ((Number) entry.getValue()).intValue();
                    // Keep the label value on one line and free of double quotes.
                    String sanitized = StringsKt.R(StringsKt.R(StringsKt.R(key, '\r', ' '), '\n', ' '), '"', '\'');
                    // pb2.q receives the fixed prefix, the service name, a space, the label name
                    // and an opening quote; the sanitized key, the closing quote and the count are
                    // then appended to the builder it returns.
                    StringBuilder builder = pb2.q("METRIC resource_socket_group dimension=", serviceName, " ", labelName, "=\"");
                    builder.append(sanitized);
                    builder.append("\" count=");
                    builder.append(count);
                    lines.add(builder.toString());
                }
                return Unit.INSTANCE;
            case 7:
                qr1 handler = (qr1) capturedValue;
                yi2 previous = (yi2) arg1;
                yi2 current = (yi2) arg2;
                v82 extra = (v82) arg3;
                // Only the c field of the second argument is used; it is passed with m63.k to
                // handler.e.c.
                long position = current.c;
                handler.e.c(position, m63.k);
                Unit unit = Unit.INSTANCE;
                return Unit.INSTANCE;
            case 8:
                return MutexImpl.b((MutexImpl) capturedValue, (SelectInstance) arg1, arg2, arg3);
            case 9:
                u23 owner = (u23) capturedValue;
                d23 scope9 = (d23) arg1;
                f31 composer9 = (f31) arg2;
                int flags9 = (Integer) arg3;
                scope9.getClass();
                if (composer9.S(flags9 & 1, (flags9 & 17) != 16)) {
                    // The k23 callback is rebuilt only when h(owner) reports a change or the slot
                    // still holds the sentinel; otherwise the stored callback is reused, so ys1.g
                    // gets the same Function0 across calls.
                    boolean changed = composer9.h(owner);
                    Object objRememberedValue = composer9.P();
                    if (changed || objRememberedValue == empty) {
                        objRememberedValue = new k23(owner, 0);
                        composer9.j0(objRememberedValue);
                    }
                    ys1.g((Function0) objRememberedValue, null, false, null, null, j64.s, composer9, 1572864, 62);
                    return Unit.INSTANCE;
                }
                composer9.V();
                return Unit.INSTANCE;
            case 10:
                return SemaphoreAndMutexImpl.a((SemaphoreAndMutexImpl) capturedValue, (Throwable) arg1, (Unit) arg2, (CoroutineContext) arg3);
            case 11:
                // Settings entries for routing, DNS, TUN and connection info.
                qz1 navigator = (qz1) capturedValue;
                ty scope11 = (ty) arg1;
                f31 composer11 = (f31) arg2;
                int flags11 = (Integer) arg3;
                scope11.getClass();
                if (composer11.S(flags11 & 1, (flags11 & 17) != 16)) {
                    // Each of the four items follows the same steps: two strings from w53.A, an
                    // icon, a cl callback remembered against navigator, then settingsItem; the
                    // constants 22 to 25 given to cl keep the four callbacks distinct.
                    String identifierResource = w53.A(R.string.settings_routing, composer11);
                    String identifierResource2 = w53.A(R.string.settings_routing_subtitle, composer11);
                    m91 routing = rf1.G();
                    boolean changed2 = composer11.h(navigator);
                    Object objRememberedValue2 = composer11.P();
                    if (changed2 || objRememberedValue2 == empty) {
                        objRememberedValue2 = new cl(navigator, 22);
                        composer11.j0(objRememberedValue2);
                    }
                    NullArgumentError.settingsItem(identifierResource, identifierResource2, routing, null, false, (Function0) objRememberedValue2, null, composer11, 0, 88);
                    String identifierResource3 = w53.A(R.string.settings_dns, composer11);
                    String identifierResource4 = w53.A(R.string.settings_dns_auto, composer11);
                    m91 dnsIcon = xq.u();
                    boolean changed3 = composer11.h(navigator);
                    Object objRememberedValue3 = composer11.P();
                    if (changed3 || objRememberedValue3 == empty) {
                        objRememberedValue3 = new cl(navigator, 23);
                        composer11.j0(objRememberedValue3);
                    }
                    // Unlike its neighbours, the DNS item passes null as the second argument and
                    // its auto string as the fourth, and uses 82 instead of 88 as its last
                    // argument.
                    NullArgumentError.settingsItem(identifierResource3, null, dnsIcon, identifierResource4, false, (Function0) objRememberedValue3, null, composer11, 0, 82);
                    String identifierResource5 = w53.A(R.string.settings_tun_vpn, composer11);
                    String identifierResource6 = w53.A(R.string.settings_tun_vpn_subtitle, composer11);
                    // The icon is built on the first call and stored in the static m53.n; later
                    // calls, from any instance, find it non-null and skip building the path.
                    m91 vpnKey = m53.n;
                    if (vpnKey == null) {
                        l91 iconBuilder = new l91("Rounded.VpnKey", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        List defaultFill = gz3.a;
                        ph3 solidBrush = new ph3(vx.b);
                        ra0 vpnKeyPath = pb2.e(12.65f, 10.0f);
                        vpnKeyPath.d(11.7f, 7.31f, 8.9f, 5.5f, 5.77f, 6.12f);
                        vpnKeyPath.e(-2.29f, 0.46f, -4.15f, 2.29f, -4.63f, 4.58f);
                        vpnKeyPath.d(0.32f, 14.57f, 3.26f, 18.0f, 7.0f, 18.0f);
                        vpnKeyPath.e(2.61f, 0.0f, 4.83f, -1.67f, 5.65f, -4.0f);
                        vpnKeyPath.f(17.0f);
                        vpnKeyPath.o(2.0f);
                        vpnKeyPath.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        vpnKeyPath.l(2.0f, -0.9f, 2.0f, -2.0f);
                        vpnKeyPath.o(-2.0f);
                        vpnKeyPath.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        vpnKeyPath.l(-0.9f, -2.0f, -2.0f, -2.0f);
                        vpnKeyPath.g(-8.35f);
                        vpnKeyPath.c();
                        vpnKeyPath.j(7.0f, 14.0f);
                        vpnKeyPath.e(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                        vpnKeyPath.l(0.9f, -2.0f, 2.0f, -2.0f);
                        vpnKeyPath.l(2.0f, 0.9f, 2.0f, 2.0f);
                        vpnKeyPath.l(-0.9f, 2.0f, -2.0f, 2.0f);
                        vpnKeyPath.c();
                        l91.a(iconBuilder, vpnKeyPath.b, solidBrush);
                        vpnKey = iconBuilder.b();
                        m53.n = vpnKey;
                    }
                    boolean changed4 = composer11.h(navigator);
                    Object objRememberedValue4 = composer11.P();
                    if (changed4 || objRememberedValue4 == empty) {
                        objRememberedValue4 = new cl(navigator, 24);
                        composer11.j0(objRememberedValue4);
                    }
                    NullArgumentError.settingsItem(identifierResource5, identifierResource6, vpnKey, null, false, (Function0) objRememberedValue4, null, composer11, 0, 88);
                    String identifierResource7 = w53.A(R.string.settings_connection_info, composer11);
                    String identifierResource8 = w53.A(R.string.settings_connection_info_subtitle, composer11);
                    // Same lazy build as the VPN key icon, cached in the static c53.c.
                    m91 swapVert = c53.c;
                    if (swapVert == null) {
                        l91 iconBuilder2 = new l91("Rounded.SwapVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        List defaultFill2 = gz3.a;
                        ph3 solidBrush2 = new ph3(vx.b);
                        ra0 swapVertPath = new ra0(2);
                        swapVertPath.j(16.0f, 17.01f);
                        swapVertPath.n(11.0f);
                        swapVertPath.e(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        swapVertPath.l(-1.0f, 0.45f, -1.0f, 1.0f);
                        swapVertPath.o(6.01f);
                        swapVertPath.g(-1.79f);
                        swapVertPath.e(-0.45f, 0.0f, -0.67f, 0.54f, -0.35f, 0.85f);
                        swapVertPath.i(2.79f, 2.78f);
                        swapVertPath.e(0.2f, 0.19f, 0.51f, 0.19f, 0.71f, 0.0f);
                        swapVertPath.i(2.79f, -2.78f);
                        swapVertPath.e(0.32f, -0.31f, 0.09f, -0.85f, -0.35f, -0.85f);
                        swapVertPath.f(16.0f);
                        swapVertPath.c();
                        swapVertPath.j(8.65f, 3.35f);
                        swapVertPath.h(5.86f, 6.14f);
                        swapVertPath.e(-0.32f, 0.31f, -0.1f, 0.85f, 0.35f, 0.85f);
                        swapVertPath.f(8.0f);
                        swapVertPath.n(13.0f);
                        swapVertPath.e(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        swapVertPath.l(1.0f, -0.45f, 1.0f, -1.0f);
                        swapVertPath.n(6.99f);
                        swapVertPath.g(1.79f);
                        swapVertPath.e(0.45f, 0.0f, 0.67f, -0.54f, 0.35f, -0.85f);
                        swapVertPath.h(9.35f, 3.35f);
                        swapVertPath.e(-0.19f, -0.19f, -0.51f, -0.19f, -0.7f, 0.0f);
                        swapVertPath.c();
                        l91.a(iconBuilder2, swapVertPath.b, solidBrush2);
                        swapVert = iconBuilder2.b();
                        c53.c = swapVert;
                    }
                    boolean changed5 = composer11.h(navigator);
                    Object objRememberedValue5 = composer11.P();
                    if (changed5 || objRememberedValue5 == empty) {
                        objRememberedValue5 = new cl(navigator, 25);
                        composer11.j0(objRememberedValue5);
                    }
                    NullArgumentError.settingsItem(identifierResource7, identifierResource8, swapVert, null, false, (Function0) objRememberedValue5, null, composer11, 0, 88);
                    return Unit.INSTANCE;
                }
                composer11.V();
                return Unit.INSTANCE;
            default:
                lq3 selectionManager = (lq3) capturedValue;
                aw1 modifier = (aw1) arg1;
                f31 composer12 = (f31) arg2;
                ((Integer) arg3).getClass();
                // Everything from this a0 to the final p(false) runs on every call.
                composer12.a0(1980580247);
                il0 density = (il0) composer12.j(o40.h);
                // sizeState is remembered with no key, so it is created once holding td1(0L) and
                // kept for later calls.
                Object objRememberedValue6 = composer12.P();
                if (objRememberedValue6 == empty) {
                    objRememberedValue6 = c53.z(new td1(0L));
                    composer12.j0(objRememberedValue6);
                }
                ty1 sizeState = (ty1) objRememberedValue6;
                // The g32 callback is keyed on the selection manager and the oq3 callback on
                // density, checked with f rather than h; both capture the same sizeState object.
                boolean changed6 = composer12.h(selectionManager);
                Object objRememberedValue7 = composer12.P();
                if (changed6 || objRememberedValue7 == empty) {
                    objRememberedValue7 = new g32(16, selectionManager, sizeState);
                    composer12.j0(objRememberedValue7);
                }
                Function0 function0 = (Function0) objRememberedValue7;
                boolean changedValue = composer12.f(density);
                Object objRememberedValue8 = composer12.P();
                if (changedValue || objRememberedValue8 == empty) {
                    objRememberedValue8 = new oq3(density, sizeState, 0);
                    composer12.j0(objRememberedValue8);
                }
                Function1 function1 = (Function1) objRememberedValue8;
                zd companionValue = q93.a;
                // The returned value is the input modifier passed through xq.p with a dk holding
                // both callbacks, not the modifier that came in.
                modifier = xq.p(modifier, new dk(function0, function1, 18));
                composer12.p(false);
                return modifier;
        }
    }
}
