package app.ui.rules;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.brivetia.ralsavo.model.AppGroup;
import com.brivetia.ralsavo.model.InstalledApp;
import com.brivetia.ralsavo.model.NodeUi;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.proxyonly.SheetContentLambda;
import app.ui.theme.AppColors;
import app.ui2.ComposableRestartLambda;
import app.ui2.ItemRowHelper;
import app.ui2.OptionSelectionHandler;
import app.ui2.ScreenContentLambda;
import app.ui2.ScreenLambda3;
import app.ui2.StateSetter;
import app.ui2.StateUpdateAction;

public abstract class AppRulesKt {
    public static final a1.c_2 composableLambda1;
    public static final a1.c_2 composableLambda2;
    public static final a1.c_2 composableLambda3;
    public static final a1.c_2 composableLambda4;
    public static final a1.c_2 composableLambda5;
    public static final a1.c_2 composableLambda6;
    public static final a1.c_2 composableLambda7;
    public static final a1.c_2 composableLambda8;
    public static final a1.c_2 composableLambda9;
    public static final a1.c_2 composableLambda10;
    public static final a1.c_2 composableLambda11;
    public static final a1.c_2 composableLambda12;

    public static final void AppGroupSection(AppGroup group, List installedApps, List nodes, List nodesTabNodes,
            List allNodes, l8.a_2 onDismiss, l8.c_2 onSave, s0.o_2 composer, int changed, int defaults) {
        s0.n0_2 statePolicy = s0.n0_2.i;
        composer.W(599759618);
        boolean groupDefaulted = (defaults & 1) != 0;
        AppGroup currentGroup = group;
        // With bit 1 of defaults set, the caller omitted the group, so its bits are forced to 6
        // and the group is treated as null below, which means a new group is being created.
        int dirty = groupDefaulted ? changed | 6 : changed | (composer.h(group) ? 4 : 2);
        dirty = dirty | (composer.h(installedApps) ? 32 : 16) | (composer.h(nodes) ? 256 : 128)
                | (composer.h(nodesTabNodes) ? 2048 : 1024) | (composer.h(allNodes) ? 16384 : 8192)
                | (composer.h(onSave) ? 1048576 : 524288);
        // The body is skipped only when every compared parameter's bits read as unchanged (0x92492
        // under mask 0x92493). onDismiss adds no bits, so it takes no part in this test.
        if ((0x92493 & dirty) == 599186 && composer.C()) {
            composer.P();
        } else {
            if (groupDefaulted) {
                currentGroup = null;
            }
            s0.n0_2 emptySlot = s0.l_2.a;

            // Each field's state is keyed by the group's current value for that field and rebuilt
            // when currentGroup changes, so opening the dialog for a different group reseeds the
            // name, mode, value and app list.
            Object[] nameInputs = {currentGroup != null ? currentGroup.getName() : null};
            boolean nameGroupChanged = composer.h(currentGroup);
            Object nameInit = composer.L();
            if (nameGroupChanged || nameInit == emptySlot) {
                nameInit = new GroupFieldInitializer(currentGroup, 0);
                composer.d0(nameInit);
            }
            s0.s0_2 name$delegate = (s0.s0_2) o8.a_2.L(nameInputs, null, (l8.a_2) nameInit, composer, 0, 6);

            Object[] modeInputs = {currentGroup != null ? currentGroup.getOutboundMode() : null};
            boolean modeGroupChanged = composer.h(currentGroup);
            Object modeInit = composer.L();
            if (modeGroupChanged || modeInit == emptySlot) {
                modeInit = new GroupFieldInitializer(currentGroup, 1);
                composer.d0(modeInit);
            }
            s0.s0_2 outboundMode$delegate = (s0.s0_2) o8.a_2.L(modeInputs, null, (l8.a_2) modeInit, composer, 0, 6);

            Object[] valueInputs = {currentGroup != null ? currentGroup.getOutboundValue() : null};
            boolean valueGroupChanged = composer.h(currentGroup);
            Object valueInit = composer.L();
            if (valueGroupChanged || valueInit == emptySlot) {
                valueInit = new GroupFieldInitializer(currentGroup, 2);
                composer.d0(valueInit);
            }
            s0.s0_2 outboundValue$delegate = (s0.s0_2) o8.a_2.L(valueInputs, null, (l8.a_2) valueInit, composer, 0, 6);

            // The app list is keyed by the group id rather than by its contents, so edits made in
            // the dialog survive until the id changes.
            Object[] appsInputs = {currentGroup != null ? currentGroup.getId() : null};
            boolean appsGroupChanged = composer.h(currentGroup);
            Object appsInit = composer.L();
            if (appsGroupChanged || appsInit == emptySlot) {
                appsInit = new GroupFieldInitializer(currentGroup, 3);
                composer.d0(appsInit);
            }
            s0.s0_2 appsState = (s0.s0_2) o8.a_2.L(appsInputs, null, (l8.a_2) appsInit, composer, 0, 6);

            // Parsed app info is recomputed only when the app-key list itself changes, and it
            // keeps the order of the keys.
            boolean appsChanged = composer.f((List) appsState.getValue());
            Object appInfos = composer.L();
            if (appsChanged || appInfos == emptySlot) {
                Iterable appKeys = (List) appsState.getValue();
                ArrayList parsedApps = new ArrayList<>(y7.l_2.T(appKeys, 10));
                appInfos = parsedApps;
                for (String appKey : (Iterable<String>) appKeys) {
                    parsedApps.add(parseAppInfo(appKey));
                }
                composer.d0(appInfos);
            }
            List appInfoList = (List) appInfos;

            // The flags and picker data below are created once and not keyed to the group, so an
            // open picker and its options survive a change of group.
            Object appSelectorState = composer.L();
            if (appSelectorState == emptySlot) {
                appSelectorState = s0.d_2.M(Boolean.FALSE, statePolicy);
                composer.d0(appSelectorState);
            }
            s0.s0_2 showAppSelector$delegate = (s0.s0_2) appSelectorState;
            Object modePickerState = composer.L();
            if (modePickerState == emptySlot) {
                modePickerState = s0.d_2.M(Boolean.FALSE, statePolicy);
                composer.d0(modePickerState);
            }
            s0.s0_2 showModePicker$delegate = (s0.s0_2) modePickerState;
            Object profilePickerState = composer.L();
            if (profilePickerState == emptySlot) {
                profilePickerState = s0.d_2.M(Boolean.FALSE, statePolicy);
                composer.d0(profilePickerState);
            }
            s0.s0_2 showProfilePicker$delegate = (s0.s0_2) profilePickerState;
            Object nodePickerState = composer.L();
            if (nodePickerState == emptySlot) {
                nodePickerState = s0.d_2.M(Boolean.FALSE, statePolicy);
                composer.d0(nodePickerState);
            }
            s0.s0_2 showNodePicker$delegate = (s0.s0_2) nodePickerState;
            Object pickerValueState = composer.L();
            if (pickerValueState == emptySlot) {
                pickerValueState = s0.d_2.M("", statePolicy);
                composer.d0(pickerValueState);
            }
            s0.s0_2 profilePickerValue$delegate = (s0.s0_2) pickerValueState;
            Object pickerOptionsState = composer.L();
            if (pickerOptionsState == emptySlot) {
                pickerOptionsState = s0.d_2.M(y7.r_2.d, statePolicy);
                composer.d0(pickerOptionsState);
            }
            s0.s0_2 profilePickerOptions$delegate = (s0.s0_2) pickerOptionsState;

            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // nodesTabNodes takes precedence; nodes is the fallback only when nodesTabNodes is
            // null.
            List nodeOptions = nodesTabNodes == null ? nodes : nodesTabNodes;

            if ((Boolean) showAppSelector$delegate.getValue()) {
                composer.U(376880556);
                // The selector receives the current apps as a set, so duplicate entries in the
                // group collapse to one checked item.
                Set selectedApps = y7.k_2.B0(appInfoList);
                boolean appsStateChanged = composer.f(appsState);
                Object onAppsSelected = composer.L();
                if (appsStateChanged || onAppsSelected == emptySlot) {
                    onAppsSelected = new AppsSelectedHandler(appsState, showAppSelector$delegate, 0);
                    composer.d0(onAppsSelected);
                }
                Object onSelectorDismiss = composer.L();
                if (onSelectorDismiss == emptySlot) {
                    onSelectorDismiss = new StateUpdateAction(showAppSelector$delegate, 21);
                    composer.d0(onSelectorDismiss);
                }
                // Bits taken from dirty are passed on so the selector can tell whether
                // installedApps changed.
                AppSelectionList(installedApps, selectedApps, (l8.c_2) onAppsSelected, (l8.a_2) onSelectorDismiss,
                        composer, dirty >> 3 & 0xe | 0xc00);
            } else {
                composer.U(340662016);
            }
            composer.p(false);

            if ((Boolean) showModePicker$delegate.getValue()) {
                composer.U(377293073);
                Iterable modes = RuleSetOutboundMode.getEntries();
                composer.U(843456267);
                ArrayList modeLabels = new ArrayList<>(y7.l_2.T(modes, 10));
                for (RuleSetOutboundMode mode : (Iterable<RuleSetOutboundMode>) modes) {
                    modeLabels.add(n9.l_2.J(mode.getDisplayNameRes(), composer));
                }
                composer.p(false);
                RuleSetOutboundMode currentMode = (RuleSetOutboundMode) outboundMode$delegate.getValue();
                e8.b_2 modeEntries = (e8.b_2) modes;
                // The current mode is null for a new group and may also be absent from the
                // entries; in either case the first entry is pre-selected.
                int selectedIndex = modeEntries.indexOf(currentMode);
                if (selectedIndex < 0) {
                    selectedIndex = 0;
                }
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.rulesets_select_outbound, composer);
                // The handler captures all of these values, so it is rebuilt whenever any of them
                // changes; otherwise it would keep writing to a stale group, context or node list.
                boolean modeInputsChanged = composer.h(modeEntries) | composer.f(outboundMode$delegate)
                        | composer.h(currentGroup) | composer.f(outboundValue$delegate) | composer.h(context)
                        | composer.h(allNodes);
                Object onModeSelected = composer.L();
                if (modeInputsChanged || onModeSelected == emptySlot) {
                    onModeSelected = new OutboundModeSelectedHandler(modeEntries, currentGroup, context, allNodes,
                            outboundMode$delegate, outboundValue$delegate, showModePicker$delegate,
                            showNodePicker$delegate, profilePickerValue$delegate, profilePickerOptions$delegate,
                            showProfilePicker$delegate, 0);
                    composer.d0(onModeSelected);
                }
                Object onModeDismiss = composer.L();
                if (onModeDismiss == emptySlot) {
                    onModeDismiss = new StateUpdateAction(showModePicker$delegate, 22);
                    composer.d0(onModeDismiss);
                }
                ItemRowHelper.SingleChoiceDialog(title, modeLabels, selectedIndex, (l8.c_2) onModeSelected,
                        (l8.a_2) onModeDismiss, composer, 196608, 8);
            } else {
                composer.U(340662016);
            }
            composer.p(false);

            if ((Boolean) showNodePicker$delegate.getValue()) {
                composer.U(378955572);
                NodeUi matched = findNodeByKey((String) outboundValue$delegate.getValue(), nodes);
                // A matched node is turned into the "sourceProfileId::name" form the picker uses,
                // so a value stored as an id or a bare name still highlights its row; for example,
                // a node found by id "n42" with profile "p1" and name "JP" gives "p1::JP". When
                // nothing matches, the stored value is passed through unchanged.
                String selectedKey = matched != null ? matched.getSourceProfileId() + "::" + matched.getName()
                        : (String) outboundValue$delegate.getValue();
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.rulesets_select_node, composer);
                boolean valueChanged = composer.f(outboundValue$delegate);
                Object onNodeSelected = composer.L();
                if (valueChanged || onNodeSelected == emptySlot) {
                    onNodeSelected = new StateSetter(outboundValue$delegate, 11);
                    composer.d0(onNodeSelected);
                }
                Object onNodeDismiss = composer.L();
                if (onNodeDismiss == emptySlot) {
                    onNodeDismiss = new StateUpdateAction(showNodePicker$delegate, 23);
                    composer.d0(onNodeDismiss);
                }
                ItemRowHelper.NodeSelectionDialog(title, allNodes, nodeOptions, selectedKey, (l8.c_2) onNodeSelected,
                        (l8.a_2) onNodeDismiss, composer, dirty >> 9 & 0x70 | 0x30000);
            } else {
                composer.U(340662016);
            }
            composer.p(false);

