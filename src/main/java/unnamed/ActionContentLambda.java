/*
 * Implements one Kotlin Function2 whose behaviour is chosen by the index fixed at construction:
 * invoke switches on that index and runs one of thirty branches, each of which either emits a
 * label, emits an icon or emits a label wrapped in a bracketed block. Every branch casts its first
 * argument to f31 and its second to Integer, passes bits of that integer to S, and either draws
 * its content or calls V() instead. Four private helpers hold branches that more than one index
 * reuses. Two branches build a vector path once and keep it in a static field for later calls.
 * Every path returns Unit.INSTANCE.
 */
package unnamed;

import java.util.List;

import com.brivetia.ralsavo.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class serves many call sites: each instance is bound to one index, and the switch in invoke
 * picks the content, so the same index always produces the same output.
 */
public final class ActionContentLambda implements Function2 {
    /**
     * The index is stored without a range check; values outside 0 to 28, negatives included, all
     * fall through to the default branch of invoke.
     */
    public ActionContentLambda(int index) {
        this.index = index;
    }
    /**
     * Shared by indices 7 and 25, so both show the same icon with the common_save text; a change
     * here affects both.
     */
    private final Object saveAction(Object obj, Object obj2) {
        f31 composer = (f31) obj;
        // The Integer holds flag bits; only its lowest two bits are read below.
        int composer2 = (Integer) obj2;
        // S gets bit 0 of the flags and whether the low two bits differ from 2, and its result
        // decides between drawing and V(). With flags 3 it gets 1 and true; with flags 2 it gets 0
        // and false; with flags 0 it gets 0 and true.
        if (composer.S(1 << 0 & composer2, (composer2 & 3) != 2)) {
            f91.a(k43.m(), w53.A(R.string.common_save, composer), null, ((fy) composer.j(hy.a)).o, composer, 0, 4);
        }
        else {
            // The else branch draws nothing and only calls V(), so the helper still returns
            // Unit.INSTANCE without any output.
            composer.V();
        }
        // Unit.INSTANCE is returned on both branches because Function2 needs an Object result and
        // callers get nothing else from it.
        return Unit.INSTANCE;
    }

