package app.ui.rules;

import com.brivetia.ralsavo.model.AppGroup;
import com.brivetia.ralsavo.model.AppRule;
import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.model.InstalledApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Composables for the app rule screens: a dialog that picks installed apps, and the screen that
 * lists app groups and per-app rules and hosts their add, edit and delete dialogs.
 */
public abstract class AppRulesKt {
    public static final a1.c_2 lambda1;
    public static final a1.c_2 lambda2;
    public static final a1.c_2 lambda3;
    public static final a1.c_2 lambda4;
    public static final a1.c_2 lambda5;
    public static final a1.c_2 lambda6;
    public static final a1.c_2 lambda7;
    public static final a1.c_2 lambda8;
    public static final a1.c_2 lambda9;

    /**
     * Dialog listing installed apps narrowed by a search text, a system-app toggle and a set of
     * package names to leave out. The removed argument carries the caller's per-parameter bits and
     * is handed back unchanged when the scope lambda is rebuilt.
     */
    public static final void AppSelectionList(List allApps, Set excludeRuleApps, l8.c_2 onSelectionChanged, l8.a_2 onDismiss, s0.o_2 composer, int removed) {
        s0.n0_2 policy = s0.n0_2.i;
        allApps.getClass();
        onSelectionChanged.getClass();
        onDismiss.getClass();
        composer.W(-1217961328);
        // Each parameter owns a 3-bit slot in changed: allApps at 2/4, excludeRuleApps at 16/32,
        // onSelectionChanged at 128/256, onDismiss at 1024/2048. The higher value is used when
        // composer.h returns true. A slot is only filled when the caller left it at zero.
        int changed = (removed & 6) == 0 ? (composer.h(allApps) ? 4 : 2) | removed : removed;
        if ((removed & 48) == 0) {
            changed |= composer.h(excludeRuleApps) ? 32 : 16;
        }
        if ((removed & 384) == 0) {
            changed |= composer.h(onSelectionChanged) ? 256 : 128;
        }
        if ((removed & 3072) == 0) {
            changed |= composer.h(onDismiss) ? 2048 : 1024;
        }
        // Skips only when every slot holds its lower value and bit 1 is clear: 2 + 16 + 128 + 1024
        // = 1170. Any parameter reported with its higher value makes the masked result differ and
        // forces the else branch.
        if ((changed & 1171) == 1170 && composer.C()) {
            composer.P();
        } else {
            // The state object is created only on the pass where L returns s0.l_2.a. Later passes
            // reuse the stored object, so typed search text and the system toggle survive.
            Object searchQueryValue = composer.L();
            if (searchQueryValue == s0.l_2.a) {
                searchQueryValue = s0.d_2.M("", policy);
                composer.d0(searchQueryValue);
            }
            s0.z1_2 searchQuery = (s0.s0_2) searchQueryValue;
            Object showSystemAppsValue = composer.L();
            if (showSystemAppsValue == s0.l_2.a) {
                showSystemAppsValue = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(showSystemAppsValue);
            }
            s0.z1_2 showSystemApps = (s0.s0_2) showSystemAppsValue;
            String query = (String) searchQuery.getValue();
            boolean showSystem = (Boolean) showSystemApps.getValue();
            // Uses | rather than || so all four calls run on every pass; short-circuiting would
            // skip the calls after the first true one. The list is rebuilt when any input changes,
            // or when nothing was stored yet.
            boolean inputsChanged = composer.f(allApps) | composer.f(query) | composer.g(showSystem) | composer.f(excludeRuleApps);
            Object filteredValue = composer.L();
            if (inputsChanged || filteredValue == s0.l_2.a) {
                ArrayList arrayList = new ArrayList();
                // Keep apps matching the search, hide system apps unless shown, and skip apps that already have a rule
                for (Object obj : allApps) {
                    InstalledApp installedApp = (InstalledApp) obj;
                    if ((u8.j.h0((String) searchQuery.getValue()) || u8.j.X(installedApp.getAppName(), (String) searchQuery.getValue(), true) || u8.j.X(installedApp.getPackageName(), (String) searchQuery.getValue(), true)) && (((Boolean) showSystemApps.getValue()).booleanValue() || !installedApp.isSystemApp())) {
                        if (!excludeRuleApps.contains(installedApp.getPackageName())) {
                            arrayList.add(obj);
                        }
                    }
                }
                filteredValue = arrayList;
                composer.d0(filteredValue);
            }
            List filteredApps = (List) filteredValue;
            e0.d_2 shape = e0.e_2.a(20);
            long containerColor = ((p0.w0_2) composer.k(p0.y0_2.a)).p;
            a1.c_2 dismissButton = a1.h_2.b(199343066, new components.ContentLambda(onDismiss, 6, (byte) 0), composer);
            a1.c_2 listContent = a1.h_2.b(744542813, new common.AppListLambda(filteredApps, onSelectionChanged, searchQuery, showSystemApps, 3), composer);
            // Shifting right by 9 moves onDismiss's slot into the first-parameter position, since
            // onDismiss is passed first. For example, 2048 >> 9 = 4 and 1024 >> 9 = 2; 0xe keeps
            // only those bits.
            p0.w3_2.a(onDismiss, lambda2, null, dismissButton, null, listContent, shape, containerColor, 0L, 0L, 0L, 0.0F, null, composer, changed >> 9 & 0xe | 0x1b0c30, 15892);
        }
        s0.f1_2 scope = composer.u();
        if (scope != null) {
            // The lambda keeps the same four arguments and removed, so a later run of this scope
            // sees the inputs of this call.
            scope.d = new DialogContentLambda(allApps, excludeRuleApps, onSelectionChanged, onDismiss, removed, 1);
        }
    }

