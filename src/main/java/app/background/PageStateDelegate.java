/*
 * Adapts a NavHostContent to PagerSource by answering each query from the state's current layout
 * info or scroll position, and forces a remeasure on dispose.
 */
package app.background;

import app.ralsavo.delay.PagerSource;

import collections.CollectionUtils;

import java.util.Collection;
import java.util.List;

import nodes.Remeasurement;

public final class PageStateDelegate implements PagerSource {
    public final NavHostContent state;

    public PageStateDelegate(NavHostContent state) {
        this.state = state;
    }

    @Override
    public final void dispose() {
        Remeasurement remeasurement = this.state.remeasurement;
        // When no remeasurement is attached, dispose does nothing.
        if (remeasurement != null) {
            remeasurement.forceRemeasure();
        }
    }

    @Override
    public final int getCurrentIndex() {
        // The current index is the index of the last visible item, so it depends on at least one
        // item being visible, which isNotEmpty reports.
        return ((RuleSetOutboundModeMap) CollectionUtils.last((List) this.state.getLayoutInfo().visibleItems)).index;
    }

    @Override
    public final int getPageSize() {
        return this.state.getLayoutInfo().totalCount;
    }

    @Override
    public final int getScrollPosition() {
        return this.state.position.width.getValue();
    }

    @Override
    public final boolean isNotEmpty() {
        return !((Collection) this.state.getLayoutInfo().visibleItems).isEmpty();
    }
}
