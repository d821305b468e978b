/*
 * Draws a rounded card as a composable lambda that takes the composer and change flags. invoke
 * either skips the whole group or emits one column node and fills it in order: title, spacer, text
 * panel, filled button and text button. The panel's change callback and the filled button's click
 * both wrap the shared valueState, through a remembered StateSetter and ValueForwarder, while the
 * text button calls onClick directly. Both callbacks are remembered in the composer's slots, so
 * recompositions reuse them until their inputs change.
 */
package app.ui2;

import androidx.compose.foundation.layout.PaddingValues;

import app.dispatch.ComposeNodeLinker;
import app.ui.PanelLayout;

import composables.ComposableLambda;
import composables.ComposableLambdaFactory;
import composables.ScopeValues;

import nodes.ComposeNodeApplier;
import nodes.ComposeNodeFactories;
import nodes.ComposeNodeSetter;

import shapes.DpFactory;
import shapes.Shape;

import modifiers.Alignment;
import modifiers.ComposedModifiers;
import modifiers.Modifier;
import modifiers.ModifierCompanion;

import graphics.ColorStateHolder;

import functions.ActionCallback;
import functions.ComposeFunction1;
import functions.SuspendFunction2;

import richtext.TextStyle;

import kotlin.jvm.internal.Intrinsics;

import helpers.CollectionsHelper;

import app.theme.ErrorColor;

import material.ButtonColors;
import material.ColorDefaults;
import material.MaterialComponents;
import material.Text;

import fonts.FontWeight;

import runtime.Composer;
import runtime.ComposeUpdater;
import runtime.ComposerEmpty;
import runtime.MutableState;

import states.DiagnosticsState;

import lists.RuleSetList;

import kotlin.Unit;

import layout.Arrangement;
import layout.ColumnHelper;
import layout.MeasurePolicy;
import layout.Spacer;

public final class ProfileEditorContent implements SuspendFunction2 {
    public final String title;
    public final boolean enabled;
    /**
     * Added to the text panel's modifier only when enabled is true.
     */
    public final DiagnosticsState icon;
    public final MutableState valueState;
    public final int minLines;
    public final int maxLines;
    /**
     * Passed unchanged to both renderPanel and NameFieldContent.
     */
    public final RuleSetList textStyle;
    /**
     * Combined with valueState into the filled button's click callback.
     */
    public final ComposeFunction1 onValueChange;
    public final ActionCallback onClick;
    public final String hint;
    /**
     * Supplies the filled button's label.
     */
    public final String helperText;

    public ProfileEditorContent(String title, boolean enabled, DiagnosticsState icon, MutableState valueState, int minLines, int maxLines, RuleSetList textStyle, ComposeFunction1 onValueChange, ActionCallback onClick, String hint, String helperText) {
        this.title = title;
        this.enabled = enabled;
        this.icon = icon;
        this.valueState = valueState;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.hint = hint;
        this.helperText = helperText;
    }

