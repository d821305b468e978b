/*
 * Renders one of twelve composable bodies, from bottom-bar items and import or export results to
 * routing entries and a traffic chart, through a single invoke that switches on kind. The
 * constructors only store kind and the two values captured and source. Each body casts those two
 * values on every call, so a pair that does not fit its kind fails only when that body first runs.
 * Most bodies open a layout node with startReusableNode, write its measure policy, locals, key
 * hash and modifier, emit their children and close it with endGroup(true), so each start needs
 * exactly one matching close. Click actions live in the composer's remembered slots and are
 * rebuilt only when the inputs they capture change.
 */
package app.ui2;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.model.CustomRule;
import com.brivetia.ralsavo.model.ExportDataSummary;
import com.brivetia.ralsavo.model.RuleType;
import com.brivetia.ralsavo.repository.NodeTrafficStats;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import material.CircularLoader;
import material.MaterialComponents;
import material.NavigationBarItems;
import material.Surfaces;
import material.TextComponents;
import material.TypeStyles;
import material.TypeStylesLocal;

// Several composable lambda bodies share this class; kind selects which one runs.
public final class ComposableLambdaHolder implements functions.ComposeFunction3 {
    /**
     * Selects the body that invoke runs. It is fixed when the object is constructed.
     */
    public final int kind;
    /**
     * What this holds depends on kind. Each branch casts it to the type it needs.
     */
    public final Object captured;
    /**
     * This is the second value a body reads. It holds the routes for kind 0, the dismiss callback
     * for kinds 1 and 2, the export summary for 3 and the rule for 4. It holds the expanded state
     * for 5, the context for 6, the selection callback for 7, the focus state for 8, the settings
     * state for 9, the traffic entries for 10 and the view model for the default body.
     */
    public final Object source;

    /**
     * This constructor always builds kind 10, the traffic distribution body. nodeNames maps node
     * ids to display names. entries must be a list of pairs, each a NodeTrafficStats and a numeric
     * share.
     */
    public ComposableLambdaHolder(Map nodeNames, List entries) {
        // Unlike the general constructor, the arguments land crosswise: entries go to source and
        // nodeNames to captured. That is where trafficDistribution reads them.
        kind = 10;
        this.source = entries;
        captured = nodeNames;
    }

