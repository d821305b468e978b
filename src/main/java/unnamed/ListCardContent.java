/*
 * Lays out the scaffold body of a card list. It takes the scaffold padding, builds content padding
 * and a 16-unit spacing, and passes a remembered ListCardLambda to MoreIcons.card as the content
 * builder. The lambda captures the list state and the three text states. It is rebuilt only when
 * one of the eight compared inputs changes, so a new instance of only a text state keeps the old
 * lambda.
 */
package unnamed;

import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ListCardContent implements Function3 {
    /**
     * Its value is added to the top content padding.
     */
    public final FloatValue density;
    public final boolean enabled;
    public final MutableState expanded;
    public final boolean selectable;
    public final Set selected;
    public final ValueHolder icons;
    public final ValueHolder loaded;
    public final RuleSetUpdater modifierState;
    public final Function1 onClick;
    public final MutableState titleState;
    public final MutableState subtitleState;
    public final MutableState trailingState;

    public ListCardContent(FloatValue density, boolean enabled, MutableState mutableState, boolean selectable, Set set, ValueHolder icons, ValueHolder valueHolder, RuleSetUpdater ruleSetUpdater, Function1 function1, MutableState mutState, MutableState subtitleState, MutableState trailingState) {
        this.density = density;
        this.enabled = enabled;
        this.expanded = mutableState;
        this.selectable = selectable;
        this.selected = set;
        this.icons = icons;
        this.loaded = valueHolder;
        this.modifierState = ruleSetUpdater;
        this.onClick = function1;
        this.titleState = mutState;
        this.subtitleState = subtitleState;
        this.trailingState = trailingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NodeValue padding = (NodeValue) obj;
        Composer parent = (Composer) obj2;
        int dirty = (Integer) obj3;
        // Throws NullPointerException on a null padding before anything is composed.
        padding.getClass();
        if ((dirty & 6) == 0) {
            // 4 if padding changed and 2 if not; bits already set by the caller are kept.
            dirty |= parent.changed(padding) ? 4 : 2;
        }
        // Skips only when dirty & 19 equals 18, i.e. padding unchanged, bit 16 set and bit 1
        // clear.
        if (parent.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Modifier modifier = ComposableFunctions.applyPadding(SizeModifiers.fillMaxSize, padding);
            // Example: a density value of 24 gives a top padding of 40.
            float topEnd = this.density.value + 16.0F;
            WeakHashMap views = InsetsRegistry.views;
            // The bottom padding is the bottom window inset plus 16, so the last card clears the
            // inset.
            float bottomEnd = ChartFactory.asPadding(DensityProvider.current(parent).insets, parent).bottom() + 16.0F;
            LocalContentProvider local = new LocalContentProvider(16.0F, topEnd, 16.0F, bottomEnd);
            SpacedArrangement arrangement = new SpacedArrangement(16.0F, new ValueDispatcher(0));
            boolean e = this.enabled;
            boolean changedEnabled = parent.changed(e);
            MutableState mutableState = this.expanded;
            boolean changedExpanded = changedEnabled | parent.changed(mutableState);
            boolean selectable = this.selectable;
            boolean changedSelectable = changedExpanded | parent.changed(selectable);
            Set set = this.selected;
            boolean changedSet = changedSelectable | parent.changedInstance(set);
            ValueHolder map = this.icons;
            boolean changedIcons = changedSet | parent.changed(map);
            ValueHolder map2 = this.loaded;
            boolean changedLoaded = changedIcons | parent.changed(map2);
            RuleSetUpdater keep = this.modifierState;
            boolean changedUpdater = changedLoaded | parent.changedInstance(keep);
            Function1 function = this.onClick;
            // titleState, subtitleState and trailingState are not in this chain.
            boolean changedAny = changedUpdater | parent.changed(function);
            Object rememberedValue = parent.rememberedValue();
            if (changedAny || rememberedValue == DispatcherHolder.defaultDispatcher) {
                ListCardLambda el1 = new ListCardLambda(e, mutableState, selectable, keep, function, set, map, map2, this.titleState, this.subtitleState, this.trailingState);
                parent.updateRememberedValue(el1);
                rememberedValue = el1;
            }
            // The remembered builder lambda is passed as the card's content function.
            MoreIcons.card(modifier, null, local, arrangement, null, null, false, null, (Function1) rememberedValue, parent, 24576, 490);
        } else {
            parent.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
