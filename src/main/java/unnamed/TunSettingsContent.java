/*
 * Renders one of four composable bodies, chosen by variant and invoked with a scope, a composer
 * and change flags. Variant 0 draws a full-width text button for a menu item. Variant 1 draws a
 * padded lazy list, and variant 2 draws either a selection-count button or two action buttons. Any
 * other variant draws the TUN settings rows. Each branch keeps its click or builder lambdas in the
 * composer's remembered slots and rebuilds one only when an input it checks has changed or the
 * slot is still empty.
 */
package unnamed;

import com.brivetia.ralsavo.model.AppSettings;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TunSettingsContent implements Function3 {
    /**
     * Selects the branch of invoke. The first two constructors fix it to 1 and 0, the general one
     * takes it from the caller, and any value other than 0, 1 or 2 runs the settings branch.
     */
    public final int variant;
    /**
     * The four Object slots hold different types per variant and are cast at the top of each case,
     * so pairing a variant with the wrong arguments fails there with a ClassCastException.
     */
    public final Object first;
    public final Object third;
    /**
     * Shared by every branch: captured by MenuItemAction in variant 0 and by ListItemsBuilder in
     * variant 1, read as a Boolean in variant 2, and handed to the stack row's ActionCallback in
     * the settings branch.
     */
    public final MutableValue state;
    public final Object second;
    public final Object fourth;

    /**
     * Fixes variant to 1, so the arguments must be the top bar height, the list items, the two
     * holders the item builder reads and the shared state.
     */
    public TunSettingsContent(MeasuredHeight first, List second, ValueHolder third, ValueHolder fourth, MutableValue state) {
        this.variant = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        // ORed into the flags when the composer reports that the padding changed; only variant 1
        // uses it.
        int changedFlag = 4;
        MutableValue state = this.state;
        // Sentinel that rememberedValue returns for a slot that was never filled; every cached
        // lambda below is created when the slot still holds it.
        Counter empty = SlotDefaults.EMPTY;
        Object fourth = this.fourth;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    Function1 callback = (Function1) first;
                    MutableValue secondState = (MutableValue) second;
                    Set set = (Set) third;
                    String label = (String) fourth;
                    ComposeScope scope = (ComposeScope) obj;
                    ComposeSession composer = (ComposeSession) obj2;
                    int intValue = (Integer) obj3;
                    scope.getClass();
                    // When shouldRun declines, the else branch calls skipToGroupEnd instead of
                    // emitting the button.
                    if (composer.shouldRun(intValue & 1, (intValue & 0x11) != 16)) {
                        FillModifier fillWidth = SizeModifiers.fillWidth;
                        boolean callbackChanged = composer.changed(callback);
                        MutableValue ownState = this.state;
                        // The non-short-circuit | makes every changed call run, in the same order,
                        // on every pass, even after an earlier one has already reported a change.
                        boolean changed = callbackChanged | composer.changed(ownState) | composer.changed(secondState) | composer.changedInstance(set);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            MenuItemAction action = new MenuItemAction(0, callback, set, ownState, secondState);
                            composer.updateRememberedValue(action);
                            remembered = action;
                        }
                        ButtonComponents.textButton((Function0) remembered, fillWidth, false, null, null, ComposableLambdas.rememberLambda(-2011931988, new LabelContent(label, 0), composer), composer, 1572912, 60);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    MeasuredHeight topBar = (MeasuredHeight) first;
                    List list = (List) second;
                    ValueHolder firstHolder = (ValueHolder) third;
                    ValueHolder secondHolder = (ValueHolder) fourth;
                    ContentPadding padding = (ContentPadding) obj;
                    ComposeSession composer = (ComposeSession) obj2;
                    int intValue = (Integer) obj3;
                    padding.getClass();
                    // When bits 6 are clear the caller supplied no change information for the
                    // padding, so the composer is asked: 4 is ORed in when it changed, 2 when it
                    // is the same.
                    if ((intValue & 6) == 0) {
                        intValue |= !composer.changed(padding) ? 2 : changedFlag;
                    }
                    // Masked with 0x13, the flags equal 18 only when bit 16 is set, the padding
                    // was reported unchanged (2) and bit 1 is clear; only then is false passed to
                    // shouldRun.
                    if (composer.shouldRun(intValue & 1, (intValue & 0x13) != 18)) {
                        ChainedModifier modifier = PaddingModifiers.withPadding(SizeModifiers.fillWidth, padding);
                        // The top padding clears the measured top bar plus a 16 gap, so a 64 bar
                        // gives 80.
                        float top = topBar.value + 16.0F;
                        WeakHashMap cache = InsetsHolder.cache;
                        // The bottom padding is the navigation-bar inset, read through the
                        // composer, plus 16: a 24 inset gives 40, so the list ends 16 above that
                        // bar.
                        float bottom = InsetsPadding.asPadding(SystemInsets.current(composer).navigationBars, composer).bottom() + 16.0F;
                        PaddingBox contentPadding = new PaddingBox(16.0F, top, 16.0F, bottom);
                        // Items are spaced 16 apart with VerticalAlign(0).
                        SpacedArrangement arrangement = new SpacedArrangement(16.0F, new VerticalAlign(0));
                        // The item builder is rebuilt when the list instance or either holder
                        // changes; this.state is not one of the keys.
                        boolean changed = composer.changedInstance(list) | composer.changed(firstHolder) | composer.changed(secondHolder);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            ListItemsBuilder builder = new ListItemsBuilder(4, list, firstHolder, secondHolder, this.state);
                            composer.updateRememberedValue(builder);
                            remembered = builder;
                        }
                        MoreIcons.lazyColumn(modifier, null, contentPadding, arrangement, null, null, false, null, (Function1) remembered, composer, 24576, 490);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ObservableMap selection = (ObservableMap) first;
                    ScreenController controller = (ScreenController) third;
                    MutableValue secondState = (MutableValue) second;
                    MutableValue fourthState = (MutableValue) fourth;
                    ComposeScope scope = (ComposeScope) obj;
                    ComposeSession composer = (ComposeSession) obj2;
                    int intValue = (Integer) obj3;
                    scope.getClass();
                    if (composer.shouldRun(intValue & 1, (intValue & 0x11) != 16)) {
                        // A true state shows the selection-count button and false shows the two
                        // action buttons. Each branch opens its own group with a distinct key, so
                        // the composer can tell the two layouts apart when the flag flips.
                        if ((Boolean) state.getValue()) {
                            composer.startGroup(1176758904);
                            int selectedCount;
                            // Counts the entries whose value is true. For example, {a=true,
                            // b=false, c=true} gives 2 and enables the button, while an empty map
                            // or all-false values give 0 and disable it.
                            if (selection.isEmpty()) {
                                selectedCount = 0;
                            } else {
                                Iterator iterator = selection.entries.iterator();
                                selectedCount = 0;
                                while (((MapEntryIterator) iterator).hasNext()) {
                                    if ((Boolean) ((Map.Entry) ((MapEntryIterator) iterator).next()).getValue()) {
                                        selectedCount++;
                                    }
                                }
                            }
                            Object remembered = composer.rememberedValue();
                            if (remembered == empty) {
                                // Created only while the slot is empty, with no change check, so
                                // it keeps the first secondState it captured.
                                remembered = new StateToggle(secondState, 22);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            boolean enabled = selectedCount > 0;
                            ButtonComponents.textButton(onClick, null, enabled, null, null, ComposableLambdas.rememberLambda(-1118255234, new CountLabel(selectedCount, 4), composer), composer, 1572870, 58);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(1177419452);
                            // The controller's action is rebuilt whenever a different controller
                            // instance arrives.
                            boolean changed = composer.changedInstance(controller);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == empty) {
                                remembered = new ControllerAction(controller, 20);
                                composer.updateRememberedValue(remembered);
                            }
                            ButtonComponents.textButton((Function0) remembered, null, false, null, null, ActionIcons.primaryContent, composer, 1572864, 62);
                            Object remembered2 = composer.rememberedValue();
                            if (remembered2 == empty) {
                                // Cached once, like the count button's toggle, with fourthState
                                // captured on first composition.
                                remembered2 = new StateToggle(fourthState, 26);
                                composer.updateRememberedValue(remembered2);
                            }
                            ButtonComponents.textButton((Function0) remembered2, null, false, null, null, ActionIcons.secondaryContent, composer, 1572870, 62);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    SettingsViewModel viewModel = (SettingsViewModel) first;
                    ValueHolder settings = (ValueHolder) third;
                    MutableValue secondState = (MutableValue) second;
                    MutableValue fourthState = (MutableValue) fourth;
                    ColumnContentScope scope = (ColumnContentScope) obj;
                    ComposeSession composer = (ComposeSession) obj2;
                    int intValue = (Integer) obj3;
                    scope.getClass();
                    if (composer.shouldRun(intValue & 1, (intValue & 0x11) != 16)) {
                        // The stack and IP-mode rows take their value text from the label resource
                        // of the current AppSettings enum, so the text follows the holder on each
                        // recomposition.
                        String stackTitle = StateFactory.stringResource(com.brivetia.ralsavo.R.string.tun_settings_stack, composer);
                        String stackValue = StateFactory.stringResource(((AppSettings) settings.getValue()).getTunStack().getLabelRes(), composer);
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            // The stack, IP-mode and MTU row callbacks are cached once and capture
                            // state, secondState and fourthState respectively.
                            remembered = new ActionCallback(state, 9);
                            composer.updateRememberedValue(remembered);
                        }
                        SettingsRows.navRow(stackTitle, null, null, stackValue, false, (Function0) remembered, null, composer, 196608, 86);
                        String ipModeTitle = StateFactory.stringResource(com.brivetia.ralsavo.R.string.tun_settings_ip_version_mode, composer);
                        String ipModeValue = StateFactory.stringResource(((AppSettings) settings.getValue()).getIpVersionMode().getLabelRes(), composer);
                        Object remembered2 = composer.rememberedValue();
                        if (remembered2 == empty) {
                            remembered2 = new ActionCallback(secondState, 10);
                            composer.updateRememberedValue(remembered2);
                        }
                        SettingsRows.navRow(ipModeTitle, null, null, ipModeValue, false, (Function0) remembered2, null, composer, 196608, 86);
                        String mtuAutoTitle = StateFactory.stringResource(com.brivetia.ralsavo.R.string.tun_settings_mtu_auto, composer);
                        String mtuAutoSubtitle = StateFactory.stringResource(com.brivetia.ralsavo.R.string.tun_settings_mtu_auto_subtitle, composer);
                        boolean tunMtuAuto = ((AppSettings) settings.getValue()).getTunMtuAuto();
                        // The MTU-auto switch handler is rebuilt when the view model instance
                        // changes.
                        boolean changed = composer.changedInstance(viewModel);
                        Object remembered3 = composer.rememberedValue();
                        if (changed || remembered3 == empty) {
                            remembered3 = new SettingsToggle(viewModel, 17);
                            composer.updateRememberedValue(remembered3);
                        }
                        SettingsRows.switchRow(mtuAutoTitle, mtuAutoSubtitle, null, tunMtuAuto, false, (Function1) remembered3, composer, 0, 20);
                        String mtuTitle = StateFactory.stringResource(com.brivetia.ralsavo.R.string.tun_settings_mtu, composer);
                        String mtuValue;
                        // With auto on, the row shows the common_auto string; with it off, the
                        // number itself, so an MTU of 1500 shows "1500".
                        if (((AppSettings) settings.getValue()).getTunMtuAuto()) {
                            mtuValue = ValueUtils.groupedString(composer, -1964928650, com.brivetia.ralsavo.R.string.common_auto, composer, false);
                        } else {
                            // Opens and immediately closes an empty group so that this branch also
                            // records a group under its own key, as the auto branch does by
                            // passing a key to groupedString.
                            composer.startGroup(-1964831744);
                            composer.endGroup(false);
                            mtuValue = String.valueOf(((AppSettings) settings.getValue()).getTunMtu());
                        }
                        // The MTU row is enabled only when auto is off, the same condition that
                        // chose the numeric text.
                        boolean mtuEditable = !((AppSettings) settings.getValue()).getTunMtuAuto();
                        Object remembered4 = composer.rememberedValue();
                        if (remembered4 == empty) {
                            remembered4 = new ActionCallback(fourthState, 11);
                            composer.updateRememberedValue(remembered4);
                        }
                        SettingsRows.navRow(mtuTitle, null, null, mtuValue, mtuEditable, (Function0) remembered4, null, composer, 196608, 70);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor, used for variant 2 and the settings branch. Its parameter order puts
     * third before state and second, unlike the field order.
     */
    public TunSettingsContent(Object first, Object third, MutableValue state, MutableValue second, MutableValue fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.state = state;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * Fixes variant to 0: a click callback, the two states MenuItemAction captures, the set it
     * also receives, and the button label.
     */
    public TunSettingsContent(Function1 first, MutableValue state, MutableValue second, Set third, String fourth) {
        this.variant = 0;
        this.first = first;
        this.state = state;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
