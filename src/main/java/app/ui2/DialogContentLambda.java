/*
 * Supplies the content bodies for many dialog slots through one three-argument lambda whose stored
 * index picks the body when invoke runs. Each call receives a scope receiver, a composer and an
 * Integer of change flags. Every body first tests those flags and then either calls composer.P()
 * or emits its content, and every body returns the shared unit object. Most bodies emit a single
 * localized label through g5_2.b. Case 9 builds an inline row with a warning icon and a message,
 * case 14 an inline column with a loader and loading text, case 26 an icon beside a label, and the
 * default a folder icon handed to LabeledTextRow, with both icon vectors built lazily and kept in
 * static fields shared by all instances.
 */
package app.ui2;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.CompositionLocalMap;

import com.brivetia.ralsavo.R;

import app.collections.CollectionsHelper;
import app.dispatch.ComposeNodeLinker;
import app.graphics.BorderDefaults;
import app.graphics.ColorStateHolder;
import app.icons.ComposeLazyHelper;
import app.layout.ColumnHelper;
import app.layout.RowMeasurer;
import app.layout.RowPlacement;
import app.material.CircularLoader;
import app.node.ComposeNodeFactories;
import app.node.ComposeNodeSetter;
import app.node.NodeConstructor;
import app.runtime.ComposeUpdater;
import app.ui.ComposedModifiers;
import app.ui.rules.AppRulesKt;
import app.util.AppIcons;
import app.util.CoroutineUtils;
import app.vector.ImageVectorDefaults;
import kotlin.jvm.functions.Function3;
import p0.g5_2;
import p0.l5_2;
import p0.m5_2;

/**
 * Implements Function3 as a raw type, so invoke takes and returns Object; nothing at compile time
 * checks that a receiver suits the index, and a mismatch only appears as a ClassCastException
 * inside invoke.
 */
public final class DialogContentLambda implements Function3 {
    /**
     * Set once in the constructor and never reassigned. Values 0 to 28 select a matching case, and
     * every other int reaches the default body.
     */
    public final int index;

    /**
     * Does no range check: an index such as 29 or -1 is stored as given and is only resolved, to
     * the default body, when invoke runs.
     */
    public DialogContentLambda(int index) {
        this.index = index;
    }

