package app.ui2;

import com.brivetia.ralsavo.model.FilterMode;

/** The node filter's keyword field: the text goes to the include or the exclude keywords, by the chosen mode. */
public final class KeywordsChange implements l8.c_2 {
    private final s0.s0_2 filterModeState;
    private final s0.s0_2 includeKeywordsState;
    private final s0.s0_2 excludeKeywordsState;

    public KeywordsChange(s0.s0_2 filterModeState, s0.s0_2 includeKeywordsState, s0.s0_2 excludeKeywordsState, int kind) {
        this.filterModeState = filterModeState;
        this.includeKeywordsState = includeKeywordsState;
        this.excludeKeywordsState = excludeKeywordsState;
    }

    @Override
    public Object k(Object text) {
        if (filterModeState.getValue() == FilterMode.INCLUDE) {
            includeKeywordsState.setValue(text);
        } else {
            excludeKeywordsState.setValue(text);
        }
        return kotlin.Unit.INSTANCE;
    }
}
