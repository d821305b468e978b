/*
 * Three constructors store different kinds of objects in the same Object fields and fix mode.
 * invoke casts the fields back according to mode, so a field's real type depends on which
 * constructor built the instance; for example, navigator is a String in mode 2 but a
 * ScrollDeltaConsumer in modes 0 and 1. Modes 0 and 1 each emit one column node by hand and fill
 * it with three sections separated by 16-unit spacers. Mode 2 emits list items whose handlers are
 * kept in the composer's remembered slots and rebuilt when their captured inputs change. It also
 * builds its vector icons only once, into static fields.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppSettings;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

// Settings screen lambdas: modes 0 and 1 lay out a padded, scrollable column of
// sections; mode 2 shows the rule-set update, auto-update, debug, logs and
// diagnostics items.
public final class RuleSetSettingsLambda implements Function3 {
    // Selects which of the three bodies invoke() runs
    public final int mode;
    /**
     * In mode 2, a String passed to RuleSetUpdateAction. In modes 0 and 1, the scroll state passed
     * to verticalScroll.
     */
    public final Object navigator;
    /**
     * In mode 2, a CoroutineScope for RuleSetUpdateAction. In modes 0 and 1, an ItemValue whose
     * value is added to the column's padding.
     */
    public final Object stateHolder;
    /**
     * Read on every pass for the current AppSettings. Its values decide the auto-update summary,
     * whether the interval row appears, and both switch positions.
     */
    public final MutableState appSettingsState;
    /**
     * A String for RuleSetUpdateAction in mode 2, and a MutableBoolState in modes 0 and 1.
     */
    public final Object diagnosticsHolder;
    public final SettingsViewModel callbacks;
    /**
     * Read by mode 2 to choose the title and subtitle and to feed the trailing content.
     * RuleSetUpdateAction receives it as well.
     */
    public final MutableBoolState ruleSetUpdatingState;
    /**
     * In mode 2, a Context used by both the update action and the interval action. In modes 0 and
     * 1, a MutableBoolState.
     */
    public final Object contextHolder;
    /**
     * Holds the text shown as the update title while the updating flag is true.
     */
    public final MutableBoolState ruleSetUpdateText;
    /**
     * This field and the next two are Strings for RuleSetUpdateAction in mode 2. In modes 0 and 1
     * they are MutableBoolStates, except that mode 1 stores a Function1 in labelHolder.
     */
    public final Object intervalHolder;
    public final Object logsHolder;
    public final Object labelHolder;
    /**
     * A NavController in modes 1 and 2, and a MutableBoolState in mode 0.
     */
    public final Object composers;

    /**
     * Builds the mode 2 instance. The parameter types match the casts made in invoke's default
     * branch, which depends on them.
     */
    public RuleSetSettingsLambda(String navigator, CoroutineScope stateHolder, Context contextHolder,
            String logsHolder, String diagnosticsHolder, String intervalHolder, String labelHolder,
            SettingsViewModel callbacks, NavController composers, MutableBoolState ruleSetUpdatingState,
            MutableBoolState ruleSetUpdateText, MutableState appSettingsState) {
        this.mode = 2;
        this.navigator = navigator;
        this.stateHolder = stateHolder;
        this.contextHolder = contextHolder;
        this.logsHolder = logsHolder;
        this.diagnosticsHolder = diagnosticsHolder;
        this.intervalHolder = intervalHolder;
        this.labelHolder = labelHolder;
        this.callbacks = callbacks;
        this.composers = composers;
        this.ruleSetUpdatingState = ruleSetUpdatingState;
        this.ruleSetUpdateText = ruleSetUpdateText;
        this.appSettingsState = appSettingsState;
    }

    /**
     * Builds the mode 0 instance: the scroll state, the padding value, and the states handed to
     * its three sections.
     */
    public RuleSetSettingsLambda(ScrollDeltaConsumer navigator, ItemValue stateHolder,
            MutableState appSettingsState, MutableBoolState ruleSetUpdatingState,
            MutableBoolState ruleSetUpdateText, SettingsViewModel callbacks, MutableBoolState contextHolder,
            MutableBoolState logsHolder, MutableBoolState diagnosticsHolder, MutableBoolState intervalHolder,
            MutableBoolState labelHolder, MutableBoolState composers) {
        this.mode = 0;
        this.navigator = navigator;
        this.stateHolder = stateHolder;
        this.appSettingsState = appSettingsState;
        this.ruleSetUpdatingState = ruleSetUpdatingState;
        this.ruleSetUpdateText = ruleSetUpdateText;
        this.callbacks = callbacks;
        this.contextHolder = contextHolder;
        this.logsHolder = logsHolder;
        this.diagnosticsHolder = diagnosticsHolder;
        this.intervalHolder = intervalHolder;
        this.labelHolder = labelHolder;
        this.composers = composers;
    }

    /**
     * Builds the mode 1 instance. Its field kinds differ from mode 0 only in labelHolder, a
     * Function1, and composers, a NavController.
     */
    public RuleSetSettingsLambda(ScrollDeltaConsumer navigator, ItemValue stateHolder,
            MutableState appSettingsState, MutableBoolState ruleSetUpdatingState,
            MutableBoolState ruleSetUpdateText, MutableBoolState contextHolder, MutableBoolState logsHolder,
            MutableBoolState diagnosticsHolder, MutableBoolState intervalHolder, SettingsViewModel callbacks,
            Function1 labelHolder, NavController composers) {
        this.mode = 1;
        this.navigator = navigator;
        this.stateHolder = stateHolder;
        this.appSettingsState = appSettingsState;
        this.ruleSetUpdatingState = ruleSetUpdatingState;
        this.ruleSetUpdateText = ruleSetUpdateText;
        this.contextHolder = contextHolder;
        this.logsHolder = logsHolder;
        this.diagnosticsHolder = diagnosticsHolder;
        this.intervalHolder = intervalHolder;
        this.callbacks = callbacks;
        this.labelHolder = labelHolder;
        this.composers = composers;
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        int mode = this.mode;
        // The top arrangement only serves the columns built in modes 0 and 1, and defaults only
        // serves their 16-unit spacer heights.
        VerticalArrangement holder = Arrangements.top;
        PointerInputDefaults defaults = PointerInputDefaults.instance;
        switch (mode) {
            case 0:
                PaddingValues paddingValues = (PaddingValues) scope;
                Composer composer0 = (Composer) composerArg;
                int changed0 = (Integer) changedArg;
                // When bits 6 are empty the caller gave no answer about paddingValues, so the
                // composer is asked. 4 marks it as changed and 2 as unchanged.
                if ((changed0 & 6) == 0) {
                    changed0 |= composer0.changed(paddingValues) ? 4 : 2;
                }
                // The second argument is false only when the bits under 19 read exactly 18
                // (paddingValues unchanged, bit 1 clear). That is the only case in which the
                // column may be skipped.
                if (composer0.shouldExecute(changed0 & 1, (changed0 & 19) != 18)) {
                    // The chain starts at full width, applies the incoming paddingValues, and
                    // makes the column scroll with navigator. It then pads by 16, with
                    // stateHolder's value plus 16 as the second figure (a value of 8 gives 24),
                    // and finally applies insets.
                    Modifier modifier0 = ModifierExtensions.applyInsets(ComposableFunctions.padding(Globals.verticalScroll(ComposableFunctions.withPadding(ModifierFactory.fillMaxWidth, paddingValues), (ScrollDeltaConsumer) this.navigator, true), 16.0f, ((ItemValue) this.stateHolder).value + 16.0f, 16.0f, 16.0f));
                    ColumnMeasurePolicy measurePolicy0 = ColumnLayout.measurePolicy(holder, Alignment.start, composer0, 0);
                    // The key hash, the current locals and the materialized modifier are all taken
                    // before the node starts and are written into it just below.
                    int keyHash0 = Long.hashCode(composer0.compoundKeyHash);
                    SessionState localMap0 = composer0.currentLocalMap();
                    Modifier materialized0 = BoxWrapperManager.materializeModifier(composer0, modifier0);
                    ApplierKey applierKey0 = ComposeNodeKeys.nodeFactory;
                    // startReusableNode opens the node. A new node is created while the composer
                    // is inserting, and the existing one is reused otherwise. The setters below
                    // must run before any section is emitted, and end(true) must close the node
                    // afterwards.
                    composer0.startReusableNode();
                    if (composer0.inserting) {
                        composer0.createNode(applierKey0);
                    } else {
                        composer0.useNode();
                    }
                    NodeWriter.set(composer0, measurePolicy0, ComposeNodeKeys.measurePolicySetter);
                    NodeWriter.set(composer0, localMap0, ComposeNodeKeys.localMapSetter);
                    NodeWriter.set(composer0, keyHash0, ComposeNodeKeys.keyHashSetter);
                    NodeWriter.update(composer0, ComposeNodeKeys.modifierReset);
                    NodeWriter.set(composer0, materialized0, ComposeNodeKeys.modifierSetter);
                    // First section: SettingsContentLambda, built with 4, receives the settings
                    // state and both update states. The fixed integer key and the 3072 and 7
                    // arguments pass through unchanged.
                    CompositionNode.section(null, null, null, ColorConverter.composableLambda(1841052495, new SettingsContentLambda(this.appSettingsState, this.ruleSetUpdatingState, this.ruleSetUpdateText, 4), composer0), composer0, 3072, 7);
                    NodeWriter.spacer(composer0, ModifierFactory.height(defaults, 16.0f));
                    // The second section receives callbacks, the settings state and contextHolder.
                    // The third gets StateSectionLambda with the five remaining boolean states.
                    CompositionNode.section(null, null, null, ColorConverter.composableLambda(-1196862408, new SettingsContentLambda(this.callbacks, this.appSettingsState, (MutableBoolState) this.contextHolder, 5), composer0), composer0, 3072, 7);
                    NodeWriter.spacer(composer0, ModifierFactory.height(defaults, 16.0f));
                    CompositionNode.section(null, null, null, ColorConverter.composableLambda(-1063275497, new StateSectionLambda(this.appSettingsState, (MutableBoolState) this.logsHolder, (MutableBoolState) this.diagnosticsHolder, (MutableBoolState) this.intervalHolder, (MutableBoolState) this.labelHolder, (MutableBoolState) this.composers), composer0), composer0, 3072, 7);
                    // Closes the node opened by startReusableNode. Without this call, later
                    // content would be emitted inside the column.
                    composer0.end(true);
                } else {
                    composer0.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                PaddingValues paddingValues2 = (PaddingValues) scope;
                Composer composer1 = (Composer) composerArg;
                int changed1 = (Integer) changedArg;
                if ((changed1 & 6) == 0) {
                    changed1 |= composer1.changed(paddingValues2) ? 4 : 2;
                }
                // Mode 1 repeats mode 0's padding check and node setup word for word. Only the
                // sections differ, plus a spacer after the last one.
                if (composer1.shouldExecute(changed1 & 1, (changed1 & 19) != 18)) {
                    Modifier modifier1 = ModifierExtensions.applyInsets(ComposableFunctions.padding(Globals.verticalScroll(ComposableFunctions.withPadding(ModifierFactory.fillMaxWidth, paddingValues2), (ScrollDeltaConsumer) this.navigator, true), 16.0f, ((ItemValue) this.stateHolder).value + 16.0f, 16.0f, 16.0f));
                    ColumnMeasurePolicy measurePolicy1 = ColumnLayout.measurePolicy(holder, Alignment.start, composer1, 0);
                    int keyHash1 = Long.hashCode(composer1.compoundKeyHash);
                    SessionState localMap1 = composer1.currentLocalMap();
                    Modifier materialized1 = BoxWrapperManager.materializeModifier(composer1, modifier1);
                    ApplierKey applierKey1 = ComposeNodeKeys.nodeFactory;
                    composer1.startReusableNode();
                    if (composer1.inserting) {
                        composer1.createNode(applierKey1);
                    } else {
                        composer1.useNode();
                    }
                    NodeWriter.set(composer1, measurePolicy1, ComposeNodeKeys.measurePolicySetter);
                    NodeWriter.set(composer1, localMap1, ComposeNodeKeys.localMapSetter);
                    NodeWriter.set(composer1, keyHash1, ComposeNodeKeys.keyHashSetter);
                    NodeWriter.update(composer1, ComposeNodeKeys.modifierReset);
                    NodeWriter.set(composer1, materialized1, ComposeNodeKeys.modifierSetter);
                    // The first section receives the settings state, both update states and four
                    // boolean holders.
                    CompositionNode.section(null, null, null, ColorConverter.composableLambda(-1899252395, new SettingsSectionsLambda(this.appSettingsState, this.ruleSetUpdatingState, this.ruleSetUpdateText, (MutableBoolState) this.contextHolder, (MutableBoolState) this.logsHolder, (MutableBoolState) this.diagnosticsHolder, (MutableBoolState) this.intervalHolder), composer1), composer1, 3072, 7);
                    NodeWriter.spacer(composer1, ModifierFactory.height(defaults, 16.0f));
                    // labelHolder is cast to Function1 here. This holds only because the mode 1
                    // constructor stored one there.
                    CompositionNode.section(null, null, null, ColorConverter.composableLambda(-110504642, new SettingsContentLambda(this.callbacks, (Function1) this.labelHolder, this.appSettingsState, 12), composer1), composer1, 3072, 7);
                    NodeWriter.spacer(composer1, ModifierFactory.height(defaults, 16.0f));
                    // The third section dispatches on 15 with the NavController and the settings
                    // state.
                    CompositionNode.section(null, null, null, ColorConverter.composableLambda(942532125, new ComposeLambdaDispatcher(15, (NavController) this.composers, this.appSettingsState), composer1), composer1, 3072, 7);
                    // Unlike mode 0, a spacer also follows the last section before the node is
                    // closed.
                    NodeWriter.spacer(composer1, ModifierFactory.height(defaults, 16.0f));
                    composer1.end(true);
                } else {
                    composer1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                // Mode 2 does no scope check of its own. The body may be skipped only when the
                // bits under 17 read exactly 16.
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 17) != 16)) {
                    MutableBoolState updatingState = this.ruleSetUpdatingState;
                    // The flag is read once here for the title. The subtitle below reads the state
                    // again.
                    boolean updating = ((Boolean) updatingState.getValue()).booleanValue();
                    MutableBoolState updateTextState = this.ruleSetUpdateText;
                    // While updating, the title shows the current progress text
                    String updateTitle;
                    if (updating) {
                        // Opens and at once closes a replace group with its own key, so this
                        // branch also leaves a group at this point. The remembered slots that
                        // follow depend on that shape staying fixed.
                        composer2.startReplaceGroup(-1468661588);
                        composer2.end(false);
                        updateTitle = (String) updateTextState.getValue();
                    } else {
                        // groupString takes a fixed group key and a resource id. Each string
                        // lookup in this body uses a distinct key.
                        updateTitle = StringUtils.groupString(composer2, -1468594008, R.string.settings_update_rulesets, composer2, false);
                    }
                    String updateSubtitle = ((Boolean) updatingState.getValue()).booleanValue() ? StringUtils.groupString(composer2, -1468441457, R.string.settings_updating, composer2, false) : StringUtils.groupString(composer2, -1468345729, R.string.settings_update_rulesets_subtitle, composer2, false);
                    // The icon is built only while the static cache is null and is then stored
                    // there, so later passes and other instances reuse the same vector.
                    ImageVector imageVector0 = CompositionNode.syncIcon;
                    if (imageVector0 == null) {
                        // Builder named Rounded.Sync with sizes of 24. The path below is added to
                        // it whole, and the result is built only once.
                        ImageVectorBuilder imageVectorBuilder0 = new ImageVectorBuilder("Rounded.Sync", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        List list0 = PathNodes.defaultNodes;
                        SolidColor solidColor0 = new SolidColor(FallbackValue.black);
                        PathBuilder pathBuilder0 = new PathBuilder(2);
                        pathBuilder0.moveTo(12.0f, 4.0f);
                        pathBuilder0.lineTo(12.0f, 2.21f);
                        pathBuilder0.curveToRelative(0.0f, -0.45f, -0.54f, -0.67f, -0.85f, -0.35f);
                        pathBuilder0.lineToRelative(-2.8f, 2.79f);
                        pathBuilder0.curveToRelative(-0.2f, 0.2f, -0.2f, 0.51f, 0.0f, 0.71f);
                        pathBuilder0.lineToRelative(2.79f, 2.79f);
                        pathBuilder0.curveToRelative(0.32f, 0.31f, 0.86f, 0.09f, 0.86f, -0.36f);
                        pathBuilder0.lineTo(12.0f, 6.0f);
                        pathBuilder0.curveToRelative(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f);
                        pathBuilder0.curveToRelative(0.0f, 0.79f, -0.15f, 1.56f, -0.44f, 2.25f);
                        pathBuilder0.curveToRelative(-0.15f, 0.36f, -0.04f, 0.77f, 0.23f, 1.04f);
                        pathBuilder0.curveToRelative(0.51f, 0.51f, 1.37f, 0.33f, 1.64f, -0.34f);
                        pathBuilder0.curveToRelative(0.37f, -0.91f, 0.57f, -1.91f, 0.57f, -2.95f);
                        pathBuilder0.curveToRelative(0.0f, -4.42f, -3.58f, -8.0f, -8.0f, -8.0f);
                        pathBuilder0.close();
                        pathBuilder0.moveTo(12.0f, 18.0f);
                        pathBuilder0.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
                        pathBuilder0.curveToRelative(0.0f, -0.79f, 0.15f, -1.56f, 0.44f, -2.25f);
                        pathBuilder0.curveToRelative(0.15f, -0.36f, 0.04f, -0.77f, -0.23f, -1.04f);
                        pathBuilder0.curveToRelative(-0.51f, -0.51f, -1.37f, -0.33f, -1.64f, 0.34f);
                        pathBuilder0.curveTo(4.2f, 9.96f, 4.0f, 10.96f, 4.0f, 12.0f);
                        pathBuilder0.curveToRelative(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f);
                        pathBuilder0.verticalLineToRelative(1.79f);
                        pathBuilder0.curveToRelative(0.0f, 0.45f, 0.54f, 0.67f, 0.85f, 0.35f);
                        pathBuilder0.lineToRelative(2.79f, -2.79f);
                        pathBuilder0.curveToRelative(0.2f, -0.2f, 0.2f, -0.51f, 0.0f, -0.71f);
                        pathBuilder0.lineToRelative(-2.79f, -2.79f);
                        pathBuilder0.curveToRelative(-0.31f, -0.31f, -0.85f, -0.09f, -0.85f, 0.36f);
                        pathBuilder0.lineTo(12.0f, 18.0f);
                        pathBuilder0.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder0, pathBuilder0.nodes, solidColor0);
                        imageVector0 = imageVectorBuilder0.build();
                        CompositionNode.syncIcon = imageVector0;
                    }
                    // Seven inputs are combined with a non-short-circuit |, so every comparison
                    // runs on each pass. A change in any of them, or an empty slot, produces a new
                    // RuleSetUpdateAction.
                    boolean updateInputsChanged = composer2.changed(this.navigator) | composer2.changedInstance(this.stateHolder) | composer2.changedInstance(this.contextHolder) | composer2.changed(this.logsHolder) | composer2.changed(this.diagnosticsHolder) | composer2.changed(this.intervalHolder) | composer2.changed(this.labelHolder);
                    Object updateAction = composer2.rememberedValue();
                    if (updateInputsChanged || updateAction == SentinelHolder.empty) {
                        // The action receives both update states together with the String, scope
                        // and Context fields, all cast to the types the mode 2 constructor stored.
                        updateAction = new RuleSetUpdateAction((String) this.navigator, (CoroutineScope) this.stateHolder, updatingState, updateTextState, (Context) this.contextHolder, (String) this.logsHolder, (String) this.diagnosticsHolder, (String) this.intervalHolder, (String) this.labelHolder);
                        composer2.updateRememberedValue(updateAction);
                    }
                    // The trailing content is a PositionCallback over updatingState, built with 4
                    // and wrapped under its own fixed key.
                    NullChecks.navigationItem(updateTitle, updateSubtitle, imageVector0, null, false, (Function0) updateAction, ColorConverter.composableLambda(744241127, new PositionCallback(updatingState, 4), composer2), composer2, 1572864, 24);
                    String autoUpdateTitle = SemanticsConfigurationKt.stringResource(R.string.settings_ruleset_auto_update, composer2);
                    String autoUpdateSummary;
                    // When auto-update is enabled, the interval is formatted into the summary
                    // inside its own replace group. When it is disabled, a plain string lookup is
                    // used instead.
                    if (((AppSettings) this.appSettingsState.getValue()).getRuleSetAutoUpdateEnabled()) {
                        composer2.startReplaceGroup(-1848396596);
                        autoUpdateSummary = SemanticsConfigurationKt.formattedStringResource(R.string.settings_ruleset_auto_update_enabled, new Object[]{((AppSettings) this.appSettingsState.getValue()).getRuleSetAutoUpdateInterval()}, composer2);
                        composer2.end(false);
                    } else {
                        autoUpdateSummary = StringUtils.groupString(composer2, -1848389385, R.string.settings_ruleset_auto_update_disabled, composer2, false);
                    }
                    // Cached in its own static field, in the same way as the sync icon.
                    ImageVector imageVector1 = BundleListReader.scheduleIcon;
                    if (imageVector1 == null) {
                        ImageVectorBuilder imageVectorBuilder1 = new ImageVectorBuilder("Rounded.Schedule", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        List list1 = PathNodes.defaultNodes;
                        SolidColor solidColor1 = new SolidColor(FallbackValue.black);
                        PathBuilder pathBuilder1 = StringUtils.startPath(11.99f, 2.0f);
                        pathBuilder1.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        pathBuilder1.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f);
                        pathBuilder1.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                        pathBuilder1.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f);
                        pathBuilder1.close();
                        pathBuilder1.moveTo(12.0f, 20.0f);
                        pathBuilder1.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                        pathBuilder1.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f);
                        pathBuilder1.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f);
                        pathBuilder1.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f);
                        StringUtils.pathSegment(pathBuilder1, 11.78f, 7.0f, -0.06f);
                        pathBuilder1.curveToRelative(-0.4f, 0.0f, -0.72f, 0.32f, -0.72f, 0.72f);
                        pathBuilder1.verticalLineToRelative(4.72f);
                        pathBuilder1.curveToRelative(0.0f, 0.35f, 0.18f, 0.68f, 0.49f, 0.86f);
                        pathBuilder1.lineToRelative(4.15f, 2.49f);
                        pathBuilder1.curveToRelative(0.34f, 0.2f, 0.78f, 0.1f, 0.98f, -0.24f);
                        pathBuilder1.curveToRelative(0.21f, -0.34f, 0.1f, -0.79f, -0.25f, -0.99f);
                        pathBuilder1.lineToRelative(-3.87f, -2.3f);
                        pathBuilder1.lineTo(12.5f, 7.72f);
                        pathBuilder1.curveToRelative(0.0f, -0.4f, -0.32f, -0.72f, -0.72f, -0.72f);
                        pathBuilder1.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder1, pathBuilder1.nodes, solidColor1);
                        imageVector1 = imageVectorBuilder1.build();
                        BundleListReader.scheduleIcon = imageVector1;
                    }
                    // The switch shows the current flag. Its handler is remembered against
                    // callbacks only, which is everything ActionDispatcher2 captures apart from
                    // the fixed 12.
                    boolean isRuleSetAutoUpdateEnabled = ((AppSettings) this.appSettingsState.getValue()).getRuleSetAutoUpdateEnabled();
                    boolean autoUpdateCallbacksChanged = composer2.changedInstance(this.callbacks);
                    Object autoUpdateToggle = composer2.rememberedValue();
                    if (autoUpdateCallbacksChanged || autoUpdateToggle == SentinelHolder.empty) {
                        autoUpdateToggle = new ActionDispatcher2(this.callbacks, 12);
                        composer2.updateRememberedValue(autoUpdateToggle);
                    }
                    NullChecks.switchItem(autoUpdateTitle, autoUpdateSummary, imageVector1, isRuleSetAutoUpdateEnabled, false, (Function1) autoUpdateToggle, composer2, 0, 16);
                    // The interval row exists only while auto-update is enabled. The else branch
                    // opens and closes an empty group with a different key, so the two shapes stay
                    // distinct in the composer's slots.
                    if (((AppSettings) this.appSettingsState.getValue()).getRuleSetAutoUpdateEnabled()) {
                        composer2.startReplaceGroup(-1465134439);
                        String intervalMin = SemanticsConfigurationKt.stringResource(R.string.settings_update_interval_min, composer2);
                        String intervalTitle = SemanticsConfigurationKt.stringResource(R.string.settings_update_interval, composer2);
                        String intervalValue = SemanticsConfigurationKt.formattedStringResource(R.string.settings_update_interval_value, new Object[]{((AppSettings) this.appSettingsState.getValue()).getRuleSetAutoUpdateInterval()}, composer2);
                        // The interval action is rebuilt when callbacks, the Context or the
                        // resolved minimum string changes. MessageAction captures all three.
                        boolean intervalInputsChanged = composer2.changedInstance(this.callbacks) | composer2.changedInstance(this.contextHolder) | composer2.changed(intervalMin);
                        Object intervalAction = composer2.rememberedValue();
                        if (intervalInputsChanged || intervalAction == SentinelHolder.empty) {
                            intervalAction = new MessageAction(this.callbacks, (Context) this.contextHolder, intervalMin);
                            composer2.updateRememberedValue(intervalAction);
                        }
                        ComposeCall.valueItem(intervalTitle, intervalValue, (Function1) intervalAction, null, null, composer2, 0, 24);
                        // Closes the interval row's group. Without it, the debug, logs and
                        // diagnostics items would be emitted inside that group.
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(-1464227255);
                        composer2.end(false);
                    }
                    String debugTitle = SemanticsConfigurationKt.stringResource(R.string.settings_debug_mode, composer2);
                    String debugSubtitle = SemanticsConfigurationKt.stringResource(R.string.settings_debug_mode_subtitle, composer2);
                    ImageVector imageVector2 = ColorConverter.settingsIcon();
                    // The debug switch reflects getDebugLoggingEnabled. Its handler is built with
                    // 13 and remembered against callbacks, just like the auto-update switch.
                    boolean isDebugLoggingEnabled = ((AppSettings) this.appSettingsState.getValue()).getDebugLoggingEnabled();
                    boolean debugCallbacksChanged = composer2.changedInstance(this.callbacks);
                    Object debugToggle = composer2.rememberedValue();
                    if (debugCallbacksChanged || debugToggle == SentinelHolder.empty) {
                        debugToggle = new ActionDispatcher2(this.callbacks, 13);
                        composer2.updateRememberedValue(debugToggle);
                    }
                    NullChecks.switchItem(debugTitle, debugSubtitle, imageVector2, isDebugLoggingEnabled, false, (Function1) debugToggle, composer2, 0, 16);
                    String logsTitle = SemanticsConfigurationKt.stringResource(R.string.settings_logs, composer2);
                    // History icon, cached statically in the same way as the other two.
                    ImageVector imageVector3 = HistoryIconHolder.historyIcon;
                    if (imageVector3 == null) {
                        ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Rounded.History", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        List list2 = PathNodes.defaultNodes;
                        SolidColor solidColor2 = new SolidColor(FallbackValue.black);
                        PathBuilder pathBuilder2 = StringUtils.startPath(13.26f, 3.0f);
                        pathBuilder2.curveTo(8.17f, 2.86f, 4.0f, 6.95f, 4.0f, 12.0f);
                        pathBuilder2.lineTo(2.21f, 12.0f);
                        pathBuilder2.curveToRelative(-0.45f, 0.0f, -0.67f, 0.54f, -0.35f, 0.85f);
                        pathBuilder2.lineToRelative(2.79f, 2.8f);
                        pathBuilder2.curveToRelative(0.2f, 0.2f, 0.51f, 0.2f, 0.71f, 0.0f);
                        pathBuilder2.lineToRelative(2.79f, -2.8f);
                        pathBuilder2.curveToRelative(0.31f, -0.31f, 0.09f, -0.85f, -0.36f, -0.85f);
                        pathBuilder2.lineTo(6.0f, 12.0f);
                        pathBuilder2.curveToRelative(0.0f, -3.9f, 3.18f, -7.05f, 7.1f, -7.0f);
                        pathBuilder2.curveToRelative(3.72f, 0.05f, 6.85f, 3.18f, 6.9f, 6.9f);
                        pathBuilder2.curveToRelative(0.05f, 3.91f, -3.1f, 7.1f, -7.0f, 7.1f);
                        pathBuilder2.curveToRelative(-1.61f, 0.0f, -3.1f, -0.55f, -4.28f, -1.48f);
                        pathBuilder2.curveToRelative(-0.4f, -0.31f, -0.96f, -0.28f, -1.32f, 0.08f);
                        pathBuilder2.curveToRelative(-0.42f, 0.42f, -0.39f, 1.13f, 0.08f, 1.49f);
                        pathBuilder2.curveTo(9.0f, 20.29f, 10.91f, 21.0f, 13.0f, 21.0f);
                        pathBuilder2.curveToRelative(5.05f, 0.0f, 9.14f, -4.17f, 9.0f, -9.26f);
                        pathBuilder2.curveToRelative(-0.13f, -4.69f, -4.05f, -8.61f, -8.74f, -8.74f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(12.75f, 8.0f);
                        pathBuilder2.curveToRelative(-0.41f, 0.0f, -0.75f, 0.34f, -0.75f, 0.75f);
                        pathBuilder2.verticalLineToRelative(3.68f);
                        pathBuilder2.curveToRelative(0.0f, 0.35f, 0.19f, 0.68f, 0.49f, 0.86f);
                        pathBuilder2.lineToRelative(3.12f, 1.85f);
                        pathBuilder2.curveToRelative(0.36f, 0.21f, 0.82f, 0.09f, 1.03f, -0.26f);
                        pathBuilder2.curveToRelative(0.21f, -0.36f, 0.09f, -0.82f, -0.26f, -1.03f);
                        pathBuilder2.lineToRelative(-2.88f, -1.71f);
                        pathBuilder2.verticalLineToRelative(-3.4f);
                        pathBuilder2.curveToRelative(0.0f, -0.4f, -0.34f, -0.74f, -0.75f, -0.74f);
                        pathBuilder2.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder2, pathBuilder2.nodes, solidColor2);
                        imageVector3 = imageVectorBuilder2.build();
                        HistoryIconHolder.historyIcon = imageVector3;
                    }
                    // The logs and diagnostics handlers are separate remembered NavigationActions
                    // over the same NavController, built with 27 and 28. Each is re-created when
                    // composers changes.
                    boolean logsNavigatorChanged = composer2.changedInstance(this.composers);
                    Object openLogs = composer2.rememberedValue();
                    if (logsNavigatorChanged || openLogs == SentinelHolder.empty) {
                        openLogs = new NavigationAction((NavController) this.composers, 27);
                        composer2.updateRememberedValue(openLogs);
                    }
                    // No subtitle or trailing content is passed for this item.
                    NullChecks.navigationItem(logsTitle, null, imageVector3, null, false, (Function0) openLogs, null, composer2, 0, 90);
                    String diagnosticsTitle = SemanticsConfigurationKt.stringResource(R.string.settings_network_diagnostics, composer2);
                    ImageVector imageVector4 = ColorConverter.settingsIcon();
                    boolean diagnosticsNavigatorChanged = composer2.changedInstance(this.composers);
                    Object openDiagnostics = composer2.rememberedValue();
                    if (diagnosticsNavigatorChanged || openDiagnostics == SentinelHolder.empty) {
                        openDiagnostics = new NavigationAction((NavController) this.composers, 28);
                        composer2.updateRememberedValue(openDiagnostics);
                    }
                    NullChecks.navigationItem(diagnosticsTitle, null, imageVector4, null, false, (Function0) openDiagnostics, null, composer2, 0, 90);
                } else {
                    // Skipping keeps everything emitted by the previous pass, including the
                    // remembered handlers.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
