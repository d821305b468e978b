/*
 * Renders four Compose bodies for the rule set screens from one lambda class: a titled panel with
 * a list card and two buttons, a save button whose enabled state depends on form fields, the rule
 * set edit form, and a top app bar. Each constructor fixes kind and stores its arguments into the
 * same generic fields, each in its own order, and invoke casts them back according to kind. Every
 * body first checks whether the composer may skip. Bodies that emit layout nodes create or reuse
 * the node, then set measure policy, locals, hash and modifier in that order. Callbacks are cached
 * in remembered slots and rebuilt only when their keys change.
 */
package app.ui.rules;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.RuleSet;
import com.brivetia.ralsavo.model.RuleSetType;
import com.brivetia.ralsavo.viewmodel.TrafficViewModel;

import java.util.List;

import app.ui2.ComposableContent;
import app.ui2.ItemRowHelper;
import app.ui2.SelectionLambda;
import kotlin.Unit;
import errors.CoroutineErrors;
import foundation.CollectionsHelper;
import functions.ActionCallback;
import functions.ComposeFunction1;
import functions.SuspendFunction2;
import kotlin.jvm.internal.Intrinsics;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdaFactory;
import lambdas.CompositionLocalMap;
import layout.Arrangement;
import layout.BorderStroke;
import layout.ColumnHelper;
import layout.MeasurePolicy;
import layout.RowMeasurer;
import layout.RowPlacement;
import layout.ShapeHolder;
import layout.Spacer;
import lists.RuleSetList;
import material.AppBarDefaults;
import material.AppBars;
import material.ButtonColors;
import material.ColorDefaults;
import material.ColorScheme;
import material.LocalColorScheme;
import material.LocalTypography;
import material.MaterialComponents;
import material.Text;
import material.Typography;
import navigation.ComposeOwner;
import node.ComposeNodeApplier;
import node.ComposeNodeCompanion;
import node.ComposeNodeFactories;
import node.ComposeNodeSetter;
import app.dispatch.ComposeNodeLinker;
import resources.StringResources;
import runtime.ComposeEmptyValue;
import runtime.ComposeUpdater;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.CompositionLocal;
import runtime.MutableState;
import runtime.MutableState2;
import scope.RuleSetScope;
import shapes.DpFactory;
import strings.StringChecks;
import textstyle.TextStyle;
import ui.Alignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierMaterializer;

/**
 * Composable lambda shared by several rule set screens; {@code kind} selects which body is rendered.
 */
public final class RuleSetComposables implements SuspendFunction2 {
    /**
     * Fixed by the constructor used: 0 for the String constructor, 1 for the RuleSet one, 2 for
     * the seven-state one and 3 for the ComposeOwner one. The field is final and these four
     * constructors are the only ones, so invoke's default branch only ever runs for 3.
     */
    public final int kind;
    /**
     * payload and the four generic slots below hold different types per kind. invoke casts them
     * back, so a new constructor that fills a slot with the wrong type fails with
     * ClassCastException only when that body runs.
     */
    public final Object payload;
    /**
     * Holds a MutableState in every kind, but its role differs. Kinds 1 and 2 read its value as
     * the String tag, kind 0 hands it to SelectionLambda, and kind 3 passes it to
     * SettingsScreenContent.
     */
    public final MutableState tagState;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;
    /**
     * In kinds 0 and 1 this is the ComposeFunction1 given to the remembered callbacks. In kind 2
     * it holds the local path state, and in kind 3 the RuleSetList.
     */
    public final Object callback;

    /**
     * Kind 1, the save button. The five states are, in order, tag, type, format, URL and path,
     * which is how case 1 reads them. ruleSet and the function only feed the remembered
     * RuleSetFormAction.
     */
    public RuleSetComposables(RuleSet ruleSet, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, ComposeFunction1 composeFunction1) {
        this.kind = 1;
        this.payload = ruleSet;
        this.tagState = mutableState;
        this.secondary = mutableState2;
        this.tertiary = mutableState3;
        this.quaternary = mutableState4;
        this.quinary = mutableState5;
        this.callback = composeFunction1;
    }

