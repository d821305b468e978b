package app.ui.rules;

import android.content.Context;
import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.navigation.ComposeOwner;
import app.ui2.CallbackContent;
import app.ui2.SavedListInitializer;
import app.ui2.ScreenContent;
import app.ui2.ScreenLambda;
import app.ui2.ScreenLambda2;
import app.ui2.ScreenLambda3;
import app.ui2.SettingsContent;
import collections.CollectionSizes;
import collections.CollectionUtils;
import com.brivetia.ralsavo.model.AppInfo;
import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.model.CustomRule;
import com.brivetia.ralsavo.model.InstalledApp;
import com.brivetia.ralsavo.model.RuleType;
import com.brivetia.ralsavo.viewmodel.ConnectionViewModel;
import com.brivetia.ralsavo.viewmodel.LogViewModel;
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;
import compose.ComposeUtils;
import core.UnitValue;
import errors.Errors;
import functions.Action;
import functions.Callback;
import internals.ComposableLambda;
import internals.ComposableLambdas;
import internals.LocalValues;
import jvm.Equality;
import jvm.KotlinClasses;
import layout.Arrangements;
import layout.BoxPolicies;
import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.Insets;
import layout.Spacers;
import lifecyclecompose.ViewModelOwnerLocal;
import material.IconView;
import material.MaterialComponents;
import material.ScaffoldLayout;
import material.TextStyles;
import material.Texts;
import material.ThemeColors;
import material.ThemeLocals;
import material.TypographyLocals;
import measure.LayoutPolicy;
import node.NodeFactory;
import node.NodeOperations;
import node.NodeSetter;
import node.UiNode;
import runtime.Compose;
import runtime.Composer;
import runtime.Composers;
import runtime.CompositionLocal;
import runtime.MutableState;
import runtime.RecomposeScope;
import runtime.RuntimeMarker;
import runtime.State;
import scroll.ScrollState;
import scroll.ScrollStates;
import shapes.CornerShape;
import shapes.Shapes;
import sorting.SetComparator;
import strings.Strings;
import text.TextAppearance;
import theme.AppColors;
import ui.Alignments;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierMaterializer;
import units.TextUnits;
import util.ComposeHelpers;
import vector.VectorImage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class AppRulesKt {
    public static final ComposableLambda RoutingLocalB;
    public static final ComposableLambda RoutingLocalC;
    public static final ComposableLambda RoutingLocalE;
    public static final ComposableLambda RoutingLocalF;
    public static final ComposableLambda RoutingLocalG;
    public static final ComposableLambda RoutingLocalH;
    public static final ComposableLambda RoutingLocalI;
    public static final ComposableLambda RoutingLocalJ;
    public static final ComposableLambda RoutingLocalL;
    public static final ComposableLambda LabelStyle;
    public static final ComposableLambda ContentStyle;
    public static final ComposableLambda InfoStyle;
    public static final ComposableLambda DividerStyle;
    public static final ComposableLambda ChipStyle;

    public static final void RoutingRulesScreen(ComposeOwner onNavigate, RuleSetViewModel ruleSetViewModel, NodeTestViewModel nodeTestViewModel, ConnectionViewModel connectionViewModel, Composer composer, int i) {
        composer.startRestartGroup(77494592);
        // Skips only when the navigation owner is unchanged and bit 0 of i is clear. The constant
        // 0x490 always marks the three view-model arguments as unchanged. Worked example: an
        // unchanged owner adds 2, and 2 | 0x490 = 0x492 = 1170.
        if (((i | (composer.changedInstance(onNavigate) ? 4 : 2) | 0x490) & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // When bit 0 of i is set and the defaults are still valid, the three view models stay
            // as passed in and are not looked up again.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                composer.startReplaceableGroup(1729797275);
                // Every view-model lookup needs an owner from the composition. Without one, an
                // error is reported and the screen composes nothing further.
                ViewModelStoreOwner current = ViewModelOwnerLocal.current(composer);
                if (current == null) {
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // The owner's default creation extras are used only when it offers a default
                // factory; otherwise empty extras are used.
                CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ruleSetViewModel = (RuleSetViewModel) ComposeUtils.viewModel(KotlinClasses.kotlinClass(RuleSetViewModel.class), current, null, extras, composer);
                composer.end(false);
                // Each lookup opens and closes its own group before the next one starts, so the
                // three lookups stay separate in the composition.
                composer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner current2 = ViewModelOwnerLocal.current(composer);
                if (current2 == null) {
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras extras2 = current2 instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) current2).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                nodeTestViewModel = (NodeTestViewModel) ComposeUtils.viewModel(KotlinClasses.kotlinClass(NodeTestViewModel.class), current2, null, extras2, composer);
                composer.end(false);
                composer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner current3 = ViewModelOwnerLocal.current(composer);
                if (current3 == null) {
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras extras3 = current3 instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) current3).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                connectionViewModel = (ConnectionViewModel) ComposeUtils.viewModel(KotlinClasses.kotlinClass(ConnectionViewModel.class), current3, null, extras3, composer);
                composer.end(false);
            }
            composer.endDefaults();
            // These four states are read further down, so any new value from these flows
            // recomposes this screen.
            State collectAsState = Compose.collectAsState(ruleSetViewModel.uiState, composer);
            State collectAsState2 = Compose.collectAsState(nodeTestViewModel.groupsView, composer);
            State collectAsState3 = Compose.collectAsState(nodeTestViewModel.nodesView, composer);
            State collectAsState4 = Compose.collectAsState(connectionViewModel.connections, composer);
            // The remembered action is rebuilt only when a different node-test view model instance
            // arrives.
            boolean nodeTestChanged = composer.changedInstance(nodeTestViewModel);
            Object cached = composer.rememberedValue();
            RuntimeMarker empty = Composers.empty;
            if (nodeTestChanged || cached == empty) {
                cached = new ViewModelToggleAction(nodeTestViewModel, 1);
                composer.updateRememberedValue(cached);
            }
            Compose.launchedEffect(UnitValue.instance, (Callback) cached, composer);
            AppSettings appSettings = (AppSettings) collectAsState.getValue();
            // The filtered list is recomputed only when the custom rules differ by equality.
            // Otherwise the remembered list is reused.
            boolean f = composer.changed(appSettings.getCustomRules());
            Object cached2 = composer.rememberedValue();
            if (f || cached2 == empty) {
                Iterable customRules = ((AppSettings) collectAsState.getValue()).getCustomRules();
                ArrayList arrayList = new ArrayList();
                cached2 = arrayList;
                for (Object obj : customRules) {
                    CustomRule customRule = (CustomRule) obj;
                    // Only DOMAIN, DOMAIN_SUFFIX and DOMAIN_KEYWORD rules are kept. Rules of any
                    // other type never reach the list shown below.
                    if (customRule.getType() == RuleType.DOMAIN || customRule.getType() == RuleType.DOMAIN_SUFFIX || customRule.getType() == RuleType.DOMAIN_KEYWORD) {
                        arrayList.add(obj);
                    }
                }
                composer.updateRememberedValue(cached2);
            }
            List list = (List) cached2;
            Object cached3 = composer.rememberedValue();
            // Starts false and is created once, so recomposition never reopens or closes the add
            // form on its own.
            if (cached3 == empty) {
                cached3 = Compose.mutableStateOf(Boolean.FALSE, RuntimeMarker.structuralEquality);
                composer.updateRememberedValue(cached3);
            }
            MutableState addDialogVisible = (MutableState) cached3;
            Object cached4 = composer.rememberedValue();
            // Starts null. A non-null rule here is the only thing that shows the edit form.
            if (cached4 == empty) {
                cached4 = Compose.mutableStateOf(null, RuntimeMarker.structuralEquality);
                composer.updateRememberedValue(cached4);
            }
            MutableState editingRule = (MutableState) cached4;

            // The add form and the edit form are checked separately, so both can be shown in the
            // same pass.
            if ((Boolean) addDialogVisible.getValue()) {
                composer.startReplaceGroup(-2049923712);
                List list2 = (List) collectAsState2.getValue();
                List list3 = (List) collectAsState3.getValue();
                List list4 = (List) collectAsState4.getValue();
                Object cached5 = composer.rememberedValue();
                if (cached5 == empty) {
                    // The dismiss action is created once, because the state object it is bound to
                    // never changes.
                    cached5 = new BooleanStateSetter(addDialogVisible, 16);
                    composer.updateRememberedValue(cached5);
                }
                Action booleanStateSetter = (Action) cached5;
                // The save handler is rebuilt only when the rule-set view model instance changes.
                boolean h = composer.changedInstance(ruleSetViewModel);
                Object cached6 = composer.rememberedValue();
                if (h || cached6 == empty) {
                    cached6 = new ViewModelActionHandler(ruleSetViewModel, addDialogVisible, 15);
                    composer.updateRememberedValue(cached6);
                }
                // 65 = 1 + 64 leaves the first and seventh arguments to their defaults. That is
                // the rule and the delete action, which a new rule does not have.
                RuleEditorForm(null, list2, list3, list4, booleanStateSetter, (Callback) cached6, null, composer, 24576, 65);
            } else {
                // The empty branch opens a group with the same key in both places, so the group
                // end that follows always has a group to close.
                composer.startReplaceGroup(-2057083038);
            }
            composer.end(false);

            if ((CustomRule) editingRule.getValue() != null) {
                composer.startReplaceGroup(-2049534662);
                // The value is read again here. A null at this point is reported as an error
                // instead of being passed to the form.
                CustomRule customRule2 = (CustomRule) editingRule.getValue();
                if (customRule2 == null) {
                    Errors.illegalState("Required value was null.");
                    return;
                }
                List list5 = (List) collectAsState2.getValue();
                List list6 = (List) collectAsState3.getValue();
                List list7 = (List) collectAsState4.getValue();
                Object cached7 = composer.rememberedValue();
                if (cached7 == empty) {
                    cached7 = new BooleanStateSetter(editingRule, 22);
                    composer.updateRememberedValue(cached7);
                }
                Action booleanStateSetter2 = (Action) cached7;
                boolean h2 = composer.changedInstance(ruleSetViewModel);
                Object cached8 = composer.rememberedValue();
                if (h2 || cached8 == empty) {
                    cached8 = new ViewModelActionHandler(ruleSetViewModel, editingRule, 16);
                    composer.updateRememberedValue(cached8);
                }
                Callback viewModelActionHandler = (Callback) cached8;
                // Rebuilt when either the view model or the edited rule changes, so the delete
                // action always targets the rule now shown.
                boolean h3 = composer.changedInstance(ruleSetViewModel) | composer.changed(customRule2);
                Object cached9 = composer.rememberedValue();
                if (h3 || cached9 == empty) {
                    cached9 = new DeleteRuleAction(ruleSetViewModel, customRule2, editingRule, 1);
                    composer.updateRememberedValue(cached9);
                }
                // Passing 0 as the default mask means every argument is supplied, including the
                // delete action.
                RuleEditorForm(customRule2, list5, list6, list7, booleanStateSetter2, viewModelActionHandler, (Action) cached9, composer, 24576, 0);
            } else {
                composer.startReplaceGroup(-2057083038);
            }
            composer.end(false);

            long j = ((ThemeColors) composer.consume(ThemeLocals.colors)).background;
            // The header receives the add-form flag and the content receives the edit state. These
            // two states drive the forms above.
            ScaffoldLayout.scaffold(null, ComposableLambdas.rememberComposableLambda(-1603091452, new HeaderContent(onNavigate, addDialogVisible, 1), composer), null, null, null, 0, j, 0L, new Insets(), ComposableLambdas.rememberComposableLambda(-1641197745, new SettingsContent(list, collectAsState2, collectAsState4, editingRule, 2), composer), composer, 805306416, 189);
        }
        // The restart passes the resolved view models, so a later recomposition reuses them
        // instead of looking them up again.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RoutingRulesScreenRestart(onNavigate, ruleSetViewModel, nodeTestViewModel, connectionViewModel, i, 0);
        }
    }

    public static final void LabeledTextRow(final VectorImage icon, final String str, final String str2, Composer composer, int i) {
        composer.startRestartGroup(1345162198);
        // Each argument adds its changed bit (4, 32, 256) or its unchanged bit (2, 16, 128).
        int i2 = i | (composer.changed(icon) ? 4 : 2) | (composer.changed(str) ? 32 : 16) | (composer.changed(str2) ? 256 : 128);
        // Skips only when all three arguments are unchanged and bit 0 is clear. Worked example: 2
        // | 16 | 128 = 146.
        if ((i2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion modifier = ModifierCompanion.instance;
            Modifier j = a_2.j(b_2.e(modifier, 1.0f), 32);
            LayoutPolicy boxPolicy = BoxPolicies.box(Alignments.center, false);
            int i3 = composer.compoundKeyHash;
            LocalValues locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(j, composer);
            UiNode.companion.getClass();
            NodeFactory constructor = NodeOperations.constructor;
            // A node is created only while inserting. Otherwise the existing node is reused and
            // only updated.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOperations.setMeasurePolicy;
            Compose.applyUpdate(boxPolicy, setMeasurePolicy, composer);
            NodeSetter setLocals = NodeOperations.setLocals;
            Compose.applyUpdate(locals, setLocals, composer);
            NodeSetter setHash = NodeOperations.setCompositeKeyHash;
            // The key hash is written when the node is new or when the remembered hash differs
            // from the current one.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(i3))) {
                ComposeHelpers.updateCompositeKeyHash(i3, composer, i3, setHash);
            }
            NodeSetter setModifier = NodeOperations.setModifier;
            Compose.applyUpdate(materialized, setModifier, composer);
            // The column is nested inside the box above. Its node is opened and updated in the
            // same order as the box's.
            ColumnPolicy columnPolicy = ColumnPolicies.column(Arrangements.top, Alignments.centerHorizontally, composer, 48);
            int i4 = composer.compoundKeyHash;
            LocalValues locals2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ModifierMaterializer.materialize(modifier, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Compose.applyUpdate(columnPolicy, setMeasurePolicy, composer);
            Compose.applyUpdate(locals2, setLocals, composer);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(i4))) {
                ComposeHelpers.updateCompositeKeyHash(i4, composer, i4, setHash);
            }
            Compose.applyUpdate(materialized2, setModifier, composer);
            // (i2 & 14) forwards the icon's change bits to the icon call unchanged.
            IconView.icon(icon, null, b_2.m(modifier, 48), AppColors.accent, composer, (i2 & 14) | 3504, 0);
            Spacers.spacer(b_2.g(modifier, 16), composer);
            CompositionLocal colors = ThemeLocals.colors;
            // (i2 >> 3) & 14 moves the first text's bits into the first slot. Worked example:
            // changed gives 32, and 32 >> 3 = 4.
            Texts.text(str, null, ((ThemeColors) composer.consume(colors)).onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, (i2 >> 3) & 14, 0, 131066);
            Spacers.spacer(b_2.g(modifier, 8), composer);
            // (i2 >> 6) & 14 does the same for the second text. Worked example: 256 >> 6 = 4.
            Texts.text(str2, null, ((ThemeColors) composer.consume(colors)).onSurface, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, ((i2 >> 6) & 14) | 3072, 0, 131058);
            // The first end closes the column node and the second closes the box node. This
            // matches the two node starts in reverse order.
            composer.end(true);
            composer.end(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenLambda2(icon, str, str2, i, 6);
        }
    }

    public static final void AppListScreen(final ComposeOwner navigator, LogViewModel logViewModel, Composer composer, int i) {
        LogViewModel logViewModel2;
        composer.startRestartGroup(-1477513360);
        // 0x10 always marks the log view model as unchanged, so only the navigator decides
        // skipping. Worked example: 2 | 16 = 18.
        if (((i | (composer.changedInstance(navigator) ? 4 : 2) | 0x10) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            logViewModel2 = logViewModel;
        } else {
            composer.startDefaults();
            // When bit 0 of i is set and the defaults are valid, the passed log view model is
            // kept.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                logViewModel2 = logViewModel;
            } else {
                composer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner owner = ViewModelOwnerLocal.current(composer);
                if (owner == null) {
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                logViewModel2 = (LogViewModel) ComposeUtils.viewModel(KotlinClasses.kotlinClass(LogViewModel.class), owner, null, extras, composer);
                composer.end(false);
            }
            composer.endDefaults();
            MutableState state = Compose.collectAsState(logViewModel2.logs, composer);
            MutableState state2 = Compose.collectAsState(logViewModel2.searchQueryFlow, composer);
            MutableState state3 = Compose.collectAsState(logViewModel2.logLevels, composer);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            ScrollState topAppBarState = ScrollStates.rememberScrollState(composer);
            long j = ((ThemeColors) composer.consume(ThemeLocals.colors)).background;
            ScaffoldLayout.scaffold(null, ComposableLambdas.rememberComposableLambda(-1065528268, new ScreenLambda2(navigator, logViewModel2, context, 8), composer), null, null, null, 0, j, 0L, new Insets(), ComposableLambdas.rememberComposableLambda(1084104447, new ScreenContent(logViewModel2, topAppBarState, state, state2, state3, 1), composer), composer, 805306416, 189);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Restarts with the resolved log view model, so later recompositions keep the same
            // instance.
            scope.block = new ScreenLambda3(i, 7, navigator, logViewModel2);
        }
    }

    public static final void AppSelectionList(final List list, Set set, Callback onConfirm, Action onDismiss, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(-1532026532);
        // A change bit is computed only when the caller left that argument's bits at zero.
        // Otherwise the caller's bits are used as given.
        if ((i & 6) == 0) {
            i2 = i | (composer.changedInstance(list) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(set) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 = composer.changedInstance(onConfirm) ? i2 | 256 : i2 | 128;
        }
        if ((i & 3072) == 0) {
            i2 = composer.changedInstance(onDismiss) ? i2 | 2048 : i2 | 1024;
        }
        // Skips only when all four arguments are unchanged and bit 0 is clear. Worked example: 2 |
        // 16 | 128 | 1024 = 1170.
        if ((i2 & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean setChanged = composer.changed(set);
            Object cached = composer.rememberedValue();
            RuntimeMarker empty = Composers.empty;
            if (setChanged || cached == empty) {
                // Recomputed only when the incoming set differs by equality.
                cached = formatAppInfoList(set);
                composer.updateRememberedValue(cached);
            }
            Object[] inputs = new Object[1];
            final List list2 = (List) cached;
            inputs[0] = list2;
            boolean listChanged = composer.changedInstance(list2);
            Object cached2 = composer.rememberedValue();
            if (listChanged || cached2 == empty) {
                cached2 = new SavedListInitializer(2, list2);
                composer.updateRememberedValue(cached2);
            }
            // The converted list is passed as the key of the saved selection, so a different
            // incoming selection yields a different key.
            MutableState selectedState = (MutableState) ComposeUtils.rememberSaveable(inputs, null, (Action) cached2, composer, 0, 6);
            boolean selectionChanged = composer.changed((List) selectedState.getValue());
            Object cached3 = composer.rememberedValue();
            if (selectionChanged || cached3 == empty) {
                // The working set is rebuilt from the saved list whenever that list changes. Every
                // read below uses this set, not the incoming one.
                cached3 = parseAppInfoSet((List) selectedState.getValue());
                composer.updateRememberedValue(cached3);
            }
            final Set set2 = (Set) cached3;
            Object cached4 = composer.rememberedValue();
            if (cached4 == empty) {
                // The search text starts empty and the system-app toggle starts off. Both are
                // created once per composition.
                cached4 = Compose.mutableStateOf("", RuntimeMarker.structuralEquality);
                composer.updateRememberedValue(cached4);
            }
            MutableState searchQuery = (MutableState) cached4;
            Object cached5 = composer.rememberedValue();
            if (cached5 == empty) {
                cached5 = Compose.mutableStateOf(Boolean.FALSE, RuntimeMarker.structuralEquality);
                composer.updateRememberedValue(cached5);
            }
            MutableState showSystemApps = (MutableState) cached5;
            // The filtered and sorted list depends on the app list, the query, the toggle and the
            // selection. A change in any of these rebuilds it.
            boolean inputsChanged = composer.changed(list) | composer.changed((String) searchQuery.getValue()) | composer.changedBoolean(((Boolean) showSystemApps.getValue()).booleanValue()) | composer.changed(set2);
            Object cached6 = composer.rememberedValue();
            if (inputsChanged || cached6 == empty) {
                Iterable<InstalledApp> iterable = list;
                ArrayList arrayList = new ArrayList();
                for (InstalledApp installedApp : iterable) {
                    // A blank query matches every app. Otherwise the query must appear in the app
                    // name or the package name, ignoring case. Worked example: "map" matches a
                    // name "Maps".
                    boolean matchesQuery = Strings.isBlank((String) searchQuery.getValue()) || Strings.contains(installedApp.getAppName(), (String) searchQuery.getValue(), true) || Strings.contains(installedApp.getPackageName(), (String) searchQuery.getValue(), true);
                    // System apps are dropped unless the toggle is on. Non-system apps always pass
                    // this check.
                    boolean visible = ((Boolean) showSystemApps.getValue()).booleanValue() || !installedApp.isSystemApp();
                    if (matchesQuery && visible) {
                        arrayList.add(installedApp);
                    }
                }
                Iterable<AppInfo> iterable2 = set2;
                ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(iterable2, 10));
                Iterator<AppInfo> it = iterable2.iterator();
                while (it.hasNext()) {
                    arrayList2.add(it.next().getPackageName());
                }
                // Only package names take part in the ordering, so the list is re-sorted whenever
                // the selected packages change.
                Set selectedPackages = CollectionUtils.toSet(arrayList2);
                cached6 = CollectionUtils.sortedWith(arrayList, new SetComparator(selectedPackages, 4));
                composer.updateRememberedValue(cached6);
            }
            List list3 = (List) cached6;
            CornerShape shape = Shapes.rounded(20);
            long surface = ((ThemeColors) composer.consume(ThemeLocals.colors)).surface;
            // (i2 >> 9) & 14 moves onDismiss's bits into the first slot. Worked example: changed
            // gives 2048, and 2048 >> 9 = 4.
            MaterialComponents.alertDialog(onDismiss, ComposableLambdas.rememberComposableLambda(1781282324, new ScreenLambda2(onConfirm, selectedState, set2, 5), composer), null,
                    ComposableLambdas.rememberComposableLambda(-2103074606, new CallbackContent(onDismiss, 5, (byte) 0), composer), null,
                    ComposableLambdas.rememberComposableLambda(660324591, new ScreenLambda(list3, set2, selectedState, showSystemApps, searchQuery), composer), shape, surface, 0L, 0L, 0L, 0.0f, null,
                    composer, ((i2 >> 9) & 14) | 0x1b0c30, 15892);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DialogContentLambda(list, set, onConfirm, onDismiss, i, 0);
        }
    }

    public static final void SectionHeader(final VectorImage icon, final String str, final Action onClick, Composer composer, int i) {
        composer.startRestartGroup(-51132157);
        // The icon and text bits are always computed here. onClick's bits are computed only when
        // the caller left them at zero.
        int i2 = (composer.changed(icon) ? 4 : 2) | i | (composer.changed(str) ? 32 : 16);
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // Skips only when all three arguments are unchanged and bit 0 is clear. Worked example: 2
        // | 16 | 128 = 146.
        if ((i2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ColumnPolicy columnPolicy = ColumnPolicies.column(Arrangements.top, Alignments.centerHorizontally, composer, 48);
            int i3 = composer.compoundKeyHash;
            LocalValues locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(ModifierCompanion.instance, composer);
            UiNode.companion.getClass();
            NodeFactory constructor = NodeOperations.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Compose.applyUpdate(columnPolicy, NodeOperations.setMeasurePolicy, composer);
            Compose.applyUpdate(locals, NodeOperations.setLocals, composer);
            NodeSetter setHash = NodeOperations.setCompositeKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(i3))) {
                ComposeHelpers.updateCompositeKeyHash(i3, composer, i3, setHash);
            }
            Compose.applyUpdate(materialized, NodeOperations.setModifier, composer);
            // (i2 >> 6) & 14 forwards onClick's bits to the button's first slot. Worked example:
            // 256 >> 6 = 4.
            MaterialComponents.iconButton(onClick, null, false, null, ComposableLambdas.rememberComposableLambda(-1381153002, new ScreenLambda3(icon, str), composer), composer, ((i2 >> 6) & 14) | 0x30000, 30);
            TextAppearance titleStyle = ((TextStyles) composer.consume(TypographyLocals.typography)).titleStyle;
            // (i2 >> 3) & 14 forwards the text's bits. Worked example: 32 >> 3 = 4.
            Texts.text(str, null, ((ThemeColors) composer.consume(ThemeLocals.colors)).onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, (i2 >> 3) & 14, 0, 65530);
            composer.end(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RuleSetWrapper(icon, str, onClick, i);
        }
    }
}
