/*
 * Modifier node holding a connection item, enabled flag, corner radius and shape. On attach, and
 * again whenever the reads it observed change, it registers a fresh ActionableListener through
 * ConnectionController.observeReads, so observation always continues from the latest read.
 */
package unnamed;

public final class ActionableNode extends DelegateNode implements LocalReader, SemanticsProvider {
    public NodeTag pendingSnapshot;
    public final ConnectionItem connectionItem;
    public final boolean isEnabled;
    public final float cornerRadius;
    public final ChartDataSource shape;

    public ActionableNode(ConnectionItem connectionItem, boolean isEnabled, float cornerRadius, ChartDataSource shape) {
        this.connectionItem = connectionItem;
        this.isEnabled = isEnabled;
        this.cornerRadius = cornerRadius;
        this.shape = shape;
    }

    @Override
    public final void onAttach() {
        ConnectionController.observeReads(this, new ActionableListener(this, 0));
    }

    @Override
    public final void onObservedReadsChanged() {
        ConnectionController.observeReads(this, new ActionableListener(this, 0));
    }
}
