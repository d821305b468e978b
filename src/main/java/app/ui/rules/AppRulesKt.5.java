package app.ui.rules;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.brivetia.ralsavo.model.AppRule;
import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.model.BackgroundPowerSavingDelay;
import com.brivetia.ralsavo.model.InstalledApp;
import com.brivetia.ralsavo.model.NodeUi;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;
import app.ui.components.RuleTitleContent;
import app.ui2.CallbackContent;
import app.ui2.ComposableContent;
import app.ui2.FilterSelectionHandler;
import app.ui2.ItemRowHelper;
import app.ui2.ScreenLambda;
import app.ui2.StateSetter;
import app.ui2.StateUpdateAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This class holds the composable functions for viewing and editing per-app routing rules.
 */
public abstract class AppRulesKt {
    public static final a1.c_2 headerContent;
    public static final a1.c_2 footerContent;
    public static final a1.c_2 leadingContent;
    public static final a1.c_2 trailingContent;
    public static final a1.c_2 titleContent;
    public static final a1.c_2 subtitleContent;
    public static final a1.c_2 iconContent;
    public static final a1.c_2 actionContent;
    public static final a1.c_2 emptyContent;
    public static final a1.c_2 loadingContent;
    public static final a1.c_2 dividerContent;

    /**
     * This is the edit dialog for one app rule. Package, app name, outbound mode and outbound
     * value are held as editable states, seeded by field index 0 to 3 of the rule. Four flags
     * decide which picker dialog is open.
     */
    public static final void AppRuleEditor(AppRule appRule, List installedApps, Set blockedPackages, List allNodes,
            List filteredNodes, List availableOutbounds, l8.a_2 onDismiss, l8.c_2 onSave, s0.o_2 composer,
            int changed, int defaults) {
        s0.n0_2 policy = s0.n0_2.i;
        composer.W(332741280);
        int ruleDefault = defaults & 1;
        int dirty;
        AppRule rule;
        if (ruleDefault != 0) {
            dirty = changed | 6;
            rule = appRule;
        } else {
            rule = appRule;
            dirty = changed | (composer.f(appRule) ? 4 : 2);
        }
        dirty = dirty | (composer.h(installedApps) ? 32 : 16) | (composer.h(blockedPackages) ? 256 : 128)
                | (composer.h(allNodes) ? 2048 : 1024) | (composer.h(filteredNodes) ? 16384 : 8192)
                | (composer.h(availableOutbounds) ? 131072 : 65536) | (composer.h(onSave) ? 8388608 : 4194304);
        // Each parameter owns a 3-bit slot, starting at bit 1. The body is skipped only when every
        // checked slot carries the 0b010 "same" pattern, bit 0 is clear, and the composer permits
        // skipping. onDismiss is never compared here, so its slot (bits 19 to 21) comes only from
        // the caller's changed bits.
        if ((dirty & 0x492493) == 4793490 && composer.C()) {
            composer.P();
        } else {
            if (ruleDefault != 0) {
                rule = null;
            }
            // Saved fields are keyed by the edited rule, so they reset when another rule is opened
            boolean ruleChanged = (dirty & 0xe) == 4;
            s0.n0_2 empty = s0.l_2.a;
            Object[] packageKeys = {rule != null ? rule.getPackageName() : null};
            Object packageInit = composer.L();
            // The initializer is rebuilt whenever the rule changed, so a newly opened rule seeds
            // the fields from its own values rather than the previous rule's.
            if (ruleChanged || packageInit == empty) {
                packageInit = new RuleFieldInitializer(rule, 0);
                composer.d0(packageInit);
            }
            s0.s0_2 packageName = (s0.s0_2) o8.a_2.L(packageKeys, null, (l8.a_2) packageInit, composer, 0, 6);
            Object[] appNameKeys = {rule != null ? rule.getAppName() : null};
            Object appNameInit = composer.L();
            if (ruleChanged || appNameInit == empty) {
                appNameInit = new RuleFieldInitializer(rule, 1);
                composer.d0(appNameInit);
            }
            s0.s0_2 appName = (s0.s0_2) o8.a_2.L(appNameKeys, null, (l8.a_2) appNameInit, composer, 0, 6);
            Object[] modeKeys = {rule != null ? rule.getOutboundMode() : null};
            Object modeInit = composer.L();
            if (ruleChanged || modeInit == empty) {
                modeInit = new RuleFieldInitializer(rule, 2);
                composer.d0(modeInit);
            }
            s0.s0_2 outboundMode = (s0.s0_2) o8.a_2.L(modeKeys, null, (l8.a_2) modeInit, composer, 0, 6);
            Object[] valueKeys = {rule != null ? rule.getOutboundValue() : null};
            Object valueInit = composer.L();
            if (ruleChanged || valueInit == empty) {
                valueInit = new RuleFieldInitializer(rule, 3);
                composer.d0(valueInit);
            }
            s0.s0_2 outboundValue = (s0.s0_2) o8.a_2.L(valueKeys, null, (l8.a_2) valueInit, composer, 0, 6);
            // Unlike the four rule fields, the dialog flags are not tied to the rule, so a changed
            // rule does not reset them.
            Object appSelectorState = composer.L();
            if (appSelectorState == empty) {
                appSelectorState = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(appSelectorState);
            }
            s0.s0_2 showAppSelector = (s0.s0_2) appSelectorState;
            Object modeSelectorState = composer.L();
            if (modeSelectorState == empty) {
                modeSelectorState = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(modeSelectorState);
            }
            s0.s0_2 showModeSelector = (s0.s0_2) modeSelectorState;
            Object optionSelectorState = composer.L();
            if (optionSelectorState == empty) {
                optionSelectorState = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(optionSelectorState);
            }
            s0.s0_2 showOptionSelector = (s0.s0_2) optionSelectorState;
            Object nodeSelectorState = composer.L();
            if (nodeSelectorState == empty) {
                nodeSelectorState = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(nodeSelectorState);
            }
            s0.s0_2 showNodeSelector = (s0.s0_2) nodeSelectorState;
            Object optionTitleState = composer.L();
            if (optionTitleState == empty) {
                optionTitleState = s0.d_2.M("", policy);
                composer.d0(optionTitleState);
            }
            s0.s0_2 optionTitle = (s0.s0_2) optionTitleState;
            Object optionsState = composer.L();
            if (optionsState == empty) {
                optionsState = s0.d_2.M(y7.r_2.d, policy);
                composer.d0(optionsState);
            }
            s0.s0_2 options = (s0.s0_2) optionsState;
            String selectedPackage = (String) packageName.getValue();
            String selectedName;
            // No selected app exists until a package is set. A missing app name falls back to the
            // package name.
            InstalledApp selectedApp = selectedPackage != null
                    ? new InstalledApp(selectedPackage,
                    (selectedName = (String) appName.getValue()) == null ? selectedPackage : selectedName, false, 4,
                    null) : null;
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // With no filtered list, the node picker offers every node.
            List nodeChoices = filteredNodes == null ? allNodes : filteredNodes;
            // Each dialog branch and its else branch open a group, and the else branches share one
            // key. The group closed right after the if/else therefore always balances, whichever
            // branch ran.
            if ((Boolean) showAppSelector.getValue()) {
                composer.U(-86936640);
                boolean appStateChanged = composer.f(packageName) | composer.f(appName);
                Object onAppSelected = composer.L();
                if (appStateChanged || onAppSelected == empty) {
                    onAppSelected = new FilterSelectionHandler(packageName, appName, showAppSelector, 3);
                    composer.d0(onAppSelected);
                }
                Object onAppSelectorDismiss = composer.L();
                if (onAppSelectorDismiss == empty) {
                    onAppSelectorDismiss = new StateUpdateAction(showAppSelector, 26);
                    composer.d0(onAppSelectorDismiss);
                }
                // Shifting by 3 moves installedApps (bits 4 and 5) into the callee's first slot
                // (mask 0xe) and blockedPackages (bits 7 and 8) into its second (mask 0x70). 0xc00
                // is a fixed flag for the dismiss argument's slot.
                int shifted = dirty >> 3;
                AppSelectionList2(installedApps, blockedPackages, (l8.c_2) onAppSelected,
                        (l8.a_2) onAppSelectorDismiss, composer, shifted & 0xe | 0xc00 | shifted & 0x70);
            } else {
                composer.U(-94684222);
            }
            composer.p(false);
            if ((Boolean) showModeSelector.getValue()) {
                composer.U(-86520682);
                Iterable entries = RuleSetOutboundMode.getEntries();
                ArrayList modes = new ArrayList<>();
                for (Object entry : entries) {
                    // DIRECT is never offered in the mode picker.
                    if ((RuleSetOutboundMode) entry != RuleSetOutboundMode.DIRECT) {
                        modes.add(entry);
                    }
                }
                composer.U(1936874921);
                ArrayList modeLabels = new ArrayList<>(y7.l_2.T(modes, 10));
                int size = modes.size();
                int index = 0;
                while (index < size) {
                    Object mode = modes.get(index);
                    index++;
                    modeLabels.add(n9.l_2.J(((RuleSetOutboundMode) mode).getDisplayNameRes(), composer));
                }
                composer.p(false);
                // A mode of DIRECT or null is not in the list, so indexOf gives -1. It is clamped
                // so the first listed mode shows as selected.
                int selectedIndex = modes.indexOf((RuleSetOutboundMode) outboundMode.getValue());
                if (selectedIndex < 0) {
                    selectedIndex = 0;
                }
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.rulesets_select_outbound, composer);
                // The mode handler captures the rule, context and outbound list, so it is rebuilt
                // when any of them or the edited states change.
                boolean modeChanged = composer.h(modes) | composer.f(outboundMode) | ruleChanged
                        | composer.f(outboundValue) | composer.h(context) | composer.h(availableOutbounds);
                Object onModeSelected = composer.L();
                if (modeChanged || onModeSelected == empty) {
                    onModeSelected = new SheetContentLambda(modes, rule, context, availableOutbounds, outboundMode,
                            outboundValue, showModeSelector, showNodeSelector, optionTitle, options, showOptionSelector,
                            1);
                    composer.d0(onModeSelected);
                }
                Object onModeSelectorDismiss = composer.L();
                if (onModeSelectorDismiss == empty) {
                    onModeSelectorDismiss = new StateUpdateAction(showModeSelector, 27);
                    composer.d0(onModeSelectorDismiss);
                }
                ItemRowHelper.SelectionDialog(title, modeLabels, selectedIndex, (l8.c_2) onModeSelected,
                        (l8.a_2) onModeSelectorDismiss, composer, 196608, 8);
            } else {
                composer.U(-94684222);
            }
            composer.p(false);
            if ((Boolean) showNodeSelector.getValue()) {
                composer.U(-85168586);
                // Node lookups always search allNodes, not the filtered list. A stored value still
                // resolves when its node is filtered out of the choices.
                NodeUi node = findNodeBySelector((String) outboundValue.getValue(), allNodes);
                // A resolved node is shown as "profileId::name", whatever form the stored value
                // used. A value that doesn't resolve is passed through unchanged.
                String selected = node != null ? node.getSourceProfileId() + "::" + node.getName()
                        : (String) outboundValue.getValue();
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.rulesets_select_node, composer);
                boolean valueChanged = composer.f(outboundValue);
                Object onNodeSelected = composer.L();
                if (valueChanged || onNodeSelected == empty) {
                    onNodeSelected = new StateSetter(outboundValue, 13);
                    composer.d0(onNodeSelected);
                }
                Object onNodeSelectorDismiss = composer.L();
                if (onNodeSelectorDismiss == empty) {
                    onNodeSelectorDismiss = new StateUpdateAction(showNodeSelector, 28);
                    composer.d0(onNodeSelectorDismiss);
                }
                ItemRowHelper.NodeSelectionDialog(title, availableOutbounds, nodeChoices, selected,
                        (l8.c_2) onNodeSelected, (l8.a_2) onNodeSelectorDismiss, composer,
                        0x30000 | dirty >> 12 & 0x70);
            } else {
                composer.U(-94684222);
            }
            composer.p(false);
            if ((Boolean) showOptionSelector.getValue()) {
                composer.U(-84672214);
                NodeUi node = findNodeBySelector((String) outboundValue.getValue(), allNodes);
                String selected = node != null ? node.getSourceProfileId() + "::" + node.getName()
                        : (String) outboundValue.getValue();
                String title = (String) optionTitle.getValue();
                Iterable currentOptions = (List) options.getValue();
                ArrayList optionLabels = new ArrayList<>(y7.l_2.T(currentOptions, 10));
                // The first component of each option is its label. The second is the key compared
                // against the current selection.
                for (x7.f_2 option : (Iterable<x7.f_2>) currentOptions) {
                    optionLabels.add((String) option.d);
                }
                // This is a linear search for the option whose second component equals the
                // selected key. It gives -1 when none matches, including an empty option list, and
                // that is then clamped to 0.
                Iterator iterator = ((List) options.getValue()).iterator();
                int selectedIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        selectedIndex = -1;
                        break;
                    }
                    if (m8.k_2.a(((x7.f_2) iterator.next()).e, selected)) {
                        break;
                    }
                    selectedIndex++;
                }
                if (selectedIndex < 0) {
                    selectedIndex = 0;
                }
                boolean valueChanged = composer.f(outboundValue);
                Object onOptionSelected = composer.L();
                if (valueChanged || onOptionSelected == empty) {
                    onOptionSelected = new FilterSelectionHandler(options, outboundValue, showOptionSelector, 2);
                    composer.d0(onOptionSelected);
                }
                Object onOptionSelectorDismiss = composer.L();
                if (onOptionSelectorDismiss == empty) {
                    onOptionSelectorDismiss = new StateUpdateAction(showOptionSelector, 24);
                    composer.d0(onOptionSelectorDismiss);
                }
                ItemRowHelper.SelectionDialog(title, optionLabels, selectedIndex, (l8.c_2) onOptionSelected,
                        (l8.a_2) onOptionSelectorDismiss, composer, 196608, 8);
            } else {
                composer.U(-94684222);
            }
            composer.p(false);
            e0.d_2 shape = e0.e_2.a(24);
            long containerColor = ((p0.w0_2) composer.k(p0.y0_2.a)).p;
            p0.w3_2.a(onDismiss,
                    a1.h_2.b(972079960, new ScreenLambda(rule, selectedApp, onSave, outboundMode, outboundValue),
                            composer),
                    null,
                    a1.h_2.b(186082070, new CallbackContent(onDismiss, 4, (byte) 0), composer),
                    a1.h_2.b(-599915820, new RuleTitleContent(rule, 3), composer),
                    a1.h_2.b(-992914765,
                            new AppRuleEditorContent(selectedApp, availableOutbounds, outboundMode, context,
                                    showAppSelector, showModeSelector, outboundValue, allNodes, showNodeSelector,
                                    optionTitle, options, showOptionSelector), composer),
                    shape, containerColor, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 15892);
        }
        // The re-run lambda is only set when a scope is returned. It receives the same arguments
        // and the original changed and defaults flags.
        s0.f1_2 scope = composer.u();
        if (scope != null) {
            scope.d = new AppRuleEditorUpdateScope(rule, installedApps, blockedPackages, allNodes, filteredNodes,
                    availableOutbounds, onDismiss, onSave, changed, defaults);
        }
    }

    // The selector is either "profileId::name", a node id or a node name.
    public static final NodeUi findNodeBySelector(String selector, List nodes) {
        Object found = null;
        // A null selector always yields null.
        if (selector != null && !u8.j.h0(selector)) {
            List parts = u8.j.s0(selector, new String[]{"::"}, 2, 2);
            // A selector with exactly two parts is matched only on profile id plus name, with no
            // fallback to id or name. For example, "p1::HK" returns null when no node has profile
            // "p1" and name "HK", even if some node's id equals "p1::HK".
            if (parts.size() == 2) {
                String profileId = (String) parts.get(0);
                String name = (String) parts.get(1);
                Iterator iterator = nodes.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    NodeUi node = (NodeUi) next;
                    if (m8.k_2.a(node.getSourceProfileId(), profileId) && m8.k_2.a(node.getName(), name)) {
                        found = next;
                        break;
                    }
                }
                return (NodeUi) found;
            }
            // Without the separator, an id match is tried first and a name match second. In both
            // searches the first node in list order wins, so duplicate names resolve to the
            // earliest entry.
            Iterator iterator = nodes.iterator();
            Object next;
            do {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator.next();
            } while (!m8.k_2.a(((NodeUi) next).getId(), selector));
            NodeUi byId = (NodeUi) next;
            if (byId == null) {
                Iterator byNameIterator = nodes.iterator();
                while (byNameIterator.hasNext()) {
                    Object candidate = byNameIterator.next();
                    if (m8.k_2.a(((NodeUi) candidate).getName(), selector)) {
                        found = candidate;
                        break;
                    }
                }
                return (NodeUi) found;
            }
            return byId;
        }
        return null;
    }

    /**
     * This is one row in the rule list. Icon and tint follow the outbound mode, and the installed
     * app's icon is shown when its package resolves.
     */
    public static final void AppRuleItem(AppRule appRule, String subtitle, l8.a_2 onClick, l8.a_2 onLongClick,
            l8.a_2 onDelete, s0.o_2 composer, int changed) {
        composer.W(-1696694514);
        // This is the same skip rule over five slots: 0x2492 means every slot reports unchanged
        // and bit 0 is clear.
        if (((changed | (composer.f(appRule) ? 4 : 2) | (composer.f(subtitle) ? 32 : 16)
                | (composer.h(onClick) ? 256 : 128) | (composer.h(onLongClick) ? 2048 : 1024)
                | (composer.h(onDelete) ? 16384 : 8192)) & 0x2493) == 9362 && composer.C()) {
            composer.P();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            RuleSetOutboundMode outboundMode = appRule.getOutboundMode();
            // A rule without an outbound mode is shown as DIRECT.
            RuleSetOutboundMode mode = outboundMode == null ? RuleSetOutboundMode.DIRECT : outboundMode;
            x7.f_2 iconAndTint;
            switch (mode) {
                case PROXY:
                case NODE:
                case PROFILE:
                    {
                        composer.U(1564157191);
                        r1.e_2 vector = n0.a_2.r();
                        long primary = ((p0.w0_2) composer.k(p0.y0_2.a)).a;
                        l1.u_2 tintColor = new l1.u_2(primary);
                        iconAndTint = new x7.f_2(vector, tintColor);
                        composer.p(false);
                        break;
                    }
                case DIRECT:
                    {
                        composer.U(1564160264);
                        r1.e_2 vector = o8.a_2.B();
                        long directColor = ((p0.w0_2) composer.k(p0.y0_2.a)).j;
                        l1.u_2 tintColor = new l1.u_2(directColor);
                        iconAndTint = new x7.f_2(vector, tintColor);
                        composer.p(false);
                        break;
                    }
                case BLOCK:
                    {
                        composer.U(1564163332);
                        r1.e_2 vector = n9.d_2.q();
                        long errorColor = ((p0.w0_2) composer.k(p0.y0_2.a)).w;
                        l1.u_2 tintColor = new l1.u_2(errorColor);
                        iconAndTint = new x7.f_2(vector, tintColor);
                        composer.p(false);
                        break;
                    }
                default:
                    composer.U(1564154100);
                    composer.p(false);
                    m1.n_2.y();
                    return;
            }
            r1.e_2 icon = (r1.e_2) iconAndTint.d;
            long tint = ((l1.u_2) iconAndTint.e).a;
            // The icon is reloaded only when the package is reported changed or nothing is stored
            // yet. A failed lookup stores null, so it is not retried until the package changes.
            boolean packageChanged = composer.f(appRule.getPackageName());
            Object appIcon = composer.L();
            if (packageChanged || appIcon == s0.l_2.a) {
                appIcon = null;
                try {
                    Drawable applicationIcon = context.getPackageManager().getApplicationIcon(appRule.getPackageName());
                    Bitmap bitmap = n9.d_2.G(applicationIcon, 160, 160);
                    appIcon = new l1.h_2(bitmap);
                } catch (Exception unused) {
                    // No icon is shown when the package can't be resolved
                }
                composer.d0(appIcon);
            }
            l1.h_2 imageBitmap = (l1.h_2) appIcon;
            ItemRowHelper.SettingsCard(null, null,
                    a1.h_2.b(1865218434, new RuntimeMarker(onClick, onDelete, appRule, onLongClick, imageBitmap, tint,
                            icon, mode, subtitle), composer), composer, 384, 3);
        }
        s0.f1_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ScreenLambda(appRule, subtitle, onClick, onLongClick, onDelete, changed, 5);
        }
    }

    /**
     * This is the connection settings screen. The view model is taken from the caller or obtained
     * from the current ViewModelStoreOwner, and a power-saving delay picker is shown on demand.
     */
    public static final void ConnectionSettingsContent(i4.a0_2 navBackStackEntry, RuleSetViewModel ruleSetViewModel,
            s0.o_2 composer, int changed) {
        composer.W(-512426023);
        RuleSetViewModel viewModel;
        // The view model's slot is always forced to 0x10, so only the back stack entry is compared
        // when deciding to skip.
        if (((changed | (composer.h(navBackStackEntry) ? 4 : 2) | 0x10) & 0x13) == 18 && composer.C()) {
            composer.P();
            viewModel = ruleSetViewModel;
        } else {
            composer.R();
            // Bit 0 of changed lets the caller's view model be reused instead of obtaining one
            // from the owner.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.P();
                viewModel = ruleSetViewModel;
            } else {
                composer.V(1729797275);
                androidx.lifecycle.ViewModelStoreOwner owner = f4.b_2.a(composer);
                if (owner == null) {
                    m1.n_2.s("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // Creation extras come from the owner when it supplies default ones.
                e4.b_2 extras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                        ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner)
                                .getDefaultViewModelCreationExtras() : e4.a_2.b;
                androidx.lifecycle.ViewModel created = o8.a_2.T(m8.v_2.a(RuleSetViewModel.class), owner, null,
                        extras, composer);
                composer.p(false);
                viewModel = (RuleSetViewModel) created;
            }
            composer.q();
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            t.i1_2 scrollState = n0.c_2.L(composer);
            s0.s0_2 settings = s0.d_2.w(viewModel.settings, composer);
            Object dialogState = composer.L();
            s0.n0_2 empty = s0.l_2.a;
            if (dialogState == empty) {
                dialogState = s0.d_2.M(Boolean.FALSE, s0.n0_2.i);
                composer.d0(dialogState);
            }
            s0.s0_2 showPowerSavingDialog = (s0.s0_2) dialogState;
            String permissionDeniedMessage = n9.l_2.J(
                    com.brivetia.ralsavo.R.string.connection_settings_network_auto_switch_permission_denied, composer);
            b4.o_2 permissionContract = new b4.o_2(3);
            // The permission result handler captures context, view model and the localized
            // message, so a change in any of them rebuilds it.
            boolean permissionInputsChanged = composer.h(context) | composer.h(viewModel)
                    | composer.f(permissionDeniedMessage);
            Object onPermissionResult = composer.L();
            if (permissionInputsChanged || onPermissionResult == empty) {
                onPermissionResult = new SwitchPermissionAction(context, viewModel, permissionDeniedMessage);
                composer.d0(onPermissionResult);
            }
            c.g_2 permissionLauncher = n9.l_2.F(permissionContract, (l8.c_2) onPermissionResult, composer, 0);
            if ((Boolean) showPowerSavingDialog.getValue()) {
                composer.U(-1368874482);
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.connection_settings_power_saving, composer);
                composer.U(1479868162);
                Iterable delays = BackgroundPowerSavingDelay.getEntries();
                ArrayList labels = new ArrayList<>(y7.l_2.T(delays, 10));
                for (BackgroundPowerSavingDelay delay : (Iterable<BackgroundPowerSavingDelay>) delays) {
                    labels.add(n9.l_2.J(delay.getDisplayNameRes(), composer));
                }
                composer.p(false);
                e8.a_2 entries = BackgroundPowerSavingDelay.getEntries();
                BackgroundPowerSavingDelay currentDelay =
                        ((AppSettings) settings.getValue()).getBackgroundPowerSavingDelay();
                int selectedIndex = ((e8.b_2) entries).indexOf(currentDelay);
                boolean viewModelChanged = composer.h(viewModel);
                Object onDelaySelected = composer.L();
                if (viewModelChanged || onDelaySelected == empty) {
                    onDelaySelected = new ViewModelActionHandler(viewModel, showPowerSavingDialog, 4);
                    composer.d0(onDelaySelected);
                }
                Object onDialogDismiss = composer.L();
                if (onDialogDismiss == empty) {
                    onDialogDismiss = new DialogStateAction(showPowerSavingDialog, 10);
                    composer.d0(onDialogDismiss);
                }
                ItemRowHelper.SelectionDialog(title, labels, selectedIndex, (l8.c_2) onDelaySelected,
                        (l8.a_2) onDialogDismiss, composer, 196608, 8);
            } else {
                composer.U(-1372095351);
            }
            composer.p(false);
            y.y_2 insets = new y.y_2();
            long background = ((p0.w0_2) composer.k(p0.y0_2.a)).n;
            p0.c4_2.a(null, a1.h_2.b(-946519147, new ComposableContent(navBackStackEntry, 3, (byte) 0), composer),
                    null, null, null, 0, background, 0L, insets,
                    a1.h_2.b(1415986730, new ColumnContent(scrollState, viewModel, context, permissionLauncher,
                            settings, showPowerSavingDialog), composer), composer, 805306416, 189);
        }
        s0.f1_2 scope = composer.u();
        if (scope != null) {
            // The re-run receives the resolved view model, so a restart keeps the same instance.
            scope.d = new ToolbarActionsLambda(navBackStackEntry, viewModel, changed, 0);
        }
    }
}