    /**
     * Used only by index 26; unlike the other text helpers, it passes a style object read from the
     * composer as well as a color.
     */
    private final Object autoUpdateHint(Object obj, Object obj2) {
        f31 composer = (f31) obj;
        int composer2 = (Integer) obj2;
        if (composer.S(1 << 0 & composer2, (composer2 & 3) != 2)) {
            String hint = w53.A(R.string.profiles_auto_update_hint, composer);
            // The object that j(vx3.a) returns is cast to tx3, and its field l is taken as the
            // style passed to er3.b below.
            xr3 textStyle = ((tx3) composer.j(vx3.a)).l;
            // The style and the color field s are both passed here, which is why the trailing
            // argument differs from the plain label calls that pass 262142 and leave both as null
            // and 0L.
            er3.b(hint, null, ((fy) composer.j(hy.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
        }
        else {
            composer.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Used only by index 27; it emits the node_detail_config_name text with every optional
     * argument left at null or zero.
     */
    private final Object nodeConfigNameHint(Object obj, Object obj2) {
        f31 composer = (f31) obj;
        int composer2 = (Integer) obj2;
        if (composer.S(1 << 0 & composer2, (composer2 & 3) != 2)) {
            // Only the string differs between this call and the one in customProfileNameHint; both
            // pass 0L for the color and 262142 as the final argument.
            er3.b(w53.A(R.string.node_detail_config_name, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        }
        else {
            composer.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Used only by index 28; it has the same shape as nodeConfigNameHint but uses the
     * custom_profile_name_hint text.
     */
    private final Object customProfileNameHint(Object obj, Object obj2) {
        f31 composer = (f31) obj;
        int composer2 = (Integer) obj2;
        if (composer.S(1 << 0 & composer2, (composer2 & 3) != 2)) {
            er3.b(w53.A(R.string.custom_profile_name_hint, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        }
        else {
            composer.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the branch that the stored index selects. Each branch casts obj and obj2 itself, so a
     * caller must always pass an f31 and an Integer, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The field is copied into a local once, and the switch reads only that copy.
        int index = this.index;
        // xv1.a is the base value that the block branches pass to vf3.d together with 1.0F.
        // Branches that draw only text or only an icon never use it.
        xv1 emptyModifier = xv1.a;
        // Indices 0 to 28 have explicit cases. Any other int, such as 29 or -1, goes to default.
        switch (index) {
            // Indices 0 to 6 and 22 to 24 all repeat the same block, and only the string resource
            // differs: export for 0 and 4, latency for 1 and 5, delete for 2, 6 and 24, edit for 3
            // and 23, update for 22.
            case 0: {
                f31 exportText = (f31) obj;
                int exportText2 = (Integer) obj2;
                // The same flag test as in the helpers: flags with low bits 2 skip straight to
                // V().
                if (exportText.S(1 << 0 & exportText2, (exportText2 & 3) != 2)) {
                    // The base modifier is passed through vf3.d with 1.0F, and the result is fed
                    // to xq.C below to build the value set under r30.d.
                    aw1 modifier = vf3.d(emptyModifier, 1.0F);
                    st1 material = sr.d(mq2.m, false);
                    // Long.hashCode folds the 64-bit field T into an int as (int)(T ^ (T >>> 32));
                    // for example, T = 5 gives 5, and T = 1L << 32 gives 1. This int is stored
                    // under r30.g.
                    int spacing = Long.hashCode(exportText.T);
                    // The value from l() is kept in a local so it can be stored under r30.e after
                    // the node is set up.
                    dg2 compositionContext = exportText.l();
                    aw1 icon = xq.C(exportText, modifier);
                    s30.b.getClass();
                    n40 constructor = r30.b;
                    // d0() opens the block here, and p(true) closes it after the text, so every
                    // call in between belongs to this block. Each copy keeps this same order.
                    exportText.d0();
                    // When S is set, k gets the constructor value r30.b; otherwise m0() is called.
                    // Exactly one of the two runs before the o43 calls.
                    if (exportText.S) {
                        exportText.k(constructor);
                    }
                    else {
                        exportText.m0();
                    }
                    // Each value is stored under its own r30 key after the branch on S, so these
                    // stores always follow k or m0.
                    o43.v(exportText, material, r30.f);
                    o43.v(exportText, compositionContext, r30.e);
                    o43.v(exportText, spacing, r30.g);
                    // Unlike its neighbours, o43.s gets only the composer and the r30.h key, and
                    // no computed value.
                    o43.s(exportText, r30.h);
                    o43.v(exportText, icon, r30.d);
                    // The text call sits inside the open block. It takes its color from field s of
                    // the fy value returned by j(hy.a), and passes 262138 as the final argument
                    // alongside that non-zero color.
                    er3.b(w53.A(R.string.common_export, exportText), null, ((fy) exportText.j(hy.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, exportText, 0, 0, 262138);
                    boolean rowScope = true;
                    // p(true) matches the d0() above. Removing it or moving the text call after it
                    // would break the pairing that every copy of this block follows.
                    exportText.p(rowScope);
                }
                else {
                    // When the flag test fails, none of d0, k, m0 or p runs, so the block is
                    // neither opened nor closed.
                    exportText.V();
                }
                return Unit.INSTANCE;
            }
            // The same block as index 0, with the common_latency text; the string is held in a
            // local before the call, which changes nothing.
            case 1: {
                f31 mainAccentColor = (f31) obj;
                int mainAccentColor2 = (Integer) obj2;
                if (mainAccentColor.S(1 << 0 & mainAccentColor2, (mainAccentColor2 & 3) != 2)) {
                    aw1 modifier = vf3.d(emptyModifier, 1.0F);
                    st1 material = sr.d(mq2.m, false);
                    int spacing = Long.hashCode(mainAccentColor.T);
                    dg2 compositionContext = mainAccentColor.l();
                    aw1 icon = xq.C(mainAccentColor, modifier);
                    s30.b.getClass();
                    n40 constructor = r30.b;
                    mainAccentColor.d0();
                    if (mainAccentColor.S) {
                        mainAccentColor.k(constructor);
                    }
                    else {
                        mainAccentColor.m0();
                    }
                    o43.v(mainAccentColor, material, r30.f);
                    o43.v(mainAccentColor, compositionContext, r30.e);
                    o43.v(mainAccentColor, spacing, r30.g);
                    o43.s(mainAccentColor, r30.h);
                    o43.v(mainAccentColor, icon, r30.d);
                    // The local exists only to hold the resolved string; its name does not
                    // describe what it holds.
                    String testAllUCaseLatency = w53.A(R.string.common_latency, mainAccentColor);
                    er3.b(testAllUCaseLatency, null, ((fy) mainAccentColor.j(hy.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, mainAccentColor, 0, 0, 262138);
                    boolean rowScope = true;
                    mainAccentColor.p(rowScope);
                }
                else {
                    mainAccentColor.V();
                }
                return Unit.INSTANCE;
            }
            // The same block as index 0, with the common_delete text; indices 6 and 24 repeat this
            // exact branch.
            case 2: {
                f31 menuTestAllLatency = (f31) obj;
                int menuTestAllLatency2 = (Integer) obj2;
                if (menuTestAllLatency.S(1 << 0 & menuTestAllLatency2, (menuTestAllLatency2 & 3) != 2)) {
                    aw1 modifier = vf3.d(emptyModifier, 1.0F);
                    st1 material = sr.d(mq2.m, false);
                    int spacing = Long.hashCode(menuTestAllLatency.T);
                    dg2 compositionContext = menuTestAllLatency.l();
                    aw1 icon = xq.C(menuTestAllLatency, modifier);
                    s30.b.getClass();
                    n40 constructor = r30.b;
                    menuTestAllLatency.d0();
                    if (menuTestAllLatency.S) {
                        menuTestAllLatency.k(constructor);
                    }
                    else {
                        menuTestAllLatency.m0();
                    }
                    o43.v(menuTestAllLatency, material, r30.f);
                    o43.v(menuTestAllLatency, compositionContext, r30.e);
                    o43.v(menuTestAllLatency, spacing, r30.g);
                    o43.s(menuTestAllLatency, r30.h);
                    o43.v(menuTestAllLatency, icon, r30.d);
                    er3.b(w53.A(R.string.common_delete, menuTestAllLatency), null, ((fy) menuTestAllLatency.j(hy.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, menuTestAllLatency, 0, 0, 262138);
                    // The local is named differently from the other copies but is still the
                    // constant true passed to p.
                    boolean nodesManualCreate = true;
                    menuTestAllLatency.p(nodesManualCreate);
                }
                else {
                    menuTestAllLatency.V();
                }
                return Unit.INSTANCE;
            }
            // The same block as index 0, with the common_edit text; index 23 is identical.
            case 3: {
                f31 noNodesFound = (f31) obj;
                int noNodesFound2 = (Integer) obj2;
                if (noNodesFound.S(1 << 0 & noNodesFound2, (noNodesFound2 & 3) != 2)) {
                    aw1 modifier = vf3.d(emptyModifier, 1.0F);
                    st1 material = sr.d(mq2.m, false);
                    int spacing = Long.hashCode(noNodesFound.T);
                    dg2 compositionContext = noNodesFound.l();
                    aw1 icon = xq.C(noNodesFound, modifier);
                    s30.b.getClass();
                    n40 constructor = r30.b;
                    noNodesFound.d0();
                    if (noNodesFound.S) {
                        noNodesFound.k(constructor);
                    }
                    else {
                        noNodesFound.m0();
                    }
                    o43.v(noNodesFound, material, r30.f);
                    o43.v(noNodesFound, compositionContext, r30.e);
                    o43.v(noNodesFound, spacing, r30.g);
                    o43.s(noNodesFound, r30.h);
                    o43.v(noNodesFound, icon, r30.d);
                    er3.b(w53.A(R.string.common_edit, noNodesFound), null, ((fy) noNodesFound.j(hy.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, noNodesFound, 0, 0, 262138);
                    boolean rowScope = true;
                    noNodesFound.p(rowScope);
                }
                else {
                    noNodesFound.V();
                }
                return Unit.INSTANCE;
            }
            // An exact duplicate of index 0, including the common_export string.
            case 4: {
                f31 invoke = (f31) obj;
                int invoke2 = (Integer) obj2;
                if (invoke.S(1 << 0 & invoke2, (invoke2 & 3) != 2)) {
                    aw1 modifier = vf3.d(emptyModifier, 1.0F);
                    st1 material = sr.d(mq2.m, false);
                    int spacing = Long.hashCode(invoke.T);
                    dg2 compositionContext = invoke.l();
                    aw1 icon = xq.C(invoke, modifier);
                    s30.b.getClass();
                    n40 constructor = r30.b;
                    invoke.d0();
                    if (invoke.S) {
                        invoke.k(constructor);
                    }
                    else {
                        invoke.m0();
                    }
                    o43.v(invoke, material, r30.f);
                    o43.v(invoke, compositionContext, r30.e);
                    o43.v(invoke, spacing, r30.g);
                    o43.s(invoke, r30.h);
                    o43.v(invoke, icon, r30.d);
                    er3.b(w53.A(R.string.common_export, invoke), null, ((fy) invoke.j(hy.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, invoke, 0, 0, 262138);
                    boolean nodesManualCreate = true;
                    invoke.p(nodesManualCreate);
                }
                else {
                    invoke.V();
                }
                return Unit.INSTANCE;
            }
            // An exact duplicate of index 1, with the common_latency text.
            case 5: {
                f31 batchUpdateFailed = (f31) obj;
                int batchUpdateFailed2 = (Integer) obj2;
                if (batchUpdateFailed.S(1 << 0 & batchUpdateFailed2, (batchUpdateFailed2 & 3) != 2)) {
                    aw1 modifier = vf3.d(emptyModifier, 1.0F);
                    st1 material = sr.d(mq2.m, false);
                    int spacing = Long.hashCode(batchUpdateFailed.T);
                    dg2 compositionContext = batchUpdateFailed.l();
                    aw1 icon = xq.C(batchUpdateFailed, modifier);
                    s30.b.getClass();
                    n40 constructor = r30.b;
                    batchUpdateFailed.d0();
                    if (batchUpdateFailed.S) {
                        batchUpdateFailed.k(constructor);
                    }
                    else {
                        batchUpdateFailed.m0();
                    }
                    o43.v(batchUpdateFailed, material, r30.f);
                    o43.v(batchUpdateFailed, compositionContext, r30.e);
                    o43.v(batchUpdateFailed, spacing, r30.g);
                    o43.s(batchUpdateFailed, r30.h);
                    o43.v(batchUpdateFailed, icon, r30.d);
                    er3.b(w53.A(R.string.common_latency, batchUpdateFailed), null, ((fy) batchUpdateFailed.j(hy.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, batchUpdateFailed, 0, 0, 262138);
                    boolean rowScope = true;
                    batchUpdateFailed.p(rowScope);
                }
                else {
                    batchUpdateFailed.V();
                }
                return Unit.INSTANCE;
            }
            // An exact duplicate of index 2, with the common_delete text.
            case 6: {
                f31 toggleBatchModeActiveColor = (f31) obj;
                int toggleBatchModeActiveColor2 = (Integer) obj2;
                if (toggleBatchModeActiveColor.S(1 << 0 & toggleBatchModeActiveColor2, (toggleBatchModeActiveColor2 & 3) != 2)) {
                    aw1 modifier = vf3.d(emptyModifier, 1.0F);
                    st1 material = sr.d(mq2.m, false);
                    int spacing = Long.hashCode(toggleBatchModeActiveColor.T);
                    dg2 compositionContext = toggleBatchModeActiveColor.l();
                    aw1 icon = xq.C(toggleBatchModeActiveColor, modifier);
                    s30.b.getClass();
                    n40 constructor = r30.b;
                    toggleBatchModeActiveColor.d0();
                    if (toggleBatchModeActiveColor.S) {
                        toggleBatchModeActiveColor.k(constructor);
                    }
                    else {
                        toggleBatchModeActiveColor.m0();
                    }
                    o43.v(toggleBatchModeActiveColor, material, r30.f);
                    o43.v(toggleBatchModeActiveColor, compositionContext, r30.e);
                    o43.v(toggleBatchModeActiveColor, spacing, r30.g);
                    o43.s(toggleBatchModeActiveColor, r30.h);
                    o43.v(toggleBatchModeActiveColor, icon, r30.d);
                    er3.b(w53.A(R.string.common_delete, toggleBatchModeActiveColor), null, ((fy) toggleBatchModeActiveColor.j(hy.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, toggleBatchModeActiveColor, 0, 0, 262138);
                    boolean nodesManualCreate = true;
                    toggleBatchModeActiveColor.p(nodesManualCreate);
                }
                else {
                    toggleBatchModeActiveColor.V();
                }
                return Unit.INSTANCE;
            }
            // Index 7 and index 25 both delegate to saveAction, so they always render the same
            // thing.
            case 7: {
                return saveAction(obj, obj2);
            }
            // Shows the icon returned by rf1.C() with the common_menu string. The tint is passed
            // as 0L, and the final argument is 12 rather than the 4 used when a theme color is
            // passed.
            case 8: {
                f31 baselineMoreVert = (f31) obj;
                int baselineMoreVert2 = (Integer) obj2;
                if (baselineMoreVert.S(1 << 0 & baselineMoreVert2, (baselineMoreVert2 & 3) != 2)) {
                    // The local holds 0L, so no color from the fy value is used here.
                    long tint = 0L;
                    // The arguments after the string are null, the 0L tint, the composer, 0 and
                    // 12, in the order f91.a expects.
                    f91.a(rf1.C(), w53.A(R.string.common_menu, baselineMoreVert), null, tint, baselineMoreVert, 0, 12);
                }
                else {
                    baselineMoreVert.V();
                }
                return Unit.INSTANCE;
            }
            // Indices 9 to 11 emit a single label with every optional er3.b argument left at null
            // or zero: common_layout, nodes_filter and nodes_sort in turn.
            case 9: {
                f31 selectAllText = (f31) obj;
                int selectAllText2 = (Integer) obj2;
                if (selectAllText.S(1 << 0 & selectAllText2, (selectAllText2 & 3) != 2)) {
                    // The local's name does not match its content; it holds the common_layout
                    // string.
                    String nodesFilter = w53.A(R.string.common_layout, selectAllText);
                    er3.b(nodesFilter, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, selectAllText, 0, 0, 262142);
                }
                else {
                    selectAllText.V();
                }
                return Unit.INSTANCE;
            }
            // Index 18 shows the same nodes_filter text, but with a theme color.
            case 10: {
                f31 nodesFilter3 = (f31) obj;
                int nodesFilter2 = (Integer) obj2;
                if (nodesFilter3.S(1 << 0 & nodesFilter2, (nodesFilter2 & 3) != 2)) {
                    String nodesSort = w53.A(R.string.nodes_filter, nodesFilter3);
                    er3.b(nodesSort, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, nodesFilter3, 0, 0, 262142);
                }
                else {
                    nodesFilter3.V();
                }
                return Unit.INSTANCE;
            }
            // Index 19 shows the same nodes_sort text, but with a theme color.
            case 11: {
                f31 nodesSort2 = (f31) obj;
                int nodesSort3 = (Integer) obj2;
                if (nodesSort2.S(1 << 0 & nodesSort3, (nodesSort3 & 3) != 2)) {
                    String nodesDone = w53.A(R.string.nodes_sort, nodesSort2);
                    er3.b(nodesDone, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, nodesSort2, 0, 0, 262142);
                }
                else {
                    nodesSort2.V();
                }
                return Unit.INSTANCE;
            }
            // Emits an icon that is built from path data on the first call and then reused from
            // the static field m53.i.
            case 12: {
                f31 close2 = (f31) obj;
                int close = (Integer) obj2;
                if (close2.S(1 << 0 & close, (close & 3) != 2)) {
                    // The static field is read once into a local. If it is non-null, the whole
                    // build below is skipped and the stored value is drawn.
                    m91 cacheIcon = m53.i;
                    // The sort icon is built once and cached for later compositions
                    if (cacheIcon == null) {
                        // The l91 builder gets a name string, four 24.0f sizes, 0L, 0, true and
                        // 96. The true here is false in the otherwise matching build of index 20.
                        l91 filterChipGroup2 = new l91("AutoMirrored.Rounded.Sort", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        List centerVertically = gz3.a;
                        ph3 avgBytes = new ph3(vx.b);
                        // The capacity of 2 is passed to the ra0 constructor. The calls that
                        // follow add literal coordinates in a fixed order, so reordering them
                        // changes the shape that is drawn.
                        int capacity = 2;
                        ra0 colors2 = new ra0(capacity);
                        colors2.j(4.0f, 18.0f);
                        colors2.g(4.0f);
                        colors2.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        colors2.l(-0.45f, -1.0f, -1.0f, -1.0f);
                        colors2.h(4.0f, 16.0f);
                        colors2.e(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        colors2.l(0.45f, 1.0f, 1.0f, 1.0f);
                        colors2.c();
                        colors2.j(3.0f, 7.0f);
                        colors2.e(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        colors2.g(16.0f);
                        colors2.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        colors2.l(-0.45f, -1.0f, -1.0f, -1.0f);
                        colors2.h(4.0f, 6.0f);
                        colors2.e(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        // One step of the path is added through pb2.y with three floats instead of
                        // a direct call on the ra0 instance, and it sits between the same curve
                        // calls as the other segments.
                        pb2.y(colors2, 4.0f, 13.0f, 10.0f);
                        colors2.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        colors2.l(-0.45f, -1.0f, -1.0f, -1.0f);
                        colors2.h(4.0f, 11.0f);
                        colors2.e(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        colors2.l(0.45f, 1.0f, 1.0f, 1.0f);
                        colors2.c();
                        // The collected path data (field b of ra0) and the ph3 built from vx.b are
                        // handed to l91.a before b() produces the finished icon value.
                        l91.a(filterChipGroup2, colors2.b, avgBytes);
                        cacheIcon = filterChipGroup2.b();
                        // The icon is stored only after it is fully built. Calls made later find
                        // it non-null and reuse it instead of repeating the path build.
                        m53.i = cacheIcon;
                    }
                    String str = null;
                    // The second argument is null, and the final arguments are 48 and 12 with a 0L
                    // tint.
                    f91.a(cacheIcon, str, null, 0L, close2, 48, 12);
                }
                else {
                    close2.V();
                }
                return Unit.INSTANCE;
            }
            // Shows the node_filter_keywords_hint text in a lighter form of the theme color.
            case 13: {
                f31 selectAll = (f31) obj;
                int selectAll2 = (Integer) obj2;
                if (selectAll.S(1 << 0 & selectAll2, (selectAll2 & 3) != 2)) {
                    String nodeFilterKeywordsHint = w53.A(R.string.node_filter_keywords_hint, selectAll);
                    long apply = ((fy) selectAll.j(hy.a)).s;
                    // Field s of the fy value is not passed directly; it first goes through vx.b
                    // with 0.5f, and the result is the color argument.
                    er3.b(nodeFilterKeywordsHint, null, vx.b(0.5f, apply), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, selectAll, 0, 0, 262138);
                }
                else {
                    selectAll.V();
                }
                return Unit.INSTANCE;
            }
            // Shows the wp.y() icon with the nodes_clear_latency string. The default branch uses
            // the same icon with a different string and color.
            case 14: {
                f31 compositeOf = (f31) obj;
                int compositeOf2 = (Integer) obj2;
                if (compositeOf.S(1 << 0 & compositeOf2, (compositeOf2 & 3) != 2)) {
                    long tint = 0L;
                    f91.a(wp.y(), w53.A(R.string.nodes_clear_latency, compositeOf), null, tint, compositeOf, 0, 12);
                }
                else {
                    compositeOf.V();
                }
                return Unit.INSTANCE;
            }
            // Shows the xy3.g() icon with the nodes_add string and a 0L tint.
            case 15: {
                f31 addIcon = (f31) obj;
                int addIcon2 = (Integer) obj2;
                if (addIcon.S(1 << 0 & addIcon2, (addIcon2 & 3) != 2)) {
                    long tint = 0L;
                    f91.a(xy3.g(), w53.A(R.string.nodes_add, addIcon), null, tint, addIcon, 0, 12);
                }
                else {
                    addIcon.V();
                }
                return Unit.INSTANCE;
            }
            // Shows the sp.H() icon with the nodes_manual_create string and a 0L tint.
            case 16: {
                f31 allCheckbox = (f31) obj;
                int allCheckbox2 = (Integer) obj2;
                if (allCheckbox.S(1 << 0 & allCheckbox2, (allCheckbox2 & 3) != 2)) {
                    long tint = 0L;
                    f91.a(sp.H(), w53.A(R.string.nodes_manual_create, allCheckbox), null, tint, allCheckbox, 0, 12);
                }
                else {
                    allCheckbox.V();
                }
                return Unit.INSTANCE;
            }
            // Uses the same rf1.C() icon as index 8, but with a literal English string instead of
            // a string resource, and with color field o.
            case 17: {
                f31 lightTextTime = (f31) obj;
                int lightTextTime2 = (Integer) obj2;
                if (lightTextTime.S(1 << 0 & lightTextTime2, (lightTextTime2 & 3) != 2)) {
                    // This text is a fixed literal, so unlike the resource-based strings it does
                    // not follow the app's string resources.
                    String lightColorOpt = "More options";
                    fy brandPrimary = (fy) lightTextTime.j(hy.a);
                    f91.a(rf1.C(), lightColorOpt, null, brandPrimary.o, lightTextTime, 48, 4);
                }
                else {
                    lightTextTime.V();
                }
                return Unit.INSTANCE;
            }
            // Repeats the nodes_filter label of index 10, adding color field s; the final argument
            // becomes 262138 accordingly.
            case 18: {
                f31 contentAlpha = (f31) obj;
                int contentAlpha2 = (Integer) obj2;
                if (contentAlpha.S(1 << 0 & contentAlpha2, (contentAlpha2 & 3) != 2)) {
                    String nodesFilter = w53.A(R.string.nodes_filter, contentAlpha);
                    fy cached = (fy) contentAlpha.j(hy.a);
                    er3.b(nodesFilter, null, cached.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, contentAlpha, 0, 0, 262138);
                }
                else {
                    contentAlpha.V();
                }
                return Unit.INSTANCE;
            }
            // Repeats the nodes_sort label of index 11, adding color field s.
            case 19: {
                f31 githubTextPrimary = (f31) obj;
                int githubTextPrimary2 = (Integer) obj2;
                if (githubTextPrimary.S(1 << 0 & githubTextPrimary2, (githubTextPrimary2 & 3) != 2)) {
                    String nodesSort = w53.A(R.string.nodes_sort, githubTextPrimary);
                    fy brandPrimary2 = (fy) githubTextPrimary.j(hy.a);
                    er3.b(nodesSort, null, brandPrimary2.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, githubTextPrimary, 0, 0, 262138);
                }
                else {
                    githubTextPrimary.V();
                }
                return Unit.INSTANCE;
            }
            // Builds the same path as index 12, but stores it in d53.a instead of m53.i, so each
            // index keeps its own cached icon and builds it on its own first call.
            case 20: {
                f31 accentBlue = (f31) obj;
                int accentBlue2 = (Integer) obj2;
                if (accentBlue.S(1 << 0 & accentBlue2, (accentBlue2 & 3) != 2)) {
                    m91 primaryTopBarColor = d53.a;
                    // The sort icon is built once and cached for later compositions
                    if (primaryTopBarColor == null) {
                        // Differs from the build in index 12 only in the name string and in
                        // passing false where that one passes true. The path calls that follow are
                        // the same.
                        l91 isFlat = new l91("Rounded.Sort", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        List semanticRed = gz3.a;
                        ph3 textAccent = new ph3(vx.b);
                        int capacity = 2;
                        ra0 border = new ra0(capacity);
                        border.j(4.0f, 18.0f);
                        border.g(4.0f);
                        border.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        border.l(-0.45f, -1.0f, -1.0f, -1.0f);
                        border.h(4.0f, 16.0f);
                        border.e(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        border.l(0.45f, 1.0f, 1.0f, 1.0f);
                        border.c();
                        border.j(3.0f, 7.0f);
                        border.e(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        border.g(16.0f);
                        border.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        border.l(-0.45f, -1.0f, -1.0f, -1.0f);
                        border.h(4.0f, 6.0f);
                        border.e(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        pb2.y(border, 4.0f, 13.0f, 10.0f);
                        border.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        border.l(-0.45f, -1.0f, -1.0f, -1.0f);
                        border.h(4.0f, 11.0f);
                        border.e(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        border.l(0.45f, 1.0f, 1.0f, 1.0f);
                        border.c();
                        l91.a(isFlat, border.b, textAccent);
                        primaryTopBarColor = isFlat.b();
                        // After this store, d53.a stays non-null, so later calls for index 20 skip
                        // the build.
                        d53.a = primaryTopBarColor;
                    }
                    String str2 = null;
                    fy brandPrimary3 = (fy) accentBlue.j(hy.a);
                    // Unlike index 12, this passes color field s with 4 as the final argument
                    // instead of a 0L tint with 12.
                    f91.a(primaryTopBarColor, str2, null, brandPrimary3.s, accentBlue, 48, 4);
                }
                else {
                    accentBlue.V();
                }
                return Unit.INSTANCE;
            }
            // Uses the rf1.C() icon again, with the literal "More" and color field s instead of
            // field o as in index 17.
            case 21: {
                f31 onCloseAccent = (f31) obj;
                int onCloseAccent2 = (Integer) obj2;
                if (onCloseAccent.S(1 << 0 & onCloseAccent2, (onCloseAccent2 & 3) != 2)) {
                    // Another fixed literal rather than a string resource.
                    String more = "More";
                    fy bgBrush = (fy) onCloseAccent.j(hy.a);
                    f91.a(rf1.C(), more, null, bgBrush.s, onCloseAccent, 48, 4);
                }
                else {
                    onCloseAccent.V();
                }
                return Unit.INSTANCE;
            }
            // The same block as index 0, with the common_update text; this is the only block
            // branch that uses that string.
            case 22: {
                f31 onFilterClick = (f31) obj;
                int onFilterClick2 = (Integer) obj2;
                if (onFilterClick.S(1 << 0 & onFilterClick2, (onFilterClick2 & 3) != 2)) {
                    aw1 modifier = vf3.d(emptyModifier, 1.0F);
                    st1 material = sr.d(mq2.m, false);
                    int spacing = Long.hashCode(onFilterClick.T);
                    dg2 compositionContext = onFilterClick.l();
                    aw1 icon = xq.C(onFilterClick, modifier);
                    s30.b.getClass();
                    n40 constructor = r30.b;
                    onFilterClick.d0();
                    if (onFilterClick.S) {
                        onFilterClick.k(constructor);
                    }
                    else {
                        onFilterClick.m0();
                    }
                    o43.v(onFilterClick, material, r30.f);
                    o43.v(onFilterClick, compositionContext, r30.e);
                    o43.v(onFilterClick, spacing, r30.g);
                    o43.s(onFilterClick, r30.h);
                    o43.v(onFilterClick, icon, r30.d);
                    er3.b(w53.A(R.string.common_update, onFilterClick), null, ((fy) onFilterClick.j(hy.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, onFilterClick, 0, 0, 262138);
                    boolean rowScope = true;
                    onFilterClick.p(rowScope);
                }
                else {
                    onFilterClick.V();
                }
                return Unit.INSTANCE;
            }
            // The same block as index 3, with the common_edit text.
            case 23: {
                f31 customIcon = (f31) obj;
                int customIcon2 = (Integer) obj2;
                if (customIcon.S(1 << 0 & customIcon2, (customIcon2 & 3) != 2)) {
                    aw1 modifier = vf3.d(emptyModifier, 1.0F);
                    st1 material = sr.d(mq2.m, false);
                    int spacing = Long.hashCode(customIcon.T);
                    dg2 compositionContext = customIcon.l();
                    aw1 icon = xq.C(customIcon, modifier);
                    s30.b.getClass();
                    n40 constructor = r30.b;
                    customIcon.d0();
                    if (customIcon.S) {
                        customIcon.k(constructor);
                    }
                    else {
                        customIcon.m0();
                    }
                    o43.v(customIcon, material, r30.f);
                    o43.v(customIcon, compositionContext, r30.e);
                    o43.v(customIcon, spacing, r30.g);
                    o43.s(customIcon, r30.h);
                    o43.v(customIcon, icon, r30.d);
                    er3.b(w53.A(R.string.common_edit, customIcon), null, ((fy) customIcon.j(hy.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, customIcon, 0, 0, 262138);
                    boolean rowScope = true;
                    customIcon.p(rowScope);
                }
                else {
                    customIcon.V();
                }
                return Unit.INSTANCE;
            }
            // The same block as index 2, with the common_delete text.
            case 24: {
                f31 editText2 = (f31) obj;
                int editText = (Integer) obj2;
                if (editText2.S(1 << 0 & editText, (editText & 3) != 2)) {
                    aw1 modifier = vf3.d(emptyModifier, 1.0F);
                    st1 material = sr.d(mq2.m, false);
                    int spacing = Long.hashCode(editText2.T);
                    dg2 compositionContext = editText2.l();
                    aw1 icon = xq.C(editText2, modifier);
                    s30.b.getClass();
                    n40 constructor = r30.b;
                    editText2.d0();
                    if (editText2.S) {
                        editText2.k(constructor);
                    }
                    else {
                        editText2.m0();
                    }
                    o43.v(editText2, material, r30.f);
                    o43.v(editText2, compositionContext, r30.e);
                    o43.v(editText2, spacing, r30.g);
                    o43.s(editText2, r30.h);
                    o43.v(editText2, icon, r30.d);
                    er3.b(w53.A(R.string.common_delete, editText2), null, ((fy) editText2.j(hy.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, editText2, 0, 0, 262138);
                    boolean rowScope = true;
                    editText2.p(rowScope);
                }
                else {
                    editText2.V();
                }
                return Unit.INSTANCE;
            }
            // Identical to index 7; both call saveAction.
            case 25: {
                return saveAction(obj, obj2);
            }
            // Delegates to autoUpdateHint, the only branch that passes a style from vx3.a.
            case 26: {
                return autoUpdateHint(obj, obj2);
            }
            // Delegates to nodeConfigNameHint.
            case 27: {
                return nodeConfigNameHint(obj, obj2);
            }
            // Delegates to customProfileNameHint.
            case 28: {
                return customProfileNameHint(obj, obj2);
            }
            // Handles every index without its own case, including 29 and any negative value. It
            // shows the wp.y() icon with the common_delete string.
            default: {
                f31 saveAction = (f31) obj;
                int saveAction2 = (Integer) obj2;
                if (saveAction.S(1 << 0 & saveAction2, (saveAction2 & 3) != 2)) {
                    // Takes color field w, which no other branch uses, and passes 4 as the final
                    // argument because a color is given.
                    f91.a(wp.y(), w53.A(R.string.common_delete, saveAction), null, ((fy) saveAction.j(hy.a)).w, saveAction, 0, 4);
                }
                else {
                    saveAction.V();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixed for the life of the instance and read on every invoke call; being public, it also lets
     * callers see which branch an instance runs.
     */
    public final int index;
}
