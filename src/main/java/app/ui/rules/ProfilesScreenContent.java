/*
 * Composes a profiles screen body from the padding it receives: a column filling the available
 * size, with pointer input from a remembered PointerInputBlock and a nested-scroll connection,
 * holding a header row and a list. The header shows the profiles title and an action built from
 * onEdit. The list content is an ItemListBuilder that is rebuilt only when one of seven captured
 * keys changes. Nodes follow the same emit sequence as the rule row: Y, insert or reuse, then
 * policy, locals, key hash and modifier, closed by p(true).
 */
package app.ui.rules;

import androidx.compose.foundation.layout.FillElement;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.viewmodel.ConnectionViewModel;

import app.dispatch.ComposeNodeLinker;

import java.util.WeakHashMap;

/**
 * Holds the state holders and callbacks the screen needs. f passes most of them to
 * ItemListBuilder.
 */
public final class ProfilesScreenContent implements l8.f_2 {
    public final ConnectionViewModel $profileViewModel;
    public final t1.a_2 $settingsRepository;
    public final z.r_2 $showDeleteDialog;
    public final s0.s0_2 onDelete;
    public final s0.s0_2 onDuplicate;
    public final s0.s0_2 onDuplicate$1;
    public final s0.s0_2 onEdit;
    public final s0.s0_2 onExport;
    public final s0.s0_2 onRename;
    public final s0.s0_2 onSelect;
    public final s0.s0_2 onShare;
    public final s0.s0_2 profiles;
    public final s0.s0_2 profilesState;
    public final s0.s0_2 snackbarHost;
    public final s0.z1_2 this$0;
    public final y2.b_2 tagV0;
    /**
     * Passed to the nestedscroll modifier as the column's nested-scroll connection.
     */
    public final DragThresholdConnection toastMessage;
    public final w8.b0_2 toastJob;
    public final i4.a0_2 $navController;
    public final c1.u_2 $context;

    public ProfilesScreenContent(DragThresholdConnection toastMessage, s0.s0_2 profilesState, s0.s0_2 profiles,
            z.r_2 $showDeleteDialog, y2.b_2 tagV0, ConnectionViewModel $profileViewModel, t1.a_2 $settingsRepository,
            w8.b0_2 toastJob, s0.z1_2 this$0, i4.a0_2 $navController, s0.s0_2 onEdit, c1.u_2 $context,
            s0.s0_2 onDelete, s0.s0_2 onSelect, s0.s0_2 onRename, s0.s0_2 onDuplicate, s0.s0_2 onExport,
            s0.s0_2 onShare, s0.s0_2 snackbarHost, s0.s0_2 onDuplicate$1) {
        this.toastMessage = toastMessage;
        this.profilesState = profilesState;
        this.profiles = profiles;
        this.$showDeleteDialog = $showDeleteDialog;
        this.tagV0 = tagV0;
        this.$profileViewModel = $profileViewModel;
        this.$settingsRepository = $settingsRepository;
        this.toastJob = toastJob;
        this.this$0 = this$0;
        this.$navController = $navController;
        this.onEdit = onEdit;
        this.$context = $context;
        this.onDelete = onDelete;
        this.onSelect = onSelect;
        this.onRename = onRename;
        this.onDuplicate = onDuplicate;
        this.onExport = onExport;
        this.onShare = onShare;
        this.snackbarHost = snackbarHost;
        this.onDuplicate$1 = onDuplicate$1;
    }