    @Override
    public final Object invoke(Object arg, Object flags) {
        Composer composer = (Composer) arg;
        // When the flag bits equal 2 and the composer allows skipping, the whole group is skipped
        // and the previous output stays in place.
        if ((((Integer) flags).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The modifier chain is full width, then a surface-colored background with 28-unit
            // rounded corners, then 24 units of padding; because padding comes after the
            // background, it sits inside the card.
            Modifier fillWidth = androidx.compose.foundation.layout.b_2.e(ModifierCompanion.INSTANCE, 1.0f);
            Modifier background = androidx.compose.foundation.a_2.b(fillWidth, MaterialComponents.colorScheme(composer).surface, DpFactory.rounded(28));
            float padding = 24;
            Modifier then = androidx.compose.foundation.layout.a_2.j(background, padding);
            MeasurePolicy policy = ColumnHelper.policy(Arrangement.Top, Alignment.CenterHorizontally, composer, 0);
            int keyHash = composer.compoundKeyHash;
            ScopeValues currentScope = composer.currentScope();
            Modifier applyToComposable = ComposedModifiers.materialize(then, composer);
            ComposeNodeApplier composeNodeApplier = ComposeNodeFactories.CONSTRUCTOR;
            // A layout node is created on first composition (inserting) and reused on
            // recomposition; this startNode must stay paired with the endNode at the end of the
            // else branch.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(composeNodeApplier);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(policy, ComposeNodeFactories.SET_MEASURE_POLICY, composer);
            ComposeUpdater.set(currentScope, ComposeNodeFactories.SET_DENSITY, composer);
            ComposeNodeSetter composeNodeSetter = ComposeNodeFactories.SET_COMPOUND_KEY;
            // The compound key is written only on insertion or when the remembered key differs,
            // which avoids an update on every recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                ComposeNodeLinker.setCompoundKey(keyHash, composer, keyHash, composeNodeSetter);
            }
            ComposeUpdater.set(applyToComposable, ComposeNodeFactories.SET_MODIFIER, composer);
            Text.Text(this.title, null, MaterialComponents.colorScheme(composer).onSurface, 0L, FontWeight.Normal, null, 0L, null, 0L, 0, false, 0, 0, MaterialComponents.theme(composer).textStyle, composer, 196608, 0, 65498);
            Spacer.Spacer(androidx.compose.foundation.layout.b_2.g(ModifierCompanion.INSTANCE, 16), composer);
            String value = (String) this.valueState.getValue();
            Modifier fieldWidth = androidx.compose.foundation.layout.b_2.e(ModifierCompanion.INSTANCE, 1.0f);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            boolean isEnabled = this.enabled;
            // When enabled is false, the plain companion is used, which adds nothing to the width
            // modifier.
            Modifier fieldModifier = fieldWidth.then(isEnabled ? CollectionsHelper.withIcon(companion, this.icon) : companion);
            TextStyle merge = TextStyle.merge(MaterialComponents.theme(composer).bodyStyle, MaterialComponents.colorScheme(composer).onSurface, 0L, null, null, 0L, 0L, null, 16777214);
            ColorStateHolder colorStateHolder = new ColorStateHolder(MaterialComponents.colorScheme(composer).primary);
            MutableState mutableState = this.valueState;
            boolean changed = composer.changed(mutableState);
            Object rememberedValue = composer.rememberedValue();
            // The setter is rebuilt only when valueState changes or when nothing is remembered yet
            // (the ComposerEmpty sentinel); otherwise the same callback instance is reused.
            if (changed || rememberedValue == ComposerEmpty.INSTANCE) {
                rememberedValue = new StateSetter(mutableState, 7);
                composer.updateRememberedValue(rememberedValue);
            }
            // The panel receives the enabled flag, the line limits and the textStyle value, and
            // its inner content gets the hint through NameFieldContent.
            PanelLayout.renderPanel(value, (ComposeFunction1) rememberedValue, fieldModifier, false, false, merge, null, null, isEnabled, this.minLines, this.maxLines, null, null, this.textStyle, colorStateHolder, ComposableLambdaFactory.composableLambda(-1259071955, new NameFieldContent(isEnabled, this.textStyle, mutableState, this.hint), composer), composer, 0, 199680, 6360);
            Modifier dimension = ComposeNodeLinker.dimension(ModifierCompanion.INSTANCE, padding, composer, ModifierCompanion.INSTANCE, 1.0f);
            // Shared by both buttons so they have the same height.
            float buttonHeight = 50;
            Modifier height = androidx.compose.foundation.layout.b_2.g(dimension, buttonHeight);
            PaddingValues paddingValues = ColorDefaults.DEFAULT_PADDING;
            ButtonColors colors = ColorDefaults.colors(MaterialComponents.colorScheme(composer).primary, MaterialComponents.colorScheme(composer).onPrimary, composer);
            Shape rounded = DpFactory.rounded(25);
            // The non-short-circuit | runs both changed checks on every pass, so the composer
            // records the same sequence of values each time; with ||, a true first check would
            // skip the second.
            boolean callbackChanged = composer.changed(this.onValueChange) | composer.changed(mutableState);
            Object rememberedClick = composer.rememberedValue();
            if (callbackChanged || rememberedClick == ComposerEmpty.INSTANCE) {
                rememberedClick = new ValueForwarder(this.onValueChange, mutableState, 0);
                composer.updateRememberedValue(rememberedClick);
            }
            // The filled button uses the primary color pair, a 25-unit rounded shape and
            // helperText as its label.
            MaterialComponents.Button((ActionCallback) rememberedClick, height, false, rounded, colors, null, null, null, ComposableLambdaFactory.composableLambda(-752503136, new TextContent(this.helperText, 1), composer), composer, 805306416, 484);
            Modifier secondHeight = androidx.compose.foundation.layout.b_2.g(ComposeNodeLinker.dimension(ModifierCompanion.INSTANCE, 8, composer, ModifierCompanion.INSTANCE, 1.0f), buttonHeight);
            // The text button uses error-colored button colors and fixed trailing content.
            ButtonColors colorsFor = ColorDefaults.colorsFor(ErrorColor.VALUE, composer);
            ComposableLambda composableLambda = ItemRowHelper.TRAILING;
            MaterialComponents.TextButton(this.onClick, secondHeight, false, null, colorsFor, null, composableLambda, composer, 805306416, 492);
            // Closes the column node opened by startNode.
            composer.endNode(true);
        }
        return Unit.INSTANCE;
    }
}