    /**
     * Screen with a groups tab and an individual-rules tab. The view model arguments are replaced
     * by owner-provided instances unless the caller's bits say the passed ones stand.
     */
    public static final void AppRulesScreen(i4.a0_2 navController, com.brivetia.ralsavo.viewmodel.SettingsViewModel settingsViewModel,
            com.brivetia.ralsavo.viewmodel.ProfilesViewModel profilesViewModel, com.brivetia.ralsavo.viewmodel.RuleSetViewModel ruleSetViewModel,
            com.brivetia.ralsavo.viewmodel.InstalledAppsViewModel installedAppsViewModel, s0.o_2 composer, int changed) {
        s0.n0_2 policy = s0.n0_2.i;
        navController.getClass();
        composer.W(-583810224);
        com.brivetia.ralsavo.viewmodel.SettingsViewModel settingsVm;
        com.brivetia.ralsavo.viewmodel.ProfilesViewModel profilesVm;
        com.brivetia.ralsavo.viewmodel.RuleSetViewModel ruleSetVm;
        com.brivetia.ralsavo.viewmodel.InstalledAppsViewModel installedAppsVm;
        // The view model slots are forced to their lower values by 0x2490, so skipping depends
        // only on navController. With h false: 2 | 0x2490 = 9362, the skip value.
        if (((changed | (composer.h(navController) ? 4 : 2) | 0x2490) & 0x2493) == 9362 && composer.C()) {
            composer.P();
            settingsVm = settingsViewModel;
            profilesVm = profilesViewModel;
            ruleSetVm = ruleSetViewModel;
            installedAppsVm = installedAppsViewModel;
        } else {
            composer.R();
            // With bit 1 set and A() false, the passed view models are kept as they are.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.P();
                settingsVm = settingsViewModel;
                profilesVm = profilesViewModel;
                ruleSetVm = ruleSetViewModel;
                installedAppsVm = installedAppsViewModel;
            } else {
                // Default arguments: each view model comes from the current ViewModelStoreOwner
                composer.V(1729797275);
                // Without an owner no view model can be obtained. The message goes to m1.n_2.s and
                // this call returns before building anything.
                androidx.lifecycle.b1_2 settingsOwner = f4.b_2.a(composer);
                if (settingsOwner == null) {
                    m1.n_2.s("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                e4.b_2 settingsExtras = settingsOwner instanceof androidx.lifecycle.j
                        ? ((androidx.lifecycle.j) settingsOwner).getDefaultViewModelCreationExtras() : e4.a_2.b;
                androidx.lifecycle.v0_2 settingsModel = o8.a_2.T(m8.v_2.a(com.brivetia.ralsavo.viewmodel.SettingsViewModel.class), settingsOwner, null, settingsExtras,
                        composer);
                composer.p(false);
                settingsVm = (com.brivetia.ralsavo.viewmodel.SettingsViewModel) settingsModel;
                composer.V(1729797275);
                androidx.lifecycle.b1_2 profilesOwner = f4.b_2.a(composer);
                if (profilesOwner == null) {
                    m1.n_2.s("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                e4.b_2 profilesExtras = profilesOwner instanceof androidx.lifecycle.j
                        ? ((androidx.lifecycle.j) profilesOwner).getDefaultViewModelCreationExtras() : e4.a_2.b;
                androidx.lifecycle.v0_2 profilesModel = o8.a_2.T(m8.v_2.a(com.brivetia.ralsavo.viewmodel.ProfilesViewModel.class), profilesOwner, null,
                        profilesExtras, composer);
                composer.p(false);
                profilesVm = (com.brivetia.ralsavo.viewmodel.ProfilesViewModel) profilesModel;
                composer.V(1729797275);
                androidx.lifecycle.b1_2 ruleSetOwner = f4.b_2.a(composer);
                if (ruleSetOwner == null) {
                    m1.n_2.s("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                e4.b_2 ruleSetExtras = ruleSetOwner instanceof androidx.lifecycle.j
                        ? ((androidx.lifecycle.j) ruleSetOwner).getDefaultViewModelCreationExtras() : e4.a_2.b;
                androidx.lifecycle.v0_2 ruleSetModel = o8.a_2.T(m8.v_2.a(com.brivetia.ralsavo.viewmodel.RuleSetViewModel.class), ruleSetOwner, null,
                        ruleSetExtras, composer);
                composer.p(false);
                ruleSetVm = (com.brivetia.ralsavo.viewmodel.RuleSetViewModel) ruleSetModel;
                composer.V(1729797275);
                androidx.lifecycle.b1_2 installedAppsOwner = f4.b_2.a(composer);
                if (installedAppsOwner == null) {
                    m1.n_2.s("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                e4.b_2 installedAppsExtras = installedAppsOwner instanceof androidx.lifecycle.j
                        ? ((androidx.lifecycle.j) installedAppsOwner).getDefaultViewModelCreationExtras() : e4.a_2.b;
                androidx.lifecycle.v0_2 installedAppsModel = o8.a_2.T(m8.v_2.a(com.brivetia.ralsavo.viewmodel.InstalledAppsViewModel.class), installedAppsOwner, null,
                        installedAppsExtras, composer);
                composer.p(false);
                installedAppsVm = (com.brivetia.ralsavo.viewmodel.InstalledAppsViewModel) installedAppsModel;
            }
            composer.q();
            s0.s0_2 settingsState = s0.d_2.w(settingsVm.settings, composer);
            Object selectedTabValue = composer.L();
            // The marker that every remembered slot below is compared against to detect a first
            // pass.
            s0.n0_2 empty = s0.l_2.a;
            if (selectedTabValue == empty) {
                selectedTabValue = s0.d_2.M(0, policy);
                composer.d0(selectedTabValue);
            }
            s0.s0_2 selectedTab = (s0.s0_2) selectedTabValue;
            List tabs = n0.c_2.F(new String[]{n9.l_2.J(com.brivetia.ralsavo.R.string.app_rules_tabs_groups, composer),
                    n9.l_2.J(com.brivetia.ralsavo.R.string.app_rules_tabs_individual, composer)});
            Object showAddGroupValue = composer.L();
            if (showAddGroupValue == empty) {
                showAddGroupValue = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(showAddGroupValue);
            }
            s0.s0_2 showAddGroup = (s0.s0_2) showAddGroupValue;
            Object editingGroupValue = composer.L();
            if (editingGroupValue == empty) {
                editingGroupValue = s0.d_2.M(null, policy);
                composer.d0(editingGroupValue);
            }
            s0.s0_2 editingGroup = (s0.s0_2) editingGroupValue;
            Object groupToDeleteValue = composer.L();
            if (groupToDeleteValue == empty) {
                groupToDeleteValue = s0.d_2.M(null, policy);
                composer.d0(groupToDeleteValue);
            }
            s0.s0_2 groupToDelete = (s0.s0_2) groupToDeleteValue;
            Object showAddRuleValue = composer.L();
            if (showAddRuleValue == empty) {
                showAddRuleValue = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(showAddRuleValue);
            }
            s0.s0_2 showAddRule = (s0.s0_2) showAddRuleValue;
            Object editingRuleValue = composer.L();
            if (editingRuleValue == empty) {
                editingRuleValue = s0.d_2.M(null, policy);
                composer.d0(editingRuleValue);
            }
            s0.s0_2 editingRule = (s0.s0_2) editingRuleValue;
            Object ruleToDeleteValue = composer.L();
            if (ruleToDeleteValue == empty) {
                ruleToDeleteValue = s0.d_2.M(null, policy);
                composer.d0(ruleToDeleteValue);
            }
            s0.s0_2 ruleToDelete = (s0.s0_2) ruleToDeleteValue;
            s0.s0_2 profiles = s0.d_2.w(profilesVm.profiles, composer);
            s0.z1_2 nodes = s0.d_2.w(profilesVm.nodes, composer);
            s0.s0_2 ruleSets = s0.d_2.w(ruleSetVm.ruleSets, composer);
            // The effect lambda is rebuilt only when h reports a different profilesVm. It is
            // passed with the constant unit key x7.m_2.a, so that key never changes between
            // passes.
            boolean profilesVmChanged = composer.h(profilesVm);
            Object effectValue = composer.L();
            if (profilesVmChanged || effectValue == empty) {
                effectValue = new DisposableEffectLambda(profilesVm, 0);
                composer.d0(effectValue);
            }
            l8.c_2 effect = (l8.c_2) effectValue;
            x7.m_2 unit = x7.m_2.a;
            s0.d_2.d(unit, effect, composer);
            boolean installedAppsVmChanged = composer.h(installedAppsVm);
            Object loadAppsValue = composer.L();
            if (installedAppsVmChanged || loadAppsValue == empty) {
                loadAppsValue = new common.EffectBlock(10, null, installedAppsVm);
                composer.d0(loadAppsValue);
            }
            // The app-loading block is passed with the same constant unit key and rebuilt only
            // when installedAppsVm differs.
            s0.d_2.g(unit, (l8.e_2) loadAppsValue, composer);
            List installedApps = (List) s0.d_2.w(installedAppsVm.installedApps, composer).getValue();
            // Both branches call U, so the p(false) after each if/else always has a matching call.
            // Dropping an empty else branch would leave p(false) unmatched. The same holds for
            // every dialog block below.
            if ((Boolean) showAddGroup.getValue()) {
                composer.U(-1966182083);
                List profileList = (List) profiles.getValue();
                List nodeList = (List) nodes.getValue();
                List ruleSetList = (List) ruleSets.getValue();
                Object onDismissValue = composer.L();
                if (onDismissValue == empty) {
                    onDismissValue = new DismissLambda(showAddGroup, 8);
                    composer.d0(onDismissValue);
                }
                l8.a_2 onDismiss = (l8.a_2) onDismissValue;
                boolean settingsVmChanged = composer.h(settingsVm);
                Object onSaveValue = composer.L();
                if (settingsVmChanged || onSaveValue == empty) {
                    onSaveValue = new SaveLambda(settingsVm, showAddGroup, 3);
                    composer.d0(onSaveValue);
                }
                // Add case: a null group with a trailing 1. The edit case below passes the edited
                // group with 0.
                AppGroupSection(null, installedApps, profileList, nodeList, ruleSetList, onDismiss, (l8.c_2) onSaveValue, composer, 196608, 1);
            } else {
                composer.U(-1968956366);
            }
            composer.p(false);
            if ((AppGroup) editingGroup.getValue() != null) {
                composer.U(-1965747649);
                AppGroup group = (AppGroup) editingGroup.getValue();
                List profileList = (List) profiles.getValue();
                List nodeList = (List) nodes.getValue();
                List ruleSetList = (List) ruleSets.getValue();
                Object onDismissValue = composer.L();
                if (onDismissValue == empty) {
                    onDismissValue = new DismissLambda(editingGroup, 3);
                    composer.d0(onDismissValue);
                }
                l8.a_2 onDismiss = (l8.a_2) onDismissValue;
                boolean settingsVmChanged = composer.h(settingsVm);
                Object onSaveValue = composer.L();
                if (settingsVmChanged || onSaveValue == empty) {
                    onSaveValue = new SaveLambda(settingsVm, editingGroup, 0);
                    composer.d0(onSaveValue);
                }
                AppGroupSection(group, installedApps, profileList, nodeList, ruleSetList, onDismiss, (l8.c_2) onSaveValue, composer, 196608, 0);
            } else {
                composer.U(-1968956366);
            }
            composer.p(false);
            AppGroup groupPendingDelete = (AppGroup) groupToDelete.getValue();
            if (groupPendingDelete != null) {
                composer.U(-1965232615);
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.app_groups_delete_title, composer);
                String message = n9.l_2.K(com.brivetia.ralsavo.R.string.app_groups_delete_confirm,
                        new Object[]{groupPendingDelete.getName(), groupPendingDelete.getApps().size()}, composer);
                String confirmText = n9.l_2.J(com.brivetia.ralsavo.R.string.common_delete, composer);
                // The confirm lambda is rebuilt when either the view model or the group pending
                // deletion differs, so it never deletes a stale group.
                boolean deleteInputsChanged = composer.h(settingsVm) | composer.h(groupPendingDelete);
                Object onConfirmValue = composer.L();
                if (deleteInputsChanged || onConfirmValue == empty) {
                    onConfirmValue = new components.ConfirmDeleteLambda(settingsVm, groupPendingDelete, groupToDelete, 1);
                    composer.d0(onConfirmValue);
                }
                l8.a_2 onConfirm = (l8.a_2) onConfirmValue;
                Object onCancelValue = composer.L();
                if (onCancelValue == empty) {
                    onCancelValue = new DismissLambda(groupToDelete, 4);
                    composer.d0(onCancelValue);
                }
                components.DialogsKt.ConfirmDialog(title, message, confirmText, onConfirm, (l8.a_2) onCancelValue, composer, 196608);
            } else {
                composer.U(-1968956366);
            }
            composer.p(false);
            if ((Boolean) showAddRule.getValue()) {
                composer.U(-1964642158);
                // Apps that already have a rule are excluded from selection
                Iterable appRules = ((AppSettings) settingsState.getValue()).getAppRules();
                ArrayList packageNames = new ArrayList<>(y7.l_2.T(appRules, 10));
                for (AppRule rule : (Iterable<AppRule>) appRules) {
                    packageNames.add(rule.getPackageName());
                }
                // Collected into a Set, so two rules for the same package count once.
                Set existingPackages = y7.k_2.B0(packageNames);
                List profileList = (List) profiles.getValue();
                List nodeList = (List) nodes.getValue();
                List ruleSetList = (List) ruleSets.getValue();
                Object onDismissValue = composer.L();
                if (onDismissValue == empty) {
                    onDismissValue = new DismissLambda(showAddRule, 5);
                    composer.d0(onDismissValue);
                }
                l8.a_2 onDismiss = (l8.a_2) onDismissValue;
                boolean settingsVmChanged = composer.h(settingsVm);
                Object onSaveValue = composer.L();
                if (settingsVmChanged || onSaveValue == empty) {
                    onSaveValue = new SaveLambda(settingsVm, showAddRule, 1);
                    composer.d0(onSaveValue);
                }
                // Add case: a null rule with a trailing 1. The edit case below passes the edited
                // rule with 0.
                AppRuleEditor(null, installedApps, existingPackages, profileList, nodeList, ruleSetList, onDismiss, (l8.c_2) onSaveValue, composer, 1572864, 1);
            } else {
                composer.U(-1968956366);
            }
            composer.p(false);
            if ((AppRule) editingRule.getValue() != null) {
                composer.U(-1964133262);
                AppRule rule = (AppRule) editingRule.getValue();
                Iterable appRules = ((AppSettings) settingsState.getValue()).getAppRules();
                // Every other rule's app stays excluded; the edited rule's own app remains selectable
                ArrayList otherRules = new ArrayList<>();
                for (Object item : appRules) {
                    // Rules are compared by id, not by object. The edited rule therefore still
                    // matches its stored entry even if its other fields differ.
                    String id = ((AppRule) item).getId();
                    AppRule current = (AppRule) editingRule.getValue();
                    if (!m8.k_2.a(id, current != null ? current.getId() : null)) {
                        otherRules.add(item);
                    }
                }
                ArrayList otherPackages = new ArrayList<>(y7.l_2.T(otherRules, 10));
                int size = otherRules.size();
                int index = 0;
                while (index < size) {
                    Object item = otherRules.get(index);
                    index++;
                    otherPackages.add(((AppRule) item).getPackageName());
                }
                Set excludedPackages = y7.k_2.B0(otherPackages);
                List profileList = (List) profiles.getValue();
                List nodeList = (List) nodes.getValue();
                List ruleSetList = (List) ruleSets.getValue();
                Object onDismissValue = composer.L();
                if (onDismissValue == empty) {
                    onDismissValue = new DismissLambda(editingRule, 6);
                    composer.d0(onDismissValue);
                }
                l8.a_2 onDismiss = (l8.a_2) onDismissValue;
                boolean settingsVmChanged = composer.h(settingsVm);
                Object onSaveValue = composer.L();
                if (settingsVmChanged || onSaveValue == empty) {
                    onSaveValue = new SaveLambda(settingsVm, editingRule, 2);
                    composer.d0(onSaveValue);
                }
                l8.c_2 onSave = (l8.c_2) onSaveValue;
                AppRuleEditor(rule, installedApps, excludedPackages, profileList, nodeList, ruleSetList, onDismiss, onSave, composer, 1572864, 0);
            } else {
                composer.U(-1968956366);
            }
            composer.p(false);
            AppRule rulePendingDelete = (AppRule) ruleToDelete.getValue();
            if (rulePendingDelete != null) {
                composer.U(-1963519276);
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.app_rules_delete_title, composer);
                String message = n9.l_2.K(com.brivetia.ralsavo.R.string.app_rules_delete_confirm,
                        new Object[]{rulePendingDelete.getAppName()}, composer);
                String confirmText = n9.l_2.J(com.brivetia.ralsavo.R.string.common_delete, composer);
                // Unlike the group case, the rule is compared with f rather than h.
                boolean deleteInputsChanged = composer.h(settingsVm) | composer.f(rulePendingDelete);
                Object onConfirmValue = composer.L();
                if (deleteInputsChanged || onConfirmValue == empty) {
                    onConfirmValue = new components.ConfirmDeleteLambda(settingsVm, rulePendingDelete, ruleToDelete, 2);
                    composer.d0(onConfirmValue);
                }
                l8.a_2 onConfirm = (l8.a_2) onConfirmValue;
                Object onCancelValue = composer.L();
                if (onCancelValue == empty) {
                    onCancelValue = new DismissLambda(ruleToDelete, 7);
                    composer.d0(onCancelValue);
                }
                components.DialogsKt.ConfirmDialog(title, message, confirmText, onConfirm, (l8.a_2) onCancelValue, composer, 196608);
            } else {
                composer.U(-1968956366);
            }
            composer.p(false);
            y.y_2 insets = new y.y_2();
            long backgroundColor = ((p0.w0_2) composer.k(p0.y0_2.a)).n;
            // The dialog blocks above read the same state objects that are handed to these two
            // lambdas. Replacing any of those objects would disconnect the tabs and buttons from
            // the dialogs.
            p0.c4_2.a(null, a1.h_2.b(1412733708, new app.ui2.ScreenLambda(navController, selectedTab, showAddGroup, showAddRule, tabs), composer), null, null, null, 0, backgroundColor,
                    0L, insets, a1.h_2.b(339516577, new ScreenContentLambda(settingsState, profiles, ruleSets, settingsVm, selectedTab, editingGroup, groupToDelete, editingRule, ruleToDelete), composer), composer,
                    805306416, 189);
        }
        s0.f1_2 scope = composer.u();
        if (scope != null) {
            // The view models stored here are the resolved ones, not the original arguments, so a
            // later run reuses the same instances.
            scope.d = new app.ui2.ScreenLambda(navController, settingsVm, profilesVm, ruleSetVm, installedAppsVm, changed, 9);
        }
    }

    /**
     * The state must hold a Number, as selectedTab does from its initial 0. Any other value type
     * throws ClassCastException.
     */
    public static final int readIntState(s0.s0_2 state) {
        return ((Number) state.getValue()).intValue();
    }
}
