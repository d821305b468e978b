/*
 * Builds a screen for managing rule sets. It resolves a rule-set, a node-test and a connection
 * view model, observes their flows, and keeps dialog, selection, drag and scroll state in holders
 * created through s0.d_2.M. Each dialog (add, edit, download progress, batch-delete confirm,
 * outbound mode, profile, node, inbound) is shown only while its flag or value is set. The add and
 * delete flags, along with selectedItems, selectionMode and editingRuleSet, reach the two content
 * lambdas at the end. The outbound, profile, node and inbound dialogs all read the single
 * selectedRuleSet holder, so a row sets that holder together with one flag. findNode maps a stored
 * outbound value back to a node for preselection, and toggleSelection maintains the multi-select
 * map.
 */
package app.ui.rules;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.model.NodeUi;
import com.brivetia.ralsavo.model.RuleSet;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;
import com.brivetia.ralsavo.viewmodel.ConnectionViewModel;
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel;
import com.brivetia.ralsavo.viewmodel.RuleSetDownloadState;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;
import components.Dialogs;
import components.RuleSetSelectLambda;
import app.ui2.ScreenLambda;
import app.ui2.ScreenLambda2;
import components.ViewModelRuleSetLambda;
import screens.RuleSetDialogLambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static members: the built-in tag set, the screen function and four small helpers.
 */
public abstract class NodeSearchStateKt {

    /**
     * Public constant holding the five tag strings listed below; the result of y7.x_2.E is typed
     * as a Set, so other code can test membership against it.
     */
    public static final Set<String> builtInRuleSetTags = y7.x_2.E(new String[]{
            "geosite-cn",
            "geoip-cn",
            "geosite-geolocation-!cn",
            "geosite-category-ads-all",
            "geosite-private"
    });

