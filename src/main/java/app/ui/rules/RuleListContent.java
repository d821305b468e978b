/*
 * Fills a lazy list with rule sets: an empty-state item when there is nothing to show, then one
 * row per entry of profiles. Rows are keyed by the RuleSet id at each index through IdLookup. Each
 * row's content is a RuleSetDragItem that receives the list, the view model, the coroutine scope
 * and every state holder this class was built with. Of these values, invoke reads only profiles
 * and loadingState itself; the rest are passed on unchanged.
 */
package app.ui.rules;

import com.brivetia.ralsavo.viewmodel.RuleSetDownloadState;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;

import coroutines.CoroutineScope;
import functions.ComposeFunction1;
import app.haptics.HapticFeedback;
import lambda.ComposableLambda;
import lazy.ListScope;
import platform.ClipboardManager;
import runtime.MutableState;
import runtime.MutableState2;
import snapshots.SelectionMap;
import snapshots.SelectionSet;
import stdlib.Unit;

public final class RuleListContent implements ComposeFunction1 {
    public final RuleSetViewModel viewModel;

    public final HapticFeedback profileManager;

    public final SelectionSet profiles;

    public final CoroutineScope scope;

    public final ClipboardManager serviceController;

    public final MutableState2 settings;

    public final MutableState importState;

    public final MutableState exportState;

    public final MutableState refreshState;

    public final MutableState dialogState;

    public final MutableState deleteState;

    public final MutableState listState;

    public final MutableState loadingState;

    public final MutableState statusState;

    public final MutableState editState;

    public final MutableState sortState;

    public final MutableState filterState;

    public final MutableState selectedId;

    public final SelectionMap selectionState;

    public final MutableState menuState;

    public RuleListContent(SelectionSet profiles, MutableState loadingState, MutableState selectedId, ClipboardManager serviceController, HapticFeedback profileManager, RuleSetViewModel viewModel, CoroutineScope scope, MutableState dialogState, MutableState editState, MutableState deleteState, MutableState sortState, MutableState filterState, MutableState listState, SelectionMap selectionState, MutableState menuState, MutableState2 settings, MutableState importState, MutableState exportState, MutableState refreshState, MutableState statusState) {
        super();
        this.profiles = profiles;
        this.loadingState = loadingState;
        this.selectedId = selectedId;
        this.serviceController = serviceController;
        this.profileManager = profileManager;
        this.viewModel = viewModel;
        this.scope = scope;
        this.dialogState = dialogState;
        this.editState = editState;
        this.deleteState = deleteState;
        this.sortState = sortState;
        this.filterState = filterState;
        this.listState = listState;
        this.selectionState = selectionState;
        this.menuState = menuState;
        this.settings = settings;
        this.importState = importState;
        this.exportState = exportState;
        this.refreshState = refreshState;
        this.statusState = statusState;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        ListScope listScope = (ListScope) scopeArg;

        listScope.getClass();

        SelectionSet profiles = this.profiles;
        // Show the empty placeholder only when nothing is being downloaded
        if (profiles.isEmpty() && !((RuleSetDownloadState) this.loadingState.getValue()).isActive) {
            // The placeholder does not replace the items call below. With an empty list that call
            // adds zero rows, so an empty list during an active download shows no rows at all.
            ListScope.item(listScope, null, AppRulesKt.emptyRuleSetsItem, 3);
        }

        int size = profiles.size();

        // Kind 1 makes IdLookup read each entry as a RuleSet, so profiles must hold RuleSet
        // values. Stable id keys let a lazy list keep each row's state when entries move.
        IdLookup keyLookup = new IdLookup(profiles, 1);

        RuleSetDragItem itemContent = new RuleSetDragItem(profiles, this.selectedId, this.serviceController, this.profileManager, this.viewModel, this.scope, this.dialogState, this.editState, this.deleteState, this.sortState, this.filterState, this.listState, this.selectionState, this.menuState, this.settings, this.importState, this.exportState, this.refreshState, this.statusState);

        // The row count is profiles.size() taken at this point, giving one row for each index from
        // 0 to size - 1.
        ListScope.items(listScope, size, keyLookup, new a1.c_2(1680674610, itemContent, true));

        return Unit.instance;
    }
}
