/*
 * Bundles seven callbacks of two arguments in one class, picking among them by an integer kind
 * fixed at construction and handing each branch the single captured object. Kind 0 stores a
 * network and a readiness flag on a VpnNetworkHost. Kinds 1 through 6 take a composer and an
 * integer flags value and emit UI: a rule-set layout, create-or-edit titles for app groups, app
 * rules and rule sets, a column of five import choices, and a progress panel over a
 * RuleSetDownloadState. Every other kind searches a character sequence for any of the captured
 * chars and returns a pair or null. All other branches return the shared value x7.m_2.a.
 */
package proxyonly;

import android.net.Network;

import app.proxyonly.VpnNetworkHost;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppGroup;
import com.brivetia.ralsavo.model.AppRule;
import com.brivetia.ralsavo.model.RuleSet;

import profiles.BooleanStateUtil;

import p0.g5_2;
import p0.l5_2;
import p0.m5_2;
import p0.r3_2;
import p0.w2_2;

import s0.a2;

/**
 * Both fields are final and set only in the constructor, so every call to j on one instance runs
 * the same branch against the same captured object; only the two arguments of j vary between
 * calls.
 */
public final class ContentClickHandler implements l8.e_2 {
    /**
     * Chooses the branch of j: each of 0 to 6 has its own case, and any other value, negative ones
     * included, falls to the default character search.
     */
    public final int kind;
    /**
     * Its runtime type must match kind because each branch casts it without a check:
     * VpnNetworkHost for 0, x.l_2 for 1, AppGroup for 2, AppRule for 3, l8.c_2 for 4, RuleSet for
     * 5, RuleSetDownloadState for 6 and char[] otherwise. A mismatch throws ClassCastException
     * when j runs, not at construction. Kinds 2, 3 and 5 only test it for null.
     */
    public final Object captured;

