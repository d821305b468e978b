/*
 * Holds the arguments for one of four composable-style calls and runs that call when invoked. Each
 * constructor fixes kind from 0 to 3 and stores its arguments in the shared firstArg through
 * fourthArg slots. invoke casts the slots back, passes the first invoke argument as f31 and
 * ignores the second.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DispatchLambda implements Function2 {
    public final int kind;
    public final boolean flag;
    public final ChainedModifier modifier;
    public final int extra;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Kind 0 stores state, style and the two value holders in slots one to four.
     */
    public DispatchLambda(boolean flag, ConnectionState state, ChainedModifier modifier, ToggleStyle style, ValueHolder firstValue, ValueHolder secondValue, int extra) {
        this.kind = 0;
        this.flag = flag;
        this.firstArg = state;
        this.modifier = modifier;
        this.secondArg = style;
        this.thirdArg = firstValue;
        this.fourthArg = secondValue;
        this.extra = extra;
    }

    /**
     * Kind 1 stores two strings, the change callback and a third string in slots one to four.
     */
    public DispatchLambda(String first, String second, Function1 onChange, ChainedModifier modifier, String third, boolean flag, int extra) {
        this.kind = 1;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = onChange;
        this.modifier = modifier;
        this.fourthArg = third;
        this.flag = flag;
        this.extra = extra;
    }

    /**
     * Kind 2 stores text, item data, content and the click callback in slots one to four.
     */
    public DispatchLambda(String text, boolean flag, ItemData itemData, ChainedModifier modifier, Function3 content, Function0 onClick, int extra) {
        this.kind = 2;
        this.firstArg = text;
        this.flag = flag;
        this.secondArg = itemData;
        this.modifier = modifier;
        this.thirdArg = content;
        this.fourthArg = onClick;
        this.extra = extra;
    }

    /**
     * Kind 3 stores the click callback, colors, transition and content in slots one to four.
     */
    public DispatchLambda(ChainedModifier modifier, Function0 onClick, boolean flag, lc3 colors, ColorTransition colorTransition, Function2 content, int extra) {
        this.kind = 3;
        this.modifier = modifier;
        this.firstArg = onClick;
        this.flag = flag;
        this.secondArg = colors;
        this.thirdArg = colorTransition;
        this.fourthArg = content;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The lowest bit of extra is forced on before bitSpread, and every kind receives the same
        // result.
        int bitSpread = ComposeHelpers2.bitSpread(this.extra | 1);
        Object fourth = this.fourthArg;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        // Each branch casts slots in its constructor's layout; storing an argument in a different
        // slot would throw ClassCastException here.
        switch (this.kind) {
            case 0:
                CompositionKeys.toggleRow(this.flag, (ConnectionState) first, this.modifier, (ToggleStyle) second, (ValueHolder) third, (ValueHolder) fourth, (f31) obj, bitSpread);
                return Unit.INSTANCE;
            case 1:
                ClearIcons.labeledText((String) first, (String) second, (Function1) third, this.modifier, (String) fourth, this.flag, (f31) obj, bitSpread);
                return Unit.INSTANCE;
            case 2:
                ItemRows.itemRow((String) first, this.flag, (ItemData) second, this.modifier, (Function3) third, (Function0) fourth, (f31) obj, bitSpread);
                return Unit.INSTANCE;
            // Kind 3 is handled here because no constructor assigns any other kind value.
            default:
                AlignmentValues.actionButton(this.modifier, (Function0) first, this.flag, (lc3) second, (ColorTransition) third, (Function2) fourth, (f31) obj, bitSpread);
                return Unit.INSTANCE;
        }
    }
}
