/*
 * Captures every argument of a TextField call plus three changed-flag words, and replays the call
 * when invoked as a Function2 with a Composer as its first argument. Each invoke draws the same
 * text field from the captured values; only the flags are reworked before the call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RememberedContentInvoker implements Function2 {

    public final String text;
    public final Function1 onValueChange;
    public final ChainedModifier modifier;
    public final boolean enabled;
    public final DimensSpec visualTransformation;
    public final KeyboardOptionsConfig keyboardOptions;
    public final KeyboardActionsConfig keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final RootDecodeLog colors;
    public final Function1 onTextLayout;
    public final EventBus textStyle;
    public final SolidBrush cursorBrush;
    public final Function3 decorationBox;
    /**
     * changedFlags and changedFlags2 go through ComposeHelpers2.bitSpread before use;
     * changedFlags3 is passed on unchanged.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    public RememberedContentInvoker(String text, Function1 onValueChange, ChainedModifier modifier,
                                    boolean enabled, DimensSpec visualTransformation,
                                    KeyboardOptionsConfig keyboardOptions,
                                    KeyboardActionsConfig keyboardActions,
                                    boolean singleLine, int maxLines, int minLines,
                                    RootDecodeLog colors, Function1 onTextLayout,
                                    EventBus textStyle, SolidBrush cursorBrush,
                                    Function3 decorationBox,
                                    int changedFlags, int changedFlags2, int changedFlags3) {

        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.colors = colors;
        this.onTextLayout = onTextLayout;
        this.textStyle = textStyle;
        this.cursorBrush = cursorBrush;
        this.decorationBox = decorationBox;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer or the cast throws ClassCastException; p1 is never read.
        Composer composer = (Composer) p0;
        // Bit 0 is forced on in changedFlags before bitSpread, while changedFlags2 is spread as
        // stored; e.g. a stored changedFlags of 6 enters bitSpread as 7.
        int flags = ComposeHelpers2.bitSpread(this.changedFlags | 1);
        int flags2 = ComposeHelpers2.bitSpread(this.changedFlags2);
        // Arguments are forwarded in the order of the constructor's parameters, with the composer
        // and the three flag values appended at the end.
        TextFieldComposables.TextField(this.text, this.onValueChange, this.modifier,
                this.enabled, this.visualTransformation, this.keyboardOptions,
                this.keyboardActions, this.singleLine, this.maxLines, this.minLines,
                this.colors, this.onTextLayout, this.textStyle, this.cursorBrush,
                this.decorationBox, composer, flags, flags2, this.changedFlags3);
        return Unit.INSTANCE;
    }
}