    /**
     * Preconditions. changedObject must be a non-null Integer, or the cast or intValue throws.
     * receiver must match the cast for its index: y.t_2 for 9 and 14, z.c_2 for the default, and
     * RowScope for every other case. composerObject is always cast to s0.o_2. Every path returns
     * the same unit object.
     */
    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        int variant = index;
        // Base value that the modifier chains in cases 9, 14 and 26 start from; each of those
        // chains begins again from this same value rather than from an earlier chain.
        e1.n_2 modifier = e1.n_2.a;
        // Held in a local so that every case hands the same object back to the Function3 caller
        // instead of null.
        x7.m_2 unit = x7.m_2.a;
        // Each case casts its own arguments, so a wrong receiver type fails only in the case that
        // needs it; no case falls through, because each one ends in its own return.
        switch (variant) {
            case 0: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                // The flags arrive boxed. Traced through the test below: changed 16 gives 16 & 17
                // = 16, so composer.C() decides; changed 17 gives 17 and changed 0 gives 0, and
                // both go straight to emitting content without calling composer.C(), because &&
                // stops at the first false operand.
                int changed = ((Integer) changedObject).intValue();
                // Skip when nothing changed and the composer allows skipping
                if ((changed & 17) == 16 && composer.C()) {
                    // In the skip branch nothing else runs, so no localized string is looked up
                    // and no g5_2.b call is made on this pass.
                    composer.P();
                } else {
                    // Case 0 passes the common_add string; the remaining arguments are the zeros,
                    // nulls and false that the plain label cases below repeat, together with the
                    // same trailing 0, 0, 0x1FFFE values.
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_add, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0 | 0, 0, 0x1FFFE);
                }
                return unit;
            }
            // Cases 1 to 4 have identical bodies that emit common_cancel with default arguments,
            // so for these indexes only the stored index differs, not the output.
            case 1: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0 | 0, 0, 0x1FFFE);
                }
                return unit;
            }
            case 2: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0 | 0, 0, 0x1FFFE);
                }
                return unit;
            }
            case 3: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0 | 0, 0, 0x1FFFE);
                }
                return unit;
            }
            case 4: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0 | 0, 0, 0x1FFFE);
                }
                return unit;
            }
            // Unlike case 7, this common_ok label also receives a color read through
            // composer.k(p0.y0_2.a) from field b and the value r2.k_2.i, and its numeric arguments
            // change to 0x30000 and 0x1FFDA; cases 16 and 19 repeat this exact call.
            case 5: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_ok, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).b, 0L, r2.k_2.i, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x30000 | 0, 0, 0x1FFDA);
                }
                return unit;
            }
            // Case 6 emits common_cancel and case 7 emits common_ok, both with default arguments
            // only.
            case 6: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0 | 0, 0, 0x1FFFE);
                }
                return unit;
            }
            case 7: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_ok, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0 | 0, 0, 0x1FFFE);
                }
                return unit;
            }
            // Case 8 emits common_close with default arguments, the same body as case 13.
            case 8: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_close, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0 | 0, 0, 0x1FFFE);
                }
                return unit;
            }
            // Case 9 expects a y.t_2 receiver, unlike the RowScope cases around it, and emits its
            // own layout node rather than a single label.
            case 9: {
                y.t_2 scope = (y.t_2) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    // The row's modifier starts from the base value, applies b_2.e with 1f, then
                    // applies a_2.j with 12 to that result.
                    e1.q_2 rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.b_2.e(modifier, 1f), 12);
                    e1.h_2 vertical = e1.b_2.n;
                    // RowMeasurer.create takes the arrangement y.j.a, the vertical alignment
                    // e1.b_2.n and the composer, and returns the policy that is later passed with
                    // setMeasurePolicy.
                    RowPlacement rowPolicy = RowMeasurer.create(y.j.a, vertical, composer, 48);
                    // The key hash and the local map are read before composer.Y() is called, so
                    // both reflect the composer state at the point this row is entered.
                    int keyHash = composer.P;
                    CompositionLocalMap localMap = composer.m();
                    e1.q_2 resolvedModifier = ComposedModifiers.resolve(rowModifier, composer);
                    NodeConstructor constructor = ComposeNodeFactories.constructor;
                    // From composer.Y() to composer.p(true) the steps run in a fixed order: the
                    // node branch, then the measure policy, local map, key hash and modifier
                    // updates, then the three children.
                    composer.Y();
                    // When composer.O is true, composer.l receives the shared constructor;
                    // otherwise composer.g0() is called instead. The setter updates after this
                    // branch run in both cases.
                    if(composer.O) {
                        composer.l(constructor);
                    }
                    else {
                        composer.g0();
                    }
                    // Each ComposeUpdater.update call pairs one value with its matching setter
                    // from ComposeNodeFactories; the measure policy and local map are applied
                    // before the key hash and the modifier.
                    ComposeUpdater.update(rowPolicy, ComposeNodeFactories.setMeasurePolicy, composer);
                    ComposeUpdater.update(localMap, ComposeNodeFactories.setLocalMap, composer);
                    ComposeNodeSetter setKeyHash = ComposeNodeFactories.setKeyHash;
                    // The key hash is linked when composer.O is true, or when m8.k_2.a reports
                    // that composer.L() does not match keyHash; when neither holds, the link call
                    // is skipped for this pass.
                    if(composer.O || !m8.k_2.a(composer.L(), keyHash)) {
                        ComposeNodeLinker.link(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeUpdater.update(resolvedModifier, ComposeNodeFactories.setModifier, composer);
                    // The icon vector is built once and cached
                    r1.e_2 warningIcon = CollectionsHelper.roundedWarning;
                    // A null field means no instance has built the icon yet in this process; after
                    // the first build this branch is skipped and the stored object is reused as
                    // is.
                    if(warningIcon == null) {
                        // The builder gets the name Rounded.Warning, 24f for each of its four size
                        // values, and the trailing arguments 0L, 0, false, 0x60; the path is then
                        // filled in three groups of commands, each ending with a path.d() call.
                        r1.d_2 builder = new r1.d_2("Rounded.Warning", 24f, 24f, 24f, 24f, 0L, 0, false, 0x60);
                        int fillType = ImageVectorDefaults.defaultFill;
                        ColorStateHolder fill = new ColorStateHolder(BorderDefaults.defaultColor);
                        f9.n_2 path = new f9.n_2(2, false);
                        path.k(4.47f, 21f);
                        path.h(15.06f);
                        path.f(1.54f, 0f, 2.5f, -1.67f, 1.73f, -3f);
                        path.i(13.73f, 4.99f);
                        path.f(-0.77f, -1.33f, -2.69f, -1.33f, -3.46f, 0f);
                        path.i(2.74f, 18f);
                        path.f(-0.77f, 1.33f, 0.19f, 3f, 1.73f, 3f);
                        path.d();
                        path.k(12f, 14f);
                        path.f(-0.55f, 0f, -1f, -0.45f, -1f, -1f);
                        path.s(-2f);
                        path.f(0f, -0.55f, 0.45f, -1f, 1f, -1f);
                        path.o(1f, 0.45f, 1f, 1f);
                        path.s(2f);
                        path.f(0f, 0.55f, -0.45f, 1f, -1f, 1f);
                        path.d();
                        path.k(13f, 18f);
                        path.h(-2f);
                        path.s(-2f);
                        path.h(2f);
                        path.s(2f);
                        path.d();
                        // r1.d_2.a adds the collected path.d to the builder with the fill holder,
                        // and builder.b() produces the icon, which is stored in the static field
                        // before use, so later calls from any instance skip this block.
                        r1.d_2.a(builder, path.d, fill);
                        r1.e_2 builtIcon = builder.b();
                        CollectionsHelper.roundedWarning = builtIcon;
                        warningIcon = builtIcon;
                    }
                    // The same composition local is read twice, once for the icon tint and once
                    // for the message color, both from field w, so the icon and the text share one
                    // color.
                    s0.a2 colorSchemeLocal = p0.y0_2.a;
                    long tint = ((p0.w0_2)composer.k(colorSchemeLocal)).w;
                    // The icon is sized by b_2.m with 20 from the base modifier and receives the
                    // tint, with null in the second position.
                    p0.z1_2.b(warningIcon, null, androidx.compose.foundation.layout.b_2.m(modifier, 20), tint, composer, 0x1B0, 0);
                    // y.c_2.a with b_2.q(modifier, 8) sits between the icon and the message; case
                    // 26 makes the same call with 4.
                    y.c_2.a(androidx.compose.foundation.layout.b_2.q(modifier, 8), composer);
                    // The message uses import_overwrite_warning and the style read from field l of
                    // the m5_2.a local, passed in the style position with the trailing value
                    // 0xFFFA instead of the 0x1FFFE used by the plain labels.
                    String message = CoroutineUtils.localizedString(R.string.import_overwrite_warning, composer);
                    m2.i0_2 style = ((l5_2)composer.k(m5_2.a)).l;
                    g5_2.b(message, null, ((p0.w0_2)composer.k(colorSchemeLocal)).w, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0 | 0, 0, 0xFFFA);
                    // Follows the three children and pairs with the composer.Y() call above; a new
                    // child added to this row belongs before this line.
                    composer.p(true);
                }
                return unit;
            }
            // Cases 10, 11, 12 and 13 emit common_cancel, import_confirm_button, common_ok and
            // common_close, each with default arguments.
            case 10: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0 | 0, 0, 0x1FFFE);
                }
                return unit;
            }
            case 11: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.import_confirm_button, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0 | 0, 0, 0x1FFFE);
                }
                return unit;
            }
            case 12: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_ok, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0 | 0, 0, 0x1FFFE);
                }
                return unit;
            }
            case 13: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_close, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0 | 0, 0, 0x1FFFE);
                }
                return unit;
            }
            // Case 14 repeats case 9's node steps for a column: a y.t_2 receiver,
            // ColumnHelper.create with y.j.c and e1.b_2.q, and 24 passed to a_2.j where case 9
            // passes 12.
            case 14: {
                y.t_2 scope = (y.t_2) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    e1.q_2 columnModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.b_2.e(modifier, 1f), 24);
                    e1.g_2 horizontal = e1.b_2.q;
                    y.s_2 columnPolicy = ColumnHelper.create(y.j.c, horizontal, composer, 48);
                    int keyHash = composer.P;
                    CompositionLocalMap localMap = composer.m();
                    e1.q_2 resolvedModifier = ComposedModifiers.resolve(columnModifier, composer);
                    NodeConstructor constructor = ComposeNodeFactories.constructor;
                    composer.Y();
                    if(composer.O) {
                        composer.l(constructor);
                    }
                    else {
                        composer.g0();
                    }
                    ComposeUpdater.update(columnPolicy, ComposeNodeFactories.setMeasurePolicy, composer);
                    ComposeUpdater.update(localMap, ComposeNodeFactories.setLocalMap, composer);
                    ComposeNodeSetter setKeyHash = ComposeNodeFactories.setKeyHash;
                    if(composer.O || !m8.k_2.a(composer.L(), keyHash)) {
                        ComposeNodeLinker.link(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeUpdater.update(resolvedModifier, ComposeNodeFactories.setModifier, composer);
                    // Three children follow in order: CircularLoader.render with b_2.m(modifier,
                    // 48), a y.c_2.a element with b_2.g(modifier, 16), then the common_loading
                    // label.
                    CircularLoader.render(androidx.compose.foundation.layout.b_2.m(modifier, 48), 0L, 0f, 0L, 0, composer, 6, 30);
                    y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, 16), composer);
                    // The loading label takes field j of the m5_2.a style local, where case 9
                    // takes field l.
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_loading, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((l5_2)composer.k(m5_2.a)).j, composer, 0 | 0, 0, 0xFFFE);
                    // Closes the column after its three children, pairing with the composer.Y()
                    // call above.
                    composer.p(true);
                }
                return unit;
            }
            // Cases 15, 17, 18, 20, 21 and 22 emit plain labels with default arguments:
            // common_cancel, common_clear, common_cancel, common_cancel, common_confirm and
            // common_cancel.
            case 15: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0 | 0, 0, 0x1FFFE);
                }
                return unit;
            }
            // Case 16 repeats case 5's colored common_ok call exactly, and case 19 repeats it
            // again.
            case 16: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_ok, composer), null, ((p0.w0_2)composer.k(p0.y0_2.a)).b, 0L, r2.k_2.i, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x30000 | 0, 0, 0x1FFDA);
                }
                return unit;
            }
            case 17: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_clear, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0 | 0, 0, 0x1FFFE);
                }
                return unit;
            }
            case 18: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0 | 0, 0, 0x1FFFE);
                }
                return unit;
            }
            case 19: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_ok, composer), null, ((p0.w0_2)composer.k(p0.y0_2.a)).b, 0L, r2.k_2.i, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x30000 | 0, 0, 0x1FFDA);
                }
                return unit;
            }
            case 20: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0 | 0, 0, 0x1FFFE);
                }
                return unit;
            }
            case 21: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_confirm, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0 | 0, 0, 0x1FFFE);
                }
                return unit;
            }
            case 22: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0 | 0, 0, 0x1FFFE);
                }
                return unit;
            }
            // Case 23 reads field s of the color local rather than b, and passes
            // CollectionsHelper.textSize(13) in the fourth position, with 0xC00 and 0x1FFF2 as its
            // numeric arguments.
            case 23: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_cancel, composer), null, ((p0.w0_2)composer.k(p0.y0_2.a)).s, CollectionsHelper.textSize(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0xC00 | 0, 0, 0x1FFF2);
                }
                return unit;
            }
            // Case 24 passes r2.k_2.i without any color, with 0x30000 and 0x1FFDE as its numeric
            // arguments, to emit common_save.
            case 24: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_save, composer), null, 0L, 0L, r2.k_2.i, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x30000 | 0, 0, 0x1FFDE);
                }
                return unit;
            }
            // Cases 25, 27 and 28 share one body: common_cancel with field s of the color local, 0
            // and 0x1FFFA; unlike case 23, no size is passed.
            case 25: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_cancel, composer), null, ((p0.w0_2)composer.k(p0.y0_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x1FFFA);
                }
                return unit;
            }
            // Case 26 emits three children into the RowScope receiver: the
            // AppIcons.selectAppsIcon() icon sized with b_2.m(modifier, 16), a y.c_2.a element
            // with b_2.q(modifier, 4), then the app_groups_select_apps label. No node is opened
            // here, so there is no closing composer.p(true).
            case 26: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    p0.z1_2.b(AppIcons.selectAppsIcon(), null, androidx.compose.foundation.layout.b_2.m(modifier, 16), 0L, composer, 0x1B0, 8);
                    y.c_2.a(androidx.compose.foundation.layout.b_2.q(modifier, 4), composer);
                    g5_2.b(CoroutineUtils.localizedString(R.string.app_groups_select_apps, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0 | 0, 0, 0x1FFFE);
                }
                return unit;
            }
            case 27: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_cancel, composer), null, ((p0.w0_2)composer.k(p0.y0_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x1FFFA);
                }
                return unit;
            }
            case 28: {
                RowScope scope = (RowScope) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if ((changed & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(CoroutineUtils.localizedString(R.string.common_cancel, composer), null, ((p0.w0_2)composer.k(p0.y0_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x1FFFA);
                }
                return unit;
            }
            default: {
                // The default body casts receiver to z.c_2. Any index outside 0 to 28, including a
                // negative one, lands here. With a RowScope receiver it fails with
                // ClassCastException before anything is drawn.
                z.c_2 scope = (z.c_2) receiver;
                s0.o_2 composer = (s0.o_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if((changed & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    // The icon vector is built once and cached
                    r1.e_2 folderIcon = ComposeLazyHelper.roundedFolder;
                    if(folderIcon == null) {
                        // The builder arguments match the warning icon's except for the name
                        // Rounded.Folder; this path starts through ComposeNodeLinker.pathFrom
                        // rather than a new f9.n_2, and it ends with a single path.d() call.
                        r1.d_2 builder = new r1.d_2("Rounded.Folder", 24f, 24f, 24f, 24f, 0L, 0, false, 0x60);
                        int fillType = ImageVectorDefaults.defaultFill;
                        ColorStateHolder fill = new ColorStateHolder(BorderDefaults.defaultColor);
                        f9.n_2 path = ComposeNodeLinker.pathFrom(10.59f, 4.59f);
                        path.e(10.21f, 4.21f, 9.7f, 4f, 9.17f, 4f);
                        path.g(4f);
                        path.f(-1.1f, 0f, -1.99f, 0.9f, -1.99f, 2f);
                        path.i(2f, 18f);
                        path.f(0f, 1.1f, 0.9f, 2f, 2f, 2f);
                        path.h(16f);
                        path.f(1.1f, 0f, 2f, -0.9f, 2f, -2f);
                        path.r(8f);
                        path.f(0f, -1.1f, -0.9f, -2f, -2f, -2f);
                        path.h(-8f);
                        path.j(-1.41f, -1.41f);
                        path.d();
                        // As in case 9, the built icon is stored before use, here in
                        // ComposeLazyHelper.roundedFolder, a separate static field, so the folder
                        // cache and the warning cache fill independently.
                        r1.d_2.a(builder, path.d, fill);
                        folderIcon = builder.b();
                        ComposeLazyHelper.roundedFolder = folderIcon;
                    }
                    // LabeledTextRow receives the icon, the app_rules_empty_groups text, the
                    // app_rules_empty_groups_hint text and 0. The composer is cast to
                    // runtime.Composer here, so the object passed in must be of that type as well
                    // as s0.o_2, or the cast throws.
                    AppRulesKt.LabeledTextRow(folderIcon, CoroutineUtils.localizedString(R.string.app_rules_empty_groups, composer), CoroutineUtils.localizedString(R.string.app_rules_empty_groups_hint, composer), (runtime.Composer) composer, 0);
                }
                return unit;
            }
        }
    }
}
