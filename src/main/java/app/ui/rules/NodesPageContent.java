/*
 * Emits Compose UI for a node page through direct composer calls, and caseId picks one of two
 * layouts. Case 0 builds a horizontally centred column with two parts. One is an
 * animated-visibility block driven by visibleState that slides and fades in and out on springs;
 * its content is a new case 1 NodesPageContent that shares this object's view model and states.
 * The other is a floating button whose action writes to visibleState. Case 1 builds a spaced
 * column of four labelled rows: clear latency, add, manual create, and start or stop test. Each
 * row has a small button whose remembered action also gets visibleState. Each startReusableNode is
 * closed by a matching composer.end(true), and remembered slots are read in a fixed order that
 * must stay the same on every recomposition.
 */
package app.ui.rules;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.CompositionLocalMap;

import com.brivetia.ralsavo.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the view model and states so that case 0 can hand the same objects unchanged to the case 1
 * instance it creates.
 */
public final class NodesPageContent implements Function3 {
    /**
     * Set to 1 by the constructor that takes the view model first and to 0 by the one that takes
     * visibleState first; the two argument lists are otherwise the same.
     */
    public final int caseId;
    /**
     * Shared visibility flag. Case 0 reads it to show or hide the animated block and gives it to
     * the floating button's action; case 1 gives it to every row action.
     */
    public final runtime.MutableValueState visibleState;
    public final com.brivetia.ralsavo.viewmodel.NodeTestViewModel viewModel;
    /**
     * Used only by the add row's FlagPairUpdater in case 1.
     */
    public final runtime.MutableValueState addState;
    /**
     * Used only by the manual-create row's FlagPairUpdater in case 1.
     */
    public final runtime.MutableValueState manualCreateState;
    /**
     * Read-only state. Its boolean picks the last row's label in case 1, and it also feeds that
     * row's icon content.
     */
    public final runtime.ValueState testingState;

    public NodesPageContent(com.brivetia.ralsavo.viewmodel.NodeTestViewModel viewModel, runtime.MutableValueState visibleState, runtime.MutableValueState addState, runtime.MutableValueState manualCreateState, runtime.ValueState testingState) {
        this.caseId = 1;
        this.viewModel = viewModel;
        this.visibleState = visibleState;
        this.addState = addState;
        this.manualCreateState = manualCreateState;
        this.testingState = testingState;
    }

