/*
 * Reads the three state holders only when invoked, so the filter reflects what the fields hold at
 * click time, not at construction. Each call builds a new NodeFilter, whose fourth argument is
 * always null, passes it to onConfirm and returns Kotlin's Unit instance.
 */
package app.ui2;

import com.brivetia.ralsavo.model.FilterMode;
import com.brivetia.ralsavo.model.NodeFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The node filter's confirm: the chosen mode with both keyword lists (the fields' comma-separated
 * texts, trimmed, empty entries left out) goes to onConfirm as a NodeFilter.
 */
public final class FilterConfirmAction implements l8.a_2 {
    private final l8.c_2 onConfirm;
    private final s0.s0_2 includeKeywordsState;
    private final s0.s0_2 excludeKeywordsState;
    private final s0.s0_2 filterModeState;

    public FilterConfirmAction(l8.c_2 onConfirm, s0.s0_2 includeKeywordsState, s0.s0_2 excludeKeywordsState,
            s0.s0_2 filterModeState, int kind) {
        this.onConfirm = onConfirm;
        this.includeKeywordsState = includeKeywordsState;
        this.excludeKeywordsState = excludeKeywordsState;
        this.filterModeState = filterModeState;
    }

    @Override
    public Object invoke() {
        FilterMode mode = (FilterMode) filterModeState.getValue();
        onConfirm.invoke(new NodeFilter(mode, keywords((String) includeKeywordsState.getValue()),
                keywords((String) excludeKeywordsState.getValue()), null));
        return kotlin.Unit.INSTANCE;
    }

    private static List<String> keywords(String text) {
        List<String> out = new ArrayList<>();
        // Blank pieces are trimmed away and skipped, so " a, ,b, " gives [a, b] and an empty text
        // gives an empty list.
        for (String part : text.split(",")) {
            String keyword = part.trim();
            if (!keyword.isEmpty()) {
                out.add(keyword);
            }
        }
        return out;
    }
}