    /**
     * Kind 0, the panel. str, composeFunction1 and both lists are the keys used to build the
     * SelectionLambda shown in the card. The two ActionCallbacks become the left text button and
     * the right filled button, in that order.
     */
    public RuleSetComposables(String str, ComposeFunction1 composeFunction1, List list, List list2, MutableState mutableState, ActionCallback actionCallback, ActionCallback actionCallback2) {
        this.kind = 0;
        this.payload = str;
        this.callback = composeFunction1;
        this.secondary = list;
        this.tertiary = list2;
        this.tagState = mutableState;
        this.quaternary = actionCallback;
        this.quinary = actionCallback2;
    }

    /**
     * Kind 2, the edit form. The parameters are, in order, tag, URL, local path, type, type
     * selector, format and format selector. The third one lands in callback, not secondary, so the
     * field order does not follow the parameter order.
     */
    public RuleSetComposables(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.kind = 2;
        this.tagState = mutableState;
        this.payload = mutableState2;
        this.callback = mutableState3;
        this.secondary = mutableState4;
        this.tertiary = mutableState5;
        this.quaternary = mutableState6;
        this.quinary = mutableState7;
    }

    /**
     * Kind 3, the app bar. The last state is stored in tagState and handed last to
     * SettingsScreenContent. composeOwner feeds only the navigation icon.
     */
    public RuleSetComposables(ComposeOwner composeOwner, RuleSetList ruleSetList, TrafficViewModel trafficViewModel, MutableState mutableState, MutableState mutableState2, RuleSetScope ruleSetScope, MutableState mutableState3) {
        this.kind = 3;
        this.payload = composeOwner;
        this.callback = ruleSetList;
        this.secondary = trafficViewModel;
        this.tertiary = mutableState;
        this.quaternary = mutableState2;
        this.quinary = ruleSetScope;
        this.tagState = mutableState3;
    }

