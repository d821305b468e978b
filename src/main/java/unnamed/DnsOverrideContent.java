/*
 * Composes the DNS override section, with the variant choosing which part is drawn. Variant 0
 * draws an action button only while enabled, and otherwise an empty group so both paths still
 * record one. The other variant emits a column node by hand. It sets the node's measure policy,
 * local map, key hash and modifier, then draws a hint, a spacer and a 160-high monospace text
 * field bound to the text state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DnsOverrideContent implements Function3 {
    public final int variant;
    public final boolean enabled;
    public final MutableValue text;

    /**
     * text is the shared editable string that both the button action and the field's change
     * handler write through.
     */
    public DnsOverrideContent(boolean enabled, MutableValue text, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        Counter counter = SlotDefaults.EMPTY;
        MutableValue text = this.text;
        boolean enabled = this.enabled;
        switch (variant) {
            case 0:
                ComposeScope composeScope = (ComposeScope) obj;
                ComposeSession composer = (ComposeSession) obj2;
                int changedFlags = ((Integer) obj3).intValue();
                composeScope.getClass();
                // When shouldRun declines, skipToGroupEnd is called instead and nothing is
                // emitted.
                if (composer.shouldRun(changedFlags & 1, (changedFlags & 17) != 16)) {
                    if (enabled) {
                        composer.startGroup(1348309645);
                        Object remembered = composer.rememberedValue();
                        if (remembered == counter) {
                            // The button action is cached once and captures text, with no change
                            // check.
                            remembered = new ComposableContent(text, 15);
                            composer.updateRememberedValue(remembered);
                        }
                        ButtonComponents.textButton((Function0) remembered, null, false, null, null, ButtonComponents.actionContent, composer, 1572870, 62);
                        composer.endGroup(false);
                    } else {
                        // An empty group under a separate key keeps the disabled path's group
                        // distinct from the enabled one.
                        composer.startGroup(1348551817);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                BoxContentScope boxScope = (BoxContentScope) obj;
                ComposeSession composer2 = (ComposeSession) obj2;
                int changedFlags2 = ((Integer) obj3).intValue();
                boxScope.getClass();
                if (composer2.shouldRun(changedFlags2 & 1, (changedFlags2 & 17) != 16)) {
                    LayoutResult policy = LayoutHelper.columnPolicy(Arrangements.top, Alignments.start, composer2, 0);
                    int hashCode = Long.hashCode(composer2.compoundKeyHash);
                    ComposeScopeContext localMap = composer2.currentLocalMap();
                    PointerInputDefaults modifierRoot = PointerInputDefaults.INSTANCE;
                    ChainedModifier modifier = DashboardUtils.materialize(composer2, modifierRoot);
                    ComposeNodeCompanion.companion.getClass();
                    CompositionLocalDefault factory = Composables.constructor;
                    composer2.startReusableNode();
                    // While inserting, a new node is created from the factory; otherwise the node
                    // already in that position is reused.
                    if (composer2.inserting) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    // The setters run in a fixed order: policy, local map, key hash, the reuse
                    // handler and then the modifier, all applied to the node just started.
                    NodeWriter.set(composer2, policy, Composables.setMeasurePolicy);
                    NodeWriter.set(composer2, localMap, Composables.setLocalMap);
                    NodeWriter.set(composer2, hashCode, Composables.setCompositeKeyHash);
                    NodeWriter.apply(composer2, Composables.reuseHandler);
                    NodeWriter.set(composer2, modifier, Composables.setModifier);
                    String hint = ValueUtils.spacedString(modifierRoot, 8.0f, composer2, com.brivetia.ralsavo.R.string.profiles_dns_override_hint, composer2);
                    TextStyleHolder hintStyle = ComposeHelpers2.typography(composer2).bodyText;
                    TextComponents.text(hint, null, ComposeHelpers2.colors(composer2).mutedText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer2, 0, 0, 131066);
                    NodeWriter.spacer(composer2, SizeModifiers.height(modifierRoot, 8.0f));
                    RoundedShape shape = Shapes.rounded(16.0f);
                    // The same "DNS JSON" text and enabled flag are used to register the field and
                    // to build its label.
                    ComposeFunctions.registerField("DNS JSON", enabled, composer2, 6);
                    String strValue = (String) text.getValue();
                    FieldLabel fieldLabel = ComposeFunctions.labelFor("DNS JSON", enabled);
                    // The field spans the full width at 160 high on a glass background clipped to
                    // the same 16-rounded shape that is passed to the text field.
                    ChainedModifier fieldModifier = LiquidGlassStyles.glassBackground(SizeModifiers.height(SizeModifiers.fillWidthFraction(modifierRoot, 1.0f), 160.0f), shape, composer2);
                    long fontSize = AppIcons.sp(12);
                    TextStyleHolder fieldStyle = new TextStyleHolder(0L, fontSize, null, FontDefaults.monospace, 0L, 0, 0L, 16777181);
                    long containerColor = ComposeHelpers2.colors(composer2).containerColor;
                    long containerColor2 = ComposeHelpers2.colors(composer2).containerColor;
                    long focusedColor = LiquidGlassStyles.blendColor(ComposeHelpers2.colors(composer2).primary, composer2);
                    long unfocusedColor = LiquidGlassStyles.blendColor(ComposeHelpers2.colors(composer2).outline, composer2);
                    long transparent = FallbackValue.transparent;
                    // Both container slots use containerColor, while the focused and unfocused
                    // slots use blended primary and outline colors.
                    FieldColors fieldColors = ComposeFunctions.fieldColors(containerColor, containerColor2, focusedColor, unfocusedColor, LiquidGlassStyles.dimColor(transparent, composer2), LiquidGlassStyles.dimColor(transparent, composer2), 0L, ComposeHelpers2.colors(composer2).primary, ComposeHelpers2.colors(composer2).mutedText, composer2, 52836);
                    boolean textChanged = composer2.changed(text);
                    Object remembered2 = composer2.rememberedValue();
                    // The change handler is rebuilt when the text state instance changes, so edits
                    // always go to the current state.
                    if (textChanged || remembered2 == counter) {
                        remembered2 = new ValueLambda(text, 3);
                        composer2.updateRememberedValue(remembered2);
                    }
                    MoreIcons.textField(strValue, (Function1) remembered2, fieldModifier, false, fieldStyle, fieldLabel, null, null, null, null, null, null, null, false, 0, 0, shape, fieldColors, composer2, 0, 0, 2097048);
                    // Closes the group for the column node emitted above.
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