    /**
     * The captured object comes first and kind second, the reverse of the field order; nothing
     * here checks that the two agree.
     */
    public ContentClickHandler(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Handles kind 6 for j. It runs the measurePolicy steps, then the rowPolicy steps holding two
     * texts, then passes a click object built over the captured state to r3_2.c. It returns
     * x7.m_2.a on both paths, so j can hand back its result directly.
     */
    private final Object renderProfileInfo(Object composerArg, Object flags) {
        // Cast without a check; a null state is only dereferenced in the else branch, where
        // reading currentTag would throw NullPointerException.
        com.brivetia.ralsavo.viewmodel.RuleSetDownloadState state = (com.brivetia.ralsavo.viewmodel.RuleSetDownloadState) captured;
        s0.o_2 composer = (s0.o_2) composerArg;
        // Only the low two bits of flags are tested. With flags 6, 6 & 3 is 2, so if composer.C()
        // also returns true only composer.P() is called and nothing else in this method runs; with
        // flags 7 the mask gives 3 and the full else branch runs whatever C() would return.
        if ((((Integer) flags).intValue() & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            e1.n_2 companion = e1.n_2.a;
            e1.q_2 fillModifier = androidx.compose.foundation.layout.b_2.e(companion, 1.0F);
            y.b_2 shape = y.j.a;
            // The outer policy is built with y.g_2(16) and e1.b_2.p; the kind 4 branch builds the
            // same kind of policy with 12 in place of 16.
            y.s_2 measurePolicy = y.q_2.a(new y.g_2(16), e1.b_2.p, composer, 6);
            // compositeKey, owner and composedModifier are all taken before Y() is called, and
            // each is passed on after it through its own setter.
            int compositeKey = composer.P;
            a1.f_2 owner = composer.m();
            e1.q_2 composedModifier = e1.a_2.c(fillModifier, composer);
            d2.n_2 applier = d2.i_2.b;
            // Y() is called twice in this branch and p(true) twice; the two texts sit between the
            // second Y() and the first p(true), and the r3_2.c call between the two p(true) calls,
            // so moving any of these calls changes which set of steps they fall between.
            composer.Y();
            // When composer.O is true, l(applier) is called; otherwise g0() is called. The same O
            // flag later forces the key setter to run.
            if (composer.O) {
                composer.l(applier);
            } else {
                composer.g0();
            }
            d2.h_2 setMeasurePolicy = d2.i_2.e;
            // Measure policy, owner and modifier are each passed to s0.d_2.U with their own setter
            // taken from d2.i_2; the same four setter objects are reused for the row below.
            s0.d_2.U(measurePolicy, setMeasurePolicy, composer);
            d2.h_2 setOwner = d2.i_2.d;
            s0.d_2.U(owner, setOwner, composer);
            d2.h_2 setCompositeKey = d2.i_2.f;
            // The key setter runs through a5.a_2.l only when composer.O is true or m8.k_2.a
            // reports that L() and compositeKey differ; when O is false and they match, it is
            // skipped.
            if (composer.O || !m8.k_2.a(composer.L(), compositeKey)) {
                a5.a_2.l(compositeKey, composer, compositeKey, setCompositeKey);
            }
            d2.h_2 setModifier = d2.i_2.c;
            s0.d_2.U(composedModifier, setModifier, composer);
            // The row repeats the outer sequence step for step, only with rowPolicy built from
            // y.j.g and e1.b_2.m and its own key, owner and modifier.
            e1.q_2 rowFillModifier = androidx.compose.foundation.layout.b_2.e(companion, 1.0F);
            y.q0_2 rowPolicy = y.p0_2.a(y.j.g, e1.b_2.m, composer, 6);
            int rowCompositeKey = composer.P;
            a1.f_2 rowOwner = composer.m();
            e1.q_2 rowModifier = e1.a_2.c(rowFillModifier, composer);
            composer.Y();
            if (composer.O) {
                composer.l(applier);
            } else {
                composer.g0();
            }
            s0.d_2.U(rowPolicy, setMeasurePolicy, composer);
            s0.d_2.U(rowOwner, setOwner, composer);
            if (composer.O || !m8.k_2.a(composer.L(), rowCompositeKey)) {
                a5.a_2.l(rowCompositeKey, composer, rowCompositeKey, setCompositeKey);
            }
            s0.d_2.U(rowModifier, setModifier, composer);
            // When currentTag is null, tag becomes the result of a5.a_2.s called with
            // R.string.common_loading and the constant -234018559; otherwise U is called with
            // -234019179, then p(false), and the tag is used as it is.
            String tag = state.currentTag;
            if (tag == null) {
                tag = a5.a_2.s(composer, -234018559, R.string.common_loading, composer, false);
            } else {
                composer.U(-234019179);
                composer.p(false);
            }
            // Both texts take style field k of the l5_2 read through m5_2.a and color field s of
            // the p0.w0_2 read through p0.y0_2.a, so they are styled alike.
            a2 typographyLocal = m5_2.a;
            m2.i0_2 tagStyle = ((l5_2) composer.k(typographyLocal)).k;
            a2 colorSchemeLocal = p0.y0_2.a;
            g5_2.b(tag, null, ((p0.w0_2) composer.k(colorSchemeLocal)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, tagStyle, composer, 0, 0, 65530);
            // The counters are joined as they are, without formatting or bounds: completed 3 and
            // total 10 give the text 3/10.
            String progressText = state.completed + "/" + state.total;
            m2.i0_2 progressStyle = ((l5_2) composer.k(typographyLocal)).k;
            g5_2.b(progressText, null, ((p0.w0_2) composer.k(colorSchemeLocal)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, progressStyle, composer, 0, 0, 65530);
            // First of the two p(true) calls; the click setup and r3_2.c after it come outside the
            // row steps.
            composer.p(true);
            // A new StateLambda with code 12 is created and handed to d0 only when f(state)
            // returns true or L() returns the sentinel s0.l_2.a; in every other case the object
            // returned by L() is passed on unchanged.
            boolean stateChanged = composer.f(state);
            Object onClick = composer.L();
            if (stateChanged || onClick == s0.l_2.a) {
                onClick = new ui.StateLambda(state, 12);
                composer.d0(onClick);
            }
            // r3_2.c gets the click object, a fill modifier built on companion with 1.0F, and
            // colors a and r_3 from the same color scheme as the texts.
            r3_2.c((l8.a_2) onClick, androidx.compose.foundation.layout.b_2.e(companion, 1.0F), ((p0.w0_2) composer.k(colorSchemeLocal)).a,
                    ((p0.w0_2) composer.k(colorSchemeLocal)).r_3, 0, 0.0F, null, composer, 48, 112);
            // Second p(true), after which the method returns; it closes the pair counted from the
            // first Y() call above.
            composer.p(true);
        }
        return x7.m_2.a;
    }

    /**
     * Reads kind and captured once into locals, then dispatches on kind. What first and second
     * hold depends on the branch, and each branch casts them without a check, so a caller must
     * pass the pair that matches this instance's kind.
     */
    @Override
    public final Object j(Object first, Object second) {
        int kind = this.kind;
        x7.m_2 unit = x7.m_2.a;
        Object captured = this.captured;
        switch (kind) {
            // first must be a Network and second a Boolean; a null second throws
            // NullPointerException while unboxing. The network is stored before the flag is set,
            // and this branch makes no composer calls.
            case 0:
                {
                    VpnNetworkHost host = (VpnNetworkHost) captured;
                    Network network = (Network) first;
                    boolean booleanValue = (Boolean) second;
                    host.setLastKnownNetwork(network);
                    host.setNetworkCallbackReady(booleanValue);
                    return unit;
                }
            case 1:
                {
                    // The x.l_2 value is only passed through, as the third argument of layout.a,
                    // next to colors from w2_2.c in which just the seventh and eighth slots take
                    // scheme fields a and A and every other slot is 0L.
                    x.l_2 ruleSets = (x.l_2) captured;
                    s0.o_2 composer = (s0.o_2) first;
                    // Same low-two-bit test as renderProfileInfo: for flags 2, 2 & 3 is 2, so if
                    // C() returns true only P() is called.
                    if ((((Integer) second).intValue() & 3) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        w2_2 layout = w2_2.a;
                        a2 colorSchemeLocal = p0.y0_2.a;
                        layout.a(true, false, ruleSets, null,
                                w2_2.c(0L, 0L, 0L, 0L, 0L, 0L, ((p0.w0_2) composer.k(colorSchemeLocal)).a, ((p0.w0_2) composer.k(colorSchemeLocal)).A, 0L, 0L,
                                0L, 0L, 0L, composer, 2147477503), e0.e_2.a(16), 0.0F, 0.0F, composer, 100663734, 200);
                    }
                    return unit;
                }
            case 2:
                {
                    // Only the group's nullness is used: null selects app_groups_create with key
                    // -89279616, any other group selects app_groups_edit with key -89278082, and
                    // both go to a5.a_2.i.
                    AppGroup group = (AppGroup) captured;
                    s0.o_2 composer = (s0.o_2) first;
                    if ((((Integer) second).intValue() & 3) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        int labelRes;
                        int labelKey;
                        if (group == null) {
                            labelRes = R.string.app_groups_create;
                            labelKey = -89279616;
                        } else {
                            labelRes = R.string.app_groups_edit;
                            labelKey = -89278082;
                        }
                        // The title goes to g5_2.b with weight r2.k_2.i and color field q; kinds 3
                        // and 5 make the same call and differ only in their resources and keys.
                        String title = a5.a_2.i(composer, labelKey, labelRes, composer, false);
                        r2.k_2 weight = r2.k_2.i;
                        g5_2.b(title, null, ((p0.w0_2) composer.k(p0.y0_2.a)).q, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 196608, 0, 131034);
                    }
                    return unit;
                }
            case 3:
                {
                    // Same shape as kind 2: a null rule selects app_rules_add, any non-null rule
                    // app_rules_edit, and no field of the rule is read.
                    AppRule rule = (AppRule) captured;
                    s0.o_2 composer = (s0.o_2) first;
                    if ((((Integer) second).intValue() & 3) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        int labelRes;
                        int labelKey;
                        if (rule == null) {
                            labelRes = R.string.app_rules_add;
                            labelKey = -993484070;
                        } else {
                            labelRes = R.string.app_rules_edit;
                            labelKey = -993482661;
                        }
                        String title = a5.a_2.i(composer, labelKey, labelRes, composer, false);
                        r2.k_2 weight = r2.k_2.i;
                        g5_2.b(title, null, ((p0.w0_2) composer.k(p0.y0_2.a)).q, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 196608, 0, 131034);
                    }
                    return unit;
                }
            case 4:
                {
                    // The captured callback is never called here; each of the five entries wraps
                    // it in its own ImportTypeSelectLambda, with codes 2, 3, 4, 5 and 6 in the
                    // order link, local file, clipboard, QR scan and custom.
                    l8.c_2 onTypeSelected = (l8.c_2) captured;
                    s0.o_2 composer = (s0.o_2) first;
                    if ((((Integer) second).intValue() & 3) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        // Same steps as the outer part of renderProfileInfo, with 12 passed to
                        // y.g_2; the single p(true) after the fifth entry comes after all five
                        // entries.
                        e1.q_2 fillModifier = androidx.compose.foundation.layout.b_2.e(e1.n_2.a, 1.0F);
                        y.b_2 shape = y.j.a;
                        y.s_2 measurePolicy = y.q_2.a(new y.g_2(12), e1.b_2.p, composer, 6);
                        int compositeKey = composer.P;
                        a1.f_2 owner = composer.m();
                        e1.q_2 composedModifier = e1.a_2.c(fillModifier, composer);
                        d2.n_2 applier = d2.i_2.b;
                        composer.Y();
                        if (composer.O) {
                            composer.l(applier);
                        } else {
                            composer.g0();
                        }
                        s0.d_2.U(measurePolicy, d2.i_2.e, composer);
                        s0.d_2.U(owner, d2.i_2.d, composer);
                        d2.h_2 setCompositeKey = d2.i_2.f;
                        if (composer.O || !m8.k_2.a(composer.L(), compositeKey)) {
                            a5.a_2.l(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        s0.d_2.U(composedModifier, d2.i_2.c, composer);
                        // Icons are built once and cached in static fields.
                        r1.e_2 linkIcon = b5.t_2.i;
                        // The field holds null until the first build; after that every call reuses
                        // the stored icon. The other four entries follow the same check, build and
                        // store steps, each with its own static field.
                        if (linkIcon == null) {
                            // The builder is named Rounded.Link; its path gets tint
                            // l1.t0_2(l1.u_2.b) through r1.d_2.a, and the result of builder.b() is
                            // what is stored.
                            r1.d_2 builder = new r1.d_2("Rounded.Link", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultTint = r1.g0_2.a;
                            l1.t0_2 tint = new l1.t0_2(l1.u_2.b);
                            f9.n_2 path = new f9.n_2(2, false);
                            path.k(17.0F, 7.0F);
                            path.h(-3.0F);
                            path.f(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.o(0.45F, 1.0F, 1.0F, 1.0F);
                            path.h(3.0F);
                            path.f(1.65F, 0.0F, 3.0F, 1.35F, 3.0F, 3.0F);
                            path.o(-1.35F, 3.0F, -3.0F, 3.0F);
                            path.h(-3.0F);
                            path.f(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.f(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.h(3.0F);
                            path.f(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
                            path.n(19.76F, 7.0F, 17.0F, 7.0F);
                            path.d();
                            path.k(8.0F, 12.0F);
                            path.f(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.h(6.0F);
                            path.f(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.o(-0.45F, -1.0F, -1.0F, -1.0F);
                            path.g(9.0F);
                            path.e(8.45F, 11.0F, 8.0F, 11.45F, 8.0F, 12.0F);
                            path.d();
                            path.k(10.0F, 15.0F);
                            path.g(7.0F);
                            path.f(-1.65F, 0.0F, -3.0F, -1.35F, -3.0F, -3.0F);
                            path.o(1.35F, -3.0F, 3.0F, -3.0F);
                            path.h(3.0F);
                            path.f(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.o(-0.45F, -1.0F, -1.0F, -1.0F);
                            path.g(7.0F);
                            path.f(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 5.0F);
                            path.o(2.24F, 5.0F, 5.0F, 5.0F);
                            path.h(3.0F);
                            path.f(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.e(11.0F, 15.45F, 10.55F, 15.0F, 10.0F, 15.0F);
                            path.d();
                            // The path data is handed to the builder only after its last d() call,
                            // and b() is called only after that.
                            r1.d_2.a(builder, path.d, tint);
                            linkIcon = builder.b();
                            b5.t_2.i = linkIcon;
                        }
                        // Both strings come from n9.l_2.J with resource ids; for this entry the
                        // second string is the common_import label rather than a subtitle
                        // resource.
                        String linkTitle = n9.l_2.J(R.string.profiles_subscription_link, composer);
                        String importLabel = n9.l_2.J(R.string.common_import, composer);
                        // emptyValue is the sentinel that L() is compared with. Each entry repeats
                        // the f, L and d0 steps against onTypeSelected on its own instead of
                        // sharing one result, creating a new lambda only when f returns true or
                        // L() returns emptyValue.
                        boolean linkChanged = composer.f(onTypeSelected);
                        Object linkClick = composer.L();
                        s0.n0_2 emptyValue = s0.l_2.a;
                        if (linkChanged || linkClick == emptyValue) {
                            linkClick = new app.ui.rules.ImportTypeSelectLambda(onTypeSelected, 2);
                            composer.d0(linkClick);
                        }
                        // Passed with a final argument of 0; the order of these five
                        // BooleanStateUtil.g calls is the order in which the entries are emitted.
                        BooleanStateUtil.g(linkIcon, linkTitle, importLabel, (l8.a_2) linkClick, composer, 0);
                        r1.e_2 descriptionIcon = a.a_2.i;
                        // Same cache check for the Rounded.Description icon, held in a.a_2.i,
                        // whose path starts from a5.a_2.c instead of a new f9.n_2.
                        if (descriptionIcon == null) {
                            r1.d_2 builder = new r1.d_2("Rounded.Description", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultTint = r1.g0_2.a;
                            l1.t0_2 tint = new l1.t0_2(l1.u_2.b);
                            f9.n_2 path = a5.a_2.c(14.59F, 2.59F);
                            path.f(-0.38F, -0.38F, -0.89F, -0.59F, -1.42F, -0.59F);
                            path.i(6.0F, 2.0F);
                            path.f(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.s(16.0F);
                            path.f(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F);
                            path.i(18.0F, 22.0F);
                            path.f(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.i(20.0F, 8.83F);
                            path.f(0.0F, -0.53F, -0.21F, -1.04F, -0.59F, -1.41F);
                            path.j(-4.82F, -4.83F);
                            path.d();
                            path.k(15.0F, 18.0F);
                            path.i(9.0F, 18.0F);
                            path.f(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                            path.o(0.45F, -1.0F, 1.0F, -1.0F);
                            path.h(6.0F);
                            path.f(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                            path.o(-0.45F, 1.0F, -1.0F, 1.0F);
                            path.d();
                            path.k(15.0F, 14.0F);
                            path.i(9.0F, 14.0F);
                            path.f(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                            path.o(0.45F, -1.0F, 1.0F, -1.0F);
                            path.h(6.0F);
                            path.f(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                            path.o(-0.45F, 1.0F, -1.0F, 1.0F);
                            path.d();
                            path.k(13.0F, 8.0F);
                            path.i(13.0F, 3.5F);
                            path.i(18.5F, 9.0F);
                            path.i(14.0F, 9.0F);
                            path.f(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                            path.d();
                            r1.d_2.a(builder, path.d, tint);
                            descriptionIcon = builder.b();
                            a.a_2.i = descriptionIcon;
                        }
                        // Title and subtitle for the local-file entry, both resource strings.
                        String localTitle = n9.l_2.J(R.string.profiles_local_file, composer);
                        String localSubtitle = n9.l_2.J(R.string.profiles_local_file_subtitle, composer);
                        boolean fileChanged = composer.f(onTypeSelected);
                        Object fileClick = composer.L();
                        if (fileChanged || fileClick == emptyValue) {
                            // Code 3 ties this click object to the local-file entry.
                            fileClick = new app.ui.rules.ImportTypeSelectLambda(onTypeSelected, 3);
                            composer.d0(fileClick);
                        }
                        BooleanStateUtil.g(descriptionIcon, localTitle, localSubtitle, (l8.a_2) fileClick, composer, 0);
                        r1.e_2 clipboardIcon = n9.d_2.n;
                        // Same cache check for the Rounded.ContentPaste icon, held in n9.d_2.n.
                        if (clipboardIcon == null) {
                            r1.d_2 builder = new r1.d_2("Rounded.ContentPaste", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultTint = r1.g0_2.a;
                            l1.t0_2 tint = new l1.t0_2(l1.u_2.b);
                            f9.n_2 path = new f9.n_2(2, false);
                            path.k(19.0F, 2.0F);
                            path.h(-4.18F);
                            path.e(14.4F, 0.84F, 13.3F, 0.0F, 12.0F, 0.0F);
                            path.n(9.6F, 0.84F, 9.18F, 2.0F);
                            path.i(5.0F, 2.0F);
                            path.f(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.s(16.0F);
                            path.f(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.h(14.0F);
                            path.f(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.i(21.0F, 4.0F);
                            path.f(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.d();
                            path.k(12.0F, 2.0F);
                            path.f(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                            path.o(-0.45F, 1.0F, -1.0F, 1.0F);
                            path.o(-1.0F, -0.45F, -1.0F, -1.0F);
                            path.o(0.45F, -1.0F, 1.0F, -1.0F);
                            path.d();
                            path.k(18.0F, 20.0F);
                            path.i(6.0F, 20.0F);
                            path.f(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                            path.i(5.0F, 5.0F);
                            path.f(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                            path.h(1.0F);
                            path.s(1.0F);
                            path.f(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.h(6.0F);
                            path.f(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.i(17.0F, 4.0F);
                            path.h(1.0F);
                            path.f(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                            path.s(14.0F);
                            path.f(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                            path.d();
                            r1.d_2.a(builder, path.d, tint);
                            clipboardIcon = builder.b();
                            n9.d_2.n = clipboardIcon;
                        }
                        // Title and subtitle for the clipboard entry, both resource strings.
                        String clipboardTitle = n9.l_2.J(R.string.profiles_clipboard, composer);
                        String clipboardSubtitle = n9.l_2.J(R.string.profiles_clipboard_subtitle, composer);
                        boolean clipboardChanged = composer.f(onTypeSelected);
                        Object clipboardClick = composer.L();
                        if (clipboardChanged || clipboardClick == emptyValue) {
                            // Code 4 ties this click object to the clipboard entry.
                            clipboardClick = new app.ui.rules.ImportTypeSelectLambda(onTypeSelected, 4);
                            composer.d0(clipboardClick);
                        }
                        BooleanStateUtil.g(clipboardIcon, clipboardTitle, clipboardSubtitle, (l8.a_2) clipboardClick, composer, 0);
                        r1.e_2 qrIcon = v1.c_2.k;
                        // Same cache check for the Rounded.QrCodeScanner icon, held in v1.c_2.k.
                        if (qrIcon == null) {
                            r1.d_2 builder = new r1.d_2("Rounded.QrCodeScanner", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                    96);
                            int defaultTint = r1.g0_2.a;
                            l1.t0_2 tint = new l1.t0_2(l1.u_2.b);
                            f9.n_2 path = new f9.n_2(2, false);
                            path.k(9.5F, 6.5F);
                            path.s(3.0F);
                            path.h(-3.0F);
                            path.s(-3.0F);
                            path.g(9.5F);
                            path.k(11.0F, 5.0F);
                            path.g(5.0F);
                            path.s(6.0F);
                            path.h(6.0F);
                            path.r(5.0F);
                            path.i(11.0F, 5.0F);
                            path.d();
                            path.k(9.5F, 14.5F);
                            path.s(3.0F);
                            path.h(-3.0F);
                            path.s(-3.0F);
                            path.g(9.5F);
                            path.k(11.0F, 13.0F);
                            path.g(5.0F);
                            path.s(6.0F);
                            path.h(6.0F);
                            path.r(13.0F);
                            path.i(11.0F, 13.0F);
                            path.d();
                            path.k(17.5F, 6.5F);
                            path.s(3.0F);
                            path.h(-3.0F);
                            path.s(-3.0F);
                            path.g(17.5F);
                            path.k(19.0F, 5.0F);
                            path.h(-6.0F);
                            path.s(6.0F);
                            path.h(6.0F);
                            path.r(5.0F);
                            path.i(19.0F, 5.0F);
                            path.d();
                            path.k(13.0F, 13.0F);
                            path.h(1.5F);
                            path.s(1.5F);
                            path.g(13.0F);
                            path.r(13.0F);
                            path.d();
                            path.k(14.5F, 14.5F);
                            path.g(16.0F);
                            path.r(16.0F);
                            path.h(-1.5F);
                            path.r(14.5F);
                            path.d();
                            path.k(16.0F, 13.0F);
                            path.h(1.5F);
                            path.s(1.5F);
                            path.g(16.0F);
                            path.r(13.0F);
                            path.d();
                            path.k(13.0F, 16.0F);
                            path.h(1.5F);
                            path.s(1.5F);
                            path.g(13.0F);
                            path.r(16.0F);
                            path.d();
                            path.k(14.5F, 17.5F);
                            path.g(16.0F);
                            path.r(19.0F);
                            path.h(-1.5F);
                            path.r(17.5F);
                            path.d();
                            path.k(16.0F, 16.0F);
                            path.h(1.5F);
                            path.s(1.5F);
                            path.g(16.0F);
                            path.r(16.0F);
                            path.d();
                            path.k(17.5F, 14.5F);
                            path.g(19.0F);
                            path.r(16.0F);
                            path.h(-1.5F);
                            path.r(14.5F);
                            path.d();
                            path.k(17.5F, 17.5F);
                            path.g(19.0F);
                            path.r(19.0F);
                            path.h(-1.5F);
                            path.r(17.5F);
                            path.d();
                            path.k(21.0F, 7.0F);
                            path.i(21.0F, 7.0F);
                            path.f(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                            path.r(4.0F);
                            path.h(-2.0F);
                            path.f(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                            path.s(0.0F);
                            path.f(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                            path.h(3.0F);
                            path.f(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                            path.s(3.0F);
                            path.e(22.0F, 6.55F, 21.55F, 7.0F, 21.0F, 7.0F);
                            path.d();
                            path.k(22.0F, 21.0F);
                            path.s(-3.0F);
                            path.f(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.h(0.0F);
                            path.f(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.s(2.0F);
                            path.h(-2.0F);
                            path.f(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.s(0.0F);
                            path.f(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.h(3.0F);
                            path.e(21.55F, 22.0F, 22.0F, 21.55F, 22.0F, 21.0F);
                            path.d();
                            path.k(3.0F, 22.0F);
                            path.h(3.0F);
                            path.f(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.s(0.0F);
                            path.f(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.g(4.0F);
                            path.s(-2.0F);
                            path.f(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.h(0.0F);
                            path.f(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.s(3.0F);
                            path.e(2.0F, 21.55F, 2.45F, 22.0F, 3.0F, 22.0F);
                            path.d();
                            path.k(2.0F, 3.0F);
                            path.s(3.0F);
                            path.f(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.h(0.0F);
                            path.f(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.r(4.0F);
                            path.h(2.0F);
                            path.f(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.s(0.0F);
                            path.f(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.g(3.0F);
                            path.e(2.45F, 2.0F, 2.0F, 2.45F, 2.0F, 3.0F);
                            path.d();
                            r1.d_2.a(builder, path.d, tint);
                            qrIcon = builder.b();
                            v1.c_2.k = qrIcon;
                        }
                        // Title and subtitle for the QR scan entry, both resource strings.
                        String qrTitle = n9.l_2.J(R.string.profiles_scan_qrcode, composer);
                        String qrSubtitle = n9.l_2.J(R.string.profiles_scan_qrcode_subtitle, composer);
                        boolean qrChanged = composer.f(onTypeSelected);
                        Object qrClick = composer.L();
                        if (qrChanged || qrClick == emptyValue) {
                            // Code 5 ties this click object to the QR scan entry.
                            qrClick = new app.ui.rules.ImportTypeSelectLambda(onTypeSelected, 5);
                            composer.d0(qrClick);
                        }
                        BooleanStateUtil.g(qrIcon, qrTitle, qrSubtitle, (l8.a_2) qrClick, composer, 0);
                        r1.e_2 customIcon = n9.l_2.d;
                        // Same cache check for the Rounded.DashboardCustomize icon, held in
                        // n9.l_2.d; no resource strings are read for this entry.
                        if (customIcon == null) {
                            r1.d_2 builder = new r1.d_2("Rounded.DashboardCustomize", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                    false, 96);
                            int defaultTint = r1.g0_2.a;
                            l1.t0_2 tint = new l1.t0_2(l1.u_2.b);
                            f9.n_2 path = new f9.n_2(2, false);
                            path.k(4.0F, 3.0F);
                            path.h(6.0F);
                            path.f(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                            path.s(6.0F);
                            path.f(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                            path.g(4.0F);
                            path.f(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                            path.r(4.0F);
                            path.e(3.0F, 3.45F, 3.45F, 3.0F, 4.0F, 3.0F);
                            path.d();
                            path.k(14.0F, 3.0F);
                            path.h(6.0F);
                            path.f(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                            path.s(6.0F);
                            path.f(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                            path.h(-6.0F);
                            path.f(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                            path.r(4.0F);
                            path.e(13.0F, 3.45F, 13.45F, 3.0F, 14.0F, 3.0F);
                            path.d();
                            path.k(4.0F, 13.0F);
                            path.h(6.0F);
                            path.f(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                            path.s(6.0F);
                            path.f(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                            path.g(4.0F);
                            path.f(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                            path.s(-6.0F);
                            path.e(3.0F, 13.45F, 3.45F, 13.0F, 4.0F, 13.0F);
                            path.d();
                            path.k(17.0F, 13.0F);
                            path.i(17.0F, 13.0F);
                            path.f(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.s(2.0F);
                            path.h(-2.0F);
                            path.f(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.s(0.0F);
                            path.f(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.h(2.0F);
                            path.s(2.0F);
                            path.f(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.h(0.0F);
                            path.f(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.s(-2.0F);
                            path.h(2.0F);
                            path.f(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.s(0.0F);
                            path.f(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.h(-2.0F);
                            path.s(-2.0F);
                            path.e(18.0F, 13.45F, 17.55F, 13.0F, 17.0F, 13.0F);
                            path.d();
                            r1.d_2.a(builder, path.d, tint);
                            customIcon = builder.b();
                            n9.l_2.d = customIcon;
                        }
                        boolean customChanged = composer.f(onTypeSelected);
                        Object customClick = composer.L();
                        // Code 6 ties this click object to the custom entry.
                        if (customChanged || customClick == emptyValue) {
                            customClick = new app.ui.rules.ImportTypeSelectLambda(onTypeSelected, 6);
                            composer.d0(customClick);
                        }
                        // Unlike the four entries above, title and subtitle are string literals
                        // rather than resources, and the final argument is 432 instead of 0.
                        BooleanStateUtil.g(customIcon, "\u81ea\u5b9a\u4e49\u914d\u7f6e",
                                "\u4ece\u73b0\u6709\u8ba2\u9605\u9009\u62e9\u8282\u70b9\u7ec4\u5408", (l8.a_2) customClick, composer,
                                432);
                        // The only p(true) in this branch, after all five entries; it pairs with
                        // the Y() call at the start of the branch.
                        composer.p(true);
                    }
                    return unit;
                }
            case 5:
                {
                    // A null rule set selects rulesets_add with key 1441373362, any other
                    // rulesets_edit with key 1441374739; the title is then drawn exactly as in
                    // kinds 2 and 3.
                    RuleSet ruleSet = (RuleSet) captured;
                    s0.o_2 composer = (s0.o_2) first;
                    if ((((Integer) second).intValue() & 3) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        int labelRes;
                        int labelKey;
                        if (ruleSet == null) {
                            labelRes = R.string.rulesets_add;
                            labelKey = 1441373362;
                        } else {
                            labelRes = R.string.rulesets_edit;
                            labelKey = 1441374739;
                        }
                        String title = a5.a_2.i(composer, labelKey, labelRes, composer, false);
                        r2.k_2 weight = r2.k_2.i;
                        g5_2.b(title, null, ((p0.w0_2) composer.k(p0.y0_2.a)).q, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 196608, 0, 131034);
                    }
                    return unit;
                }
            case 6:
                // Kind 6 is passed on to renderProfileInfo, which does its own casts of first and
                // second.
                return renderProfileInfo(first, second);
            default:
                {
                    // Finds the next delimiter char from the start index; yields (index, length 1) or null.
                    char[] chars = (char[]) captured;
                    // Reached for every kind outside 0 to 6. first is the text, second the start
                    // index, and captured the chars; a null second throws NullPointerException
                    // while unboxing, and the false flag is passed to u8.j.g0 unchanged.
                    CharSequence sequence = (CharSequence) first;
                    int intValue = (Integer) second;
                    int index = u8.j.g0(sequence, chars, intValue, false);
                    x7.f_2 result;
                    // A negative index gives null. Any other index gives a pair of that index and
                    // 1, so a match at 4 yields (4, 1), and the length is always 1 whatever char
                    // matched.
                    if (index < 0) {
                        result = null;
                    } else {
                        Integer boxedIndex = index;
                        Integer one = 1;
                        result = new x7.f_2(boxedIndex, one);
                    }
                    return result;
                }
        }
    }
}
