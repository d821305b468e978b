/*
 * Draws a text field inside a bordered, rounded box, with the text and change callback supplied by
 * the constructor and a clear button shown while the text is not empty. A Boolean state and a
 * FocusRequester are remembered across recompositions. The focus callback is given the state, the
 * decoration lambda is given both the text and the state, and a launched effect keyed on enabled
 * works with the requester.
 */
package app.ui.rules;

import app.vpn.LayoutScope;
import app.ui2.ComposableLambdaHolder;
import app.ui2.StateSetter;
import kotlin.Unit;
import effects.ToggleHandler;
import focus.FocusRequester;
import foundation.BorderModifiers;
import functions.ActionCallback;
import functions.ComposeFunction1;
import functions.ComposeFunction3;
import functions.SuspendFunction2;
import graphics.BorderDefaults;
import graphics.ColorStateHolder;
import kotlin.jvm.internal.Intrinsics;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdaFactory;
import lambdas.CompositionLocalMap;
import layout.BoxMeasurer;
import material.ColorScheme;
import material.LocalColorScheme;
import material.LocalTypography;
import material.MaterialComponents;
import material.Typography;
import measure.ContentAlignment;
import node.ComposeNodeApplier;
import node.ComposeNodeCompanion;
import node.ComposeNodeFactories;
import node.ComposeNodeSetter;
import app.dispatch.ComposeNodeLinker;
import runtime.ComposeEmptyValue;
import runtime.ComposeUpdater;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.CompositionLocal;
import runtime.MutableState;
import shapes.DpFactory;
import app.ui.KeyboardOptions;
import app.ui.PanelLayout;
import textstyle.TextStyle;
import ui.Alignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierMaterializer;

/**
 * Content lambda taking a LayoutScope, a Composer and an Integer. Its fields are final, so all
 * per-call state lives in the composer's remembered slots.
 */
public final class RuleSetTextField implements ComposeFunction3 {
    /**
     * Key of the launched effect and input to ToggleHandler, so a different value between calls
     * restarts the effect.
     */
    public final boolean enabled;
    public final String text;
    /**
     * Receives the text field's edits and also backs the clear button through ClearButtonAction.
     */
    public final ComposeFunction1 onValueChange;

