package app.ui.rules;

import android.content.Context;
import android.text.format.Formatter;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.model.ConnectionState;
import com.brivetia.ralsavo.model.ConnectionStats;
import com.brivetia.ralsavo.model.ProfileUi;
import com.brivetia.ralsavo.model.RoutingMode;
import com.brivetia.ralsavo.viewmodel.DashboardActions;
import com.brivetia.ralsavo.viewmodel.DashboardViewModel;
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;
import app.ui2.ActionRunner;
import app.ui2.ItemRowHelper;
import components.RoutingModeSelection;
import components.SelectionLookup;
import app.ui2.ValueMapper;
import app.config.ComposeLambda;
import config.ProfileSelection;
import theme.ThemeColors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class AppRulesKt {
    public static final a1.c_2 titleContent;
    public static final a1.c_2 iconContent;
    public static final a1.c_2 labelContent;
    public static final a1.c_2 leadingContent;
    public static final a1.c_2 trailingContent;
    public static final a1.c_2 actionContent;
    public static final a1.c_2 supportingContent;
    public static final a1.c_2 placeholderContent;
    public static final a1.c_2 footerContent;
    public static final a1.c_2 emptyContent;
    public static final a1.c_2 dialogContent;

    /**
     * Dashboard screen. It gathers view-model state, shows up to five dialogs, each gated by its
     * own flag, and draws a pulsing background and overlay. In between it lays out a header with
     * status and routing chips, profile and node chips, the connect button, a stats card and four
     * action rows. The settings and node-test view models default to lookups from the current
     * ViewModelStoreOwner.
     */
    public static final void DashboardScreen(i4.a0_2 navController, DashboardViewModel viewModel,
            RuleSetViewModel settingsViewModel, NodeTestViewModel nodesViewModel, s0.o_2 composer, int changed) {
        composer.W(-2083510344);
        RuleSetViewModel settingsViewModel1;
        NodeTestViewModel nodesViewModel1;
        // The skip test runs on the combined flags. 0x480 is always or-ed in, so the two
        // view-model parameters never block a skip. The mask 0x493 needs bit 0x1 clear and bits
        // 0x2, 0x10, 0x80 and 0x400 set. Example: changed = 0 with both h checks false gives 2 |
        // 16 | 0x480 = 0x492 = 1170, so the first branch is taken if C() also holds. If
        // h(navController) is true the value is 0x494, which masks to 0x490, and the body runs.
        if (((changed | (composer.h(navController) ? 4 : 2) | (composer.h(viewModel) ? 32 : 16) | 0x480) & 0x493) == 1170
                && composer.C()) {
            composer.P();
            settingsViewModel1 = settingsViewModel;
            nodesViewModel1 = nodesViewModel;
        } else {
            composer.R();
            // The caller's view models are kept only when bit 0x1 of changed is set and A() is
            // false. In every other case both are looked up again from the current owner, even if
            // the caller passed them in.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.P();
                settingsViewModel1 = settingsViewModel;
                nodesViewModel1 = nodesViewModel;
            } else {
                // Default view models are resolved from the current ViewModelStoreOwner
                composer.V(1729797275);
                androidx.lifecycle.b1_2 settingsStoreOwner = f4.b_2.a(composer);
                // With no owner the method returns right after m1.n_2.s. The restart block at the
                // end is then not reached on this pass.
                if (settingsStoreOwner == null) {
                    m1.n_2.s("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // Owners that are androidx.lifecycle.j supply their own default creation extras.
                // Others get e4.a_2.b.
                e4.b_2 settingsExtras = settingsStoreOwner instanceof androidx.lifecycle.j
                        ? ((androidx.lifecycle.j) settingsStoreOwner).getDefaultViewModelCreationExtras() : e4.a_2.b;
                androidx.lifecycle.v0_2 settingsResolved = o8.a_2.T(m8.v_2.a(RuleSetViewModel.class), settingsStoreOwner,
                        null, settingsExtras, composer);
                composer.t();
                settingsViewModel1 = (RuleSetViewModel) settingsResolved;
                // The node-test view model repeats the same lookup with its own owner query, under
                // the same group key.
                composer.V(1729797275);
                androidx.lifecycle.b1_2 nodesStoreOwner = f4.b_2.a(composer);
                if (nodesStoreOwner == null) {
                    m1.n_2.s("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                e4.b_2 nodesExtras = nodesStoreOwner instanceof androidx.lifecycle.j
                        ? ((androidx.lifecycle.j) nodesStoreOwner).getDefaultViewModelCreationExtras() : e4.a_2.b;
                androidx.lifecycle.v0_2 nodesResolved = o8.a_2.T(m8.v_2.a(NodeTestViewModel.class), nodesStoreOwner,
                        null, nodesExtras, composer);
                composer.t();
                nodesViewModel1 = (NodeTestViewModel) nodesResolved;
            }
            composer.q();
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // The coroutine scope is created once, wrapped in an s0.v_2 and reused on every later
            // pass. Only the routing-mode handler receives it.
            Object scopeHolder = composer.L();
            s0.n0_2 empty = s0.l_2.a;
            if (scopeHolder == empty) {
                b9.e_2 newScope = s0.d_2.z(composer);
                s0.v_2 holder = new s0.v_2(newScope);
                composer.d0(holder);
                scopeHolder = holder;
            }
            b9.e_2 coroutineScope = ((s0.v_2) scopeHolder).d;
            s0.s0_2 connectionState = s0.d_2.w(viewModel.connectionState, composer);
            s0.z1_2 connectionStats = s0.d_2.w(viewModel.connectionStats, composer);
            s0.z1_2 profiles = s0.d_2.w(viewModel.profiles, composer);
            s0.z1_2 activeProfileId = s0.d_2.w(viewModel.activeProfileId, composer);
            s0.z1_2 activeNodeId = s0.d_2.w(viewModel.activeNodeId, composer);
            s0.z1_2 activeNodePing = s0.d_2.w(viewModel.activeNodePing, composer);
            s0.z1_2 pingTesting = s0.d_2.w(viewModel.isPingTesting, composer);
            s0.s0_2 nodes = s0.d_2.w(viewModel.nodes, composer);
            s0.z1_2 settings = s0.d_2.w(settingsViewModel1.settings, composer);
            s0.z1_2 dialogNodes = s0.d_2.w(nodesViewModel1.nodes, composer);
            s0.z1_2 testingNodes = s0.d_2.w(nodesViewModel1.testingNodes, composer);
            // Built once, with no keys. It receives the profiles and active-profile-id state
            // holders themselves, not their current values.
            Object profileNameHolder = composer.L();
            if (profileNameHolder == empty) {
                profileNameHolder = s0.d_2.D(new SelectionLookup(profiles, 3, activeProfileId));
                composer.d0(profileNameHolder);
            }
            s0.z1_2 activeProfileName = (s0.z1_2) profileNameHolder;
            // These two values are read only to serve as change keys for the node-name holder
            // below.
            String nodeIdKey = (String) activeNodeId.getValue();
            List nodesKey = (List) nodes.getValue();
            // Bitwise | runs every change check on each pass. With ||, a true first check would
            // skip the second one.
            boolean nodeKeysChanged = composer.f(nodeIdKey) | composer.f(nodesKey);
            Object nodeNameHolder = composer.L();
            // Rebuilt on first use and whenever the active node id or the node list changes.
            if (nodeKeysChanged || nodeNameHolder == empty) {
                nodeNameHolder = s0.d_2.D(new DashboardAction(viewModel, 1));
                composer.d0(nodeNameHolder);
            }
            s0.z1_2 activeNodeName = (s0.z1_2) nodeNameHolder;
            Object routingDialogHolder = composer.L();
            if (routingDialogHolder == empty) {
                // Each dialog flag starts false. It is created with no keys, so it keeps its
                // identity across passes, and the key-less dismiss handlers below rely on that.
                routingDialogHolder = s0.d_2.N(Boolean.FALSE);
                composer.d0(routingDialogHolder);
            }
            s0.s0_2 showRoutingDialog = (s0.s0_2) routingDialogHolder;
            String routingLabel = n9.l_2.J(((AppSettings) settings.getValue()).getRoutingMode().getDisplayNameRes(), composer);
            Object updateDialogHolder = composer.L();
            if (updateDialogHolder == empty) {
                updateDialogHolder = s0.d_2.N(Boolean.FALSE);
                composer.d0(updateDialogHolder);
            }
            s0.s0_2 showUpdateDialog = (s0.s0_2) updateDialogHolder;
            Object latencyDialogHolder = composer.L();
            if (latencyDialogHolder == empty) {
                latencyDialogHolder = s0.d_2.N(Boolean.FALSE);
                composer.d0(latencyDialogHolder);
            }
            s0.s0_2 showLatencyDialog = (s0.s0_2) latencyDialogHolder;
            Object profileDialogHolder = composer.L();
            if (profileDialogHolder == empty) {
                profileDialogHolder = s0.d_2.N(Boolean.FALSE);
                composer.d0(profileDialogHolder);
            }
            s0.s0_2 showProfileDialog = (s0.s0_2) profileDialogHolder;
            Object nodeDialogHolder = composer.L();
            if (nodeDialogHolder == empty) {
                nodeDialogHolder = s0.d_2.N(Boolean.FALSE);
                composer.d0(nodeDialogHolder);
            }
            s0.s0_2 showNodeDialog = (s0.s0_2) nodeDialogHolder;
            Object previousStateHolder = composer.L();
            if (previousStateHolder == empty) {
                // Starts null. Only the connection-state effect below receives this holder.
                previousStateHolder = s0.d_2.N(null);
                composer.d0(previousStateHolder);
            }
            s0.s0_2 previousState = (s0.s0_2) previousStateHolder;
            s0.s0_2 updateStatus = s0.d_2.w(viewModel.updateStatus, composer);
            s0.s0_2 updateError = s0.d_2.w(viewModel.updateError, composer);
            s0.s0_2 latencyError = s0.d_2.w(viewModel.latencyError, composer);
            s0.z1_2 operationLocked = s0.d_2.w(viewModel.isOperationLocked, composer);
            b4.o_2 contract = new b4.o_2(5);
            boolean viewModelChanged = composer.h(viewModel);
            Object resultCallback = composer.L();
            // The result handler for the launcher is rebuilt only when the view model changes. A
            // new launcher in turn rekeys the lock effect.
            if (viewModelChanged || resultCallback == empty) {
                resultCallback = new DashboardActions(viewModel, 1);
                composer.d0(resultCallback);
            }
            c.g_2 launcher = n9.l_2.F(contract, (l8.c_2) resultCallback, composer, 0);
            Boolean locked = (Boolean) operationLocked.getValue();
            // The lock effect is keyed on the locked value. It is rebuilt when the lock state
            // holder, the context, the launcher or the view model changes.
            boolean lockEffectKeys = composer.f(operationLocked) | composer.h(context) | composer.h(launcher)
                    | composer.h(viewModel);
            Object lockEffect = composer.L();
            if (lockEffectKeys || lockEffect == empty) {
                f0.m0 effect = new f0.m0(context, launcher, viewModel, operationLocked, null, 3);
                composer.d0(effect);
                lockEffect = effect;
            }
            s0.d_2.g(locked, (l8.e_2) lockEffect, composer);
            ConnectionState currentState = connectionStateOf(connectionState);
            boolean stateChanged = composer.f(connectionState);
            Object stateEffect = composer.L();
            // Gets both the current connection-state holder and the previous-state holder.
            if (stateChanged || stateEffect == empty) {
                stateEffect = new androidx.lifecycle.q_2(connectionState, previousState, null, 18);
                composer.d0(stateEffect);
            }
            s0.d_2.g(currentState, (l8.e_2) stateEffect, composer);
            // Messages from the view model are shown as toasts
            String updateStatusValue = (String) updateStatus.getValue();
            boolean updateStatusKeys = composer.f(updateStatus) | composer.h(context);
            Object updateStatusEffect = composer.L();
            if (updateStatusKeys || updateStatusEffect == empty) {
                // The three message effects differ only in the state they watch and their last
                // argument: 0, 1 or 2.
                updateStatusEffect = new ImportSuccess(updateStatus, context, null, 0);
                composer.d0(updateStatusEffect);
            }
            s0.d_2.g(updateStatusValue, (l8.e_2) updateStatusEffect, composer);
            String updateErrorValue = (String) updateError.getValue();
            boolean updateErrorKeys = composer.f(updateError) | composer.h(context);
            Object updateErrorEffect = composer.L();
            if (updateErrorKeys || updateErrorEffect == empty) {
                updateErrorEffect = new ImportSuccess(updateError, context, null, 1);
                composer.d0(updateErrorEffect);
            }
            s0.d_2.g(updateErrorValue, (l8.e_2) updateErrorEffect, composer);
            String latencyErrorValue = (String) latencyError.getValue();
            boolean latencyErrorKeys = composer.f(latencyError) | composer.h(context);
            Object latencyErrorEffect = composer.L();
            if (latencyErrorKeys || latencyErrorEffect == empty) {
                latencyErrorEffect = new ImportSuccess(latencyError, context, null, 2);
                composer.d0(latencyErrorEffect);
            }
            s0.d_2.g(latencyErrorValue, (l8.e_2) latencyErrorEffect, composer);
            if ((Boolean) showRoutingDialog.getValue()) {
                composer.U(1013910206);
                composer.U(-798576703);
                Iterable modes = RoutingMode.getEntries();
                ArrayList labels = new ArrayList<>(y7.l_2.T(modes, 10));
                for (RoutingMode mode : (Iterable<RoutingMode>) modes) {
                    labels.add(n9.l_2.J(mode.getDisplayNameRes(), composer));
                }
                composer.s();
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_routing_mode, composer);
                e8.a_2 entries = RoutingMode.getEntries();
                RoutingMode currentMode = ((AppSettings) settings.getValue()).getRoutingMode();
                int index = ((e8.b_2) entries).indexOf(currentMode);
                // indexOf returns -1 when the current mode is not among the entries, and the
                // dialog is then given index 0.
                int selectedIndex = index < 0 ? 0 : index;
                boolean selectKeys = composer.h(coroutineScope) | composer.h(settingsViewModel1)
                        | composer.f(connectionState) | composer.h(viewModel);
                Object onSelect = composer.L();
                // Rebuilt when the scope, either view model or the connection-state holder
                // changes, because the handler captures all of them.
                if (selectKeys || onSelect == empty) {
                    RoutingModeSelection selection = new RoutingModeSelection(coroutineScope, settingsViewModel1, viewModel,
                            connectionState, showRoutingDialog, 1);
                    composer.d0(selection);
                    onSelect = selection;
                }
                Object onDismiss = composer.L();
                // Created once with no key, because the flag holder it captures never changes
                // identity.
                if (onDismiss == empty) {
                    onDismiss = new ActionCallbackHolder(showRoutingDialog, 23);
                    composer.d0(onDismiss);
                }
                ItemRowHelper.SingleChoiceDialog(title, labels, selectedIndex, (l8.c_2) onSelect, (l8.a_2) onDismiss,
                        composer, 196608, 8);
            } else {
                composer.U(1007142410);
            }
            composer.s();
            if ((Boolean) showUpdateDialog.getValue()) {
                composer.U(1014855396);
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_update_subscription, composer);
                String message = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_update_subscription_confirm, composer);
                String confirmText = n9.l_2.J(com.brivetia.ralsavo.R.string.common_update, composer);
                boolean confirmKeys = composer.h(viewModel);
                Object onConfirm = composer.L();
                if (confirmKeys || onConfirm == empty) {
                    onConfirm = new ConfirmAction(viewModel, showUpdateDialog, 0);
                    composer.d0(onConfirm);
                }
                Object onDismiss = composer.L();
                if (onDismiss == empty) {
                    onDismiss = new ActionCallbackHolder(showUpdateDialog, 24);
                    composer.d0(onDismiss);
                }
                ItemRowHelper.ConfirmDialog(title, message, confirmText, (l8.a_2) onConfirm, (l8.a_2) onDismiss, composer,
                        196608);
            } else {
                composer.U(1007142410);
            }
            composer.s();
            if ((Boolean) showLatencyDialog.getValue()) {
                composer.U(1015331122);
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_latency_test, composer);
                String message = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_latency_test_confirm, composer);
                String confirmText = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_start_test, composer);
                boolean confirmKeys = composer.h(viewModel);
                Object onConfirm = composer.L();
                if (confirmKeys || onConfirm == empty) {
                    onConfirm = new ConfirmAction(viewModel, showLatencyDialog, 1);
                    composer.d0(onConfirm);
                }
                Object onDismiss = composer.L();
                if (onDismiss == empty) {
                    onDismiss = new ActionCallbackHolder(showLatencyDialog, 25);
                    composer.d0(onDismiss);
                }
                ItemRowHelper.ConfirmDialog(title, message, confirmText, (l8.a_2) onConfirm, (l8.a_2) onDismiss, composer,
                        196608);
            } else {
                composer.U(1007142410);
            }
            composer.s();
            if ((Boolean) showProfileDialog.getValue()) {
                composer.U(1015803903);
                Iterable profileList = (List) profiles.getValue();
                ArrayList names = new ArrayList<>(y7.l_2.T(profileList, 10));
                for (ProfileUi profile : (Iterable<ProfileUi>) profileList) {
                    names.add(profile.getName());
                }
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_select_profile, composer);
                Iterator iterator = ((List) profiles.getValue()).iterator();
                // Linear search for the active profile id. Example: profiles [a, b, c] with active
                // id b give 1. With no match the loop runs off the end and gives -1.
                int selectedIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        selectedIndex = -1;
                        break;
                    }
                    if (m8.k_2.a(((ProfileUi) iterator.next()).getId(), (String) activeProfileId.getValue())) {
                        break;
                    }
                    selectedIndex++;
                }
                // An empty list keeps -1. A non-empty list with no match falls back to 0.
                if (names.isEmpty()) {
                    selectedIndex = -1;
                } else if (selectedIndex < 0) {
                    selectedIndex = 0;
                }
                // The handler captures the profiles holder, so a new profiles state rebuilds it.
                boolean selectKeys = composer.f(profiles) | composer.h(viewModel);
                Object onSelect = composer.L();
                if (selectKeys || onSelect == empty) {
                    onSelect = new ProfileSelection(profiles, viewModel, showProfileDialog, 5);
                    composer.d0(onSelect);
                }
                Object onDismiss = composer.L();
                if (onDismiss == empty) {
                    onDismiss = new ActionCallbackHolder(showProfileDialog, 22);
                    composer.d0(onDismiss);
                }
                ItemRowHelper.SingleChoiceDialog(title, names, selectedIndex, (l8.c_2) onSelect, (l8.a_2) onDismiss,
                        composer, 196608, 8);
            } else {
                composer.U(1007142410);
            }
            composer.s();
            if ((Boolean) showNodeDialog.getValue()) {
                composer.U(1016498086);
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_select_node, composer);
                List nodeList = (List) dialogNodes.getValue();
                String currentNodeId = (String) activeNodeId.getValue();
                Set testing = (Set) testingNodes.getValue();
                boolean selectKeys = composer.h(viewModel);
                Object onSelect = composer.L();
                if (selectKeys || onSelect == empty) {
                    onSelect = new DashboardActions(viewModel, 2);
                    composer.d0(onSelect);
                }
                Object onDismiss = composer.L();
                if (onDismiss == empty) {
                    onDismiss = new ActionCallbackHolder(showNodeDialog, 26);
                    composer.d0(onDismiss);
                }
                ItemRowHelper.NodeSelectionDialog(title, nodeList, currentNodeId, testing, (l8.c_2) onSelect,
                        (l8.a_2) onDismiss, composer, 196608);
                composer.s();
            } else {
                composer.U(1007142410);
                composer.s();
            }
            WeakHashMap insetsHolders = y.y0_2.u;
            y.c0_2 statusBarPadding = y.c_2.b(y.b_2.e(composer).f, composer);
            // The background pulses while connected or connecting
            boolean active = connectionStateOf(connectionState) == ConnectionState.Connected
                    || connectionStateOf(connectionState) == ConnectionState.Connecting;
            s.h0_2 transition = s.e_2.k("BackgroundAnimation", composer, 0);
            // Inactive, the scale goes from 1.0 to 1.0 and the alpha from 0.3 to 0.3, so no pulse
            // is visible. Active, they go from 1.0 to 1.05 and from 0.3 to 0.6. Both specs use
            // 1500.
            float targetScale = active ? 1.05F : 1.0F;
            s.u_2 easing = s.z_2.a;
            s.f0_2 pulseScale = s.e_2.d(transition, 1.0F, targetScale, s.e_2.j(s.e_2.m(1500, 0, easing, 2), 4),
                    "PulseScale", composer, 28728, 0);
            float targetAlpha = active ? 0.6F : 0.3F;
            s.f0_2 pulseAlpha = s.e_2.d(transition, 0.3F, targetAlpha, s.e_2.j(s.e_2.m(1500, 0, easing, 2), 4),
                    "PulseAlpha", composer, 28728, 0);
            s0.a2 colorSchemeLocal = p0.y0_2.a;
            long backgroundColor = ((p0.w0_2) composer.k(colorSchemeLocal)).q;
            e1.q_2 rootModifier = androidx.compose.foundation.layout.b_2.d();
            b2.f0_2 rootPolicy = y.n_2.e(e1.b_2.d, false);
            int rootHash = s0.d_2.G(composer);
            a1.f_2 rootLocals = composer.y();
            e1.q_2 rootMaterialized = e1.a_2.c(rootModifier, composer);
            d2.n_2 rootFactory = d2.i_2.a();
            composer.Y();
            // This sequence repeats for every layout below. The factory is passed to l() when B()
            // holds, otherwise g0() is called. The compound hash is written again only when B()
            // holds or the stored value differs.
            if (composer.B()) {
                composer.l(rootFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(rootPolicy, d2.i_2.c(), composer);
            s0.d_2.U(rootLocals, d2.i_2.e(), composer);
            d2.h_2 rootSetHash = d2.i_2.b();
            if (composer.B() || !m8.k_2.a(composer.L(), rootHash)) {
                a5.a_2.l(rootHash, composer, rootHash, rootSetHash);
            }
            s0.d_2.U(rootMaterialized, d2.i_2.d(), composer);
            e1.q_2 backgroundModifier = androidx.compose.foundation.layout.b_2.d();
            // Rebuilt when either pulse value, the active flag or the background colour changes.
            // The overlay at the end uses the same keys.
            boolean backgroundKeys = composer.f(pulseScale) | composer.g(active) | composer.f(pulseAlpha)
                    | composer.e(backgroundColor);
            Object drawBackground = composer.L();
            if (backgroundKeys || drawBackground == empty) {
                drawBackground = new ActionLambda(active, backgroundColor, pulseScale, pulseAlpha, 1);
                composer.d0(drawBackground);
            }
            n0.f_2.d(6, backgroundModifier, (l8.c_2) drawBackground, composer);
            e1.q_2 insetModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.b_2.d(), 0.0F,
                    statusBarPadding.d(), 0.0F, 0.0F, 13);
            float padding = 24;
            e1.q_2 columnModifier = androidx.compose.foundation.layout.a_2.j(insetModifier, padding);
            e1.g_2 centerHorizontally = e1.b_2.q;
            y.s_2 columnPolicy = y.q_2.a(y.j.a(), centerHorizontally, composer, 54);
            int columnHash = s0.d_2.G(composer);
            a1.f_2 columnLocals = composer.y();
            e1.q_2 columnMaterialized = e1.a_2.c(columnModifier, composer);
            d2.n_2 columnFactory = d2.i_2.a();
            composer.Y();
            if (composer.B()) {
                composer.l(columnFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(columnPolicy, d2.i_2.c(), composer);
            s0.d_2.U(columnLocals, d2.i_2.e(), composer);
            d2.h_2 columnSetHash = d2.i_2.b();
            if (composer.B() || !m8.k_2.a(composer.L(), columnHash)) {
                a5.a_2.l(columnHash, composer, columnHash, columnSetHash);
            }
            s0.d_2.U(columnMaterialized, d2.i_2.d(), composer);
            e1.n_2 modifierCompanion = e1.n_2.a;
            e1.q_2 headerModifier = androidx.compose.foundation.layout.b_2.f(modifierCompanion);
            float headerSpacing = 12;
            y.s_2 headerPolicy = y.q_2.a(new y.g_2(headerSpacing), e1.b_2.p, composer, 6);
            int headerHash = s0.d_2.G(composer);
            a1.f_2 headerLocals = composer.y();
            e1.q_2 headerMaterialized = e1.a_2.c(headerModifier, composer);
            d2.n_2 headerFactory = d2.i_2.a();
            composer.Y();
            if (composer.B()) {
                composer.l(headerFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(headerPolicy, d2.i_2.c(), composer);
            s0.d_2.U(headerLocals, d2.i_2.e(), composer);
            d2.h_2 headerSetHash = d2.i_2.b();
            if (composer.B() || !m8.k_2.a(composer.L(), headerHash)) {
                a5.a_2.l(headerHash, composer, headerHash, headerSetHash);
            }
            s0.d_2.U(headerMaterialized, d2.i_2.d(), composer);
            e1.h_2 centerVertically = e1.b_2.n;
            e1.q_2 titleRowModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0F, 0.0F, 0.0F,
                    headerSpacing, 7);
            y.b_2 arrangementStart = y.j.a;
            y.q0_2 titleRowPolicy = y.p0_2.a(arrangementStart, centerVertically, composer, 48);
            int titleRowHash = s0.d_2.G(composer);
            a1.f_2 titleRowLocals = composer.y();
            e1.q_2 titleRowMaterialized = e1.a_2.c(titleRowModifier, composer);
            d2.n_2 titleRowFactory = d2.i_2.a();
            composer.Y();
            if (composer.B()) {
                composer.l(titleRowFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(titleRowPolicy, d2.i_2.c(), composer);
            s0.d_2.U(titleRowLocals, d2.i_2.e(), composer);
            d2.h_2 titleRowSetHash = d2.i_2.b();
            if (composer.B() || !m8.k_2.a(composer.L(), titleRowHash)) {
                a5.a_2.l(titleRowHash, composer, titleRowHash, titleRowSetHash);
            }
            s0.d_2.U(titleRowMaterialized, d2.i_2.d(), composer);
            Object logoFactory = composer.L();
            if (logoFactory == empty) {
                logoFactory = new ValueMapper(9);
                composer.d0(logoFactory);
            }
            androidx.compose.ui.viewinterop.a_2.b((l8.c_2) logoFactory,
                    androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.b_2.m(modifierCompanion, 40),
                    0.0F, 0.0F, headerSpacing, 0.0F, 11), null, composer, 54);
            m2.i0_2 baseStyle = ((p0.l5_2) composer.k(p0.m5_2.a)).e;
            r2.k_2 normalWeight = r2.k_2.e;
            m2.i0_2 titleStyle = m2.i0_2.a(baseStyle, 0L, 0L, r2.k_2.i, null, n0.c_2.w(1), 0L, null, 16777083);
            p0.g5_2.b("KunBox", null, ((p0.w0_2) composer.k(colorSchemeLocal)).o, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, titleStyle, composer, 6, 0, 65530);
            composer.r();
            e1.q_2 statusRowModifier = androidx.compose.foundation.layout.b_2.f(modifierCompanion);
            y.q0_2 statusRowPolicy = y.p0_2.a(y.j.a(), centerVertically, composer, 54);
            int statusRowHash = s0.d_2.G(composer);
            a1.f_2 statusRowLocals = composer.y();
            e1.q_2 statusRowMaterialized = e1.a_2.c(statusRowModifier, composer);
            d2.n_2 statusRowFactory = d2.i_2.a();
            composer.Y();
            if (composer.B()) {
                composer.l(statusRowFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(statusRowPolicy, d2.i_2.c(), composer);
            s0.d_2.U(statusRowLocals, d2.i_2.e(), composer);
            d2.h_2 statusRowSetHash = d2.i_2.b();
            if (composer.B() || !m8.k_2.a(composer.L(), statusRowHash)) {
                a5.a_2.l(statusRowHash, composer, statusRowHash, statusRowSetHash);
            }
            s0.d_2.U(statusRowMaterialized, d2.i_2.d(), composer);
            // The state chip is highlighted only when the state is Connected.
            ItemRowHelper.InfoChip(n9.l_2.J(connectionStateOf(connectionState).getDisplayNameRes(), composer), null,
                    connectionStateOf(connectionState) == ConnectionState.Connected, null, composer, 0, 10);
            ConnectionState stateForColor = connectionStateOf(connectionState);
            long chipColor;
            // Connected and Error get fixed colours. Every other state, including Connecting, uses
            // the theme neutral.
            switch (stateForColor) {
                case Connected:
                    chipColor = l1.m0.d(4283215696L);
                    break;
                case Error:
                    chipColor = l1.m0.d(4294198070L);
                    break;
                default:
                    chipColor = ThemeColors.neutral();
                    break;
            }
            Object openRouting = composer.L();
            if (openRouting == empty) {
                openRouting = new ActionCallbackHolder(showRoutingDialog, 27);
                composer.d0(openRouting);
            }
            ItemRowHelper.RoutingModeChip(routingLabel, chipColor, (l8.a_2) openRouting, composer, 384);
            composer.r();
            String noProfilesText = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_no_profiles_available, composer);
            String noNodesText = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_no_nodes_available, composer);
            e1.q_2 selectorRowModifier = androidx.compose.foundation.layout.b_2.f(modifierCompanion);
            e1.h_2 alignTop = e1.b_2.m;
            y.q0_2 selectorRowPolicy = y.p0_2.a(arrangementStart, alignTop, composer, 6);
            int selectorRowHash = s0.d_2.G(composer);
            a1.f_2 selectorRowLocals = composer.y();
            e1.q_2 selectorRowMaterialized = e1.a_2.c(selectorRowModifier, composer);
            d2.n_2 selectorRowFactory = d2.i_2.a();
            composer.Y();
            if (composer.B()) {
                composer.l(selectorRowFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(selectorRowPolicy, d2.i_2.c(), composer);
            s0.d_2.U(selectorRowLocals, d2.i_2.e(), composer);
            d2.h_2 selectorRowSetHash = d2.i_2.b();
            if (composer.B() || !m8.k_2.a(composer.L(), selectorRowHash)) {
                a5.a_2.l(selectorRowHash, composer, selectorRowHash, selectorRowSetHash);
            }
            s0.d_2.U(selectorRowMaterialized, d2.i_2.d(), composer);
            String profileText = (String) activeProfileName.getValue();
            // A null name shows the no-profile placeholder. The two U() keys keep the branches
            // apart.
            if (profileText == null) {
                composer.U(-1939211200);
                profileText = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_no_profile_selected, composer);
            } else {
                composer.U(-1939211851);
            }
            composer.s();
            // The handler captures the no-profiles text, so a change to that string rebuilds it,
            // as does a change to the profiles holder or the context.
            boolean profileKeys = composer.f(profiles) | composer.h(context) | composer.f(noProfilesText);
            Object openProfiles = composer.L();
            if (profileKeys || openProfiles == empty) {
                ActionRunner runner = new ActionRunner(context, noProfilesText, profiles, showProfileDialog, 1);
                composer.d0(runner);
                openProfiles = runner;
            }
            ItemRowHelper.InfoChip(profileText, null, false, (l8.a_2) openProfiles, composer, 0, 6);
            // Gap of 8 between the profile and node chips.
            y.c_2.a(androidx.compose.foundation.layout.b_2.q(modifierCompanion, 8), composer);
            String nodeText = (String) activeNodeName.getValue();
            if (nodeText == null) {
                composer.U(-1939193507);
                nodeText = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_no_node_selected, composer);
            } else {
                composer.U(-1939194065);
            }
            composer.s();
            // Same rule as the profile chip, with the node list, the no-nodes text and the node
            // dialog flag.
            boolean nodeKeys = composer.f(nodes) | composer.h(context) | composer.f(noNodesText);
            Object openNodes = composer.L();
            if (nodeKeys || openNodes == empty) {
                ActionRunner runner = new ActionRunner(context, noNodesText, nodes, showNodeDialog, 2);
                composer.d0(runner);
                openNodes = runner;
            }
            ItemRowHelper.InfoChip(nodeText, null, false, (l8.a_2) openNodes, composer, 0, 6);
            composer.r();
            composer.r();
            e1.i_2 alignCenter = e1.b_2.h;
            e1.q_2 buttonBoxModifier = y.t_2.a(modifierCompanion);
            b2.f0_2 buttonBoxPolicy = y.n_2.e(alignCenter, false);
            int buttonBoxHash = s0.d_2.G(composer);
            a1.f_2 buttonBoxLocals = composer.y();
            e1.q_2 buttonBoxMaterialized = e1.a_2.c(buttonBoxModifier, composer);
            d2.n_2 buttonBoxFactory = d2.i_2.a();
            composer.Y();
            if (composer.B()) {
                composer.l(buttonBoxFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(buttonBoxPolicy, d2.i_2.c(), composer);
            s0.d_2.U(buttonBoxLocals, d2.i_2.e(), composer);
            d2.h_2 buttonBoxSetHash = d2.i_2.b();
            if (composer.B() || !m8.k_2.a(composer.L(), buttonBoxHash)) {
                a5.a_2.l(buttonBoxHash, composer, buttonBoxHash, buttonBoxSetHash);
            }
            s0.d_2.U(buttonBoxMaterialized, d2.i_2.d(), composer);
            // Same test as active above: the button is passed true while Connected or Connecting.
            boolean connectActive = connectionStateOf(connectionState) == ConnectionState.Connected
                    || connectionStateOf(connectionState) == ConnectionState.Connecting;
            boolean toggleKeys = composer.h(viewModel);
            Object toggleConnection = composer.L();
            if (toggleKeys || toggleConnection == empty) {
                toggleConnection = new DashboardAction(viewModel, 2);
                composer.d0(toggleConnection);
            }
            ItemRowHelper.ConnectButton(0, null, (l8.a_2) toggleConnection, composer, connectActive);
            composer.r();
            e1.q_2 statsModifier = androidx.compose.foundation.layout.b_2.f(modifierCompanion);
            y.s_2 statsPolicy = y.q_2.a(y.j.c, centerHorizontally, composer, 48);
            int statsHash = s0.d_2.G(composer);
            a1.f_2 statsLocals = composer.y();
            e1.q_2 statsMaterialized = e1.a_2.c(statsModifier, composer);
            d2.n_2 statsFactory = d2.i_2.a();
            composer.Y();
            if (composer.B()) {
                composer.l(statsFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(statsPolicy, d2.i_2.c(), composer);
            s0.d_2.U(statsLocals, d2.i_2.e(), composer);
            d2.h_2 statsSetHash = d2.i_2.b();
            if (composer.B() || !m8.k_2.a(composer.L(), statsHash)) {
                a5.a_2.l(statsHash, composer, statsHash, statsSetHash);
            }
            s0.d_2.U(statsMaterialized, d2.i_2.d(), composer);
            boolean connected = connectionStateOf(connectionState) == ConnectionState.Connected;
            Long ping = (Long) activeNodePing.getValue();
            // Ping progress is shown only while connected and a ping test is running.
            boolean showPingProgress = connected && (Boolean) pingTesting.getValue();
            String timeoutText = n9.l_2.J(com.brivetia.ralsavo.R.string.common_timeout, composer);
            String unavailableText = n9.l_2.J(com.brivetia.ralsavo.R.string.common_unavailable, composer);
            String ipv6OnlyText = n9.l_2.J(com.brivetia.ralsavo.R.string.common_ipv6_only, composer);
            // Negative ping values encode timeout (-1), unavailable (-2) and IPv6-only (-3)
            String pingText;
            if (connected) {
                // Example: 87 gives "87 ms". A value of 0, null, or a negative other than -1, -2
                // or -3 gives "-". When not connected the text is always "-".
                if (ping != null && ping > 0L) {
                    pingText = ping + " ms";
                } else if (ping != null && ping.longValue() == -1L) {
                    pingText = timeoutText;
                } else if (ping != null && ping.longValue() == -2L) {
                    pingText = unavailableText;
                } else if (ping != null && ping.longValue() == -3L) {
                    pingText = ipv6OnlyText;
                } else {
                    pingText = "-";
                }
            } else {
                pingText = "-";
            }
            // The upload default is set here and replaced only when connected.
            String uploadText = "-/s";
            String downloadText;
            // Speeds use Formatter.formatFileSize with "/s" appended. When not connected, both
            // read "-/s".
            if (connected) {
                String formatted = Formatter.formatFileSize(context,
                        ((ConnectionStats) connectionStats.getValue()).getDownloadSpeed());
                downloadText = formatted.concat("/s");
            } else {
                downloadText = "-/s";
            }
            if (connected) {
                String formatted = Formatter.formatFileSize(context,
                        ((ConnectionStats) connectionStats.getValue()).getUploadSpeed());
                uploadText = formatted.concat("/s");
            }
            l8.a_2 onPingClick;
            // When not connected the stats card gets null instead of a ping handler.
            if (connected) {
                composer.U(-1004677314);
                boolean pingKeys = composer.h(viewModel);
                Object pingAction = composer.L();
                if (pingKeys || pingAction == empty) {
                    pingAction = new DashboardAction(viewModel, 0);
                    composer.d0(pingAction);
                }
                onPingClick = (l8.a_2) pingAction;
                composer.s();
            } else {
                composer.U(-1004588065);
                composer.s();
                onPingClick = null;
            }
            ItemRowHelper.StatsCard(null, downloadText, uploadText, pingText, showPingProgress, onPingClick, composer, 0);
            y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifierCompanion, padding), composer);
            e1.q_2 actionsModifier = androidx.compose.foundation.layout.b_2.f(modifierCompanion);
            y.q0_2 actionsPolicy = y.p0_2.a(y.j.f, alignTop, composer, 6);
            int actionsHash = s0.d_2.G(composer);
            a1.f_2 actionsLocals = composer.y();
            e1.q_2 actionsMaterialized = e1.a_2.c(actionsModifier, composer);
            d2.n_2 actionsFactory = d2.i_2.a();
            composer.Y();
            if (composer.B()) {
                composer.l(actionsFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(actionsPolicy, d2.i_2.c(), composer);
            s0.d_2.U(actionsLocals, d2.i_2.e(), composer);
            d2.h_2 actionsSetHash = d2.i_2.b();
            if (composer.B() || !m8.k_2.a(composer.L(), actionsHash)) {
                a5.a_2.l(actionsHash, composer, actionsHash, actionsSetHash);
            }
            s0.d_2.U(actionsMaterialized, d2.i_2.d(), composer);
            r1.e_2 updateIcon = n0.c_2.t();
            String updateLabel = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_update_subscription, composer);
            Object openUpdate = composer.L();
            if (openUpdate == empty) {
                // Key-less, because only the update dialog flag is captured.
                openUpdate = new ActionCallbackHolder(showUpdateDialog, 20);
                composer.d0(openUpdate);
            }
            SectionHeader(updateIcon, updateLabel, (l8.a_2) openUpdate, composer, 384);
            r1.e_2 latencyIcon = n9.l_2.p();
            String latencyLabel = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_latency_test, composer);
            Object openLatency = composer.L();
            if (openLatency == empty) {
                openLatency = new ActionCallbackHolder(showLatencyDialog, 21);
                composer.d0(openLatency);
            }
            SectionHeader(latencyIcon, latencyLabel, (l8.a_2) openLatency, composer, 384);
            r1.e_2 logsIcon = n0.c_2.y();
            String logsLabel = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_logs, composer);
            boolean logsKeys = composer.h(navController);
            Object openLogs = composer.L();
            if (logsKeys || openLogs == empty) {
                // The logs and diagnostics handlers capture the nav controller and are rebuilt
                // when it changes. They differ only in the last argument, 3 or 4.
                openLogs = new RuleSetOutboundModeMap(navController, 3);
                composer.d0(openLogs);
            }
            SectionHeader(logsIcon, logsLabel, (l8.a_2) openLogs, composer, 0);
            r1.e_2 diagnosticsIcon = v1.c_2.u();
            String diagnosticsLabel = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_diagnostics, composer);
            boolean diagnosticsKeys = composer.h(navController);
            Object openDiagnostics = composer.L();
            if (diagnosticsKeys || openDiagnostics == empty) {
                openDiagnostics = new RuleSetOutboundModeMap(navController, 4);
                composer.d0(openDiagnostics);
            }
            SectionHeader(diagnosticsIcon, diagnosticsLabel, (l8.a_2) openDiagnostics, composer, 0);
            composer.r();
            composer.r();
            composer.r();
            e1.q_2 overlayModifier = androidx.compose.foundation.layout.b_2.d();
            boolean overlayKeys = composer.f(pulseScale) | composer.g(active) | composer.f(pulseAlpha)
                    | composer.e(backgroundColor);
            Object drawOverlay = composer.L();
            if (overlayKeys || drawOverlay == empty) {
                // Same inputs and keys as the background, with last argument 0 instead of 1. It is
                // emitted after the column, inside the same root layout.
                drawOverlay = new ActionLambda(active, backgroundColor, pulseScale, pulseAlpha, 0);
                composer.d0(drawOverlay);
            }
            n0.f_2.d(6, overlayModifier, (l8.c_2) drawOverlay, composer);
            composer.r();
        }
        // The restart lambda gets the resolved view models, not the original arguments, along with
        // the same changed flags.
        s0.f1_2 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.e(new ComposeLambda(navController, viewModel, settingsViewModel1, nodesViewModel1, changed, 5));
        }
    }
}