    /**
     * obj is the Composer and obj2 an Integer of change flags. The fields are copied into locals
     * once, then the switch on kind picks the body.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        ModifierCompanion modifierCompanion = ModifierCompanion.instance;
        ComposeEmptyValue composeEmptyValue = ComposerEmpty.instance;
        Unit unit = Unit.INSTANCE;
        Object quinary = this.quinary;
        Object quaternary = this.quaternary;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object callback = this.callback;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                String str = (String) payload;
                ComposeFunction1 composeFunction1 = (ComposeFunction1) callback;
                List list = (List) secondary;
                List list2 = (List) tertiary;
                ActionCallback actionCallback = (ActionCallback) quaternary;
                ActionCallback actionCallback2 = (ActionCallback) quinary;
                Composer composer = (Composer) obj;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    // skipToGroupEnd leaves the nodes and remembered values from the last
                    // composition in place, so neither the SelectionLambda nor the buttons are
                    // rebuilt.
                    composer.skipToGroupEnd();
                } else {
                    // The surface colour and a rounded shape of 28 style the column container. The
                    // colour is read through composer.consume on LocalColorScheme, and the same
                    // local is read again below for the text and button colours.
                    Modifier fillWidth = androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0F);
                    CompositionLocal localColorScheme = LocalColorScheme.instance;
                    Modifier container = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(fillWidth,
                            ((ColorScheme) composer.consume(localColorScheme)).surface, DpFactory.roundedShape(28)), 24);
                    // Column policy: children stack from the top and align to the start.
                    MeasurePolicy columnPolicy = ColumnHelper.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
                    // The hash and locals map are captured before startReusableNode and written
                    // into the node right after it is created or reused.
                    int currentHash = composer.currentHash;
                    CompositionLocalMap currentMap = composer.currentMap();
                    Modifier materialized = ModifierMaterializer.materialize(container, composer);
                    ComposeNodeCompanion.instance.getClass();
                    ComposeNodeApplier composeNodeApplier = ComposeNodeFactories.constructor;
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused, and the setters below update it in place.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composeNodeApplier);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
                    // The setters run in the order measure policy, locals, hash, modifier, and the
                    // row node below repeats that order.
                    ComposeUpdater.set(columnPolicy, setMeasurePolicy, composer);
                    ComposeNodeSetter setLocals = ComposeNodeFactories.setLocals;
                    ComposeUpdater.set(currentMap, setLocals, composer);
                    ComposeNodeSetter composeNodeSetter = ComposeNodeFactories.setHash;
                    // The hash is written only when inserting or when it differs from the
                    // remembered one, so an unchanged node skips this write.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), currentHash)) {
                        ComposeNodeLinker.setCompositeKeyHash(currentHash, composer, currentHash, composeNodeSetter);
                    }
                    ComposeNodeSetter setModifier = ComposeNodeFactories.setModifier;
                    ComposeUpdater.set(materialized, setModifier, composer);
                    // The title is styled with bodyMedium and the onSurface colour of the current
                    // scheme.
                    String title = StringResources.stringResource(R.string.node_detail_select_detour_node, composer);
                    TextStyle textStyle = ((Typography) composer.consume(LocalTypography.instance)).bodyMedium;
                    Text.text(title, null, ((ColorScheme) composer.consume(localColorScheme)).onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
                            composer, 0, 0, 65530);
                    // A spacer of 16 separates the title from the card.
                    Spacer.render(androidx.compose.foundation.layout.b_2.g(modifierCompanion, 16), composer);
                    Modifier listModifier = androidx.compose.foundation.layout.b_2.g(modifierCompanion, 460);
                    // Bitwise | rather than || makes every changed call run, so each key's stored
                    // value is updated on every composition even when an earlier key already
                    // reported a change.
                    boolean zChanged = composer.changed(str) | composer.changed(composeFunction1) | composer.changedInstance(list) | composer.changedInstance(list2);
                    Object objRememberedValue = composer.rememberedValue();
                    // The SelectionLambda is rebuilt when any of the four keys changed or nothing
                    // was remembered yet. tagState is not a key, so a kept instance still holds
                    // the tagState it was first built with. The instance is the content of the
                    // card.
                    if (zChanged || objRememberedValue == composeEmptyValue) {
                        SelectionLambda selectionLambda = new SelectionLambda(list, str, composeFunction1, list2, this.tagState);
                        composer.updateRememberedValue(selectionLambda);
                        objRememberedValue = selectionLambda;
                    }
                    CollectionsHelper.renderCard(listModifier, null, null, false, null, null, null, false, (ComposeFunction1) objRememberedValue, composer, 6, 254);
                    // Row node for the buttons. It is built with the same create-or-reuse and
                    // setter sequence as the column and centres its children vertically.
                    Modifier modifierWeight = ComposeNodeLinker.spacedFillWidth(modifierCompanion, 12, composer, modifierCompanion, 1.0F);
                    RowPlacement rowPlacementA = RowMeasurer.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 0);
                    int currentHash2 = composer.currentHash;
                    CompositionLocalMap currentMap2 = composer.currentMap();
                    Modifier materialized2 = ModifierMaterializer.materialize(modifierWeight, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composeNodeApplier);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(rowPlacementA, setMeasurePolicy, composer);
                    ComposeUpdater.set(currentMap2, setLocals, composer);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), currentHash2)) {
                        ComposeNodeLinker.setCompositeKeyHash(currentHash2, composer, currentHash2, composeNodeSetter);
                    }
                    ComposeUpdater.set(materialized2, setModifier, composer);
                    if (1.0F > 0.0) {
                        // Each button gets weight 1.0 with fill true, so the two share the width
                        // left after the spacer of 8 equally. In a row 300 wide, each gets (300 -
                        // 8) / 2 = 146.
                        LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                        float buttonHeight = 50;
                        Modifier eVarG = androidx.compose.foundation.layout.b_2.g(element, buttonHeight);
                        PaddingValues paddingValues = ColorDefaults.contentPadding;
                        // Left button: a text button in the scheme's secondary colour that runs
                        // actionCallback from quaternary.
                        MaterialComponents.TextButton(actionCallback, eVarG, false, null,
                                ColorDefaults.textButtonColors(((ColorScheme) composer.consume(localColorScheme)).secondary, composer), null,
                                ComposableSingletons.renderSelectableRow, composer, 805306368, 492);
                        Spacer.render(androidx.compose.foundation.layout.b_2.q(modifierCompanion, 8), composer);
                        if (1.0F > 0.0) {
                            Modifier eVarG2 = androidx.compose.foundation.layout.b_2.g(new LayoutWeightElement(1.0F, true), buttonHeight);
                            ButtonColors buttonColorsButtonColors = ColorDefaults.buttonColors(((ColorScheme) composer.consume(localColorScheme)).primary,
                                    ((ColorScheme) composer.consume(localColorScheme)).onPrimary, composer);
                            // Right button: a filled button in primary on onPrimary, with a
                            // rounded shape of 25, that runs actionCallback2 from quinary.
                            MaterialComponents.Button(actionCallback2, eVarG2, false, DpFactory.roundedShape(25), buttonColorsButtonColors, null, null, null,
                                    ComposableSingletons.renderRoutingSection, composer, 805306368, 484);
                            // Two closing calls, matching the two startReusableNode calls above:
                            // the first closes the row, the second the column.
                            composer.endReplaceGroup(true);
                            composer.endReplaceGroup(true);
                            return unit;
                        }
                        CoroutineErrors.fail("invalid weight 1.0; must be greater than zero");
                    } else {
                        CoroutineErrors.fail("invalid weight 1.0; must be greater than zero");
                    }
                    unit = null;
                }
                return unit;
            }
            case 1: {
                // Renders only the save button. For example, tag "main", type REMOTE and a blank
                // URL give false. Switching the type to anything else with a non-blank path gives
                // true. The type is compared by reference with RuleSetType.REMOTE, so every other
                // value takes the path check.
                RuleSet ruleSet = (RuleSet) payload;
                MutableState typeState = (MutableState) secondary;
                MutableState formatState = (MutableState) tertiary;
                MutableState urlState = (MutableState) quaternary;
                MutableState pathState = (MutableState) quinary;
                ComposeFunction1 composeFunction12 = (ComposeFunction1) callback;
                Composer composer2 = (Composer) obj;
                // Only the low two bits of the flags matter. With 6, 6 & 3 is 2 and the body may
                // be skipped. With 7 the result is 3, and the body always runs.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // There are seven keys: the RuleSet instance, all five states and the
                    // callback. A change in any of them rebuilds RuleSetFormAction, so the action
                    // does not keep an outdated state or callback.
                    boolean zChangedInstance = composer2.changedInstance(ruleSet);
                    MutableState mutableState2 = this.tagState;
                    boolean zChanged7 = zChangedInstance | composer2.changed(mutableState2) | composer2.changed(typeState) | composer2.changed(formatState)
                            | composer2.changed(urlState) | composer2.changed(pathState) | composer2.changed(composeFunction12);
                    Object objRememberedValue2 = composer2.rememberedValue();
                    // The remembered action is cast to ActionCallback for the button, so
                    // RuleSetFormAction must implement it.
                    if (zChanged7 || objRememberedValue2 == composeEmptyValue) {
                        RuleSetFormAction formAction = new RuleSetFormAction(ruleSet, composeFunction12, mutableState2, typeState, formatState, urlState, pathState, 3);
                        composer2.updateRememberedValue(formAction);
                        objRememberedValue2 = formAction;
                    }
                    // Saving needs a tag plus a URL for remote rule sets or a path for local ones.
                    MaterialComponents.TextButton((ActionCallback) objRememberedValue2, null,
                            !StringChecks.isBlank((String) mutableState2.getValue()) && ((RuleSetType) typeState.getValue()
                            == RuleSetType.REMOTE ? !StringChecks.isBlank((String) urlState.getValue())
                            : !StringChecks.isBlank((String) pathState.getValue())), null, null, null, ComposableSingletons.renderSaveLabel, composer2, 805306368, 506);
                }
                return unit;
            }
            case 2: {
                MutableState urlState = (MutableState) payload;
                MutableState localPathState = (MutableState) callback;
                MutableState2 typeState = (MutableState) secondary;
                MutableState typeSelectorState = (MutableState) tertiary;
                MutableState2 formatState = (MutableState) quaternary;
                MutableState formatSelectorState = (MutableState) quinary;
                Composer composer3 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The column gets vertical scrolling with a scroll state obtained through
                    // CollectionsHelper.rememberScrollState, so the scroll position is held in the
                    // composer across recompositions.
                    Modifier modifierS = CollectionsHelper.verticalScroll(androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0F),
                            CollectionsHelper.rememberScrollState(composer3));
                    ShapeHolder shapeHolder3 = Arrangement.Start;
                    MeasurePolicy columnPolicy = ColumnHelper.columnMeasurePolicy(new BorderStroke(20), Alignment.Start, composer3, 6);
                    int currentHash3 = composer3.currentHash;
                    CompositionLocalMap currentMap3 = composer3.currentMap();
                    Modifier modifier = ModifierMaterializer.materialize(modifierS, composer3);
                    ComposeNodeCompanion.instance.getClass();
                    ComposeNodeApplier composeNodeApplier = ComposeNodeFactories.constructor;
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(composeNodeApplier);
                    } else {
                        composer3.useNode();
                    }
                    ComposeUpdater.set(columnPolicy, ComposeNodeFactories.setMeasurePolicy, composer3);
                    ComposeUpdater.set(currentMap3, ComposeNodeFactories.setLocals, composer3);
                    ComposeNodeSetter composeNodeSetter2 = ComposeNodeFactories.setHash;
                    if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), currentHash3)) {
                        ComposeNodeLinker.setCompositeKeyHash(currentHash3, composer3, currentHash3, composeNodeSetter2);
                    }
                    ComposeUpdater.set(modifier, ComposeNodeFactories.setModifier, composer3);
                    String strStringResource = StringResources.stringResource(R.string.rulesets_rule_set_tag, composer3);
                    // Tag row: the TextStateUpdater is keyed on the tag state object, so a
                    // different state instance gets a new updater. A fixed example string is
                    // passed as the row's fifth argument.
                    MutableState mutableState7 = this.tagState;
                    String str2 = (String) mutableState7.getValue();
                    boolean zChanged8 = composer3.changed(mutableState7);
                    Object objRememberedValue3 = composer3.rememberedValue();
                    if (zChanged8 || objRememberedValue3 == composeEmptyValue) {
                        objRememberedValue3 = new TextStateUpdater(mutableState7, 3);
                        composer3.updateRememberedValue(objRememberedValue3);
                    }
                    ItemRowHelper.editableRow(strStringResource, str2, (ComposeFunction1) objRememberedValue3, null, "geoip-cn", false, composer3, 24576);
                    String strStringResource2 = StringResources.stringResource(R.string.rulesets_type, composer3);
                    // The type row shows the display name resource of the current RuleSetType, so
                    // changing typeState changes the shown text.
                    String strStringResource3 = StringResources.stringResource(((RuleSetType) typeState.getValue()).getDisplayNameRes(), composer3);
                    // Both selector callbacks are remembered with no key. They are built once on
                    // first composition and keep the selector states passed then, even if later
                    // calls pass different ones.
                    Object objRememberedValue4 = composer3.rememberedValue();
                    if (objRememberedValue4 == composeEmptyValue) {
                        objRememberedValue4 = new RuleSetTypeSelector(typeSelectorState, 1);
                        composer3.updateRememberedValue(objRememberedValue4);
                    }
                    ItemRowHelper.clickableRow(strStringResource2, strStringResource3, (ActionCallback) objRememberedValue4, null, composer3, 384);
                    String strStringResource4 = StringResources.stringResource(R.string.rulesets_format, composer3);
                    // The format row shows the format state's raw String, unlike the type row,
                    // which goes through a string resource.
                    String str3 = (String) formatState.getValue();
                    Object objRememberedValue5 = composer3.rememberedValue();
                    if (objRememberedValue5 == composeEmptyValue) {
                        objRememberedValue5 = new RuleSetTypeSelector(formatSelectorState, 2);
                        composer3.updateRememberedValue(objRememberedValue5);
                    }
                    ItemRowHelper.clickableRow(strStringResource4, str3, (ActionCallback) objRememberedValue5, null, composer3, 384);
                    // Only one of the URL and local path rows is shown. Each branch uses its own
                    // replace group key, so toggling the type swaps rows rather than mixing their
                    // remembered updaters. Neither state is cleared here, so a hidden value
                    // survives a toggle.
                    if ((RuleSetType) typeState.getValue() == RuleSetType.REMOTE) {
                        composer3.startReplaceGroup(-1582417528);
                        String strStringResource5 = StringResources.stringResource(R.string.rulesets_url, composer3);
                        String str4 = (String) urlState.getValue();
                        boolean zChanged9 = composer3.changed(urlState);
                        Object objRememberedValue6 = composer3.rememberedValue();
                        if (zChanged9 || objRememberedValue6 == composeEmptyValue) {
                            objRememberedValue6 = new TextStateUpdater(urlState, 4);
                            composer3.updateRememberedValue(objRememberedValue6);
                        }
                        ItemRowHelper.editableRow(strStringResource5, str4, (ComposeFunction1) objRememberedValue6, null, "https://example.com/rules.srs", false, composer3, 24576);
                        composer3.endReplaceGroup(false);
                    } else {
                        composer3.startReplaceGroup(-1582104118);
                        String strStringResource6 = StringResources.stringResource(R.string.rulesets_local_path, composer3);
                        String str5 = (String) localPathState.getValue();
                        boolean zChanged10 = composer3.changed(localPathState);
                        Object objRememberedValue7 = composer3.rememberedValue();
                        if (zChanged10 || objRememberedValue7 == composeEmptyValue) {
                            objRememberedValue7 = new TextStateUpdater(localPathState, 5);
                            composer3.updateRememberedValue(objRememberedValue7);
                        }
                        ItemRowHelper.editableRow(strStringResource6, str5, (ComposeFunction1) objRememberedValue7, null, "/path/to/rules.srs", false, composer3, 24576);
                        composer3.endReplaceGroup(false);
                    }
                    // Closes the column node opened above.
                    composer3.endReplaceGroup(true);
                }
                return unit;
            }
            default: {
                // Kind 3: a top app bar with a fixed title, a navigation icon and an actions slot.
                ComposeOwner composeOwner = (ComposeOwner) payload;
                RuleSetList ruleSetList = (RuleSetList) callback;
                TrafficViewModel trafficViewModel = (TrafficViewModel) secondary;
                MutableState2 tertiaryState = (MutableState2) tertiary;
                MutableState2 quaternaryState = (MutableState2) quaternary;
                RuleSetScope quinaryState = (RuleSetScope) quinary;
                Composer composer4 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    ComposableLambda title = ComposableSingletons.renderTrafficStats;
                    // Both lambdas are wrapped through ComposableLambdaFactory with fixed int
                    // keys. The navigation icon captures only composeOwner. The actions capture
                    // the list, the view model, both states, the scope and tagState.
                    ComposableLambda navigationIcon = ComposableLambdaFactory.composableLambda(-510090916, new ComposableContent(composeOwner, 15, (byte) 0), composer4);
                    ComposableLambda actions = ComposableLambdaFactory.composableLambda(845478533,
                            new SettingsScreenContent(ruleSetList, trafficViewModel, tertiaryState, quaternaryState, quinaryState, this.tagState), composer4);
                    float appBarHeight = AppBarDefaults.height;
                    // The bar colours are built from the scheme's background colour, read through
                    // LocalColorScheme.
                    AppBars.topAppBar(title, null, navigationIcon, actions, 0.0F, null,
                            AppBarDefaults.colors(((ColorScheme) composer4.consume(LocalColorScheme.instance)).background, composer4), composer4, 3462, 178);
                }
                return unit;
            }
        }
    }
}