    public NodesPageContent(runtime.MutableValueState visibleState, com.brivetia.ralsavo.viewmodel.NodeTestViewModel viewModel, runtime.MutableValueState addState, runtime.MutableValueState manualCreateState, runtime.ValueState testingState) {
        this.caseId = 0;
        this.visibleState = visibleState;
        this.viewModel = viewModel;
        this.addState = addState;
        this.manualCreateState = manualCreateState;
        this.testingState = testingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int val = this.caseId;
        Unit unit = Unit.INSTANCE;
        runtime.EmptySlot empty = runtime.SlotMarkers.EMPTY;
        switch (val) {
            case 0: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
                runtime.ComposeContext composer = (runtime.ComposeContext) obj2;
                ((Integer) obj3).getClass();
                // Packs 1 and 1 into one long. The value is boxed and passed to both the enter
                // spring and the exit spring, so they share it.
                long offsetThreshold = geometry.Packing.pack(1, 1);
                // Only null-checks the animated scope; this layout does not use it otherwise.
                scope.getClass();
                ui.HorizontalAlign alignment = ui.Alignments.centerHorizontally;
                // The column arranges children from the top and centres them horizontally.
                layout.ColumnPolicy columnPolicy = layout.ColumnPolicies.create(layout.Arrangements.top, alignment, composer, 48);
                // The key hash and local map are read before the node opens and are applied to it
                // right after.
                int keyHash = composer.compoundKeyHash;
                CompositionLocalMap localMap = composer.currentLocalMap();
                ui.UiModifier modifier = ui.Modifiers.materialize(ui.BaseModifier.INSTANCE, composer);
                node.UiNode.companion.getClass();
                node.NodeFactory factory = node.UiNodeCompanion.factory;
                // Opens the column node. On the first composition a node is created from the
                // factory; later compositions reuse the existing node. The end(true) at the end of
                // this case closes it.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                // The measure policy, local map and modifier are always pushed through their
                // setters. The key hash is pushed only when inserting or when the value in the
                // slot differs from the current hash.
                runtime.ComposeSupport.applySetter(columnPolicy, node.UiNodeCompanion.setMeasurePolicy, composer);
                runtime.ComposeSupport.applySetter(localMap, node.UiNodeCompanion.setLocalMap, composer);
                node.NodeSetter setKeyHash = node.UiNodeCompanion.setKeyHash;
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                    helpers.ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                runtime.ComposeSupport.applySetter(modifier, node.UiNodeCompanion.setModifier, composer);
                runtime.MutableValueState visible = this.visibleState;
                // The target for the animated block: true shows it and false hides it.
                boolean isVisible = (Boolean) visible.getValue();
                // Built only while the slot still holds the empty marker, i.e. on the first
                // composition. Later compositions get the same offset lambda back from the slot.
                Object enterLambda = composer.rememberedValue();
                if (enterLambda == empty) {
                    enterLambda = new transitions.OffsetLambda(22);
                    composer.updateRememberedValue(enterLambda);
                }
                Function1 enterOffset = (Function1) enterLambda;
                animcore.ValueConverter converter = common.Transitions.converter;
                Object defaults = animcore.AnimationDefaults.DEFAULT;
                animcore.SpringAnimation enterSpring = animcore.AnimationSpecs.spring(0.0F, 400.0F, new units.BoxedOffset(offsetThreshold), 1);
                offsets.OffsetAdapter enterAdapter = new offsets.OffsetAdapter(enterOffset, 2);
                // The enter effect is a slide, driven by the remembered offset lambda and the
                // spring, combined with a fade-in through plus.
                common.EnterEffect enter = new common.EnterEffect(new common.TransitionParts(null, new common.SlidePart(enterAdapter, enterSpring), null, null, null, 61))
                        .plus(common.Transitions.fadeIn(null, 3));
                // Reads the slot after the enter lambda's. The two rememberedValue calls must stay
                // in this order so that each lambda comes back from its own slot.
                Object exitLambda = composer.rememberedValue();
                if (exitLambda == empty) {
                    exitLambda = new transitions.OffsetLambda(22);
                    composer.updateRememberedValue(exitLambda);
                }
                Function1 exitOffset = (Function1) exitLambda;
                animcore.SpringAnimation exitSpring = animcore.AnimationSpecs.spring(0.0F, 400.0F, new units.BoxedOffset(offsetThreshold), 1);
                offsets.OffsetAdapter exitAdapter = new offsets.OffsetAdapter(exitOffset, 4);
                // Shows or hides the content by isVisible, using the enter effect above and a
                // matching slide-plus-fade-out exit. The content is a case 1 NodesPageContent that
                // shares this object's view model and states, remembered under a fixed key.
                androidx.compose.animation.a_2.b(isVisible, null, enter,
                        new common.ExitEffect(new common.TransitionParts(null, new common.SlidePart(exitAdapter, exitSpring), null, null, null, 61))
                        .plus(common.Transitions.fadeOut(null, 3)), null,
                        composables.ComposableLambdas.remember(2124585286, new NodesPageContent(this.viewModel, visible, this.addState, this.manualCreateState, this.testingState), composer),
                        composer, 1600518);
                // Built once and never rebuilt, because no changed check guards it. The floating
                // button keeps the same StateSetterAction on visibleState while the slot lives.
                Object toggleAction = composer.rememberedValue();
                if (toggleAction == empty) {
                    toggleAction = new StateSetterAction((s0.s0_2) visible, 2);
                    composer.updateRememberedValue(toggleAction);
                }
                Function0 onToggle = (Function0) toggleAction;
                runtime.LocalValue paletteKey = material.PaletteKeys.palette;
                // Both colours come from the palette composition local, accent and on-accent. The
                // icon lambda is a SearchStateLambda that also gets visibleState.
                material.ActionButtons.floating(onToggle, null, null, ((material.Palette) composer.consume(paletteKey)).accentColor,
                        ((material.Palette) composer.consume(paletteKey)).onAccentColor, null,
                        composables.ComposableLambdas.remember(-182336144, new SearchStateLambda((s0.s0_2) visible, 0), composer), composer, 12582918, 102);
                // Closes the column node opened at the start of this case. Without it the node
                // groups would be unbalanced.
                composer.end(true);
                return unit;
            }
            default: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
                runtime.ComposeContext composer = (runtime.ComposeContext) obj2;
                ((Integer) obj3).getClass();
                // Only null-checks the animated scope; the rows do not use it.
                scope.getClass();
                ui.HorizontalAlign alignment = ui.Alignments.centerHorizontally;
                layout.HorizontalArrangement startArrangement = layout.Arrangements.start;
                // The same 16 sets the gap between the column's children and is also passed to the
                // column's modifier helper.
                float spacing = 16;
                layout.SpacedArrangement spaced = new layout.SpacedArrangement(spacing);
                ui.BaseModifier base = ui.BaseModifier.INSTANCE;
                ui.UiModifier paddedModifier = androidx.compose.foundation.layout.a_2.n(base, 0.0F, 0.0F, 0.0F, spacing, 7);
                // The column spaces its children by 16 and centres them horizontally.
                layout.ColumnPolicy columnPolicy = layout.ColumnPolicies.create(spaced, alignment, composer, 54);
                int keyHash = composer.compoundKeyHash;
                CompositionLocalMap localMap = composer.currentLocalMap();
                ui.UiModifier columnModifier = ui.Modifiers.materialize(paddedModifier, composer);
                node.UiNode.companion.getClass();
                node.NodeFactory factory = node.UiNodeCompanion.factory;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                // The setters are kept in locals because the column and each of the four rows
                // apply the same ones.
                node.NodeSetter setMeasurePolicy = node.UiNodeCompanion.setMeasurePolicy;
                runtime.ComposeSupport.applySetter(columnPolicy, setMeasurePolicy, composer);
                node.NodeSetter setLocalMap = node.UiNodeCompanion.setLocalMap;
                runtime.ComposeSupport.applySetter(localMap, setLocalMap, composer);
                node.NodeSetter setKeyHash = node.UiNodeCompanion.setKeyHash;
                // Same key-hash rule as case 0: pushed only on insert or when the hash in the slot
                // has changed.
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                    helpers.ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                node.NodeSetter setModifier = node.UiNodeCompanion.setModifier;
                runtime.ComposeSupport.applySetter(columnModifier, setModifier, composer);
                ui.VerticalAlign verticalAlignment = ui.Alignments.centerVertically;
                // All four rows share start arrangement and vertical centring. Each one repeats
                // the column's sequence: open or reuse the node, apply setters, emit a label and a
                // button, then end(true).
                layout.HorizontalArrangement rowArrangement = layout.Arrangements.start;

                // Row: clear latency
                layout.RowPolicy clearRowPolicy = layout.RowPolicies.create(rowArrangement, verticalAlignment, composer, 48);
                int clearKeyHash = composer.compoundKeyHash;
                CompositionLocalMap clearLocalMap = composer.currentLocalMap();
                ui.UiModifier clearRowModifier = ui.Modifiers.materialize(base, composer);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                runtime.ComposeSupport.applySetter(clearRowPolicy, setMeasurePolicy, composer);
                runtime.ComposeSupport.applySetter(clearLocalMap, setLocalMap, composer);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), clearKeyHash)) {
                    helpers.ComposeHelpers.updateKeyHash(clearKeyHash, composer, clearKeyHash, setKeyHash);
                }
                runtime.ComposeSupport.applySetter(clearRowModifier, setModifier, composer);
                // The label is resolved from string resources and drawn in the palette's
                // foreground colour with the label style.
                String clearLabel = resources.StringResources.resolve(R.string.nodes_clear_latency, composer);
                long clearColor = material.ThemeValues.palette(composer).foregroundColor;
                // This 8 is passed to the modifier helper of each of the four labels, so every row
                // uses the same label padding.
                float labelPadding = 8;
                material.TextComponent.text(clearLabel, androidx.compose.foundation.layout.a_2.n(base, 0.0F, 0.0F, labelPadding, 0.0F, 11), clearColor, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, material.ThemeValues.typography(composer).labelStyle, composer, 48, 0, 65528);
                com.brivetia.ralsavo.viewmodel.NodeTestViewModel model = this.viewModel;
                // changedInstance compares the view model with the one seen on the last
                // composition. A different instance forces a new RefreshToggleAction, so the
                // button does not keep an action built for an old view model.
                boolean modelChanged = composer.changedInstance(model);
                Object clearAction = composer.rememberedValue();
                // visibleState goes to every row action: both RefreshToggleAction modes and both
                // FlagPairUpdater modes.
                runtime.MutableValueState visible = this.visibleState;
                if (modelChanged || clearAction == empty) {
                    // RefreshToggleAction mode 0 is the clear action and mode 1 (below) is the test
                    // action. Both also receive visibleState.
                    clearAction = new RefreshToggleAction(model, (s0.s0_2) visible, 0);
                    composer.updateRememberedValue(clearAction);
                }
                material.ActionButtons.small((Function0) clearAction, null, null, material.ThemeValues.palette(composer).accentColor,
                        material.ThemeValues.palette(composer).onAccentColor, null, AppRulesKt.clearLatencyIcon, composer, 12582912);
                // Closes the clear-latency row before the add row opens.
                composer.end(true);

                // Row: add
                layout.RowPolicy addRowPolicy = layout.RowPolicies.create(rowArrangement, verticalAlignment, composer, 48);
                int addKeyHash = composer.compoundKeyHash;
                CompositionLocalMap addLocalMap = composer.currentLocalMap();
                ui.UiModifier addRowModifier = ui.Modifiers.materialize(base, composer);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                runtime.ComposeSupport.applySetter(addRowPolicy, setMeasurePolicy, composer);
                runtime.ComposeSupport.applySetter(addLocalMap, setLocalMap, composer);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), addKeyHash)) {
                    helpers.ComposeHelpers.updateKeyHash(addKeyHash, composer, addKeyHash, setKeyHash);
                }
                runtime.ComposeSupport.applySetter(addRowModifier, setModifier, composer);
                String addLabel = resources.StringResources.resolve(R.string.nodes_add, composer);
                long addColor = material.ThemeValues.palette(composer).foregroundColor;
                material.TextComponent.text(addLabel, androidx.compose.foundation.layout.a_2.n(base, 0.0F, 0.0F, labelPadding, 0.0F, 11), addColor, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, material.ThemeValues.typography(composer).labelStyle, composer, 48, 0, 65528);
                // Built only on the first composition. Unlike the clear and test actions, it is
                // not rebuilt when the view model changes, because it is given only the two
                // states.
                Object addAction = composer.rememberedValue();
                if (addAction == empty) {
                    // FlagPairUpdater mode 0 opens with addState. The manual-create row uses mode
                    // 1 with manualCreateState.
                    addAction = new FlagPairUpdater((s0.s0_2) this.addState, (s0.s0_2) visible, 0);
                    composer.updateRememberedValue(addAction);
                }
                material.ActionButtons.small((Function0) addAction, null, null, material.ThemeValues.palette(composer).accentColor,
                        material.ThemeValues.palette(composer).onAccentColor, null, AppRulesKt.addIcon, composer, 12582918);
                // Closes the add row.
                composer.end(true);

                // Row: manual create
                layout.RowPolicy createRowPolicy = layout.RowPolicies.create(rowArrangement, verticalAlignment, composer, 48);
                int createKeyHash = composer.compoundKeyHash;
                CompositionLocalMap createLocalMap = composer.currentLocalMap();
                ui.UiModifier createRowModifier = ui.Modifiers.materialize(base, composer);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                runtime.ComposeSupport.applySetter(createRowPolicy, setMeasurePolicy, composer);
                runtime.ComposeSupport.applySetter(createLocalMap, setLocalMap, composer);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), createKeyHash)) {
                    helpers.ComposeHelpers.updateKeyHash(createKeyHash, composer, createKeyHash, setKeyHash);
                }
                runtime.ComposeSupport.applySetter(createRowModifier, setModifier, composer);
                String createLabel = resources.StringResources.resolve(R.string.nodes_manual_create, composer);
                long createColor = material.ThemeValues.palette(composer).foregroundColor;
                material.TextComponent.text(createLabel, androidx.compose.foundation.layout.a_2.n(base, 0.0F, 0.0F, labelPadding, 0.0F, 11), createColor, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, material.ThemeValues.typography(composer).labelStyle, composer, 48, 0, 65528);
                Object createAction = composer.rememberedValue();
                // Same rule as the add row: built once, then reused from its slot.
                if (createAction == empty) {
                    createAction = new FlagPairUpdater((s0.s0_2) this.manualCreateState, (s0.s0_2) visible, 1);
                    composer.updateRememberedValue(createAction);
                }
                material.ActionButtons.small((Function0) createAction, null, null, material.ThemeValues.palette(composer).accentColor,
                        material.ThemeValues.palette(composer).onAccentColor, null, AppRulesKt.manualCreateIcon, composer, 12582918);
                // Closes the manual-create row.
                composer.end(true);

                // Row: start or stop the latency test
                layout.RowPolicy testRowPolicy = layout.RowPolicies.create(rowArrangement, verticalAlignment, composer, 48);
                int testKeyHash = composer.compoundKeyHash;
                CompositionLocalMap testLocalMap = composer.currentLocalMap();
                ui.UiModifier testRowModifier = ui.Modifiers.materialize(base, composer);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                runtime.ComposeSupport.applySetter(testRowPolicy, setMeasurePolicy, composer);
                runtime.ComposeSupport.applySetter(testLocalMap, setLocalMap, composer);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), testKeyHash)) {
                    helpers.ComposeHelpers.updateKeyHash(testKeyHash, composer, testKeyHash, setKeyHash);
                }
                runtime.ComposeSupport.applySetter(testRowModifier, setModifier, composer);
                runtime.ValueState testing = this.testingState;
                int groupKey;
                int labelRes;
                // testingState picks the label: true gives the stop text and false the start text.
                // Each branch has its own group key, so the two lookups stay separate groups.
                if ((Boolean) testing.getValue()) {
                    groupKey = -740388543;
                    labelRes = R.string.nodes_stop_test;
                } else {
                    groupKey = -740387068;
                    labelRes = R.string.nodes_test_latency;
                }
                // Gets the chosen key and resource. For example, testing set to true gives key
                // -740388543 with R.string.nodes_stop_test.
                String testLabel = helpers.ComposeHelpers.groupedString(composer, groupKey, labelRes, composer, false);
                long testColor = material.ThemeValues.palette(composer).foregroundColor;
                material.TextComponent.text(testLabel, androidx.compose.foundation.layout.a_2.n(base, 0.0F, 0.0F, labelPadding, 0.0F, 11), testColor, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, material.ThemeValues.typography(composer).labelStyle, composer, 48, 0, 65528);
                // Same rebuild rule as the clear row: a new view-model instance replaces the
                // remembered mode 1 action.
                boolean modelChangedForTest = composer.changedInstance(model);
                Object testAction = composer.rememberedValue();
                if (modelChangedForTest || testAction == empty) {
                    testAction = new RefreshToggleAction(model, (s0.s0_2) visible, 1);
                    composer.updateRememberedValue(testAction);
                }
                // The icon content is NodesScreenContent2 mode 1 over testingState, remembered
                // under a fixed key.
                material.ActionButtons.small((Function0) testAction, null, null, material.ThemeValues.palette(composer).accentColor,
                        material.ThemeValues.palette(composer).onAccentColor, null,
                        composables.ComposableLambdas.remember(772701660, new NodesScreenContent2((s0.z1_2) testing, 1), composer), composer, 12582912);
                // The first end closes the test row and the second closes the column opened at the
                // start of this case; removing either unbalances the node groups.
                composer.end(true);
                composer.end(true);
                return unit;
            }
        }
    }
}
