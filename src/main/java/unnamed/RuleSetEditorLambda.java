/*
 * Draws one of two parts of a rule-set editor, chosen by kind. Kind 0 draws the save icon button,
 * which is enabled only when the form is complete. Kind 1 draws a scrollable column of rows for
 * tag, type, format and either a URL or a local path. Both kinds read and write the same group of
 * MutableState objects, so edits made in the column change what the button's enabled check sees on
 * the next composition. Click and change handlers are cached in the composer's remembered slots,
 * and DispatcherHolder.defaultDispatcher marks a slot that is still empty.
 */
package unnamed;

import com.brivetia.ralsavo.model.RuleSet;
import com.brivetia.ralsavo.model.RuleSetType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class RuleSetEditorLambda implements Function2 {
    /**
     * Selects the branch in invoke. The first constructor sets 0 and the second sets 1; any value
     * other than 0 runs the column branch.
     */
    public final int kind;
    /**
     * Typed Object because it holds a RuleSet for kind 0 and, for kind 1, a MutableState whose
     * string is shown as the format. The callback field likewise holds either a Function1 or a
     * MutableState.
     */
    public final Object ruleSet;
    public final MutableState tagState;
    public final MutableState urlState;
    public final MutableState localPathState;
    public final Object callback;
    public final MutableState formatState;
    public final MutableState typeState;

    /**
     * Kind 0 variant. The states are later handed to RuleSetSaveAction in this same field order,
     * so the two orders must stay aligned.
     */
    public RuleSetEditorLambda(MutableState tagState, MutableState urlState, MutableState localPathState, MutableState typeState, MutableState formatState, RuleSet ruleSet, Function1 callback) {
        this.kind = 0;
        this.ruleSet = ruleSet;
        this.tagState = tagState;
        this.urlState = urlState;
        this.localPathState = localPathState;
        this.typeState = typeState;
        this.formatState = formatState;
        this.callback = callback;
    }

    /**
     * Kind 1 variant. Here ruleSet and callback are both MutableState instances rather than a
     * model and a function.
     */
    public RuleSetEditorLambda(MutableState tagState, MutableState urlState, MutableState localPathState, MutableState typeState, MutableState formatState, MutableState ruleSet, MutableState callback) {
        this.kind = 1;
        this.tagState = tagState;
        this.urlState = urlState;
        this.localPathState = localPathState;
        this.typeState = typeState;
        this.formatState = formatState;
        this.ruleSet = ruleSet;
        this.callback = callback;
    }

    public final Object invoke(Object composerObject, Object flagsObject) {
        int kind = this.kind;
        Counter defaultDispatcher = DispatcherHolder.defaultDispatcher;
        Object callbackValue = this.callback;
        Object ruleSetValue = this.ruleSet;
        switch (kind) {
            case 0: {
                RuleSet rs = (RuleSet) ruleSetValue;
                Function1 callback = (Function1) callbackValue;
                Composer composer = (Composer) composerObject;
                int i = (Integer) flagsObject;
                // The composer gets bit 0 of the flags and whether the low two bits differ from 2.
                // When it declines, the whole body is skipped with skipToGroupEnd.
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    MutableState mutableState = this.tagState;
                    // hasTag only drives the enabled look of the button modifier. The enabled
                    // argument below is computed separately and also needs a URL or a path.
                    boolean hasTag = !StringsKt.isBlank((String) mutableState.getValue());
                    Modifier buttonModifier = ComposeUtils.withEnabledState(PointerInputDefaults.base, null, hasTag, composer, 6, 5);
                    AppTheme theme = (AppTheme) composer.consume(AppThemeLocal.current);
                    ScrollLayout iconTint = ComposeHelpers2.rememberIconTint(ComposeUtils.containerColors(theme.primary, 0L, composer, 2), composer);
                    // In this variant urlState holds the type, typeState the URL and formatState the local path
                    boolean enabled = !StringsKt.isBlank((String) mutableState.getValue()) && !(((RuleSetType) this.urlState.getValue()) == RuleSetType.REMOTE ? StringsKt.isBlank((String) this.typeState.getValue()) : StringsKt.isBlank((String) this.formatState.getValue()));
                    // The changes are joined with | rather than ||, so every changed call runs and
                    // records its value in the slot table, even after an earlier call has already
                    // reported a change.
                    boolean changed = composer.changedInstance(rs);
                    changed = changed | composer.changed(mutableState);
                    changed = changed | composer.changed(this.urlState);
                    changed = changed | composer.changed(this.localPathState);
                    changed = changed | composer.changed(this.typeState);
                    changed = changed | composer.changed(this.formatState);
                    changed = changed | composer.changed(callback);
                    Object savedValue = composer.rememberedValue();
                    // A new RuleSetSaveAction is built only when some input changed or the slot is
                    // still the empty sentinel. Otherwise the action cached by an earlier
                    // composition is reused as the click handler.
                    if (changed || savedValue == defaultDispatcher) {
                        RuleSetSaveAction saveAction = new RuleSetSaveAction(mutableState, this.urlState, this.localPathState, this.typeState, this.formatState, rs, callback);
                        composer.updateRememberedValue(saveAction);
                        savedValue = saveAction;
                    }
                    BoxWrapperManager.StyledIconButton((Function0) savedValue, buttonModifier, enabled, null, iconTint, null, ComposableFunctions.iconContent, composer, 805306368, 488);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // In this variant the ruleSet slot supplies the text shown in the format row, and
                // the callback slot supplies the state captured by the format row's click handler.
                ValueState ruleSetState = (MutableState) ruleSetValue;
                MutableState formatState = (MutableState) callbackValue;
                Composer composer = (Composer) composerObject;
                int i = (Integer) flagsObject;
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    LiquidGlassStyles.LiquidGlassHost(0, composer);
                    Modifier fillModifier = ModifierFactory.fillWidth(PointerInputDefaults.base, 1.0F);
                    Modifier liquidGlassModifier = Globals.scrollModifier(fillModifier, Globals.rememberScroll(composer), true);
                    ValueDispatcher valueDispatcher = new ValueDispatcher(0);
                    CircleShape shape = new CircleShape(20.0F, valueDispatcher);
                    LayoutPolicy measurePolicy = LayoutPolicies.columnPolicy(shape, Alignment.start, composer, 6);
                    int keyHash = Long.hashCode(composer.currentCompositeKeyHash);
                    ComposeScopeContext localScope = composer.currentCompositionLocalScope();
                    Modifier modifier = BoxWrapperManager.applyModifierWithGroup(composer, liquidGlassModifier);
                    ComposeNodeCompanion.instance.getClass();
                    CompositionLocalDefault factory = Composables.constructor;
                    // Emits the column layout node. A fresh node is created from the factory while
                    // the composer is inserting, and the existing node is reused otherwise. After
                    // that, the measure policy, composition locals, key hash, defaults and
                    // modifier are applied to it.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(composer, measurePolicy, Composables.setPolicy);
                    ComposeNodeSetter.set(composer, localScope, Composables.setLocals);
                    ComposeNodeSetter.set(composer, keyHash, Composables.setKeyHash);
                    ComposeNodeSetter.setDefault(composer, Composables.applyDefaults);
                    ComposeNodeSetter.set(composer, modifier, Composables.setModifier);
                    String label = SemanticsConfigurationKt.stringResource(com.brivetia.ralsavo.R.string.rulesets_rule_set_tag, composer);
                    String value = (String) this.tagState.getValue();
                    boolean tagChanged = composer.changed(this.tagState);
                    Object onTagChange = composer.rememberedValue();
                    if (tagChanged || onTagChange == defaultDispatcher) {
                        // The setter is rebuilt whenever tagState is a different object, so it
                        // never keeps writing into a state that has been replaced.
                        onTagChange = new StateSetter(this.tagState, 8);
                        composer.updateRememberedValue(onTagChange);
                    }
                    ClearIcons.textInputItem(label, value, (Function1) onTagChange, null, "geoip-cn", false, composer, 24576);
                    String label2 = SemanticsConfigurationKt.stringResource(com.brivetia.ralsavo.R.string.rulesets_type, composer);
                    String value2 = SemanticsConfigurationKt.stringResource(((RuleSetType) this.typeState.getValue()).getDisplayNameRes(), composer);
                    Object typeClick = composer.rememberedValue();
                    // The type and format click handlers are cached only when the slot is empty,
                    // with no changed check, so they keep the states captured on first
                    // composition. The type handler is built on the formatState field, while the
                    // format handler below uses the state from the callback slot.
                    if (typeClick == defaultDispatcher) {
                        RuleSetEditLambda onClick = new RuleSetEditLambda(this.formatState, 17);
                        composer.updateRememberedValue(onClick);
                        typeClick = onClick;
                    }
                    ClearIcons.valueItem(label2, value2, (Function0) typeClick, null, null, composer, 384, 24);
                    String label3 = SemanticsConfigurationKt.stringResource(com.brivetia.ralsavo.R.string.rulesets_format, composer);
                    String value3 = (String) ruleSetState.getValue();
                    Object formatClick = composer.rememberedValue();
                    if (formatClick == defaultDispatcher) {
                        RuleSetEditLambda onClick2 = new RuleSetEditLambda(formatState, 18);
                        composer.updateRememberedValue(onClick2);
                        formatClick = onClick2;
                    }
                    ClearIcons.valueItem(label3, value3, (Function0) formatClick, null, null, composer, 384, 24);
                    // Exactly one of the URL or local-path inputs is shown, depending on whether
                    // the chosen type is REMOTE. Each sits in its own replace group with a
                    // distinct key, so switching the type swaps the groups instead of reusing one
                    // input's slots for the other.
                    if (((RuleSetType) this.typeState.getValue()) == RuleSetType.REMOTE) {
                        composer.startReplaceGroup(-1582417528);
                        String label4 = SemanticsConfigurationKt.stringResource(com.brivetia.ralsavo.R.string.rulesets_url, composer);
                        String value4 = (String) this.urlState.getValue();
                        boolean urlChanged = composer.changed(this.urlState);
                        Object onUrlChange = composer.rememberedValue();
                        if (urlChanged || onUrlChange == defaultDispatcher) {
                            onUrlChange = new StateSetter(this.urlState, 9);
                            composer.updateRememberedValue(onUrlChange);
                        }
                        ClearIcons.textInputItem(label4, value4, (Function1) onUrlChange, null, "https://example.com/rules.srs", false, composer, 24576);
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(-1582104118);
                        String label5 = SemanticsConfigurationKt.stringResource(com.brivetia.ralsavo.R.string.rulesets_local_path, composer);
                        String value5 = (String) this.localPathState.getValue();
                        boolean pathChanged = composer.changed(this.localPathState);
                        Object onPathChange = composer.rememberedValue();
                        if (pathChanged || onPathChange == defaultDispatcher) {
                            onPathChange = new StateSetter(this.localPathState, 10);
                            composer.updateRememberedValue(onPathChange);
                        }
                        ClearIcons.textInputItem(label5, value5, (Function1) onPathChange, null, "/path/to/rules.srs", false, composer, 24576);
                        composer.endReplaceGroup(false);
                    }
                    composer.endReplaceGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
