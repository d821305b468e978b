/*
 * Stores sixteen values given by its creator. When k is called with a scope, it registers one
 * entry per element of the nodes set with that scope. Each entry is served by a ProfileItemContent
 * built from every stored value, and an IdLookup over the same set is passed alongside it, so
 * entries and lookup always refer to one set. Fields are written only in the constructor.
 */
package app.ui.rules;

import com.brivetia.ralsavo.viewmodel.ConnectionViewModel;

public final class ItemListBuilder implements l8.c_2 {
    public final c1.u_2 nodes;
    public final s0.s0_2 selectedState;
    public final y2.b_2 tabState;
    public final ConnectionViewModel viewModelState;
    public final t1.a_2 router;
    public final z.r_2 listState;
    public final w8.b0_2 coroutineScope;
    public final s0.s0_2 filterState;
    public final s0.s0_2 sortState;
    public final s0.s0_2 searchState;
    public final s0.s0_2 pendingState;
    public final s0.s0_2 errorState;
    public final s0.s0_2 loadingFlag;
    public final i4.a0_2 listScope;
    public final s0.z1_2 itemsState;
    public final s0.s0_2 selectionState;

    /**
     * Arguments are stored by position under different names; for example, selectionSet becomes
     * nodes, clipboardManager becomes tabState and composeOwner becomes listScope.
     */
    public ItemListBuilder(c1.u_2 selectionSet, s0.s0_2 mutableState, y2.b_2 clipboardManager, ConnectionViewModel connectionViewModel, t1.a_2 hapticFeedback, z.r_2 lazyListState, w8.b0_2 coroutineScope, s0.s0_2 mutableState2, s0.s0_2 mutableState3, s0.s0_2 mutableState4, s0.s0_2 mutableState5, s0.s0_2 mutableState6, s0.s0_2 mutableState7, i4.a0_2 composeOwner, s0.z1_2 mutableState22, s0.s0_2 mutableState8) {
        this.nodes = selectionSet;
        this.selectedState = mutableState;
        this.tabState = clipboardManager;
        this.viewModelState = connectionViewModel;
        this.router = hapticFeedback;
        this.listState = lazyListState;
        this.coroutineScope = coroutineScope;
        this.filterState = mutableState2;
        this.sortState = mutableState3;
        this.searchState = mutableState4;
        this.pendingState = mutableState5;
        this.errorState = mutableState6;
        this.loadingFlag = mutableState7;
        this.listScope = composeOwner;
        this.itemsState = mutableState22;
        this.selectionState = mutableState8;
    }

    @Override // l8.c_2
    public final Object k(Object obj) {
        z.g_2 lazyListScope = (z.g_2) obj;
        // Calling getClass() throws NullPointerException when the scope argument is null, before
        // any other work is done.
        lazyListScope.getClass();
        c1.u_2 selectionSet = this.nodes;
        // The count is read once per call, so it is the set's size at the moment k runs.
        int size = selectionSet.size();
        // The cast requires nodes to be a snapshots.SelectionSet at runtime; any other c1.u_2
        // implementation throws ClassCastException here.
        IdLookup idLookup = new IdLookup((snapshots.SelectionSet) selectionSet, 0);
        ProfileItemContent profileItemContent = new ProfileItemContent(selectionSet, this.selectedState, this.tabState, this.viewModelState, this.router, this.listState, this.coroutineScope, this.filterState, this.sortState, this.searchState, this.pendingState, this.errorState, this.loadingFlag, this.listScope, this.itemsState, this.selectionState);
        z.g_2.o(lazyListScope, size, idLookup, new a1.c_2(-49658826, profileItemContent, true));
        return x7.m_2.a;
    }
}
