package libmap;

import androidx.compose.foundation.lazy.LazyListState;

/** Bridges of libmap/W14.map's library names (the profile list's drag). */
public final class W14Bridges {
    private W14Bridges() {}

    /** lazylist.DragState.scrollPosition and its offsetState: the list state itself, whose getters read them. */
    public static LazyListState sameState(LazyListState state) { return state; }
}
