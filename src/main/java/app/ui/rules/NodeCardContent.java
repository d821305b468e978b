/*
 * A three-argument callback that reads a padding value, a composer and a flags int. When the flags
 * and composer.C() allow it, the body is skipped. Otherwise it builds a modifier and padding
 * values and passes a cached RuleListContent, together with scrollState, to n0.c_2.d. Most fields
 * exist only to be forwarded into RuleListContent, each cast to the type that constructor expects.
 */
package app.ui.rules;

import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;

import java.util.WeakHashMap;

public final class NodeCardContent implements l8.f_2 {
    public final z.r_2 scrollState;
    public final s0.s0_2 expanded;
    public final y2.b_2 searchState;
    public final t1.a_2 dialogState;
    public final RuleSetViewModel viewModel;
    public final w8.b0_2 scope;
    /**
     * This is the only state field typed s0.z1_2 rather than s0.s0_2. It is cast to MutableState2
     * when forwarded.
     */
    public final s0.z1_2 selectedNode;
    public final c1.u_2 drawerState;
    public final s0.s0_2 query;
    public final s0.s0_2 filter;
    public final s0.s0_2 sortOrder;
    public final s0.s0_2 showDialog;
    public final s0.s0_2 errorMessage;
    public final s0.s0_2 isLoading;
    public final s0.s0_2 pendingAction;
    public final c1.x_2 listState;
    public final s0.s0_2 selection;
    public final s0.s0_2 lastUsed;
    public final s0.s0_2 draft;
    public final s0.s0_2 hint;
    public final s0.s0_2 tag;

    public NodeCardContent(z.r_2 scrollState, s0.s0_2 expanded, y2.b_2 searchState, t1.a_2 dialogState, RuleSetViewModel viewModel, w8.b0_2 scope, s0.z1_2 selectedNode, c1.u_2 drawerState, s0.s0_2 query, s0.s0_2 filter, s0.s0_2 sortOrder, s0.s0_2 showDialog, s0.s0_2 errorMessage, s0.s0_2 isLoading, s0.s0_2 pendingAction, c1.x_2 listState, s0.s0_2 selection, s0.s0_2 lastUsed, s0.s0_2 draft, s0.s0_2 hint, s0.s0_2 tag) {
        this.scrollState = scrollState;
        this.expanded = expanded;
        this.searchState = searchState;
        this.dialogState = dialogState;
        this.viewModel = viewModel;
        this.scope = scope;
        this.selectedNode = selectedNode;
        this.drawerState = drawerState;
        this.query = query;
        this.filter = filter;
        this.sortOrder = sortOrder;
        this.showDialog = showDialog;
        this.errorMessage = errorMessage;
        this.isLoading = isLoading;
        this.pendingAction = pendingAction;
        this.listState = listState;
        this.selection = selection;
        this.lastUsed = lastUsed;
        this.draft = draft;
        this.hint = hint;
        this.tag = tag;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        y.k0 contentPadding = (y.k0) obj;
        s0.o_2 composer = (s0.o_2) obj2;
        int intValue = ((Integer) obj3).intValue();
        contentPadding.getClass();
        // When flags & 6 is zero, the result of composer.f(contentPadding) is folded in, as 4 when
        // true and 2 when false. The skip needs the result & 19 to equal 18. For example, flags 0
        // give 2 or 4, so the body never skips, while flags 18 are kept as they are and give 18,
        // so it skips if composer.C() is true.
        if ((((intValue & 6) == 0 ? (composer.f(contentPadding) ? 4 : 2) | intValue : intValue) & 19) == 18 && composer.C()) {
            composer.P();
        } else {
            e1.q_2 listModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.b_2.c, contentPadding);
            float padding = 16;
            WeakHashMap insetsCache = y.y0_2.u;
            // Only the bottom differs from the other sides: it is 16 plus y.c_2.b(...).c(). For
            // example, a value of 24 from that call gives 40, while the left, top and right stay
            // at 16.
            float bottomPadding = y.c_2.b(y.b_2.e(composer).e, composer).c() + padding;
            y.l0 paddingValues = new y.l0(padding, padding, padding, bottomPadding);
            y.b_2 topArrangement = y.j.a;
            y.g_2 spacing = new y.g_2(padding);
            // Only these six fields are checked, and the non-short-circuit | makes every f and h
            // call run. A change in any other field, such as query or filter, keeps the previously
            // cached RuleListContent.
            boolean changed = composer.f(this.expanded) | composer.f(this.searchState) | composer.h(this.dialogState) | composer.h(this.viewModel) | composer.h(this.scope) | composer.f(this.selectedNode);
            Object content = composer.L();
            // The content is rebuilt when the check reports a change or when composer.L() returns
            // s0.l_2.a. The new object is then given to composer.d0.
            if (changed || content == s0.l_2.a) {
                // The argument order differs from the field order: drawerState comes first and
                // query third. searchState and dialogState are cast to ClipboardManager and
                // HapticFeedback, so wrong types here throw ClassCastException.
                content = new RuleListContent((snapshots.SelectionSet) this.drawerState, (runtime.MutableState) this.expanded, (runtime.MutableState) this.query, (platform.ClipboardManager) this.searchState, (app.haptics.HapticFeedback) this.dialogState, this.viewModel, (coroutines.CoroutineScope) this.scope, (runtime.MutableState) this.filter, (runtime.MutableState) this.sortOrder, (runtime.MutableState) this.showDialog, (runtime.MutableState) this.errorMessage, (runtime.MutableState) this.isLoading, (runtime.MutableState) this.pendingAction, (snapshots.SelectionMap) this.listState, (runtime.MutableState) this.selection, (runtime.MutableState2) this.selectedNode, (runtime.MutableState) this.lastUsed, (runtime.MutableState) this.draft, (runtime.MutableState) this.hint, (runtime.MutableState) this.tag);
                composer.d0(content);
            }
            // content is cast back to l8.c_2, so RuleListContent must implement that interface or
            // this call throws ClassCastException.
            n0.c_2.d(listModifier, this.scrollState, paddingValues, false, spacing, null, null, false, (l8.c_2) content, composer, 24576, 232);
        }
        return x7.m_2.a;
    }
}