    /**
     * The three view-model parameters are used as given only on the two paths that call
     * composer1.P(): the skip path, and the case where bit 0 of changed is set and composer1.A()
     * is false. Otherwise each model is fetched from the ViewModelStoreOwner. Whichever three are
     * used end up captured by the lambda attached to the object that composer1.u() returns.
     */
    public static final void RuleSetContent(i4.a0_2 composeOwner, RuleSetViewModel ruleSetViewModel, NodeTestViewModel nodeTestViewModel, ConnectionViewModel connectionViewModel, s0.o_2 composer1, int changed) {
        // One mutation policy is shared by every state holder created through s0.d_2.M below.
        s0.n0_2 mutationPolicy = s0.n0_2.i;
        composer1.W(419489056);
        // These hold the view models the rest of the method actually uses, whether they were
        // passed in or looked up.
        RuleSetViewModel ruleSetViewModel2;
        NodeTestViewModel nodeTestViewModel2;
        ConnectionViewModel connectionViewModel2;
        // Skip when nothing changed since the last composition
        if (((changed | (composer1.h(composeOwner) ? 4 : 2) | 0x490) & 0x493) == 1170 && composer1.C()) {
            composer1.P();
            ruleSetViewModel2 = ruleSetViewModel;
            nodeTestViewModel2 = nodeTestViewModel;
            connectionViewModel2 = connectionViewModel;
        } else {
            composer1.R();
            // Keeps the caller's instances when bit 0 of changed is set and composer1.A() is
            // false; every other case falls through to the lookup.
            if ((changed & 1) != 0 && !composer1.A()) {
                composer1.P();
                ruleSetViewModel2 = ruleSetViewModel;
                nodeTestViewModel2 = nodeTestViewModel;
                connectionViewModel2 = connectionViewModel;
            } else {
                composer1.V(1729797275);
                // If no owner is found, the message is reported and the method returns at once, so
                // the restart lambda at the end is never attached on that pass.
                ViewModelStoreOwner storeOwner = f4.b_2.a(composer1);
                if (storeOwner == null) {
                    m1.n_2.s("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // Starts from the default extras in e4.a_2.b and uses the owner's own default
                // creation extras only when the owner implements
                // HasDefaultViewModelProviderFactory.
                androidx.lifecycle.viewmodel.CreationExtras extras = e4.a_2.b;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    extras = ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras();
                }
                ViewModel viewModel = o8.a_2.T(m8.v_2.a(RuleSetViewModel.class), storeOwner, null, extras, composer1);
                composer1.p(false);
                ruleSetViewModel2 = (RuleSetViewModel) viewModel;
                // Same lookup as above, repeated for NodeTestViewModel; each of the three lookups
                // re-reads the owner and is bracketed by composer1.V and composer1.p(false).
                composer1.V(1729797275);
                ViewModelStoreOwner storeOwner2 = f4.b_2.a(composer1);
                if (storeOwner2 == null) {
                    m1.n_2.s("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                androidx.lifecycle.viewmodel.CreationExtras extras2 = e4.a_2.b;
                if (storeOwner2 instanceof HasDefaultViewModelProviderFactory) {
                    extras2 = ((HasDefaultViewModelProviderFactory) storeOwner2).getDefaultViewModelCreationExtras();
                }
                ViewModel viewModel2 = o8.a_2.T(m8.v_2.a(NodeTestViewModel.class), storeOwner2, null, extras2, composer1);
                composer1.p(false);
                nodeTestViewModel2 = (NodeTestViewModel) viewModel2;
                composer1.V(1729797275);
                ViewModelStoreOwner storeOwner3 = f4.b_2.a(composer1);
                if (storeOwner3 == null) {
                    m1.n_2.s("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                androidx.lifecycle.viewmodel.CreationExtras extras3 = e4.a_2.b;
                if (storeOwner3 instanceof HasDefaultViewModelProviderFactory) {
                    extras3 = ((HasDefaultViewModelProviderFactory) storeOwner3).getDefaultViewModelCreationExtras();
                }
                ViewModel viewModel3 = o8.a_2.T(m8.v_2.a(ConnectionViewModel.class), storeOwner3, null, extras3, composer1);
                composer1.p(false);
                connectionViewModel2 = (ConnectionViewModel) viewModel3;
            }
            composer1.q();
            // The local names do not follow the flows. settingsState observes uiState, and its
            // value is read as AppSettings. uiState observes selectedRuleSetsFlow. Check which
            // flow a name wraps before editing.
            s0.s0_2 settingsState = s0.d_2.w(ruleSetViewModel2.uiState, composer1);
            s0.s0_2 uiState = s0.d_2.w(ruleSetViewModel2.selectedRuleSetsFlow, composer1);
            s0.s0_2 downloadState = s0.d_2.w(ruleSetViewModel2.downloadState, composer1);
            s0.s0_2 nodesState = s0.d_2.w(nodeTestViewModel2.nodes, composer1);
            s0.z1_2 profilesState = s0.d_2.w(nodeTestViewModel2.profiles, composer1);
            // nodeOptionsState comes from the connection view model and feeds the node dialog's
            // option list. nodesState comes from the node-test view model and is what findNode
            // searches.
            s0.s0_2 nodeOptionsState = s0.d_2.w(connectionViewModel2.nodes, composer1);
            Object remembered = composer1.L();
            s0.n0_2 composeEmptyValue = s0.l_2.a;
            if (remembered == composeEmptyValue) {
                s0.v_2 rememberedEffectHolder = new s0.v_2(s0.d_2.z(composer1));
                composer1.d0(rememberedEffectHolder);
                remembered = rememberedEffectHolder;
            }
            // coroutineScope is the d field of the cached s0.v_2 holder; the holder is built once
            // and only NodeCardContent receives the scope.
            b9.e_2 coroutineScope = ((s0.v_2) remembered).d;
            boolean nodeViewModelChanged = composer1.h(nodeTestViewModel2);
            Object nodesEffect = composer1.L();
            // The effect lambda is rebuilt only when composer1.h reports a different node-test
            // view model or nothing was stored yet. It is then passed with the constant key
            // x7.m_2.a.
            if (nodeViewModelChanged || nodesEffect == composeEmptyValue) {
                nodesEffect = new ViewModelEffectLambda(nodeTestViewModel2, 2);
                composer1.d0(nodesEffect);
            }
            s0.d_2.d(x7.m_2.a, (l8.c_2) nodesEffect, composer1);
            Boolean ruleSetsEmpty = ((AppSettings) settingsState.getValue()).getRuleSets().isEmpty();
            boolean settingsChanged = composer1.f(settingsState) | composer1.h(ruleSetViewModel2);
            Object emptyEffect = composer1.L();
            if (settingsChanged || emptyEffect == composeEmptyValue) {
                emptyEffect = new RuleSetsBootstrapEffect(ruleSetViewModel2, settingsState, null, 19);
                composer1.d0(emptyEffect);
            }
            s0.d_2.g(ruleSetsEmpty, (l8.e_2) emptyEffect, composer1);
            Object addDialogFlag = composer1.L();
            if (addDialogFlag == composeEmptyValue) {
                addDialogFlag = s0.d_2.M(Boolean.FALSE, mutationPolicy);
                composer1.d0(addDialogFlag);
            }
            // Flags and values from here to scrollOffset are each created once when the stored
            // slot is composeEmptyValue, then reused on later passes.
            s0.s0_2 showAddDialog = (s0.s0_2) addDialogFlag;
            Object editingValue = composer1.L();
            if (editingValue == composeEmptyValue) {
                editingValue = s0.d_2.M(null, mutationPolicy);
                composer1.d0(editingValue);
            }
            // A non-null rule set here opens the edit dialog; null means no edit dialog.
            s0.s0_2 editingRuleSet = (s0.s0_2) editingValue;
            z.r_2 listState = z.t_2.a(composer1);
            Object selectionModeFlag = composer1.L();
            if (selectionModeFlag == composeEmptyValue) {
                selectionModeFlag = s0.d_2.M(Boolean.FALSE, mutationPolicy);
                composer1.d0(selectionModeFlag);
            }
            s0.s0_2 selectionMode = (s0.s0_2) selectionModeFlag;
            Object snapshotStateMap = composer1.L();
            if (snapshotStateMap == composeEmptyValue) {
                snapshotStateMap = new c1.x_2();
                composer1.d0(snapshotStateMap);
            }
            // Map from rule-set key to Boolean. toggleSelection can leave false entries in it, so
            // its size is not the selected count.
            c1.x_2 selectedItems = (c1.x_2) snapshotStateMap;
            Object deleteConfirmFlag = composer1.L();
            if (deleteConfirmFlag == composeEmptyValue) {
                deleteConfirmFlag = s0.d_2.M(Boolean.FALSE, mutationPolicy);
                composer1.d0(deleteConfirmFlag);
            }
            s0.s0_2 showDeleteConfirm = (s0.s0_2) deleteConfirmFlag;
            Object selectedValue = composer1.L();
            if (selectedValue == composeEmptyValue) {
                selectedValue = s0.d_2.M(null, mutationPolicy);
                composer1.d0(selectedValue);
            }
            // Shared by the outbound, profile, node and inbound dialogs. Each of those shows only
            // when its own flag is true and this value is non-null.
            s0.s0_2 selectedRuleSet = (s0.s0_2) selectedValue;
            Object outboundDialogFlag = composer1.L();
            if (outboundDialogFlag == composeEmptyValue) {
                outboundDialogFlag = s0.d_2.M(Boolean.FALSE, mutationPolicy);
                composer1.d0(outboundDialogFlag);
            }
            s0.s0_2 showOutboundDialog = (s0.s0_2) outboundDialogFlag;
            Object profileDialogFlag = composer1.L();
            if (profileDialogFlag == composeEmptyValue) {
                profileDialogFlag = s0.d_2.M(Boolean.FALSE, mutationPolicy);
                composer1.d0(profileDialogFlag);
            }
            s0.s0_2 showProfileDialog = (s0.s0_2) profileDialogFlag;
            Object nodeDialogFlag = composer1.L();
            if (nodeDialogFlag == composeEmptyValue) {
                nodeDialogFlag = s0.d_2.M(Boolean.FALSE, mutationPolicy);
                composer1.d0(nodeDialogFlag);
            }
            s0.s0_2 showNodeDialog = (s0.s0_2) nodeDialogFlag;
            Object inboundDialogFlag = composer1.L();
            if (inboundDialogFlag == composeEmptyValue) {
                inboundDialogFlag = s0.d_2.M(Boolean.FALSE, mutationPolicy);
                composer1.d0(inboundDialogFlag);
            }
            s0.s0_2 showInboundDialog = (s0.s0_2) inboundDialogFlag;
            Object profileTitleValue = composer1.L();
            if (profileTitleValue == composeEmptyValue) {
                profileTitleValue = s0.d_2.M("", mutationPolicy);
                composer1.d0(profileTitleValue);
            }
            // Title and option list for the profile dialog. The options are x7.f_2 pairs: field d
            // is the label shown and field e is compared to the outbound value.
            s0.s0_2 profileDialogTitle = (s0.s0_2) profileTitleValue;
            Object profileOptionsValue = composer1.L();
            if (profileOptionsValue == composeEmptyValue) {
                profileOptionsValue = s0.d_2.M(y7.r_2.d, mutationPolicy);
                composer1.d0(profileOptionsValue);
            }
            s0.s0_2 profileOptions = (s0.s0_2) profileOptionsValue;
            // Built anew on every pass rather than stored; only the inbound dialog's ScreenLambda2
            // receives it.
            List inboundTypes = n0.c_2.F(new String[]{"tun", "mixed"});
            List profiles = (List) profilesState.getValue();
            Object selectionSetValue = composer1.L();
            if (selectionSetValue == composeEmptyValue) {
                selectionSetValue = new c1.u_2();
                composer1.d0(selectionSetValue);
            }
            c1.u_2 selectionSet = (c1.u_2) selectionSetValue;
            Object syncedFlag = composer1.L();
            if (syncedFlag == composeEmptyValue) {
                syncedFlag = s0.d_2.M(Boolean.FALSE, mutationPolicy);
                composer1.d0(syncedFlag);
            }
            s0.s0_2 listSynced = (s0.s0_2) syncedFlag;
            Object reorderFlag = composer1.L();
            if (reorderFlag == composeEmptyValue) {
                reorderFlag = s0.d_2.M(Boolean.FALSE, mutationPolicy);
                composer1.d0(reorderFlag);
            }
            // selectionSet and listSynced are written by the settings effect below. Together with
            // reorderActive, they are passed to NodeCardContent.
            s0.s0_2 reorderActive = (s0.s0_2) reorderFlag;
            List ruleSets = ((AppSettings) settingsState.getValue()).getRuleSets();
            boolean settingsStateChanged = composer1.f(settingsState);
            Object ruleSetsEffect = composer1.L();
            if (settingsStateChanged || ruleSetsEffect == composeEmptyValue) {
                // The settings effect is rebuilt when settingsState changes and is passed with the
                // rule-set list itself as its first argument.
                ruleSetsEffect = new SettingsEffectLambda(listSynced, selectionSet, settingsState, null, 1);
                composer1.d0(ruleSetsEffect);
            }
            s0.d_2.g(ruleSets, (l8.e_2) ruleSetsEffect, composer1);
            Object draggedValue = composer1.L();
            if (draggedValue == composeEmptyValue) {
                draggedValue = s0.d_2.M(null, mutationPolicy);
                composer1.d0(draggedValue);
            }
            // Drag state: the dragged key, offset, drop target, start key and scrollOffset only
            // reach NodeCardContent. Offsets start at 0.0f and keys at null.
            s0.s0_2 draggedKey = (s0.s0_2) draggedValue;
            Object dragOffsetValue = composer1.L();
            if (dragOffsetValue == composeEmptyValue) {
                dragOffsetValue = s0.d_2.M(Float.valueOf(0.0f), mutationPolicy);
                composer1.d0(dragOffsetValue);
            }
            s0.s0_2 dragOffset = (s0.s0_2) dragOffsetValue;
            Object dropTargetValue = composer1.L();
            if (dropTargetValue == composeEmptyValue) {
                dropTargetValue = s0.d_2.M(null, mutationPolicy);
                composer1.d0(dropTargetValue);
            }
            s0.s0_2 dropTargetKey = (s0.s0_2) dropTargetValue;
            Object dragStartValue = composer1.L();
            if (dragStartValue == composeEmptyValue) {
                dragStartValue = s0.d_2.M(null, mutationPolicy);
                composer1.d0(dragStartValue);
            }
            s0.s0_2 dragStartKey = (s0.s0_2) dragStartValue;
            Object scrollOffsetValue = composer1.L();
            if (scrollOffsetValue == composeEmptyValue) {
                scrollOffsetValue = s0.d_2.M(Float.valueOf(0.0f), mutationPolicy);
                composer1.d0(scrollOffsetValue);
            }
            s0.s0_2 scrollOffset = (s0.s0_2) scrollOffsetValue;
            // density and haptics are read from the composer on every pass and handed to the list
            // content.
            final y2.b_2 density = (y2.b_2) composer1.k(e2.o1_2.f);
            t1.a_2 haptics = (t1.a_2) composer1.k(e2.o1_2.j);
            // Every dialog block has this shape: both branches call composer1.U, and the single
            // composer1.p(false) after the if/else is shared by both.
            if (readBoolean(showAddDialog)) {
                composer1.U(-1350802414);
                Object addDismiss = composer1.L();
                if (addDismiss == composeEmptyValue) {
                    // The dismiss lambda is cached once because it captures only the stored flag.
                    // The confirm lambda is rebuilt when the view model changes.
                    addDismiss = new StateResetLambda(showAddDialog, 5);
                    composer1.d0(addDismiss);
                }
                l8.a_2 addDismissAction = (l8.a_2) addDismiss;
                boolean addChanged = composer1.h(ruleSetViewModel2);
                Object addConfirm = composer1.L();
                if (addChanged || addConfirm == composeEmptyValue) {
                    addConfirm = new ViewModelStateLambda(ruleSetViewModel2, showAddDialog, 23);
                    composer1.d0(addConfirm);
                }
                // The first argument is null here, whereas the edit branch below passes the rule
                // set being edited.
                RuleSetDialogs.RuleSetEditDialog(null, addDismissAction, (l8.c_2) addConfirm, null, composer1, 48, 9);
            } else {
                composer1.U(-1358596062);
            }
            composer1.p(false);
            if ((RuleSet) editingRuleSet.getValue() != null) {
                composer1.U(-1350522825);
                // The holder is read a second time and null-checked. If it became null, the
                // message is reported and the method returns before the remaining dialogs and
                // content.
                RuleSet ruleSet = (RuleSet) editingRuleSet.getValue();
                if (ruleSet == null) {
                    m1.n_2.s("Required value was null.");
                    return;
                }
                Object editDismiss = composer1.L();
                if (editDismiss == composeEmptyValue) {
                    editDismiss = new StateResetLambda(editingRuleSet, 6);
                    composer1.d0(editDismiss);
                }
                l8.a_2 editDismissAction = (l8.a_2) editDismiss;
                boolean editChanged = composer1.h(ruleSetViewModel2);
                Object editConfirm = composer1.L();
                if (editChanged || editConfirm == composeEmptyValue) {
                    editConfirm = new ViewModelStateLambda(ruleSetViewModel2, editingRuleSet, 24);
                    composer1.d0(editConfirm);
                }
                l8.c_2 editConfirmAction = (l8.c_2) editConfirm;
                // The delete lambda captures the specific rule set, so it is rebuilt when either
                // the view model or that rule set differs.
                boolean editDeleteChanged = composer1.h(ruleSetViewModel2) | composer1.h(ruleSet);
                Object editDelete = composer1.L();
                if (editDeleteChanged || editDelete == composeEmptyValue) {
                    editDelete = new ViewModelRuleSetLambda(ruleSetViewModel2, ruleSet, editingRuleSet, 6);
                    composer1.d0(editDelete);
                }
                RuleSetDialogs.RuleSetEditDialog(ruleSet, editDismissAction, editConfirmAction, (l8.a_2) editDelete, composer1, 48, 0);
            } else {
                composer1.U(-1358596062);
            }
            composer1.p(false);
            // The download dialog stays while the current download state's isActive is true. Its
            // dismiss lambda is rebuilt when the view model changes.
            if (((RuleSetDownloadState) downloadState.getValue()).isActive) {
                composer1.U(-1349997778);
                RuleSetDownloadState ruleSetDownloadState = (RuleSetDownloadState) downloadState.getValue();
                boolean downloadChanged = composer1.h(ruleSetViewModel2);
                Object downloadDismiss = composer1.L();
                if (downloadChanged || downloadDismiss == composeEmptyValue) {
                    downloadDismiss = new ResetConnectionAction(ruleSetViewModel2, 0);
                    composer1.d0(downloadDismiss);
                }
                RuleSetDialogs.RuleSetDownloadDialog(ruleSetDownloadState, (l8.a_2) downloadDismiss, composer1, 0);
            } else {
                composer1.U(-1358596062);
            }
            composer1.p(false);
            // Both strings are resolved on every pass because the delete and outbound lambdas
            // capture them and use them as rebuild keys.
            final String profilesDeletedText = n9.l_2.J(R.string.profiles_deleted, composer1);
            final String selectProfileText = n9.l_2.J(R.string.rulesets_select_profile, composer1);
            if ((Boolean) showDeleteConfirm.getValue()) {
                composer1.U(-1349566413);
                // Counts only true entries. For example, {a:true, b:false, c:true} gives 2, and
                // that number is formatted into the batch-delete message.
                int selectedCount = 0;
                if (!selectedItems.isEmpty()) {
                    for (Object entry : selectedItems.entrySet()) {
                        if ((Boolean) ((Map.Entry) entry).getValue()) {
                            selectedCount++;
                        }
                    }
                }
                String deleteTitle = n9.l_2.J(R.string.rulesets_delete_title, composer1);
                String deleteMessage = n9.l_2.K(R.string.rulesets_delete_batch_confirm, new Object[]{Integer.valueOf(selectedCount)}, composer1);
                String deleteText = n9.l_2.J(R.string.common_delete, composer1);
                // The delete action is rebuilt when the view model, composeOwner or the
                // deleted-profiles text changes. It receives both the dialog flag and
                // selectionMode.
                boolean deleteChanged = composer1.h(ruleSetViewModel2) | composer1.h(composeOwner) | composer1.f(profilesDeletedText);
                Object deleteAction = composer1.L();
                if (deleteChanged || deleteAction == composeEmptyValue) {
                    deleteAction = new ViewModelAction2(selectedItems, ruleSetViewModel2, composeOwner, profilesDeletedText, showDeleteConfirm, selectionMode);
                    composer1.d0(deleteAction);
                }
                l8.a_2 deleteConfirmAction = (l8.a_2) deleteAction;
                Object deleteDismiss = composer1.L();
                if (deleteDismiss == composeEmptyValue) {
                    deleteDismiss = new StateResetLambda(showDeleteConfirm, 7);
                    composer1.d0(deleteDismiss);
                }
                Dialogs.ConfirmDialog(deleteTitle, deleteMessage, deleteText, deleteConfirmAction, (l8.a_2) deleteDismiss, composer1, 196608);
            } else {
                composer1.U(-1358596062);
            }
            composer1.p(false);
            if ((Boolean) showOutboundDialog.getValue() && (RuleSet) selectedRuleSet.getValue() != null) {
                composer1.U(-1348688338);
                RuleSet ruleSet2 = (RuleSet) selectedRuleSet.getValue();
                if (ruleSet2 == null) {
                    m1.n_2.s("Required value was null.");
                    return;
                }
                composer1.U(-597693559);
                // Labels are built in the order of the enum entries, so the position found by
                // indexOf below lines up with the label list.
                Iterable modeEntries = RuleSetOutboundMode.getEntries();
                ArrayList modeNames = new ArrayList(y7.l_2.T(modeEntries, 10));
                Iterator modeIterator = modeEntries.iterator();
                while (modeIterator.hasNext()) {
                    modeNames.add(n9.l_2.J(((RuleSetOutboundMode) modeIterator.next()).getDisplayNameRes(), composer1));
                }
                composer1.p(false);
                RuleSetOutboundMode outboundMode = ruleSet2.getOutboundMode();
                // A rule set with no outbound mode is shown as DIRECT. modeIndex is then DIRECT's
                // position among the entries.
                if (outboundMode == null) {
                    outboundMode = RuleSetOutboundMode.DIRECT;
                }
                String outboundTitle = n9.l_2.J(R.string.rulesets_select_outbound, composer1);
                int modeIndex = ((e8.b_2) RuleSetOutboundMode.getEntries()).indexOf(outboundMode);
                boolean outboundChanged = composer1.h(ruleSet2) | composer1.f(selectProfileText) | composer1.f(nodeOptionsState) | composer1.h(ruleSetViewModel2);
                Object outboundSelect = composer1.L();
                if (outboundChanged || outboundSelect == composeEmptyValue) {
                    // Besides the rule set and view model, this lambda receives the node and
                    // profile dialog flags, profileDialogTitle, nodeOptionsState and
                    // profileOptions. That is the state the profile and node dialogs below read.
                    outboundSelect = new OutboundModeLambda(ruleSet2, selectProfileText, ruleSetViewModel2, selectedRuleSet, showOutboundDialog, showNodeDialog, profileDialogTitle, nodeOptionsState, profileOptions, showProfileDialog);
                    composer1.d0(outboundSelect);
                }
                l8.c_2 outboundSelectAction = (l8.c_2) outboundSelect;
                Object outboundDismiss = composer1.L();
                if (outboundDismiss == composeEmptyValue) {
                    // Dismissing hands the outbound flag and selectedRuleSet to DialogStateLambda.
                    // Variants 4, 5 and 6 below do the same for the other dialogs.
                    outboundDismiss = new DialogStateLambda(showOutboundDialog, selectedRuleSet, 3);
                    composer1.d0(outboundDismiss);
                }
                Dialogs.SelectDialog(outboundTitle, modeNames, modeIndex, outboundSelectAction, (l8.a_2) outboundDismiss, composer1, 196608, 8);
            } else {
                composer1.U(-1358596062);
            }
            composer1.p(false);
            if (readBoolean(showProfileDialog) && (RuleSet) selectedRuleSet.getValue() != null) {
                composer1.U(-1346659636);
                RuleSet rule = (RuleSet) selectedRuleSet.getValue();
                if (rule == null) {
                    m1.n_2.s("Required value was null.");
                    return;
                }
                // When findNode resolves the stored value to a node, it is rewritten as
                // sourceProfileId + "::" + name. For example, a node with id n42 in profile p1
                // named HK becomes p1::HK, and the search below compares in that form.
                String outboundValue = rule.getOutboundValue();
                NodeUi currentNode = findNode(nodesState, outboundValue);
                if (currentNode != null) {
                    outboundValue = currentNode.getSourceProfileId() + "::" + currentNode.getName();
                }
                // Linear scan for the first option whose field e matches. profileIndex ends at
                // that position, or at -1 when the list has no match or is empty.
                Iterator optionIterator = ((List) profileOptions.getValue()).iterator();
                int profileIndex = 0;
                while (true) {
                    if (!optionIterator.hasNext()) {
                        profileIndex = -1;
                        break;
                    }
                    if (m8.k_2.a(((x7.f_2) optionIterator.next()).e, outboundValue)) {
                        break;
                    } else {
                        profileIndex++;
                    }
                }
                String profileTitle = (String) profileDialogTitle.getValue();
                Iterable options = (List) profileOptions.getValue();
                ArrayList optionNames = new ArrayList(y7.l_2.T(options, 10));
                Iterator namesIterator = options.iterator();
                while (namesIterator.hasNext()) {
                    optionNames.add((String) ((x7.f_2) namesIterator.next()).d);
                }
                // An unmatched value preselects the first option, so -1 becomes 0. With an empty
                // option list the index is still 0.
                if (profileIndex < 0) {
                    profileIndex = 0;
                }
                boolean profileChanged = composer1.h(rule) | composer1.h(ruleSetViewModel2);
                Object profileSelect = composer1.L();
                if (profileChanged || profileSelect == composeEmptyValue) {
                    // Rebuilt when the rule or the view model changes; it also receives
                    // profileOptions and both dismissal holders.
                    profileSelect = new RuleSetSelectLambda(rule, ruleSetViewModel2, profileOptions, showProfileDialog, selectedRuleSet, 4);
                    composer1.d0(profileSelect);
                }
                l8.c_2 profileSelectAction = (l8.c_2) profileSelect;
                Object profileDismiss = composer1.L();
                if (profileDismiss == composeEmptyValue) {
                    profileDismiss = new DialogStateLambda(showProfileDialog, selectedRuleSet, 4);
                    composer1.d0(profileDismiss);
                }
                Dialogs.SelectDialog(profileTitle, optionNames, profileIndex, profileSelectAction, (l8.a_2) profileDismiss, composer1, 196608, 8);
            } else {
                composer1.U(-1358596062);
            }
            composer1.p(false);
            if (readBoolean(showNodeDialog) && (RuleSet) selectedRuleSet.getValue() != null) {
                composer1.U(-1345561554);
                RuleSet ruleSet3 = (RuleSet) selectedRuleSet.getValue();
                if (ruleSet3 == null) {
                    m1.n_2.s("Required value was null.");
                    return;
                }
                String outboundValue2 = ruleSet3.getOutboundValue();
                NodeUi currentNode2 = findNode(nodesState, outboundValue2);
                // The same normalization as the profile dialog. Without a resolved node, the raw
                // outbound value, possibly null, is passed as the current selection.
                String selectedNodeValue = currentNode2 != null ? currentNode2.getSourceProfileId() + "::" + currentNode2.getName() : outboundValue2;
                String nodeTitle = n9.l_2.J(R.string.rulesets_select_node, composer1);
                List nodeOptions = (List) nodeOptionsState.getValue();
                boolean nodeChanged = composer1.h(ruleSet3) | composer1.h(ruleSetViewModel2);
                Object nodeSelect = composer1.L();
                if (nodeChanged || nodeSelect == composeEmptyValue) {
                    nodeSelect = new NodeSelectLambda(ruleSet3, ruleSetViewModel2);
                    composer1.d0(nodeSelect);
                }
                l8.c_2 nodeSelectAction = (l8.c_2) nodeSelect;
                Object nodeDismiss = composer1.L();
                if (nodeDismiss == composeEmptyValue) {
                    nodeDismiss = new DialogStateLambda(showNodeDialog, selectedRuleSet, 5);
                    composer1.d0(nodeDismiss);
                }
                // Options come from the connection view model's nodes. The profiles list read from
                // profilesState before any dialog is passed alongside them.
                Dialogs.NodeSelectDialog(nodeTitle, nodeOptions, profiles, selectedNodeValue, nodeSelectAction, (l8.a_2) nodeDismiss, composer1, 196608);
            } else {
                composer1.U(-1358596062);
            }
            composer1.p(false);
            if ((Boolean) showInboundDialog.getValue() && (RuleSet) selectedRuleSet.getValue() != null) {
                composer1.U(-1344628299);
                RuleSet ruleSet4 = (RuleSet) selectedRuleSet.getValue();
                if (ruleSet4 == null) {
                    m1.n_2.s("Required value was null.");
                    return;
                }
                long containerColor = ((p0.w0_2) composer1.k(p0.y0_2.a)).p;
                e0.d_2 dialogShape = e0.e_2.a(24);
                Object inboundDismiss = composer1.L();
                if (inboundDismiss == composeEmptyValue) {
                    inboundDismiss = new DialogStateLambda(showInboundDialog, selectedRuleSet, 6);
                    composer1.d0(inboundDismiss);
                }
                // The dismiss lambda goes first. The three slot lambdas get, in order: the rule
                // set with the view model and both holders; the two dismissal holders; and the
                // inbound types with the rule set. The shape is e0.e_2.a(24), and the colour is
                // field p of the value read from p0.y0_2.a.
                p0.w3_2.a((l8.a_2) inboundDismiss, a1.h_2.b(-1901331664, new RuleSetDialogLambda(ruleSet4, ruleSetViewModel2, selectedRuleSet, showInboundDialog, 9), composer1), null, a1.h_2.b(1562981998, new DialogButtonLambda(showInboundDialog, selectedRuleSet, 1), composer1), RuleSetLambdas.dialogTitle, a1.h_2.b(317001547, new ScreenLambda2(inboundTypes, ruleSet4, selectedRuleSet, 14), composer1), dialogShape, containerColor, 0L, 0L, 0L, 0.0f, null, composer1, 1772598, 15892);
            } else {
                composer1.U(-1358596062);
            }
            composer1.p(false);
            y.y_2 contentInsets = new y.y_2();
            long backgroundColor = ((p0.w0_2) composer1.k(p0.y0_2.a)).n;
            // The first slot lambda gets the selection map, composeOwner, selectionMode and the
            // delete and add flags. NodeCardContent gets the list state, the download and
            // selection flows, density, haptics, the scope, all drag and scroll state, and the
            // holders that open the edit, outbound and inbound dialogs.
            p0.c4_2.a(null, a1.h_2.b(293966564, new ScreenLambda(selectedItems, composeOwner, selectionMode, showDeleteConfirm, showAddDialog), composer1), null, null, null, 0, backgroundColor, 0L, contentInsets, a1.h_2.b(-474926481, new NodeCardContent(listState, downloadState, density, haptics, ruleSetViewModel2, coroutineScope, uiState, selectionSet, listSynced, draggedKey, dragStartKey, dragOffset, selectionMode, scrollOffset, reorderActive, selectedItems, dropTargetKey, editingRuleSet, selectedRuleSet, showOutboundDialog, showInboundDialog), composer1), composer1, 805306416, 189);
        }
        // The lambda attached here rebuilds the call with the same owner, the view models actually
        // used and the same changed bits. It is skipped whenever an early return happened above.
        s0.f1_2 restartScope = composer1.u();
        if (restartScope != null) {
            restartScope.d = new ScreenActionLambda(composeOwner, connectionViewModel2, nodeTestViewModel2, ruleSetViewModel2, changed, 1);
        }
    }

    /**
     * The holder must contain a non-null Boolean. A null value makes the unboxing throw
     * NullPointerException.
     */
    public static boolean readBoolean(s0.s0_2 mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    /**
     * Accepts any Number in the holder. For example, the 0.0f initial drag offset reads back as
     * 0.0.
     */
    public static final float readFloat(s0.s0_2 mutableState) {
        return ((Number) mutableState.getValue()).floatValue();
    }

    // Resolves "profileId::name", otherwise a node id, otherwise a node name
    public static final NodeUi findNode(s0.s0_2 nodesState, String str) {
        // A null str, or one for which u8.j.h0 returns true, yields null before the node list is
        // read.
        if (str == null || u8.j.h0(str)) {
            return null;
        }
        List parts = u8.j.s0(str, new String[]{"::"}, 2, 2);
        // With exactly two parts, both profile id and name must match, and the first such node in
        // list order is returned. A miss returns null without trying the id or name lookups, so
        // p1::HK finds nothing if no node in p1 is named HK.
        if (parts.size() == 2) {
            String profileId = (String) parts.get(0);
            String name = (String) parts.get(1);
            Iterator it = ((List) nodesState.getValue()).iterator();
            Object found;
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                NodeUi nodeUi = (NodeUi) found;
                if (m8.k_2.a(nodeUi.getSourceProfileId(), profileId) && m8.k_2.a(nodeUi.getName(), name)) {
                    break;
                }
            }
            return (NodeUi) found;
        }
        // Otherwise the whole string is matched against node ids first, and the first match in
        // list order wins.
        Iterator it2 = ((List) nodesState.getValue()).iterator();
        Object byIdMatch;
        while (true) {
            if (!it2.hasNext()) {
                byIdMatch = null;
                break;
            }
            byIdMatch = it2.next();
            if (m8.k_2.a(((NodeUi) byIdMatch).getId(), str)) {
                break;
            }
        }
        NodeUi byId = (NodeUi) byIdMatch;
        if (byId != null) {
            return byId;
        }
        // Names are tried only when no id matched. Duplicate names resolve to the earliest node in
        // the list.
        Iterator it3 = ((List) nodesState.getValue()).iterator();
        Object byNameMatch;
        while (true) {
            if (!it3.hasNext()) {
                byNameMatch = null;
                break;
            }
            byNameMatch = it3.next();
            if (m8.k_2.a(((NodeUi) byNameMatch).getName(), str)) {
                break;
            }
        }
        return (NodeUi) byNameMatch;
    }

    // Flips the key's selection and leaves selection mode once nothing is selected
    public static final void toggleSelection(c1.x_2 selectedItems, s0.s0_2 selectionMode, String key) {
        // A missing key counts as false, so the first toggle stores true and a second toggle
        // stores false rather than removing the key.
        Boolean bool = (Boolean) selectedItems.get(key);
        selectedItems.put(key, Boolean.valueOf(!(bool != null ? bool.booleanValue() : false)));
        // Scans for any remaining true entry and stops at the first one found.
        boolean isEmpty = selectedItems.isEmpty();
        boolean anySelected = false;
        if (!isEmpty) {
            Iterator it = selectedItems.entrySet().iterator();
            while (true) {
                if (it.hasNext()) {
                    if (((Boolean) ((Map.Entry) it.next()).getValue()).booleanValue()) {
                        anySelected = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // Selection mode stays on while at least one key is still true.
        if (anySelected) {
            return;
        }
        // With nothing true left, the mode turns off and the map is emptied, dropping the leftover
        // false entries. For example, {a:true} toggled on a becomes {a:false}, then {}.
        selectionMode.setValue(Boolean.FALSE);
        selectedItems.clear();
    }
}