    @Override
    public final Object f(Object paddingArg, Object composerArg, Object changedArg) {
        y.k0 innerPadding = (y.k0) paddingArg;
        s0.o_2 composer = (s0.o_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // When the caller left these bits unset, 4 is recorded if composer.f reports innerPadding
        // as changed, otherwise 2.
        if ((intValue & 6) == 0) {
            intValue |= (composer.f(innerPadding) ? 4 : 2);
        }
        // Tracing the flags: changed 16 with innerPadding unchanged becomes 18, and 18 & 19 = 18,
        // so with C() true the body is skipped. If innerPadding changed, the value becomes 20, and
        // 20 & 19 = 16 starts a redraw.
        if ((intValue & 19) != 18 || !composer.C()) {
            x7.m_2 unit = x7.m_2.a;
            WeakHashMap insetsCache = y.y0_2.u;
            y.c0_2 insetsPadding = y.c_2.b(y.b_2.e(composer).f, composer);
            FillElement fillMaxSize = androidx.compose.foundation.layout.b_2.c;
            // The pointer input block is created once and then remembered.
            Object pointerBlock = composer.L();
            s0.n0_2 empty = s0.l_2.a;
            // No key is checked, so the block keeps the profilesState and profiles objects from
            // the first composition even if a later instance holds different ones.
            if (pointerBlock == empty) {
                pointerBlock = new PointerInputBlock(this.profilesState, this.profiles, null, 1);
                composer.d0(pointerBlock);
            }
            // The chain applies pointer input, then the nested-scroll connection, then padding
            // from insetsPadding.d(), then padding from innerPadding.c(), all on top of the
            // fill-size element.
            e1.q_2 columnModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.a_2.n(androidx.compose.ui.input.nestedscroll.a_2.a(x1.w.a(fillMaxSize,
                    unit, (l8.e_2) pointerBlock), this.toastMessage, null), 0.0F, insetsPadding.d(), 0.0F, 0.0F, 13), 0.0F, 0.0F, 0.0F, innerPadding.c(), 7);
            y.s_2 columnPolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
            int columnKeyHash = composer.P;
            a1.f_2 columnLocals = composer.m();
            e1.q_2 columnMaterialized = e1.a_2.c(columnModifier, composer);
            d2.n_2 nodeFactory = d2.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            d2.h_2 setMeasurePolicy = d2.i_2.e;
            s0.d_2.U(columnPolicy, setMeasurePolicy, composer);
            d2.h_2 setLocals = d2.i_2.d;
            s0.d_2.U(columnLocals, setLocals, composer);
            d2.h_2 setKeyHash = d2.i_2.f;
            if (composer.O || !m8.k_2.a(composer.L(), Integer.valueOf(columnKeyHash))) {
                ComposeNodeLinker.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            d2.h_2 setModifier = d2.i_2.c;
            s0.d_2.U(columnMaterialized, setModifier, composer);
            // The header spans the full width with 16 units of padding, and its children are
            // centred vertically with arrangement y.j.g.
            e1.q_2 fillWidth = androidx.compose.foundation.layout.b_2.e(e1.n_2.a, 1.0F);
            float padding = 16;
            e1.q_2 headerModifier = androidx.compose.foundation.layout.a_2.j(fillWidth, padding);
            e1.h_2 centerVertically = e1.b_2.n;
            y.q0_2 headerPolicy = y.p0_2.a(y.j.g, centerVertically, composer, 54);
            int headerKeyHash = composer.P;
            a1.f_2 headerLocals = composer.m();
            e1.q_2 headerMaterialized = e1.a_2.c(headerModifier, composer);
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(headerPolicy, setMeasurePolicy, composer);
            s0.d_2.U(headerLocals, setLocals, composer);
            if (composer.O || !m8.k_2.a(composer.L(), Integer.valueOf(headerKeyHash))) {
                ComposeNodeLinker.updateKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            s0.d_2.U(headerMaterialized, setModifier, composer);
            String title = n9.l_2.J(R.string.profiles_title, composer);
            m2.i0_2 titleStyle = ((p0.l5_2) composer.k(p0.m5_2.a)).e;
            r2.k_2 fontWeight = r2.k_2.i;
            p0.g5_2.b(title, null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0,
                    0, titleStyle, composer, 196608, 0, 65498);
            // The header action wraps onEdit in a StateResetAction built once. Because it is not
            // keyed, a later instance with a different onEdit holder still uses the first one.
            Object headerAction = composer.L();
            if (headerAction == empty) {
                headerAction = new StateResetAction(this.onEdit, 12);
                composer.d0(headerAction);
            }
            // The action control uses the AppRulesKt.tagV0 icon.
            p0.w3_2.g((l8.a_2) headerAction, null, false, null, AppRulesKt.tagV0, composer, 196614, 30);
            // Ends the header row. The list becomes the column's second child.
            composer.p(true);
            // The list gets 16 units of padding on each side and 12 units between items.
            y.l0 contentPadding = new y.l0(padding, padding, padding, padding);
            y.g_2 spacing = new y.g_2(12);
            // The list content is rebuilt whenever one of its captured keys changes.
            y2.b_2 density = this.tagV0;
            // Only these seven values act as keys. A change to context, onDelete or any other
            // callback alone does not rebuild the list content.
            boolean keysChanged = composer.f(density);
            ConnectionViewModel viewModel = this.$profileViewModel;
            keysChanged = keysChanged | composer.h(viewModel);
            t1.a_2 haptics = this.$settingsRepository;
            keysChanged = keysChanged | composer.h(haptics);
            z.r_2 listState = this.$showDeleteDialog;
            keysChanged = keysChanged | composer.f(listState);
            w8.b0_2 scope = this.toastJob;
            keysChanged = keysChanged | composer.h(scope);
            s0.z1_2 sharedState = this.this$0;
            keysChanged = keysChanged | composer.f(sharedState);
            i4.a0_2 navController = this.$navController;
            keysChanged = keysChanged | composer.h(navController);
            Object listContent = composer.L();
            if (keysChanged || listContent == empty) {
                listContent = new ItemListBuilder(this.$context, this.onDelete, density, viewModel, haptics, listState,
                        scope, this.onSelect, this.onRename, this.onDuplicate, this.onExport, this.onShare,
                        this.snackbarHost, navController, sharedState, this.onDuplicate$1);
                composer.d0(listContent);
            }
            // listState is both a rebuild key and the list's own state, so swapping it rebuilds
            // the content and rebinds the list together.
            n0.c_2.d(null, listState, contentPadding, false, spacing, null, null, false, (l8.c_2) listContent, composer,
                    24960, 233);
            // Ends the outer column. Both paths return the same value after this.
            composer.p(true);
        } else {
            composer.P();
        }
        return x7.m_2.a;
    }
}