    /**
     * Kind 7 draws one rounded, full-width, clickable row with a radio icon and the common_none
     * label, followed by an 8-high spacer, and returns Unit. captured is the current selection and
     * source the callback a tap goes to.
     */
    private final Object noneOptionRow(Object scope, Object composerArg, Object changedArg) {
        // This is the "none" entry of a selection list. It counts as selected only when the
        // current value is null.
        String selectedValue = (String) captured;
        functions.ComposeFunction1 onSelect = (functions.ComposeFunction1) this.source;
        LazyItemScope itemScope = (LazyItemScope) scope;
        runtime.ComposerCore composer = (runtime.ComposerCore) composerArg;
        int changed = (Integer) changedArg;
        // Calling getClass() makes a null scope throw NullPointerException before anything is
        // emitted. The scope is not used otherwise.
        itemScope.getClass();
        // When the flags show no input changed and the composer allows skipping, the whole body is
        // skipped and the earlier output is kept.
        if ((changed & 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // isSelected is an int used as a flag: 1 for a null selection and 0 otherwise. An
            // empty string is not null, so it leaves the row unselected.
            int isSelected;
            if (selectedValue == null) {
                isSelected = 1;
            } else {
                isSelected = 0;
            }
            ui.ModifierCompanion modifierRoot = ui.ModifierCompanion.INSTANCE;
            Modifier fillWidth = androidx.compose.foundation.layout.b_2.e(modifierRoot, 1.0F);
            boolean callbackChanged = composer.changed(onSelect);
            Object clickAction = composer.rememberedValue();
            // Rebuilt only when onSelect changes, so the same callback instance keeps the
            // remembered action.
            if (callbackChanged || clickAction == runtime.Sentinels.EMPTY) {
                // The row's tap goes through a SelectionCallback built from onSelect and the
                // number 0.
                clickAction = new app.ui.rules.SelectionCallback(onSelect, 0);
                composer.updateRememberedValue(clickAction);
            }
            Modifier clickable = androidx.compose.foundation.a_2.e(fillWidth, false, null,
                    (functions.ActionCallback) clickAction, 7);
            long background;
            // The selected background is primary at 10% alpha; otherwise the row uses the plain
            // surface color.
            if (isSelected != 0) {
                // Each colour branch reads the theme inside its own replace group with a distinct
                // key. Switching selection therefore swaps one group for the other instead of
                // mixing their slots. The icon tint below follows the same pattern.
                composer.startReplaceGroup(2135205825);
                background = graphics.ColorValue.withAlpha(0.1F,
                        ((material.ThemeColors) composer.consume(material.ThemeColorsLocal.LOCAL)).primary);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2135334196);
                background = ((material.ThemeColors) composer.consume(material.ThemeColorsLocal.LOCAL)).surface;
                composer.endGroup(false);
            }
            // spacing (10) has three roles: the corner radius of the background shape, the number
            // passed with 12 when the padding is added, and the width of the spacer between icon
            // and label. Changing it changes all three at once.
            float spacing = 10;
            Modifier padded = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(clickable,
                    background, shapes.CornerShapes.rounded(spacing)), 12, spacing);
            ui.VerticalAlignment centerVertically = ui.Alignments.CENTER_VERTICALLY;
            layout.RowPolicy rowPolicy = layout.RowPolicies.rowMeasurePolicy(layout.Arrangements.START, centerVertically,
                    composer, 48);
            // The key hash, the current locals and the materialized modifier are read before
            // startReusableNode. They are written into the node right after it is created or
            // reused.
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap locals = composer.currentLocals();
            Modifier materialized = ui.ModifierMaterializer.materialize(padded, composer);
            node.UiNode.COMPANION.getClass();
            node.NodeFactory factory = node.NodeOps.CONSTRUCTOR;
            // Reuses the existing node on recomposition and creates a new one only on first
            // insertion. Each such start is matched by an endGroup(true) further down.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The node's fields are written in a fixed order: measure policy, then locals, then
            // key hash, then modifier. The other node-building bodies in this class use the same
            // order.
            runtime.RuntimeHelpers.update(rowPolicy, node.NodeOps.SET_MEASURE_POLICY, composer);
            runtime.RuntimeHelpers.update(locals, node.NodeOps.SET_LOCALS, composer);
            node.NodeSetter setKeyHash = node.NodeOps.SET_KEY_HASH;
            // The key hash is written only on insertion or when it differs from the stored value.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                compose.ComposeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            runtime.RuntimeHelpers.update(materialized, node.NodeOps.SET_MODIFIER, composer);
            // Selection drives both the icon shape, checked or unchecked, and its tint, primary or
            // onSurfaceVariant.
            vector.IconVector icon = isSelected != 0 ? shared.IconsFilled.radioChecked()
                    : shared.IconsOutlined.radioUnchecked();
            long iconTint;
            if (isSelected != 0) {
                composer.startReplaceGroup(-1920523904);
                iconTint = ((material.ThemeColors) composer.consume(material.ThemeColorsLocal.LOCAL)).primary;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1920421449);
                iconTint = ((material.ThemeColors) composer.consume(material.ThemeColorsLocal.LOCAL)).onSurfaceVariant;
                composer.endGroup(false);
            }
            // The icon has no content description because the label that follows names the row.
            material.IconComponents.Icon(icon, null, null, iconTint, composer, 48, 4);
            layout.Spacers.Spacer(androidx.compose.foundation.layout.b_2.q(modifierRoot, spacing), composer);
            // The label is always common_none in onSurface. Only the icon and the background show
            // whether the row is selected.
            TextComponents.Text(resources.StringResources.stringResource(R.string.common_none, composer), null,
                    ((material.ThemeColors) composer.consume(material.ThemeColorsLocal.LOCAL)).onSurface, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
            // Closes the row node. The 8-high spacer after it sits outside the row and separates
            // it from the next item.
            composer.endGroup(true);
            layout.Spacers.Spacer(androidx.compose.foundation.layout.b_2.g(modifierRoot, 8), composer);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 8 is the decoration of a search field. captured is the current query and source the
     * field's focus state. The inner field is drawn in a full-width box with centred content.
     */
    private final Object searchDecoration(Object innerFieldArg, Object composerArg, Object changedArg) {
        String query = (String) captured;
        // The focus state is cast as a mutable state but is only read in this body.
        runtime.ValueState focusedState = (runtime.MutableValueState) this.source;
        functions.ComposeFunction2 innerTextField = (functions.ComposeFunction2) innerFieldArg;
        runtime.ComposerCore composer = (runtime.ComposerCore) composerArg;
        int changed = (Integer) changedArg;
        innerTextField.getClass();
        // Adds innerTextField's own changed flag when the caller left it undetermined.
        int dirty = (changed & 6) == 0 ? changed | (composer.changedInstance(innerTextField) ? 4 : 2) : changed;
        if ((dirty & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillWidth = androidx.compose.foundation.layout.b_2.e(ui.ModifierCompanion.INSTANCE, 1.0F);
            measure.BoxMeasurePolicy boxPolicy = layout.BoxPolicies.boxMeasurePolicy(ui.Alignments.CENTER, false);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap locals = composer.currentLocals();
            Modifier materialized = ui.ModifierMaterializer.materialize(fillWidth, composer);
            node.UiNode.COMPANION.getClass();
            node.NodeFactory factory = node.NodeOps.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            runtime.RuntimeHelpers.update(boxPolicy, node.NodeOps.SET_MEASURE_POLICY, composer);
            runtime.RuntimeHelpers.update(locals, node.NodeOps.SET_LOCALS, composer);
            node.NodeSetter setKeyHash = node.NodeOps.SET_KEY_HASH;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                compose.ComposeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            runtime.RuntimeHelpers.update(materialized, node.NodeOps.SET_MODIFIER, composer);
            // Placeholder is shown only while the field is empty and unfocused.
            if (query.length() == 0 && !(Boolean) focusedState.getValue()) {
                composer.startReplaceGroup(-1765062097);
                // The hint is the common_search string in AppColors.hintColor, styled with the
                // theme's bodyMedium.
                TextComponents.Text(resources.StringResources.stringResource(R.string.common_search, composer), null,
                        app.ui.theme.AppColors.hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((TypeStyles) composer.consume(TypeStylesLocal.LOCAL)).bodyMedium, composer, 384, 0, 65530);
            } else {
                // This empty group mirrors the placeholder branch, so the single endGroup below
                // closes whichever group was opened.
                composer.startReplaceGroup(-1796445071);
            }
            composer.endGroup(false);
            // The field is drawn after the placeholder, so it sits on top of it in the same
            // centered box. Only the low flag bits of dirty are forwarded to it.
            innerTextField.invoke(composer, dirty & 0xe);
            // Closes the box node, so the placeholder and the field share one box.
            composer.endGroup(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 9 shows three routing entries: app routing with its rule count, domain routing with its
     * count of enabled domain rules, and rule set management with no count. captured is the
     * navigation owner and source the settings state.
     */
    private final Object routingEntries(Object scope, Object composerArg, Object changedArg) {
        app.navigation.ComposeOwner navController = (app.navigation.ComposeOwner) captured;
        runtime.ValueState settingsState = (runtime.ValueState) this.source;
        ColumnScope columnScope = (ColumnScope) scope;
        runtime.ComposerCore composer = (runtime.ComposerCore) composerArg;
        int changed = (Integer) changedArg;
        columnScope.getClass();
        if ((changed & 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String appRoutingTitle = resources.StringResources.stringResource(R.string.routing_settings_app_routing,
                    composer);
            Object[] appRuleArgs = new Object[1];
            // The app routing summary counts app rules and app groups together. For example, 5
            // rules and 2 groups show 7.
            int appRuleCount = ((AppSettings) settingsState.getValue()).getAppRules().size();
            appRuleArgs[0] = ((AppSettings) settingsState.getValue()).getAppGroups().size() + appRuleCount;
            // The domain entry below uses this same format string for its own count, so both
            // summaries share one wording.
            String appRoutingSummary = resources.StringResources.formattedStringResource(
                    R.string.routing_settings_app_routing_rules, appRuleArgs, composer);
            boolean navChanged = composer.changedInstance(navController);
            // Remembered values are read back by position. The three click actions must therefore
            // keep this order and count on every pass, or each would pick up another's stored
            // action.
            Object appRoutingClick = composer.rememberedValue();
            runtime.EmptySlot emptySlot = runtime.Sentinels.EMPTY;
            if (navChanged || appRoutingClick == emptySlot) {
                // Each of the three entries gets a NavigationAction on the same controller with
                // its own number, 12, 13 or 14. Only that number differs between them.
                appRoutingClick = new app.ui.rules.NavigationAction(navController, 12);
                composer.updateRememberedValue(appRoutingClick);
            }
            SettingsItems.SettingsItem(appRoutingTitle, null, null, appRoutingSummary, false,
                    (functions.ActionCallback) appRoutingClick, null, composer, 0, 86);
            List customRules = ((AppSettings) settingsState.getValue()).getCustomRules();
            int domainRuleCount = 0;
            // An empty rule list skips the loop and leaves the domain count at 0.
            if (customRules == null || !customRules.isEmpty()) {
                // Each element is cast to CustomRule as it is read, so a list holding another type
                // throws ClassCastException inside this loop.
                for (CustomRule rule : (List<CustomRule>) customRules) {
                    // Only enabled rules of the three domain types are counted. Disabled rules and
                    // rules of other types are left out.
                    if (rule.getEnabled() && shared.SharedHelpers.listOf(new RuleType[]{RuleType.DOMAIN,
                            RuleType.DOMAIN_SUFFIX, RuleType.DOMAIN_KEYWORD}).contains(rule.getType())
                            && ++domainRuleCount < 0) {
                        // The pre-increment runs only for rules that pass both tests, and it turns
                        // negative only after passing Integer.MAX_VALUE. For example, three
                        // enabled DOMAIN_SUFFIX rules, one disabled DOMAIN rule and one enabled
                        // rule of another type give a count of 3.
                        shared.SharedHelpers.throwCountOverflow();
                        throw null;
                    }
                }
            }
            String domainRoutingTitle = resources.StringResources.stringResource(R.string.routing_settings_domain_routing,
                    composer);
            String domainRoutingSummary = resources.StringResources.formattedStringResource(
                    R.string.routing_settings_app_routing_rules, new Object[]{domainRuleCount}, composer);
            boolean navChangedForDomain = composer.changedInstance(navController);
            Object domainRoutingClick = composer.rememberedValue();
            if (navChangedForDomain || domainRoutingClick == emptySlot) {
                domainRoutingClick = new app.ui.rules.NavigationAction(navController, 13);
                composer.updateRememberedValue(domainRoutingClick);
            }
            SettingsItems.SettingsItem(domainRoutingTitle, null, null, domainRoutingSummary, false,
                    (functions.ActionCallback) domainRoutingClick, null, composer, 0, 86);
            String ruleSetsTitle = resources.StringResources.stringResource(R.string.routing_settings_manage_rulesets,
                    composer);
            boolean navChangedForRuleSets = composer.changedInstance(navController);
            Object ruleSetsClick = composer.rememberedValue();
            if (navChangedForRuleSets || ruleSetsClick == emptySlot) {
                ruleSetsClick = new app.ui.rules.NavigationAction(navController, 14);
                composer.updateRememberedValue(ruleSetsClick);
            }
            // The rule sets entry shows no summary line.
            SettingsItems.SettingsItem(ruleSetsTitle, null, null, null, false, (functions.ActionCallback) ruleSetsClick,
                    null, composer, 0, 94);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 10 draws a padded column with a bold distribution title, a row holding the donut chart,
     * a spacer and one legend row per entry. source is the list of (stats, share) pairs and
     * captured the id-to-name map, as the two-argument constructor stores them.
     */
    private final Object trafficDistribution(Object scope, Object composerArg, Object changedArg) {
        List entries = (List) this.source;
        Map nodeNames = (Map) captured;
        ColumnScope columnScope = (ColumnScope) scope;
        runtime.ComposerCore composer = (runtime.ComposerCore) composerArg;
        int changed = (Integer) changedArg;
        // The palette is read before the skip check. Both the chart and the legend use it.
        List chartColors = app.ui.rules.TrafficComponents.chartColors;
        columnScope.getClass();
        if ((changed & 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // padding (16) is passed to the column's padding, to the chart row's modifier and to
            // the spacer between chart and legend.
            float padding = 16;
            ui.ModifierCompanion modifierRoot = ui.ModifierCompanion.INSTANCE;
            Modifier paddedRoot = androidx.compose.foundation.layout.a_2.j(modifierRoot, padding);
            layout.ColumnPolicy columnPolicy = layout.ColumnPolicies.columnMeasurePolicy(layout.Arrangements.TOP,
                    ui.Alignments.START, composer, 0);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap locals = composer.currentLocals();
            Modifier materialized = ui.ModifierMaterializer.materialize(paddedRoot, composer);
            node.UiNode.COMPANION.getClass();
            node.NodeFactory factory = node.NodeOps.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The setters are kept in locals because the chart row node below is written through
            // the same four.
            node.NodeSetter setMeasurePolicy = node.NodeOps.SET_MEASURE_POLICY;
            runtime.RuntimeHelpers.update(columnPolicy, setMeasurePolicy, composer);
            node.NodeSetter setLocals = node.NodeOps.SET_LOCALS;
            runtime.RuntimeHelpers.update(locals, setLocals, composer);
            node.NodeSetter setKeyHash = node.NodeOps.SET_KEY_HASH;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                compose.ComposeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            node.NodeSetter setModifier = node.NodeOps.SET_MODIFIER;
            runtime.RuntimeHelpers.update(materialized, setModifier, composer);
            String title = resources.StringResources.stringResource(R.string.traffic_stats_distribution, composer);
            text.TextStyleSpec titleStyle = ((TypeStyles) composer.consume(TypeStylesLocal.LOCAL)).titleMedium;
            androidx.compose.ui.text.font.FontWeight bold = fonts.FontWeights.BOLD;
            TextComponents.Text(title, null,
                    ((material.ThemeColors) composer.consume(material.ThemeColorsLocal.LOCAL)).onSurface, 0L, bold,
                    null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65498);
            Modifier chartRowModifier = compose.ComposeHelpers.spacedFillWidth(modifierRoot, padding, composer,
                    modifierRoot, 1.0F);
            // The chart row spreads its children with SPACE_BETWEEN and aligns them to the top. It
            // holds only the chart.
            layout.RowPolicy rowPolicy = layout.RowPolicies.rowMeasurePolicy(layout.Arrangements.SPACE_BETWEEN,
                    ui.Alignments.TOP, composer, 6);
            int rowKeyHash = composer.compoundKeyHash;
            CompositionLocalMap rowLocals = composer.currentLocals();
            Modifier rowMaterialized = ui.ModifierMaterializer.materialize(chartRowModifier, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            runtime.RuntimeHelpers.update(rowPolicy, setMeasurePolicy, composer);
            runtime.RuntimeHelpers.update(rowLocals, setLocals, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                compose.ComposeHelpers.setKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            runtime.RuntimeHelpers.update(rowMaterialized, setModifier, composer);
            List list;
            // Each entry's second value becomes one slice fraction, in list order. The legend
            // below walks the same list in the same order.
            ArrayList fractions = new ArrayList<>(collections.CollectionSizes.sizeOrDefault(list = entries, 10));
            // For example, entries [(A, 0.5), (B, 0.3), (C, 0.2)] give fractions [0.5, 0.3, 0.2].
            // With a five-colour palette, the chart receives the first three colours.
            Iterator fractionIterator = list.iterator();
            while (fractionIterator.hasNext()) {
                // Each entry must be a core.Pair whose second value is a Number. Anything else
                // throws ClassCastException here, before the chart is drawn.
                fractions.add(Float.valueOf(((Number) ((core.Pair) fractionIterator.next()).second).floatValue()));
            }
            // The pie gets at most list.size() colors, taken from the front of the palette in the
            // same order as fractions. So slice i and legend row i share color i while i is below
            // the palette size.
            app.ui.rules.TrafficComponents.donutChart(fractions, collections.ListOps.take(chartColors, list.size()),
                    androidx.compose.foundation.layout.b_2.m(modifierRoot, 160), composer, 384);
            // Closes the chart row node. The spacer and the legend below belong to the outer
            // column.
            composer.endGroup(true);
            layout.Spacers.Spacer(androidx.compose.foundation.layout.b_2.g(modifierRoot, padding), composer);
            // The legend loop sits in its own replace group, so the number of rows can change
            // between passes without disturbing the groups around it.
            composer.startReplaceGroup(-227250933);
            // The legend walks the same list again from its first entry.
            Iterator entryIterator = list.iterator();
            int index = 0;
            while (entryIterator.hasNext()) {
                Object item = entryIterator.next();
                // index counts from 0. It picks the palette colour and decides whether a spacer
                // follows the row.
                int nextIndex = index + 1;
                // Throws rather than let the running index wrap past Integer.MAX_VALUE into
                // negative values.
                if (index < 0) {
                    shared.SharedHelpers.throwIndexOverflow();
                    throw null;
                }
                core.Pair entry = (core.Pair) item;
                // The first value of each pair must be a NodeTrafficStats. The share comes from
                // the second value, the same number the chart used for that slice.
                NodeTrafficStats stats = (NodeTrafficStats) entry.first;
                float fraction = ((Number) entry.second).floatValue();
                // Legend colors cycle through the palette. With three palette colors and five
                // entries, the legend rows use colors 0, 1, 2, 0, 1. The palette must not be empty
                // while entries exist, because the modulo would then divide by zero.
                long color = ((graphics.ColorValue) chartColors.get(index % chartColors.size())).value;
                String nodeId = stats.getNodeId();
                String nodeName;
                // Names are looked up in this order: the map entry for the node id, then the name
                // stored in the stats, then the localized unknown-node string. A null node id
                // skips the map entirely.
                if (nodeId == null || (nodeName = (String) nodeNames.get(nodeId)) == null) {
                    nodeName = stats.getNodeName();
                }
                if (nodeName == null) {
                    // When neither the map nor the stats give a name, the localized unknown-node
                    // text is read inside a group with its own key.
                    nodeName = compose.ComposeHelpers.groupedString(composer, -983278504,
                            R.string.traffic_stats_unknown_node, composer, false);
                } else {
                    // When a name was found, an empty group with a different key takes its place,
                    // so either branch occupies one group at this position.
                    composer.startReplaceGroup(-983281759);
                    composer.endGroup(false);
                }
                long uploadBytes = stats.getUploadBytes();
                // Each legend row shows the share as given and the node's combined traffic,
                // download plus upload. For example, 1000 bytes up and 3000 down pass 4000 to
                // formatBytes.
                app.ui.rules.TrafficComponents.legendItem(color, nodeName, fraction,
                        app.ui.rules.TrafficComponents.formatBytes(stats.getDownloadBytes() + uploadBytes), composer, 0);
                // A spacer goes only between legend rows, so n entries get n - 1 spacers and none
                // trails the last row.
                if (index < list.size() - 1) {
                    composer.startReplaceGroup(-416620595);
                    layout.Spacers.Spacer(androidx.compose.foundation.layout.b_2.g(modifierRoot, 8), composer);
                } else {
                    composer.startReplaceGroup(-432138947);
                }
                composer.endGroup(false);
                index = nextIndex;
            }
            // Closes the legend group, then the next line closes the column node.
            composer.endGroup(false);
            composer.endGroup(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * emptySlot, modifierRoot and unit are shared by the inline branches. The delegated kinds read
     * captured and source again inside their own methods.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        int kindValue = kind;
        runtime.EmptySlot emptySlot = runtime.Sentinels.EMPTY;
        ui.ModifierCompanion modifierRoot = ui.ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object sourceValue = this.source;
        Object capturedValue = captured;
        // Kinds 7 to 10 delegate to the private methods. Kinds 0 to 6 and the default branch are
        // written inline.
        switch (kindValue) {
            // Kind 0 emits one navigation bar item per route in source, into the bar's row scope.
            // captured is the navigation owner, whose current entry decides which item is
            // selected.
            case 0:
                {
                    app.navigation.ComposeOwner navController = (app.navigation.ComposeOwner) capturedValue;
                    Iterable routes = (List) sourceValue;
                    RowScope rowScope = (RowScope) scope;
                    runtime.ComposerCore composer = (runtime.ComposerCore) composerArg;
                    int changed = (Integer) changedArg;
                    rowScope.getClass();
                    // Adds the row scope's own changed flag when the caller left it undetermined,
                    // so the skip check below can see it.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(rowScope) ? 4 : 2;
                    }
                    if ((changed & 0x13) == 18 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The current route follows the navigation entry flow, so this row
                        // recomposes each time the current entry changes.
                        app.navigation.ScreenState screenState = (app.navigation.ScreenState) runtime.RuntimeHelpers
                                .collectAsState(navController.currentEntryFlow, null, null, composer, 48, 2).getValue();
                        app.navigation.ProfileInfo destination;
                        String currentRoute;
                        // currentRoute stays null when there is no entry yet or the entry has no
                        // destination.
                        if (screenState != null && (destination = screenState.destination) != null) {
                            currentRoute = destination.route;
                        } else {
                            currentRoute = null;
                        }
                        // Each route must be a TopLevelRoute. Items appear in list order, each
                        // with its own colours, click action and icon.
                        for (app.ui.nav.TopLevelRoute topLevelRoute : (Iterable<app.ui.nav.TopLevelRoute>) routes) {
                            // An item counts as selected only when the current route, as a string,
                            // equals that item's route.
                            boolean selected = helpers.UiHelpers.stringOf(currentRoute).equals(topLevelRoute.route);
                            runtime.LocalKey colorsLocal = material.ThemeColorsLocal.LOCAL;
                            // Only some item colors are overridden here: onBackground for the
                            // selected icon, a transparent indicator and onSurfaceVariant for
                            // unselected icons. The text and disabled colors stay unspecified and
                            // take the theme defaults below.
                            long selectedIconColor = ((material.ThemeColors) composer.consume(colorsLocal)).onBackground;
                            long transparent = graphics.ColorValue.TRANSPARENT;
                            long unselectedIconColor = ((material.ThemeColors) composer.consume(colorsLocal))
                                    .onSurfaceVariant;
                            long unspecified = graphics.ColorValue.UNSPECIFIED;
                            material.ThemeColors themeColors = (material.ThemeColors) composer.consume(colorsLocal);
                            material.TextStyleColors defaults = themeColors.navigationItemColors;
                            // Theme defaults are built once and cached on the color scheme.
                            if (defaults == null) {
                                float elevation = tokens.NavigationTokens.ELEVATION;
                                long themeSelectedIcon = material.ThemeColorsLocal.fromToken(themeColors, 15);
                                long themeSelectedText = material.ThemeColorsLocal.fromToken(themeColors, 18);
                                long themeIndicator = material.ThemeColorsLocal.fromToken(themeColors, 32);
                                int inactiveIconToken = tokens.NavigationTokens.INACTIVE_ICON_COLOR;
                                long themeUnselectedIcon = material.ThemeColorsLocal.fromToken(themeColors,
                                        inactiveIconToken);
                                int inactiveLabelToken = tokens.NavigationTokens.INACTIVE_LABEL_COLOR;
                                long themeUnselectedText = material.ThemeColorsLocal.fromToken(themeColors,
                                        inactiveLabelToken);
                                // Disabled icon and label colors are the inactive token colors at
                                // 38% alpha.
                                long themeDisabledIcon = graphics.ColorValue.withAlpha(0.38F,
                                        material.ThemeColorsLocal.fromToken(themeColors, inactiveIconToken));
                                long themeDisabledText = graphics.ColorValue.withAlpha(0.38F,
                                        material.ThemeColorsLocal.fromToken(themeColors, inactiveLabelToken));
                                defaults = new material.TextStyleColors(themeSelectedIcon, themeSelectedText,
                                        themeIndicator, themeUnselectedIcon, themeUnselectedText, themeDisabledIcon,
                                        themeDisabledText);
                                // Stored on the shared color scheme object, so later items and
                                // later passes reuse it instead of rebuilding it.
                                themeColors.navigationItemColors = defaults;
                            }
                            // 16L marks an unspecified color, which falls back to the defaults.
                            if (selectedIconColor == 16L) {
                                selectedIconColor = defaults.selectedIconColor;
                            }
                            // A colour slot keeps its override unless the override equals 16L. The
                            // selected text, unselected text and both disabled slots are all given
                            // unspecified, so whether they fall back to the cached defaults
                            // depends only on that one value.
                            long selectedTextColor = unspecified != 16L ? unspecified : defaults.selectedTextColor;
                            // The indicator gets transparent unless that value equals 16L.
                            long indicatorColor = transparent != 16L ? transparent : defaults.indicatorColor;
                            if (unselectedIconColor == 16L) {
                                unselectedIconColor = defaults.unselectedIconColor;
                            }
                            long unselectedTextColor = unspecified != 16L ? unspecified : defaults.unselectedTextColor;
                            long disabledIconColor = unspecified != 16L ? unspecified : defaults.disabledIconColor;
                            long disabledTextColor = unspecified != 16L ? unspecified : defaults.disabledTextColor;
                            material.TextStyleColors itemColors = new material.TextStyleColors(selectedIconColor,
                                    selectedTextColor, indicatorColor, unselectedIconColor, unselectedTextColor,
                                    disabledIconColor, disabledTextColor);
                            // The click action captures the current route. It is rebuilt whenever
                            // the current route, the target route or the controller changes, so
                            // the remembered action never holds an old route.
                            boolean clickChanged = composer.changed(currentRoute) | composer.changed(topLevelRoute)
                                    | composer.changedInstance(navController);
                            Object onClick = composer.rememberedValue();
                            if (clickChanged || onClick == emptySlot) {
                                // ScreenActionTask receives the current route, the item's route,
                                // the controller and 0. The remembered instance is kept while none
                                // of the first three has changed.
                                onClick = new ScreenActionTask(currentRoute, topLevelRoute, navController, 0);
                                composer.updateRememberedValue(onClick);
                            }
                            // The icon slot is a NavigationItemIcon built from the item's route
                            // and its selected flag, so a change in selection reaches the icon as
                            // well as the item. Only changed & 0xe, the scope's bits, is
                            // forwarded, combined with a fixed value.
                            NavigationBarItems.NavigationBarItem(rowScope, selected, (functions.ActionCallback) onClick,
                                    composition.ComposableLambdas.rememberLambda(-601122516,
                                            new NavigationItemIcon(0, topLevelRoute, selected), composer),
                                    null, false, false, itemColors, composer, changed & 0xe | 0x180c00);
                        }
                    }
                    return unit;
                }
            // Kind 1 shows the export progress or result inside a centred, padded column. captured
            // is the export state, matched by type, and source the callback that both result
            // buttons call.
            case 1:
                {
                    com.brivetia.ralsavo.viewmodel.ViewAction exportState = (com.brivetia.ralsavo.viewmodel.ViewAction) capturedValue;
                    functions.ActionCallback onDismiss = (functions.ActionCallback) sourceValue;
                    ColumnScope columnScope = (ColumnScope) scope;
                    runtime.ComposerCore composer = (runtime.ComposerCore) composerArg;
                    int changed = (Integer) changedArg;
                    columnScope.getClass();
                    if ((changed & 0x11) == 16 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier fillWidth = androidx.compose.foundation.layout.b_2.e(modifierRoot, 1.0F);
                        // largeGap (24) is both the column's padding and the space above the
                        // result button.
                        float largeGap = 24;
                        Modifier padded = androidx.compose.foundation.layout.a_2.j(fillWidth, largeGap);
                        ui.HorizontalAlignment centerHorizontally = ui.Alignments.CENTER_HORIZONTALLY;
                        // The column centres its children horizontally, so icon, title, message
                        // and button line up in the middle.
                        layout.ColumnPolicy columnPolicy = layout.ColumnPolicies.columnMeasurePolicy(
                                layout.Arrangements.TOP, centerHorizontally, composer, 48);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap locals = composer.currentLocals();
                        Modifier materialized = ui.ModifierMaterializer.materialize(padded, composer);
                        node.UiNode.COMPANION.getClass();
                        node.NodeFactory factory = node.NodeOps.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        runtime.RuntimeHelpers.update(columnPolicy, node.NodeOps.SET_MEASURE_POLICY, composer);
                        runtime.RuntimeHelpers.update(locals, node.NodeOps.SET_LOCALS, composer);
                        node.NodeSetter setKeyHash = node.NodeOps.SET_KEY_HASH;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            compose.ComposeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        runtime.RuntimeHelpers.update(materialized, node.NodeOps.SET_MODIFIER, composer);
                        // Each export state renders in its own replace group, so switching state
                        // swaps the whole block. Any other state renders nothing but still opens
                        // and closes an empty group.
                        if (exportState instanceof com.brivetia.ralsavo.viewmodel.ActionIdle) {
                            // For ActionIdle, the body draws the spinner and the loading text and
                            // offers no button.
                            composer.startReplaceGroup(148361998);
                            CircularLoader.CircularProgress(androidx.compose.foundation.layout.b_2.m(modifierRoot, 48),
                                    0L, 0.0F, 0L, 0, composer, 6, 30);
                            layout.Spacers.Spacer(androidx.compose.foundation.layout.b_2.g(modifierRoot, 16), composer);
                            TextComponents.Text(resources.StringResources.stringResource(R.string.common_loading,
                                    composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((TypeStyles) composer.consume(TypeStylesLocal.LOCAL)).bodyLarge, composer, 0, 0,
                                    65534);
                            composer.endGroup(false);
                        } else if (exportState instanceof com.brivetia.ralsavo.viewmodel.ActionStarting) {
                            // For ActionStarting, the body draws the success layout: the check
                            // icon in primary, the bold export_success title, the message in
                            // onSurfaceVariant, then the dismiss button.
                            composer.startReplaceGroup(148859145);
                            vector.IconVector successIcon = helpers.UiHelpers.checkCircleIcon();
                            Modifier iconModifier = androidx.compose.foundation.layout.b_2.m(modifierRoot, 48);
                            runtime.LocalKey colorsLocal = material.ThemeColorsLocal.LOCAL;
                            material.IconComponents.Icon(successIcon, null, iconModifier,
                                    ((material.ThemeColors) composer.consume(colorsLocal)).primary, composer, 432, 0);
                            layout.Spacers.Spacer(androidx.compose.foundation.layout.b_2.g(modifierRoot, 16), composer);
                            String title = resources.StringResources.stringResource(R.string.export_success, composer);
                            runtime.LocalKey typeLocal = TypeStylesLocal.LOCAL;
                            text.TextStyleSpec titleStyle = ((TypeStyles) composer.consume(typeLocal)).titleMedium;
                            TextComponents.Text(title, null, 0L, 0L, fonts.FontWeights.BOLD, null, 0L, null, 0L, 0,
                                    false, 0, 0, titleStyle, composer, 196608, 0, 65502);
                            layout.Spacers.Spacer(androidx.compose.foundation.layout.b_2.g(modifierRoot, 8), composer);
                            String message = resources.StringResources.stringResource(R.string.export_success_message,
                                    composer);
                            text.TextStyleSpec messageStyle = ((TypeStyles) composer.consume(typeLocal)).bodyMedium;
                            TextComponents.Text(message, null,
                                    ((material.ThemeColors) composer.consume(colorsLocal)).onSurfaceVariant, 0L, null,
                                    null, 0L, null, 0L, 0, false, 0, 0, messageStyle, composer, 0, 0, 65530);
                            layout.Spacers.Spacer(androidx.compose.foundation.layout.b_2.g(modifierRoot, largeGap),
                                    composer);
                            // Both result layouts end in a button that calls onDismiss. The idle
                            // layout shows only the spinner and loading text, with no button.
                            MaterialComponents.Button(onDismiss, null, false, null, null, null, null, null,
                                    SettingsItems.exportSuccessButtonText, composer, 805306368, 510);
                            composer.endGroup(false);
                        } else if (exportState instanceof com.brivetia.ralsavo.viewmodel.ActionError) {
                            // For ActionError, the body draws the error icon in the error colour
                            // and the bold export_failed title, then the state's message and the
                            // dismiss button.
                            composer.startReplaceGroup(150128130);
                            vector.IconVector errorIcon = vectors.WarningIcons.errorIcon();
                            Modifier iconModifier = androidx.compose.foundation.layout.b_2.m(modifierRoot, 48);
                            runtime.LocalKey colorsLocal = material.ThemeColorsLocal.LOCAL;
                            material.IconComponents.Icon(errorIcon, null, iconModifier,
                                    ((material.ThemeColors) composer.consume(colorsLocal)).error, composer, 432, 0);
                            layout.Spacers.Spacer(androidx.compose.foundation.layout.b_2.g(modifierRoot, 16), composer);
                            String title = resources.StringResources.stringResource(R.string.export_failed, composer);
                            runtime.LocalKey typeLocal = TypeStylesLocal.LOCAL;
                            text.TextStyleSpec titleStyle = ((TypeStyles) composer.consume(typeLocal)).titleMedium;
                            TextComponents.Text(title, null, 0L, 0L, fonts.FontWeights.BOLD, null, 0L, null, 0L, 0,
                                    false, 0, 0, titleStyle, composer, 196608, 0, 65502);
                            layout.Spacers.Spacer(androidx.compose.foundation.layout.b_2.g(modifierRoot, 8), composer);
                            // The error text comes straight from the state and is shown centered
                            // in the error color.
                            String errorMessage = ((com.brivetia.ralsavo.viewmodel.ActionError) exportState).message;
                            text.TextStyleSpec messageStyle = ((TypeStyles) composer.consume(typeLocal)).bodyMedium;
                            TextComponents.Text(errorMessage, null,
                                    ((material.ThemeColors) composer.consume(colorsLocal)).error, 0L, null, null, 0L,
                                    new style.TextAlignment(3), 0L, 0, false, 0, 0, messageStyle, composer, 0, 0,
                                    65018);
                            layout.Spacers.Spacer(androidx.compose.foundation.layout.b_2.g(modifierRoot, largeGap),
                                    composer);
                            MaterialComponents.Button(onDismiss, null, false, null, null, null, null, null,
                                    SettingsItems.exportFailedButtonText, composer, 805306368, 510);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(151349561);
                            composer.endGroup(false);
                        }
                        // Closes the column node opened above, whichever state was drawn.
                        composer.endGroup(true);
                    }
                    return unit;
                }
            // Kind 2 uses the same layout for import, matching IdleState, ImportSuccessState and
            // FailureState. captured is the import state and source the dismiss callback.
            case 2:
                {
                    com.brivetia.ralsavo.viewmodel.ImportUiState importState =
                            (com.brivetia.ralsavo.viewmodel.ImportUiState) capturedValue;
                    functions.ActionCallback onDismiss = (functions.ActionCallback) sourceValue;
                    ColumnScope columnScope = (ColumnScope) scope;
                    runtime.ComposerCore composer = (runtime.ComposerCore) composerArg;
                    int changed = (Integer) changedArg;
                    columnScope.getClass();
                    if ((changed & 0x11) == 16 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier fillWidth = androidx.compose.foundation.layout.b_2.e(modifierRoot, 1.0F);
                        float largeGap = 24;
                        Modifier padded = androidx.compose.foundation.layout.a_2.j(fillWidth, largeGap);
                        ui.HorizontalAlignment centerHorizontally = ui.Alignments.CENTER_HORIZONTALLY;
                        layout.VerticalArrangement topArrangement = layout.Arrangements.TOP;
                        layout.ColumnPolicy columnPolicy = layout.ColumnPolicies.columnMeasurePolicy(topArrangement,
                                centerHorizontally, composer, 48);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap locals = composer.currentLocals();
                        Modifier materialized = ui.ModifierMaterializer.materialize(padded, composer);
                        node.UiNode.COMPANION.getClass();
                        node.NodeFactory factory = node.NodeOps.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // The setters are kept in locals because the success branch also writes
                        // its inner detail column's node through them.
                        node.NodeSetter setMeasurePolicy = node.NodeOps.SET_MEASURE_POLICY;
                        runtime.RuntimeHelpers.update(columnPolicy, setMeasurePolicy, composer);
                        node.NodeSetter setLocals = node.NodeOps.SET_LOCALS;
                        runtime.RuntimeHelpers.update(locals, setLocals, composer);
                        node.NodeSetter setKeyHash = node.NodeOps.SET_KEY_HASH;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            compose.ComposeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        node.NodeSetter setModifier = node.NodeOps.SET_MODIFIER;
                        runtime.RuntimeHelpers.update(materialized, setModifier, composer);
                        if (importState instanceof com.brivetia.ralsavo.viewmodel.IdleState) {
                            composer.startReplaceGroup(-1258509394);
                            CircularLoader.CircularProgress(androidx.compose.foundation.layout.b_2.m(modifierRoot, 48),
                                    0L, 0.0F, 0L, 0, composer, 6, 30);
                            layout.Spacers.Spacer(androidx.compose.foundation.layout.b_2.g(modifierRoot, 16), composer);
                            TextComponents.Text(resources.StringResources.stringResource(R.string.common_loading,
                                    composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((TypeStyles) composer.consume(TypeStylesLocal.LOCAL)).bodyLarge, composer, 0, 0,
                                    65534);
                            composer.endGroup(false);
                        } else if (importState instanceof com.brivetia.ralsavo.viewmodel.ImportSuccessState) {
                            composer.startReplaceGroup(-1257970149);
                            material.IconComponents.Icon(helpers.UiHelpers.checkCircleIcon(), null,
                                    androidx.compose.foundation.layout.b_2.m(modifierRoot, 48),
                                    MaterialComponents.colors(composer).primary, composer, 432, 0);
                            float mediumGap = 16;
                            layout.Spacers.Spacer(androidx.compose.foundation.layout.b_2.g(modifierRoot, mediumGap),
                                    composer);
                            String title = resources.StringResources.stringResource(R.string.import_success, composer);
                            text.TextStyleSpec titleStyle = MaterialComponents.typography(composer).titleMedium;
                            TextComponents.Text(title, null, 0L, 0L, fonts.FontWeights.BOLD, null, 0L, null, 0L, 0,
                                    false, 0, 0, titleStyle, composer, 196608, 0, 65502);
                            layout.Spacers.Spacer(androidx.compose.foundation.layout.b_2.g(modifierRoot, 8), composer);
                            // Detail lines stack in their own centered column that carries no
                            // modifier of its own.
                            layout.ColumnPolicy detailPolicy = layout.ColumnPolicies.columnMeasurePolicy(topArrangement,
                                    centerHorizontally, composer, 48);
                            int detailKeyHash = composer.compoundKeyHash;
                            CompositionLocalMap detailLocals = composer.currentLocals();
                            Modifier detailMaterialized = ui.ModifierMaterializer.materialize(modifierRoot,
                                    composer);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            runtime.RuntimeHelpers.update(detailPolicy, setMeasurePolicy, composer);
                            runtime.RuntimeHelpers.update(detailLocals, setLocals, composer);
                            if (composer.inserting
                                    || !Intrinsics.areEqual(composer.rememberedValue(), detailKeyHash)) {
                                compose.ComposeHelpers.setKeyHash(detailKeyHash, composer, detailKeyHash, setKeyHash);
                            }
                            runtime.RuntimeHelpers.update(detailMaterialized, setModifier, composer);
                            com.brivetia.ralsavo.viewmodel.ImportSuccessState success =
                                    (com.brivetia.ralsavo.viewmodel.ImportSuccessState) importState;
                            // For example, 3 profiles and 42 nodes pass (3, 42) to
                            // import_success_detail. 0 profiles show no detail line, even when
                            // nodesImported is above 0.
                            int profileCount = success.profilesImported;
                            // The detail line shows profile and node counts only when at least one
                            // profile was imported. With zero profiles this group stays empty.
                            if (profileCount > 0) {
                                composer.startReplaceGroup(219571869);
                                String detail = resources.StringResources.formattedStringResource(
                                        R.string.import_success_detail, new Object[]{profileCount, success.nodesImported},
                                        composer);
                                text.TextStyleSpec detailStyle = MaterialComponents.typography(composer).bodyMedium;
                                TextComponents.Text(detail, null, MaterialComponents.colors(composer).onSurfaceVariant,
                                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, detailStyle, composer, 0, 0,
                                        65530);
                            } else {
                                composer.startReplaceGroup(206757554);
                            }
                            composer.endGroup(false);
                            // The restored-settings line appears only when the import brought
                            // settings back.
                            if (success.settingsImported) {
                                composer.startReplaceGroup(220182693);
                                String restored = resources.StringResources.stringResource(
                                        R.string.import_settings_restored, composer);
                                text.TextStyleSpec restoredStyle = MaterialComponents.typography(composer).bodyMedium;
                                TextComponents.Text(restored, null,
                                        MaterialComponents.colors(composer).onSurfaceVariant, 0L, null, null, 0L, null,
                                        0L, 0, false, 0, 0, restoredStyle, composer, 0, 0, 65530);
                            } else {
                                composer.startReplaceGroup(206757554);
                            }
                            composer.endGroup(false);
                            // Closes the inner detail column. The restart hint and the button
                            // below sit in the outer column.
                            composer.endGroup(true);
                            layout.Spacers.Spacer(androidx.compose.foundation.layout.b_2.g(modifierRoot, mediumGap),
                                    composer);
                            // Every successful import shows the restart hint, centered and in the
                            // primary color.
                            String restartHint = resources.StringResources.stringResource(R.string.main_restart,
                                    composer);
                            text.TextStyleSpec hintStyle = MaterialComponents.typography(composer).bodySmall;
                            TextComponents.Text(restartHint, null, MaterialComponents.colors(composer).primary, 0L,
                                    null, null, 0L, new style.TextAlignment(3), 0L, 0, false, 0, 0, hintStyle,
                                    composer, 0, 0, 65018);
                            layout.Spacers.Spacer(androidx.compose.foundation.layout.b_2.g(modifierRoot, largeGap),
                                    composer);
                            MaterialComponents.Button(onDismiss, null, false, null, null, null, null, null,
                                    SettingsItems.importSuccessButtonText, composer, 805306368, 510);
                            composer.endGroup(false);
                        } else if (importState instanceof com.brivetia.ralsavo.viewmodel.FailureState) {
                            // FailureState follows the export error layout, with import_failed as
                            // the title and the state's message in the error colour.
                            composer.startReplaceGroup(-1255396126);
                            vector.IconVector errorIcon = vectors.WarningIcons.errorIcon();
                            Modifier iconModifier = androidx.compose.foundation.layout.b_2.m(modifierRoot, 48);
                            runtime.LocalKey colorsLocal = material.ThemeColorsLocal.LOCAL;
                            material.IconComponents.Icon(errorIcon, null, iconModifier,
                                    ((material.ThemeColors) composer.consume(colorsLocal)).error, composer, 432, 0);
                            layout.Spacers.Spacer(androidx.compose.foundation.layout.b_2.g(modifierRoot, 16), composer);
                            String title = resources.StringResources.stringResource(R.string.import_failed, composer);
                            runtime.LocalKey typeLocal = TypeStylesLocal.LOCAL;
                            text.TextStyleSpec titleStyle = ((TypeStyles) composer.consume(typeLocal)).titleMedium;
                            TextComponents.Text(title, null, 0L, 0L, fonts.FontWeights.BOLD, null, 0L, null, 0L, 0,
                                    false, 0, 0, titleStyle, composer, 196608, 0, 65502);
                            layout.Spacers.Spacer(androidx.compose.foundation.layout.b_2.g(modifierRoot, 8), composer);
                            String errorMessage = ((com.brivetia.ralsavo.viewmodel.FailureState) importState).message;
                            text.TextStyleSpec messageStyle = ((TypeStyles) composer.consume(typeLocal)).bodyMedium;
                            TextComponents.Text(errorMessage, null,
                                    ((material.ThemeColors) composer.consume(colorsLocal)).error, 0L, null, null, 0L,
                                    new style.TextAlignment(3), 0L, 0, false, 0, 0, messageStyle, composer, 0, 0,
                                    65018);
                            layout.Spacers.Spacer(androidx.compose.foundation.layout.b_2.g(modifierRoot, largeGap),
                                    composer);
                            MaterialComponents.Button(onDismiss, null, false, null, null, null, null, null,
                                    SettingsItems.importFailedButtonText, composer, 805306368, 510);
                            composer.endGroup(false);
                        } else {
                            // Any import state other than the three handled above renders nothing.
                            composer.startReplaceGroup(-1254174695);
                            composer.endGroup(false);
                        }
                        // Closes the outer column, whichever import state was drawn.
                        composer.endGroup(true);
                    }
                    return unit;
                }
            // Kind 3 shows the export summary as a padded column of label and value rows, split by
            // two dividers. captured must be a SimpleDateFormat, though only its DateFormat
            // methods are used, and source the ExportDataSummary.
            case 3:
                {
                    DateFormat format = (SimpleDateFormat) capturedValue;
                    ExportDataSummary summary = (ExportDataSummary) sourceValue;
                    ColumnScope columnScope = (ColumnScope) scope;
                    runtime.ComposerCore composer = (runtime.ComposerCore) composerArg;
                    int changed = (Integer) changedArg;
                    columnScope.getClass();
                    if ((changed & 0x11) == 16 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier padded = androidx.compose.foundation.layout.a_2.j(
                                androidx.compose.foundation.layout.b_2.e(modifierRoot, 1.0F), 16);
                        layout.ColumnPolicy columnPolicy = layout.ColumnPolicies.columnMeasurePolicy(
                                layout.Arrangements.TOP, ui.Alignments.START, composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap locals = composer.currentLocals();
                        Modifier materialized = ui.ModifierMaterializer.materialize(padded, composer);
                        node.UiNode.COMPANION.getClass();
                        node.NodeFactory factory = node.NodeOps.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        runtime.RuntimeHelpers.update(columnPolicy, node.NodeOps.SET_MEASURE_POLICY, composer);
                        runtime.RuntimeHelpers.update(locals, node.NodeOps.SET_LOCALS, composer);
                        node.NodeSetter setKeyHash = node.NodeOps.SET_KEY_HASH;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            compose.ComposeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        runtime.RuntimeHelpers.update(materialized, node.NodeOps.SET_MODIFIER, composer);
                        String exportTimeLabel = resources.StringResources.stringResource(R.string.import_export_time,
                                composer);
                        long exportTime = summary.getExportTime();
                        // The export time is milliseconds since the epoch. It is rendered with the
                        // pattern and time zone of the format the caller passed in.
                        String exportTimeText = format.format(new Date(exportTime));
                        // getClass() makes a null result throw NullPointerException here, before
                        // the row is built.
                        exportTimeText.getClass();
                        SettingsItems.InfoRow(exportTimeLabel, exportTimeText, composer, 0);
                        // The app version is shown as the summary holds it, with no formatting.
                        SettingsItems.InfoRow(resources.StringResources.stringResource(R.string.import_app_version,
                                composer), summary.getAppVersion(), composer, 0);
                        // The data version gets a "v" prefix. For example, version 3 shows as
                        // "v3".
                        SettingsItems.InfoRow(resources.StringResources.stringResource(R.string.import_data_version,
                                composer), "v" + summary.getVersion(), composer, 0);
                        float dividerPadding = 12;
                        // Dividers separate the metadata rows, the count rows and the content
                        // flags.
                        MaterialComponents.HorizontalDivider(androidx.compose.foundation.layout.a_2.l(modifierRoot,
                                0.0F, dividerPadding, 1), 0.0F, 0L, composer, 6, 6);
                        // Profile and node counts go through the same import_count_items format.
                        // For example, a profileCount of 4 is shown as that string filled with 4.
                        SettingsItems.InfoRow(resources.StringResources.stringResource(R.string.import_profile_count,
                                composer),
                                resources.StringResources.formattedStringResource(R.string.import_count_items,
                                        new Object[]{summary.getProfileCount()}, composer), composer,
                                0);
                        // The node row uses the summary's total node count.
                        SettingsItems.InfoRow(resources.StringResources.stringResource(R.string.import_node_count,
                                composer),
                                resources.StringResources.formattedStringResource(R.string.import_count_items,
                                        new Object[]{summary.getTotalNodeCount()}, composer),
                                composer, 0);
                        MaterialComponents.HorizontalDivider(androidx.compose.foundation.layout.a_2.l(modifierRoot,
                                0.0F, dividerPadding, 1), 0.0F, 0L, composer, 6, 6);
                        // Each yes or no label uses its own group key, so the two choices for one
                        // row never share a slot.
                        SettingsItems.InfoRow(resources.StringResources.stringResource(R.string.import_has_settings,
                                composer),
                                summary.getHasSettings()
                                ? compose.ComposeHelpers.groupedString(composer, -990588499, R.string.common_yes,
                                        composer, false)
                                : compose.ComposeHelpers.groupedString(composer, -990587188, R.string.common_no,
                                        composer, false), composer, 0);
                        SettingsItems.InfoRow(resources.StringResources.stringResource(R.string.import_has_custom_rules,
                                composer),
                                summary.getHasCustomRules()
                                ? compose.ComposeHelpers.groupedString(composer, -990582419, R.string.common_yes,
                                        composer, false)
                                : compose.ComposeHelpers.groupedString(composer, -990581108, R.string.common_no,
                                        composer, false), composer, 0);
                        SettingsItems.InfoRow(resources.StringResources.stringResource(R.string.import_has_rulesets,
                                composer),
                                summary.getHasRuleSets()
                                ? compose.ComposeHelpers.groupedString(composer, -990576563, R.string.common_yes,
                                        composer, false)
                                : compose.ComposeHelpers.groupedString(composer, -990575252, R.string.common_no,
                                        composer, false), composer, 0);
                        SettingsItems.InfoRow(resources.StringResources.stringResource(R.string.import_has_app_rules,
                                composer),
                                summary.getHasAppRules()
                                ? compose.ComposeHelpers.groupedString(composer, -990570675, R.string.common_yes,
                                        composer, false)
                                : compose.ComposeHelpers.groupedString(composer, -990569364, R.string.common_no,
                                        composer, false), composer, 0);
                        // Closes the column, whose direct children are all the rows and dividers.
                        composer.endGroup(true);
                    }
                    return unit;
                }
            // Kind 4 shows one custom rule as a row: a weighted text column with the name, the
            // type and value, and the outbound, followed by an edit icon. captured is the tap
            // callback and source the CustomRule.
            case 4:
                {
                    functions.ActionCallback onClick = (functions.ActionCallback) capturedValue;
                    CustomRule rule = (CustomRule) sourceValue;
                    ColumnScope columnScope = (ColumnScope) scope;
                    runtime.ComposerCore composer = (runtime.ComposerCore) composerArg;
                    int changed = (Integer) changedArg;
                    columnScope.getClass();
                    if ((changed & 0x11) == 16 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Only the row's modifier carries onClick, and the edit icon is a plain
                        // Icon. A tap anywhere in the row, the icon included, therefore goes to
                        // this one callback.
                        Modifier rowModifier = androidx.compose.foundation.layout.a_2.j(
                                androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.b_2.e(modifierRoot,
                                        1.0F), false, null, onClick, 7), 16);
                        ui.VerticalAlignment centerVertically = ui.Alignments.CENTER_VERTICALLY;
                        layout.RowPolicy rowPolicy = layout.RowPolicies.rowMeasurePolicy(layout.Arrangements.START,
                                centerVertically, composer, 48);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap locals = composer.currentLocals();
                        Modifier materialized = ui.ModifierMaterializer.materialize(rowModifier, composer);
                        node.UiNode.COMPANION.getClass();
                        node.NodeFactory factory = node.NodeOps.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        node.NodeSetter setMeasurePolicy = node.NodeOps.SET_MEASURE_POLICY;
                        runtime.RuntimeHelpers.update(rowPolicy, setMeasurePolicy, composer);
                        node.NodeSetter setLocals = node.NodeOps.SET_LOCALS;
                        runtime.RuntimeHelpers.update(locals, setLocals, composer);
                        node.NodeSetter setKeyHash = node.NodeOps.SET_KEY_HASH;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            compose.ComposeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        node.NodeSetter setModifier = node.NodeOps.SET_MODIFIER;
                        runtime.RuntimeHelpers.update(materialized, setModifier, composer);
                        if (1.0F > 0.0) {
                            // A weight of 1 with fill makes the text column take all the width the
                            // edit icon leaves, which pushes the icon to the row's end.
                            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                            layout.ColumnPolicy columnPolicy = layout.ColumnPolicies.columnMeasurePolicy(
                                    layout.Arrangements.TOP, ui.Alignments.START, composer, 0);
                            int columnKeyHash = composer.compoundKeyHash;
                            CompositionLocalMap columnLocals = composer.currentLocals();
                            Modifier columnMaterialized = ui.ModifierMaterializer.materialize(element, composer);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            runtime.RuntimeHelpers.update(columnPolicy, setMeasurePolicy, composer);
                            runtime.RuntimeHelpers.update(columnLocals, setLocals, composer);
                            if (composer.inserting
                                    || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                                compose.ComposeHelpers.setKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                            }
                            runtime.RuntimeHelpers.update(columnMaterialized, setModifier, composer);
                            // The name is drawn bold in titleMedium, in onSurface.
                            String name = rule.getName();
                            runtime.LocalKey typeLocal = TypeStylesLocal.LOCAL;
                            text.TextStyleSpec nameStyle = ((TypeStyles) composer.consume(typeLocal)).titleMedium;
                            runtime.LocalKey colorsLocal = material.ThemeColorsLocal.LOCAL;
                            TextComponents.Text(name, null,
                                    ((material.ThemeColors) composer.consume(colorsLocal)).onSurface, 0L,
                                    fonts.FontWeights.BOLD, null, 0L, null, 0L, 0, false, 0, 0,
                                    nameStyle, composer, 196608, 0, 65498);
                            layout.Spacers.Spacer(androidx.compose.foundation.layout.b_2.g(modifierRoot, 4), composer);
                            // The second line joins the localized type name and the rule value as
                            // "Type: value".
                            String typeAndValue = resources.StringResources.stringResource(
                                    rule.getType().getDisplayNameRes(), composer) + ": " + rule.getValue();
                            text.TextStyleSpec valueStyle = ((TypeStyles) composer.consume(typeLocal)).bodyMedium;
                            // For example, a DOMAIN_SUFFIX rule with value "ads" shows the type's
                            // localized name followed by ": ads".
                            TextComponents.Text(typeAndValue, null,
                                    ((material.ThemeColors) composer.consume(colorsLocal)).onSurfaceVariant, 0L, null,
                                    null, 0L, null, 0L, 0, false, 1, 0, valueStyle,
                                    composer, 0, 3072, 57338);
                            // The outbound line is the localized outbound name placed after "-> ".
                            String outboundText = "-> " + resources.StringResources.stringResource(
                                    rule.getOutbound().getDisplayNameRes(), composer);
                            text.TextStyleSpec outboundStyle = ((TypeStyles) composer.consume(typeLocal)).bodySmall;
                            TextComponents.Text(outboundText, null,
                                    ((material.ThemeColors) composer.consume(colorsLocal)).primary, 0L,
                                    fonts.FontWeights.MEDIUM, null, 0L, null, 0L, 0, false, 0, 0,
                                    outboundStyle, composer, 196608, 0, 65498);
                            // Closes the text column. The edit icon that follows is a sibling
                            // inside the row.
                            composer.endGroup(true);
                            // The edit icon is labelled with common_edit for accessibility and has
                            // no click handler of its own.
                            material.IconComponents.Icon(resources.StringResources.editIcon(),
                                    resources.StringResources.stringResource(R.string.common_edit, composer), null,
                                    ((material.ThemeColors) composer.consume(colorsLocal)).onSurfaceVariant, composer,
                                    0, 4);
                            // Closes the row node.
                            composer.endGroup(true);
                        } else {
                            errors.Preconditions.throwIllegalArgument("invalid weight 1.0; must be greater than zero");
                            unit = null;
                        }
                    }
                    return unit;
                }
            // Kind 5 draws a LazyColumn that fills the space inside the given content padding.
            // captured is the list state the items read and source the expanded state they
            // receive. The scope argument is the padding itself.
            case 5:
                {
                    runtime.ValueState listState = (runtime.ValueState) capturedValue;
                    runtime.MutableValueState expandedState = (runtime.MutableValueState) sourceValue;
                    layout.InsetPadding contentPadding = (layout.InsetPadding) scope;
                    runtime.ComposerCore composer = (runtime.ComposerCore) composerArg;
                    int changed = (Integer) changedArg;
                    contentPadding.getClass();
                    if ((((changed & 6) == 0 ? changed | (composer.changed(contentPadding) ? 4 : 2) : changed) & 0x13)
                            == 18 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The outer padding comes from the caller's contentPadding. The list's own
                        // content padding is built separately below.
                        Modifier padded = androidx.compose.foundation.layout.a_2.i(
                                androidx.compose.foundation.layout.b_2.c, contentPadding);
                        // spacing (16) sets three sides of the content padding, the extra bottom
                        // margin and the gap between items.
                        float spacing = 16;
                        WeakHashMap insetsViews = layout.InsetsRegistry.viewCache;
                        // Keep the last item clear of the navigation bar.
                        float bottomPadding = layout.Spacers.asPaddingValues(
                                layout.HorizontalArrangement.insetsHolder(composer).navigationBars, composer).bottom()
                                + spacing;
                        // Padding is 16 on three sides. The bottom is 16 plus the navigation bar
                        // inset, so an inset of 24 gives 40.
                        layout.FixedPadding listPadding = new layout.FixedPadding(spacing, spacing, spacing,
                                bottomPadding);
                        layout.HorizontalArrangement startArrangement = layout.Arrangements.START;
                        // List items are spaced 16 apart.
                        layout.SpacedArrangement itemSpacing = new layout.SpacedArrangement(spacing);
                        boolean stateChanged = composer.changed(listState);
                        Object listContent = composer.rememberedValue();
                        // The item content is rebuilt only when listState changes. expandedState
                        // is captured when the content is built and is not a key.
                        if (stateChanged || listContent == emptySlot) {
                            // LazyListContent receives listState, the number 7 and expandedState.
                            listContent = new screens.LazyListContent(listState, 7, expandedState);
                            composer.updateRememberedValue(listContent);
                        }
                        // The list gets the padded modifier, listPadding as its content padding
                        // and the 16 spacing between items.
                        shared.SharedHelpers.LazyColumn(padded, null, listPadding, false, itemSpacing, null, null,
                                false, (functions.ComposeFunction1) listContent, composer, 24576, 234);
                    }
                    return unit;
                }
            // Kind 6 draws two icon buttons in a row scope, export logs and then clear logs.
            // captured is the log view model and source the Context the export action receives.
            case 6:
                {
                    com.brivetia.ralsavo.viewmodel.LogViewModel logViewModel =
                            (com.brivetia.ralsavo.viewmodel.LogViewModel) capturedValue;
                    Context context = (Context) sourceValue;
                    RowScope rowScope = (RowScope) scope;
                    runtime.ComposerCore composer = (runtime.ComposerCore) composerArg;
                    int changed = (Integer) changedArg;
                    rowScope.getClass();
                    if ((changed & 0x11) == 16 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The share title is the app name followed by the localized logs title.
                        String shareTitle = "KunBox " + resources.StringResources.stringResource(R.string.logs_title,
                                composer);
                        String exportLabel = resources.StringResources.stringResource(R.string.logs_export, composer);
                        // The export action is rebuilt when the view model, the context or either
                        // string changes, so a language change gives it fresh labels.
                        boolean exportChanged = composer.changedInstance(logViewModel) | composer.changed(shareTitle)
                                | composer.changedInstance(context) | composer.changed(exportLabel);
                        // This body reads two remembered slots, export first and clear second, so
                        // their order must stay fixed from pass to pass.
                        Object onExport = composer.rememberedValue();
                        if (exportChanged || onExport == emptySlot) {
                            // LogExportAction receives the view model, the context, the export
                            // label and the share title, plus the number 3.
                            onExport = new LogExportAction(logViewModel, context, exportLabel, shareTitle, 3);
                            composer.updateRememberedValue(onExport);
                        }
                        // The export button shows AppRulesKt.exportLogsIcon. The clear button
                        // below shows clearLogsIcon.
                        MaterialComponents.IconButton((functions.ActionCallback) onExport, null, false, null,
                                app.ui.rules.AppRulesKt.exportLogsIcon, composer, 196608, 30);
                        // The clear action depends only on the view model.
                        boolean viewModelChanged = composer.changedInstance(logViewModel);
                        Object onClear = composer.rememberedValue();
                        if (viewModelChanged || onClear == emptySlot) {
                            // ViewModelCleanupAction receives the view model and 1.
                            onClear = new app.ui.rules.ViewModelCleanupAction(logViewModel, 1);
                            composer.updateRememberedValue(onClear);
                        }
                        MaterialComponents.IconButton((functions.ActionCallback) onClear, null, false, null,
                                app.ui.rules.AppRulesKt.clearLogsIcon, composer, 196608, 30);
                    }
                    return unit;
                }
            case 7:
                return noneOptionRow(scope, composerArg, changedArg);
            case 8:
                return searchDecoration(scope, composerArg, changedArg);
            case 9:
                return routingEntries(scope, composerArg, changedArg);
            case 10:
                return trafficDistribution(scope, composerArg, changedArg);
            // The default body runs for any kind not handled above, for example 11 or -1. It draws
            // a Surface holding AppThemeContent. captured is the navigation owner, cast further to
            // app.navigation.a0_2 for that content, and source the DashboardViewModel.
            default:
                {
                    app.navigation.ComposeOwner navController = (app.navigation.ComposeOwner) capturedValue;
                    com.brivetia.ralsavo.viewmodel.DashboardViewModel viewModel =
                            (com.brivetia.ralsavo.viewmodel.DashboardViewModel) sourceValue;
                    layout.InsetPadding innerPadding = (layout.InsetPadding) scope;
                    runtime.ComposerCore composer = (runtime.ComposerCore) composerArg;
                    int changed = (Integer) changedArg;
                    innerPadding.getClass();
                    if ((((changed & 6) == 0 ? changed | (composer.changed(innerPadding) ? 4 : 2) : changed) & 0x13)
                            == 18 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Only the bottom inner padding is applied. The content reaches the top
                        // and side edges but stays clear of the bottom bar.
                        Surfaces.Surface(androidx.compose.foundation.layout.a_2.n(
                                androidx.compose.foundation.layout.b_2.c, 0.0F, 0.0F, 0.0F, innerPadding.bottom(), 7),
                                null, 0L, 0L, 0.0F, 0.0F, null,
                                composition.ComposableLambdas.rememberLambda(1672121502,
                                        new app.ui.nav.AppThemeContent((app.navigation.a0_2) navController, viewModel), composer),
                                composer, 12582912, 126);
                    }
                    return unit;
                }
        }
    }

    /**
     * The kind value picks the body that invoke runs. Kinds 0 to 10 each have their own body, and
     * any other value falls to the default branch. captured and source must hold exactly the types
     * that branch casts them to, or the first invoke throws ClassCastException.
     */
    public ComposableLambdaHolder(Object capturedValue, int kind, Object sourceValue) {
        this.kind = kind;
        captured = capturedValue;
        source = sourceValue;
    }
}