            if ((Boolean) showProfilePicker$delegate.getValue()) {
                composer.U(379451944);
                NodeUi matched = findNodeByKey((String) outboundValue$delegate.getValue(), nodes);
                // The same normalisation as in the node picker, so an option whose e holds the
                // "profile::name" form is found whatever form the value was stored in.
                String selectedKey = matched != null ? matched.getSourceProfileId() + "::" + matched.getName()
                        : (String) outboundValue$delegate.getValue();
                // The dialog title is read from profilePickerValue, not from a string resource.
                String title = (String) profilePickerValue$delegate.getValue();
                Iterable options = (List) profilePickerOptions$delegate.getValue();
                ArrayList optionNames = new ArrayList<>(y7.l_2.T(options, 10));
                // Only each option's d is shown, while its e is what gets compared against the
                // selected key.
                for (x7.f_2 option : (Iterable<x7.f_2>) options) {
                    optionNames.add((String) option.d);
                }
                // Linear search for the option whose e equals selectedKey; the result is -1 when
                // no option matches, including when the options list is empty.
                Iterator iterator = ((List) profilePickerOptions$delegate.getValue()).iterator();
                int optionIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        optionIndex = -1;
                        break;
                    }
                    if (m8.k_2.a(((x7.f_2) iterator.next()).e, selectedKey)) {
                        break;
                    }
                    optionIndex++;
                }
                // An unmatched or missing value falls back to the first option rather than passing
                // -1 to the dialog.
                int selectedIndex = optionIndex < 0 ? 0 : optionIndex;
                boolean valueChanged = composer.f(outboundValue$delegate);
                Object onOptionSelected = composer.L();
                if (valueChanged || onOptionSelected == emptySlot) {
                    onOptionSelected = new OptionSelectionHandler(profilePickerOptions$delegate, outboundValue$delegate,
                            showProfilePicker$delegate, 1);
                    composer.d0(onOptionSelected);
                }
                Object onOptionDismiss = composer.L();
                if (onOptionDismiss == emptySlot) {
                    onOptionDismiss = new StateUpdateAction(showProfilePicker$delegate, 20);
                    composer.d0(onOptionDismiss);
                }
                ItemRowHelper.SingleChoiceDialog(title, optionNames, selectedIndex, (l8.c_2) onOptionSelected,
                        (l8.a_2) onOptionDismiss, composer, 196608, 8);
            } else {
                composer.U(340662016);
            }
            composer.p(false);

            e0.d_2 cardShape = e0.e_2.a(24);
            long containerColor = ((p0.w0_2) composer.k(p0.y0_2.a)).p;
            // The confirm button and the body both read the same state delegates as the pickers
            // above, so a choice made in a picker shows up in the form and is what gets saved.
            p0.w3_2.a(onDismiss,
                    a1.h_2.b(-2045382214, new ConfirmButtonContent(appInfoList, currentGroup, name$delegate,
                            outboundMode$delegate, outboundValue$delegate, onSave, 0), composer),
                    null, a1.h_2.b(54356216, new ScreenContentLambda(onDismiss, 3, (byte) 0), composer),
                    a1.h_2.b(-2140872650, new SheetContentLambda(currentGroup, 2), composer),
                    a1.h_2.b(-1091003435,
                            new GroupDialogContent(name$delegate, allNodes, outboundMode$delegate, context,
                                    showModePicker$delegate, outboundValue$delegate, nodes, showNodePicker$delegate,
                                    profilePickerValue$delegate, profilePickerOptions$delegate,
                                    showProfilePicker$delegate, appInfoList, appsState, showAppSelector$delegate),
                            composer),
                    cardShape, containerColor, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 15892);
        }
        s0.f1_2 composerScope = composer.u();
        if (composerScope != null) {
            // The restart keeps the original changed and defaults values, so a defaulted group
            // stays null when the function is called again.
            composerScope.d = new AppGroupSectionRestart(currentGroup, installedApps, nodes, nodesTabNodes, allNodes,
                    onDismiss, onSave, changed, defaults);
        }
    }

    // A key is either "sourceProfileId::name", a node id, or a bare node name.
    public static final NodeUi findNodeByKey(String str, List list) {
        Object search1;
        // A null or blank key returns null without scanning the list, so callers get "no match"
        // rather than a name or id lookup on an empty string.
        if (str == null || u8.j.h0(str)) {
            return null;
        }
        // The key is split around "::"; "p1::HK 01" gives profile "p1" and name "HK 01".
        List strList = u8.j.s0(str, new String[]{"::"}, 2, 2);
        // When the key splits into exactly two parts, only the profile-and-name match is tried and
        // the id and name fallbacks below never run, so a miss here returns null even if some
        // node's id or name equals the whole key.
        if (strList.size() == 2) {
            String sourceProfileId = (String) strList.get(0);
            String name = (String) strList.get(1);
            Iterator iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    search1 = null;
                    break;
                }
                search1 = iterator.next();
                NodeUi nodeUi = (NodeUi) search1;
                // Both parts must match; the first node in list order wins, so duplicate
                // profile-and-name pairs always resolve to the earlier entry.
                if (m8.k_2.a(nodeUi.getSourceProfileId(), sourceProfileId) && m8.k_2.a(nodeUi.getName(), name)) {
                    break;
                }
            }
            return (NodeUi) search1;
        }
        // The id is tried before the bare name, so a key equal to one node's id and another node's
        // name resolves to the node with that id.
        Iterator iterator1 = list.iterator();
        while (true) {
            if (!iterator1.hasNext()) {
                search1 = null;
                break;
            }
            search1 = iterator1.next();
            if (m8.k_2.a(((NodeUi) search1).getId(), str)) {
                break;
            }
        }
        NodeUi nodeUi1 = (NodeUi) search1;
        if (nodeUi1 != null) {
            return nodeUi1;
        }
        Iterator iterator2 = list.iterator();
        while (true) {
            if (!iterator2.hasNext()) {
                search1 = null;
                break;
            }
            search1 = iterator2.next();
            if (m8.k_2.a(((NodeUi) search1).getName(), str)) {
                break;
            }
        }
        return (NodeUi) search1;
    }

    public static final void PackageIcon(String packageName, s0.o_2 composer, int changed) {
        composer.W(-1390139070);
        int dirty = (composer.f(packageName) ? 4 : 2) | changed;
        if ((dirty & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // The cached icon is reloaded only when packageName differs from the previous call or
            // nothing is cached yet.
            boolean packageChanged = (dirty & 0xe) == 4;
            Object value = composer.L();
            if (packageChanged || value == s0.l_2.a) {
                value = null;
                try {
                    // A failed lookup leaves value null, and that null is cached, so the package
                    // is not queried again until packageName changes.
                    Drawable applicationIcon = context.getPackageManager().getApplicationIcon(packageName);
                    // The icon is rasterised at 128 by 128 pixels and drawn into a 32 by 32 box
                    // below.
                    Bitmap iconBitmap = n9.d_2.G(applicationIcon, 128, 128);
                    value = new l1.h_2(iconBitmap);
                } catch (Exception e) {
                    // No icon could be loaded; the placeholder is shown instead.
                }
                composer.d0(value);
            }
            l1.h_2 iconImage = (l1.h_2) value;
            e1.n_2 companion = e1.n_2.a;
            if (iconImage != null) {
                composer.U(-1558042448);
                n0.b_2.d(iconImage, null, b5.t_2.o(androidx.compose.foundation.layout.b_2.m(companion, 32),
                        e0.e_2.a(8)), composer, 48, 248);
                composer.p(false);
            } else {
                composer.U(-1557857905);
                // The placeholder keeps the same 32 size and rounded shape as the real icon, so
                // rows line up whether or not an icon loaded.
                e1.q_2 boxModifier = androidx.compose.foundation.a_2.b(b5.t_2.o(
                        androidx.compose.foundation.layout.b_2.m(companion, 32), e0.e_2.a(8)),
                        AppColors.placeholderBackground, l1.m0.a);
                b2.f0_2 boxPolicy = y.n_2.e(e1.b_2.h, false);
                int keyHash = composer.P;
                a1.f_2 locals = composer.m();
                e1.q_2 materialized = e1.a_2.c(boxModifier, composer);
                d2.n_2 nodeFactory = d2.i_2.b;
                composer.Y();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.g0();
                }
                s0.d_2.U(boxPolicy, d2.i_2.e, composer);
                s0.d_2.U(locals, d2.i_2.d, composer);
                d2.h_2 setKeyHash = d2.i_2.f;
                if (composer.O || !m8.k_2.a(composer.L(), keyHash)) {
                    a5.a_2.l(keyHash, composer, keyHash, setKeyHash);
                }
                s0.d_2.U(materialized, d2.i_2.c, composer);
                r1.e_2 placeholderIcon = o8.a_2.u();
                long tint = AppColors.secondaryText;
                p0.z1_2.b(placeholderIcon, null, androidx.compose.foundation.layout.b_2.m(companion, 16), tint, composer,
                        3504, 0);
                composer.p(true);
                composer.p(false);
            }
        }
        s0.f1_2 composerScope = composer.u();
        if (composerScope != null) {
            composerScope.d = new ComposableRestartLambda(packageName, changed, 2);
        }
    }

    public static final void InstalledAppRow(InstalledApp app, l8.a_2 onClick, s0.o_2 composer, int changed) {
        composer.W(135008475);
        if (((changed | (composer.f(app) ? 4 : 2) | (composer.h(onClick) ? 32 : 16)) & 0x13) == 18 && composer.C()) {
            composer.P();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // Caching is keyed on the package name alone, so a new InstalledApp object with the
            // same package reuses the loaded icon.
            boolean packageChanged = composer.f(app.getPackageName());
            Object value = composer.L();
            if (packageChanged || value == s0.l_2.a) {
                value = null;
                try {
                    Drawable applicationIcon = context.getPackageManager().getApplicationIcon(app.getPackageName());
                    // The row icon uses 96 by 96 pixels for a 36 by 36 box, which is smaller than
                    // the 128 pixels used in PackageIcon.
                    Bitmap iconBitmap = n9.d_2.G(applicationIcon, 96, 96);
                    value = new l1.h_2(iconBitmap);
                } catch (Exception e) {
                    // No icon could be loaded; the placeholder is shown instead.
                }
                composer.d0(value);
            }
            l1.h_2 iconImage = (l1.h_2) value;
            e1.n_2 companion = e1.n_2.a;
            // The whole full-width row, with rounded corners of 8, is the click target, and it
            // adds an inner padding of 8 on both axes.
            e1.q_2 fillWidth = androidx.compose.foundation.layout.b_2.e(companion, 1.0F);
            float cardPadding = 8;
            e1.q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(
                    b5.t_2.o(fillWidth, e0.e_2.a(cardPadding)), false, null, onClick, 7), cardPadding, cardPadding);
            e1.h_2 centerVertically = e1.b_2.n;
            y.q0_2 rowPolicy = y.p0_2.a(y.j.a, centerVertically, composer, 48);
            int keyHash = composer.P;
            a1.f_2 locals = composer.m();
            e1.q_2 materialized = e1.a_2.c(rowModifier, composer);
            d2.n_2 nodeFactory = d2.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            d2.h_2 setMeasurePolicy = d2.i_2.e;
            s0.d_2.U(rowPolicy, setMeasurePolicy, composer);
            d2.h_2 setLocals = d2.i_2.d;
            s0.d_2.U(locals, setLocals, composer);
            d2.h_2 setKeyHash = d2.i_2.f;
            if (composer.O || !m8.k_2.a(composer.L(), keyHash)) {
                a5.a_2.l(keyHash, composer, keyHash, setKeyHash);
            }
            d2.h_2 setModifier = d2.i_2.c;
            s0.d_2.U(materialized, setModifier, composer);
            if (iconImage != null) {
                composer.U(982793818);
                n0.b_2.d(iconImage, app.getAppName(), b5.t_2.o(androidx.compose.foundation.layout.b_2.m(companion, 36),
                        e0.e_2.a(cardPadding)), composer, 0, 248);
                composer.p(false);
            } else {
                composer.U(982948012);
                // The placeholder matches the 36 size and the corner of 8 used by the real icon,
                // so text columns stay aligned.
                e1.q_2 boxModifier = androidx.compose.foundation.a_2.b(b5.t_2.o(
                        androidx.compose.foundation.layout.b_2.m(companion, 36), e0.e_2.a(cardPadding)),
                        AppColors.placeholderBackground, l1.m0.a);
                b2.f0_2 boxPolicy = y.n_2.e(e1.b_2.h, false);
                int boxKeyHash = composer.P;
                a1.f_2 boxLocals = composer.m();
                e1.q_2 boxMaterialized = e1.a_2.c(boxModifier, composer);
                composer.Y();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.g0();
                }
                s0.d_2.U(boxPolicy, setMeasurePolicy, composer);
                s0.d_2.U(boxLocals, setLocals, composer);
                if (composer.O || !m8.k_2.a(composer.L(), boxKeyHash)) {
                    a5.a_2.l(boxKeyHash, composer, boxKeyHash, setKeyHash);
                }
                s0.d_2.U(boxMaterialized, setModifier, composer);
                r1.e_2 placeholderIcon = o8.a_2.u();
                long tint = AppColors.secondaryText;
                p0.z1_2.b(placeholderIcon, null, androidx.compose.foundation.layout.b_2.m(companion, 20), tint, composer,
                        3504, 0);
                composer.p(true);
                composer.p(false);
            }
            y.c_2.a(androidx.compose.foundation.layout.b_2.q(companion, 10), composer);
            if (!(1.0F > 0.0)) {
                m1.n_2.j("invalid weight 1.0; must be greater than zero");
                return;
            }
            // The text column takes the remaining width after the icon and the gap of 10, so long
            // names wrap or clip instead of pushing the system label out of the row.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            y.s_2 columnPolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
            int columnKeyHash = composer.P;
            a1.f_2 columnLocals = composer.m();
            e1.q_2 columnMaterialized = e1.a_2.c(weight, composer);
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(columnPolicy, setMeasurePolicy, composer);
            s0.d_2.U(columnLocals, setLocals, composer);
            if (composer.O || !m8.k_2.a(composer.L(), columnKeyHash)) {
                a5.a_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            s0.d_2.U(columnMaterialized, setModifier, composer);
            String appName = app.getAppName();
            long nameSize = n0.c_2.w(14);
            p0.g5_2.b(appName, null, ((p0.w0_2) composer.k(p0.y0_2.a)).q, nameSize, r2.k_2.g, null, 0L, null, 0L, 2,
                    false, 1, 0, null, composer, 199680, 3120, 120786);
            String packageName = app.getPackageName();
            long packageSize = n0.c_2.w(11);
            long secondaryColor = AppColors.secondaryText;
            p0.g5_2.b(packageName, null, secondaryColor, packageSize, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                    composer, 3456, 3120, 120818);
            composer.p(true);
            // The system label appears only for system apps; other rows take the empty branch.
            if (app.isSystemApp()) {
                composer.U(983668545);
                p0.g5_2.b(n9.l_2.J(com.brivetia.ralsavo.R.string.common_system, composer), null, secondaryColor,
                        n0.c_2.w(10), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
            } else {
                composer.U(964029611);
            }
            composer.p(false);
            composer.p(true);
        }
        s0.f1_2 composerScope = composer.u();
        if (composerScope != null) {
            // The restart keeps the caller's original changed bits together with the same app and
            // onClick.
            composerScope.d = new ScreenLambda3(changed, 1, app, onClick);
        }
    }
}
