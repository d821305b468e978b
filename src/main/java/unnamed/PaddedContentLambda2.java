/*
 * Renders one item's content as a full-width lazy list. Its padding is 16 on the sides, the item's
 * value plus 16 at the top, and the navigation-bar bottom inset plus 16 at the bottom, with rows
 * 12 apart. The constructor stores thirteen captured values once. invoke compares twelve of them
 * with the composer to decide whether the remembered ProfileSettingsRenderer must be rebuilt, then
 * passes it to the list as its row content.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

// Lays out a padded list; its row builder is remembered and only rebuilt
// when one of the captured inputs changes.
public final class PaddedContentLambda2 implements Function4 {
    public final String title;
    public final Function1 onChange;
    public final List firstItems;
    public final List secondItems;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final List thirdItems;
    public final List fourthItems;
    public final Map lookupMap;
    public final MutableBoolState selectedState;
    public final Map extraMap;
    public final Function1 onDismiss;
    public final MutableBoolState visibleState;

    public PaddedContentLambda2(MutableBoolState selectedState, MutableBoolState visibleState, String title,
            List firstItems, List secondItems, List thirdItems, List fourthItems, Map lookupMap,
            Map extraMap, Function0 onClick, Function0 onLongClick, Function1 onChange, Function1 onDismiss) {
        this.title = title;
        this.onChange = onChange;
        this.firstItems = firstItems;
        this.secondItems = secondItems;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.thirdItems = thirdItems;
        this.fourthItems = fourthItems;
        this.lookupMap = lookupMap;
        this.selectedState = selectedState;
        this.extraMap = extraMap;
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
    }

    @Override // kotlin.jvm.functions.Function4
    public Object invoke(Object scope, Object itemArg, Object composerArg, Object changedArg) {
        ContentScope contentScope = (ContentScope) scope;
        ItemValue itemValue = (ItemValue) itemArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Bits 48 are empty when the caller gave no answer about itemValue, so the composer is
        // asked. 32 marks the value as changed and 16 as unchanged.
        if ((changed & 48) == 0) {
            changed |= composer.changedFloat(itemValue.value) ? 32 : 16;
        }
        // The second argument is false only when the bits under 0x91 read exactly 144: 16 (value
        // unchanged) and 128 are set and bit 1 is clear. Only then may the composer skip the body.
        if (composer.shouldExecute(changed & 1, (changed & 0x91) != 144)) {
            FillModifier fillModifier = ModifierFactory.fillMaxWidth;
            // Top padding, so an item value of 56 gives 72.
            float f = itemValue.value + 16.0f;
            WeakHashMap weakHashMap = WindowInsetsRegistry.insetsByView;
            // Bottom padding adds 16 to the navigation bars' bottom inset, so an inset of 24 gives
            // 40.
            float bottomPadding = ChartFactory.asPadding(InsetsHolder.current(composer).navigationBars, composer).bottom() + 16.0f;
            LocalContentProvider localContentProvider = new LocalContentProvider(16.0f, f, 16.0f, bottomPadding);
            CircleShape spacing = new CircleShape(12.0f, new AlignmentSpec(0));
            String title = this.title;
            boolean titleChanged = composer.changed(title);
            Function1 onChange = this.onChange;
            // The inputs are combined with | rather than ||. Every comparison runs on every pass,
            // even after one has already found a change, so the composer's sequence of reads stays
            // the same each time.
            boolean upToOnChange = titleChanged | composer.changed(onChange);
            List firstItems = this.firstItems;
            boolean upToFirstItems = upToOnChange | composer.changedInstance(firstItems);
            List secondItems = this.secondItems;
            boolean upToSecondItems = upToFirstItems | composer.changedInstance(secondItems);
            Function0 onClick = this.onClick;
            boolean upToOnClick = upToSecondItems | composer.changed(onClick);
            Function0 onLongClick = this.onLongClick;
            boolean upToOnLongClick = upToOnClick | composer.changed(onLongClick);
            List thirdItems = this.thirdItems;
            boolean upToThirdItems = upToOnLongClick | composer.changedInstance(thirdItems);
            List fourthItems = this.fourthItems;
            boolean upToFourthItems = upToThirdItems | composer.changedInstance(fourthItems);
            Map lookupMap = this.lookupMap;
            boolean upToLookupMap = upToFourthItems | composer.changedInstance(lookupMap);
            MutableBoolState selectedState = this.selectedState;
            boolean upToSelectedState = upToLookupMap | composer.changed(selectedState);
            Map extraMap = this.extraMap;
            boolean upToExtraMap = upToSelectedState | composer.changedInstance(extraMap);
            Function1 onDismiss = this.onDismiss;
            boolean anyChanged = upToExtraMap | composer.changed(onDismiss);
            Object rowContent = composer.rememberedValue();
            // The empty sentinel marks a slot with nothing remembered yet, so the first pass
            // always builds the renderer. visibleState is passed in but is not among the compared
            // inputs.
            if (anyChanged || rowContent == SentinelHolder.empty) {
                // The renderer takes the captured values in its own order (visibleState first,
                // secondItems before firstItems), which differs from the field order.
                rowContent = new ProfileSettingsRenderer(this.visibleState, selectedState, title, secondItems, thirdItems, fourthItems, firstItems, lookupMap, extraMap, onClick, onLongClick, onChange, onDismiss);
                composer.updateRememberedValue(rowContent);
            }
            MoreIcons.lazyList(fillModifier, null, localContentProvider, spacing, null, null, false, null, (Function1) rowContent, composer, 24582, 490);
        } else {
            // Nothing changed and skipping is allowed, so the composer jumps past this group and
            // keeps what it emitted before.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
