/*
 * Composable content lambda with two forms, chosen by the constructor. Form 0 draws a default
 * styled button from the captured click handler, modifier, enabled flag and style values. Form 1
 * draws an option-picker card: a title, a box holding the option list bound to an integer
 * selection, a confirm button and a cancel button. Form 1 emits two layout nodes by hand, a column
 * with a box inside it, and each node follows the same start, create-or-reuse, set-properties, end
 * sequence.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class ComposableContentLambda2 implements Function2 {
    /**
     * 0 selects the button form and 1 the picker card; the meaning of the untyped fields changes
     * with it.
     */
    public final int mode;
    public final Object arg0;
    public final Object arg1;
    public final boolean flag;
    public final Object arg3;
    public final Object arg4;
    public final Function0 onClick;
    public final Object arg6;

    /**
     * Button form: arg0 holds the modifier, arg1 the colour filter, arg3 the colours, arg4 the
     * border and arg6 the node value.
     */
    public ComposableContentLambda2(Function0 function0, ChainedModifier chainedModifier, boolean z, ColorFilter colorFilter, ScrollLayout colors, BorderStroke borderStroke, NodeValue nodeValue, int i) {
        this.mode = 0;
        this.onClick = function0;
        this.arg0 = chainedModifier;
        this.flag = z;
        this.arg1 = colorFilter;
        this.arg3 = colors;
        this.arg4 = borderStroke;
        this.arg6 = nodeValue;
    }

    /**
     * Picker form: arg0 holds the title, arg1 an optional height, flag the confirm button's
     * enabled state, arg3 the confirm callback, arg4 the selection state, onClick the cancel
     * action and arg6 the option list.
     */
    public ComposableContentLambda2(String str, FloatValue heightSpec, boolean z, Function1 function1, ParcelableIntState selection, Function0 function0, List list) {
        this.mode = 1;
        this.arg0 = str;
        this.arg1 = heightSpec;
        this.flag = z;
        this.arg3 = function1;
        this.arg4 = selection;
        this.onClick = function0;
        this.arg6 = list;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.mode) {
            case 0:
                // The changed flags are a fixed value from bitSpread, not the caller's flags.
                DashboardUtils.StyledButtonDefault(this.onClick, (ChainedModifier) this.arg0, this.flag, (ColorFilter) this.arg1, (ScrollLayout) this.arg3, (BorderStroke) this.arg4, (NodeValue) this.arg6, (Composer) arg0, ComposeHelpers2.bitSpread(805306369));
                return Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) arg0;
                // The low flag bit, and whether the low two bits differ from 2, decide through
                // shouldExecute whether the body runs; otherwise the group is skipped with
                // skipToGroupEnd.
                if (composer2.shouldExecute(((Number) arg1).intValue() & 1, (((Number) arg1).intValue() & 3) != 2)) {
                    LiquidGlassStyles.LiquidGlassHost(0, composer2);
                    ChainedModifier cardModifier = PaintFactory.padding(
                            ComposeHelpers.roundedCardBox(composer2, ModifierFactory.fillMaxWidth(Dp.INSTANCE, 1.0f)), 24.0f);
                    verticalAlign columnPolicy = ColumnPolicies.of(Arrangements.top, Alignment.horizontalStart, composer2, 0);
                    // The key hash and current locals are captured before startNode and written
                    // into the node through the setter blocks below.
                    int iDownstreamHashCode = Long.hashCode(composer2.compoundKeyHash);
                    ComposeScopeContext locals = composer2.currentLocals();
                    ChainedModifier materialized = DashboardUtils.materializeModifier(composer2, cardModifier);
                    ComposeNodeCompanion.Companion.getClass();
                    CompositionLocalDefault createNode = Composables.createNode;
                    composer2.startNode();
                    // A new node is created only while the composer is inserting. On recomposition
                    // the existing node is reused, and the setters below update it.
                    if (composer2.inserting) {
                        composer2.createNode(createNode);
                    } else {
                        composer2.useNode();
                    }
                    // Properties are set in this order: measure policy, locals, key hash, attach
                    // hook, modifier. The box node below repeats the same order, with
                    // StringUtils.updateHash covering the hash and hook steps.
                    Block setPolicy = Composables.setMeasurePolicy;
                    ComposeNodeSetter.setValue(composer2, columnPolicy, setPolicy);
                    Block setLocals = Composables.setLocals;
                    ComposeNodeSetter.setValue(composer2, locals, setLocals);
                    Block setHash = Composables.setKeyHash;
                    ComposeNodeSetter.setValue(composer2, Integer.valueOf(iDownstreamHashCode), setHash);
                    NodeHook hook = Composables.attachHook;
                    ComposeNodeSetter.initHook(composer2, hook);
                    Block setModifier = Composables.setModifier;
                    ComposeNodeSetter.setValue(composer2, materialized, setModifier);
                    DimensSpec textStyle = ((SnackbarSettings) composer2.consume(SnackbarLocal.LOCAL)).textStyle;
                    ComposeText.Text((String) this.arg0, null,
                            ((AppTheme) composer2.consume(AppThemeLocal.LOCAL)).textColor, 0L, TransitionState.EMPHASIZED, null, 0L,
                            null, 0L, 0, false, 0, 0, textStyle, composer2, 1572864, 0, 131002);
                    ComposeNodeSetter.addSpacer(composer2, ModifierFactory.height(Dp.INSTANCE, 16.0f));
                    FloatValue heightSpec = (FloatValue) this.arg1;
                    // A non-null heightSpec fixes the box height in dp. Otherwise the box gets a
                    // ShadowElement with 1.0 capped at Float.MAX_VALUE, which stays 1.0.
                    ChainedModifier contentModifier = heightSpec != null ? ModifierFactory.height(Dp.INSTANCE, heightSpec.value)
                            : new ShadowElement(RangesKt.coerceAtMost(1.0f, Float.MAX_VALUE), false);
                    MeasurePolicy boxPolicy = ComposeFunctions.boxPolicy(Alignment.topStart, false);
                    int iDownstreamHashCode2 = Long.hashCode(composer2.compoundKeyHash);
                    ComposeScopeContext locals2 = composer2.currentLocals();
                    ChainedModifier materialized2 = DashboardUtils.materializeModifier(composer2, contentModifier);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(createNode);
                    } else {
                        composer2.useNode();
                    }
                    ComposeNodeSetter.setValue(composer2, boxPolicy, setPolicy);
                    ComposeNodeSetter.setValue(composer2, locals2, setLocals);
                    StringUtils.updateHash(iDownstreamHashCode2, composer2, setHash, composer2, hook);
                    ComposeNodeSetter.setValue(composer2, materialized2, setModifier);
                    ParcelableIntState selection = (ParcelableIntState) this.arg4;
                    int selectedIndex = selection.getIntValue();
                    boolean selectionChanged = composer2.changed(selection);
                    Object onSelect = composer2.rememberedValue();
                    // The selection callback is rebuilt when the selection state object changes,
                    // or when nothing has been remembered yet, which
                    // DispatcherHolder.defaultDispatcher signals.
                    if (selectionChanged || onSelect == DispatcherHolder.defaultDispatcher) {
                        onSelect = new StateLambda(selection, 1);
                        composer2.updateRememberedValue(onSelect);
                    }
                    ComposeHelpers.OptionDialogList((List) this.arg6, selectedIndex, (Function1) onSelect, null, null, composer2, 0, 24);
                    // Closes the box while the column stays open for the buttons; the second
                    // endNode closes the column.
                    composer2.endNode(true);
                    ComposeNodeSetter.addSpacer(composer2, ModifierFactory.height(Dp.INSTANCE, 24.0f));
                    ChainedModifier confirmModifier = ComposeUtils.styledSurface(
                            ModifierFactory.height(ModifierFactory.fillMaxWidth(Dp.INSTANCE, 1.0f), 50.0f),
                            CornerDefaults.cornersOf(25.0f), composer2, 6, 2);
                    ScrollLayout confirmColors = ButtonColorDefaults.colors(
                            ((AppTheme) composer2.consume(AppThemeLocal.LOCAL)).primary,
                            ((AppTheme) composer2.consume(AppThemeLocal.LOCAL)).onPrimary, 0L, composer2, 4);
                    RoundedShape refineShape = CornerDefaults.cornersOf(25.0f);
                    boolean z = this.flag;
                    // Bitwise OR is used instead of ||, so changed runs for all three inputs on
                    // every pass and the composer's comparison slots stay in step.
                    boolean changed = composer2.changedFlag(z) | composer2.changed((Function1) this.arg3)
                            | composer2.changed((ParcelableIntState) this.arg4);
                    Object onConfirm = composer2.rememberedValue();
                    if (changed || onConfirm == DispatcherHolder.defaultDispatcher) {
                        onConfirm = new ToggleLambda(z, (Function1) this.arg3, (ParcelableIntState) this.arg4, 1);
                        composer2.updateRememberedValue(onConfirm);
                    }
                    // The confirm button is enabled by flag and runs the remembered ToggleLambda
                    // built from flag, the callback and the selection.
                    DashboardUtils.StyledButton((Function0) onConfirm, confirmModifier, z, refineShape, confirmColors, null, null, null, AddIcons.primaryLabel, composer2, 805306368, 480);
                    ComposeNodeSetter.addSpacer(composer2, ModifierFactory.height(Dp.INSTANCE, 8.0f));
                    ChainedModifier cancelModifier = ComposeUtils.outlinedSurface(
                            ModifierFactory.height(ModifierFactory.fillMaxWidth(Dp.INSTANCE, 1.0f), 50.0f),
                            CornerDefaults.cornersOf(25.0f), false, composer2, 6, 6);
                    ScrollLayout cancelColors = ComposeHelpers2.rememberIconTint(
                            ComposeUtils.borderColors(((AppTheme) composer2.consume(AppThemeLocal.LOCAL)).outline,
                                    ((AppTheme) composer2.consume(AppThemeLocal.LOCAL)).outline, composer2, 0),
                            composer2);
                    ComposableContent cancelContent = AddIcons.secondaryLabel;
                    // The cancel button calls onClick directly, with no remembered wrapper.
                    DashboardUtils.StyledIconButton(this.onClick, cancelModifier, false, null, cancelColors, null,
                            cancelContent, composer2, 805306368, 492);
                    composer2.endNode(true);
                } else {
                    // skipToGroupEnd leaves the nodes emitted last time unchanged.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