    public RuleSetTextField(boolean z10, String str, ComposeFunction1 composeFunction1) {
        this.enabled = z10;
        this.text = str;
        this.onValueChange = composeFunction1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts and getClass calls throw on a wrong type or null. The Integer flags are
        // otherwise ignored, so this body never skips.
        LayoutScope layoutScope = (LayoutScope) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        layoutScope.getClass();
        // Created with neverEqualPolicy, so writing false over false still counts as a change. The
        // state starts false on first composition.
        Object objRememberedValue = composer.rememberedValue();
        ComposeEmptyValue composeEmptyValue = ComposerEmpty.instance;
        if (objRememberedValue == composeEmptyValue) {
            objRememberedValue = ComposeUpdater.mutableStateOf(Boolean.FALSE, ComposeEmptyValue.neverEqualPolicy);
            composer.updateRememberedValue(objRememberedValue);
        }
        MutableState mutableState = (MutableState) objRememberedValue;
        // The FocusRequester is created once and kept, so the ToggleHandler and the focus modifier
        // refer to the same instance.
        Object objRememberedValue2 = composer.rememberedValue();
        if (objRememberedValue2 == composeEmptyValue) {
            objRememberedValue2 = new FocusRequester();
            composer.updateRememberedValue(objRememberedValue2);
        }
        FocusRequester focusRequester = (FocusRequester) objRememberedValue2;
        boolean z10 = this.enabled;
        Boolean enabledKey = z10;
        // ToggleHandler is rebuilt only when enabled changes, matching the effect key, so the
        // effect never runs a handler built for an old value.
        boolean zChanged = composer.changed(z10);
        Object objRememberedValue3 = composer.rememberedValue();
        if (zChanged || objRememberedValue3 == composeEmptyValue) {
            objRememberedValue3 = new ToggleHandler(z10, focusRequester, null, 3);
            composer.updateRememberedValue(objRememberedValue3);
        }
        // Re-run the focus handling whenever the flag changes.
        ComposeUpdater.launchedEffect(enabledKey, (SuspendFunction2) objRememberedValue3, composer);
        ModifierCompanion modifierCompanion = ModifierCompanion.instance;
        // The box modifier starts from 1.0F and 40 on the companion, then adds the surface colour
        // and a border of 1 in the outline colour at 0.2 alpha. Both use the same rounded shape of
        // 20, so the border and background corners match.
        Modifier eVarG = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0F), 40);
        CompositionLocal localColorScheme = LocalColorScheme.instance;
        long surface = ((ColorScheme) composer.consume(localColorScheme)).surface;
        float f10 = 20;
        Modifier eVarBorder = BorderModifiers.border(androidx.compose.foundation.a_2.b(eVarG, surface, DpFactory.roundedShape(f10)), 1,
                BorderDefaults.withAlpha(0.2F, BorderDefaults.outline), DpFactory.roundedShape(f10));
        // The box places children at the top start. The clear button sets its own placement from
        // Alignment.CenterEnd.
        ContentAlignment contentAlignmentE = BoxMeasurer.boxMeasurePolicy(Alignment.TopStart, false);
        int i10 = composer.currentHash;
        CompositionLocalMap currentMap = composer.currentMap();
        Modifier composeFoundationFlags = ModifierMaterializer.materialize(eVarBorder, composer);
        ComposeNodeCompanion.instance.getClass();
        ComposeNodeApplier composeNodeApplier = ComposeNodeFactories.constructor;
        // Same create-or-reuse then setter sequence as other nodes. The final
        // endReplaceGroup(true) closes this box.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(composeNodeApplier);
        } else {
            composer.useNode();
        }
        ComposeUpdater.set(contentAlignmentE, ComposeNodeFactories.setMeasurePolicy, composer);
        ComposeUpdater.set(currentMap, ComposeNodeFactories.setLocals, composer);
        ComposeNodeSetter composeNodeSetter = ComposeNodeFactories.setHash;
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), i10)) {
            ComposeNodeLinker.setCompositeKeyHash(i10, composer, i10, composeNodeSetter);
        }
        ComposeUpdater.set(composeFoundationFlags, ComposeNodeFactories.setModifier, composer);
        // The field modifier attaches focusRequester and then the StateSetter. The setter is
        // remembered with no key, since mutableState is itself remembered and never replaced.
        Modifier eVarK = androidx.compose.ui.focus.a_2.a(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.b_2.e(modifierCompanion,
                1.0F), 16, 10), focusRequester);
        Object objRememberedValue4 = composer.rememberedValue();
        if (objRememberedValue4 == composeEmptyValue) {
            objRememberedValue4 = new StateSetter(mutableState, 22);
            composer.updateRememberedValue(objRememberedValue4);
        }
        Modifier focusModifier = androidx.compose.ui.focus.a_2.b(eVarK, (ComposeFunction1) objRememberedValue4);
        // Copies bodyLarge and replaces its colour with onSurfaceVariant.
        TextStyle textStyle = TextStyle.copy(((Typography) composer.consume(LocalTypography.instance)).bodyLarge, ((ColorScheme) composer.consume(localColorScheme)).onSurfaceVariant,
                0L, null, null, 0L, 0L, null, 16777214);
        KeyboardOptions keyboardOptions = new KeyboardOptions(119);
        ColorStateHolder cursorColor = new ColorStateHolder(((ColorScheme) composer.consume(localColorScheme)).primary);
        String str = this.text;
        // The decoration lambda captures the current text and the Boolean state and is registered
        // under a fixed int key.
        ComposableLambda decoration = ComposableLambdaFactory.composableLambda(1399247243, new ComposableLambdaHolder(str, 8, mutableState), composer);
        ComposeFunction1 composeFunction1 = this.onValueChange;
        // This lambda keeps no copy of the text. The field shows this.text and reports edits
        // through onValueChange, so the caller must write the new value back for it to appear.
        PanelLayout.renderPanel(str, composeFunction1, focusModifier, false, false, textStyle, keyboardOptions, null, true, 0, 0, null, null, null, cursorColor, decoration,
                composer, 102236160, 196608, 16024);
        // The clear button is shown only while there is text.
        if (str.length() > 0) {
            // Both branches open a replace group, each with its own key, so the
            // endReplaceGroup(false) below is balanced whichever branch ran.
            composer.startReplaceGroup(-1133047565);
            // ClearButtonAction is rebuilt when onValueChange changes, so clearing always goes
            // through the current callback.
            boolean zChanged2 = composer.changed(composeFunction1);
            Object objRememberedValue5 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue5 == composeEmptyValue) {
                objRememberedValue5 = new ClearButtonAction(composeFunction1, 1);
                composer.updateRememberedValue(objRememberedValue5);
            }
            MaterialComponents.IconButton((ActionCallback) objRememberedValue5,
                    androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.a_2.d(Alignment.CenterEnd), 32),
                    false, null, ComposableSingletons.renderClearIcon, composer, 196608, 28);
        } else {
            composer.startReplaceGroup(-1164910636);
        }
        // The first call closes the replace group opened in either branch, and the second closes
        // the box node.
        composer.endReplaceGroup(false);
        composer.endReplaceGroup(true);
        return Unit.INSTANCE;
    }
}
