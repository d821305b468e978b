package handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A node picker row's click (ListItemLambda, kind 5): hands the row's node key to the callback. */
public final class ClickHandler implements Function0<Unit> {
    private final Function1<String, Unit> onSelect;
    private final int kind;
    private final String key;

    public ClickHandler(Function1<String, Unit> onSelect, int kind, String key) {
        this.onSelect = onSelect;
        this.kind = kind;
        this.key = key;
    }

    @Override
    public Unit invoke() {
        onSelect.invoke(key);
        return Unit.INSTANCE;
    }
}
