/*
 * One-argument lambda whose behaviour is chosen by kind, with each branch using index and target
 * differently. Kind 0 queues prefetch requests for two consecutive items, kind 1 inserts a
 * collection into a list at index, and kind 2 runs a focus search and records its result. Any
 * other kind places a placeable shifted up by index. The argument passed to invoke is cast to the
 * type its branch expects, so a mismatched kind and argument fails with ClassCastException.
 */
package app.background;

import app.ralsavo.delay.ConnectionHolder;
import app.ralsavo.delay.PrefetchDefaults;
import app.ralsavo.delay.PrefetchRequest;
import app.ralsavo.delay.ServiceConfig;

import kotlin.Unit;

import focus.FocusSearch;
import focus.FocusTarget;

import functions.ComposeFunction1;

import java.util.Collection;
import java.util.List;

import lambdas.FunctionBase;
import lambdas.ObjectRef;

import placement.Placeable;
import placement.PlacementScope;

import snapshot.Snapshot;
import snapshot.Snapshots;

public final class DispatchLambda extends FunctionBase implements ComposeFunction1 {
    public final int index;
    public final Object target;
    public final int kind;

    public DispatchLambda(int index, int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    /**
     * This constructor always selects kind 1, so target must be the collection to insert.
     */
    public DispatchLambda(int index, Collection target) {
        super(1);
        this.kind = 1;
        this.index = index;
        this.target = target;
    }

    @Override
    public Object invoke(Object target) {
        switch (this.kind) {
            case 0:
                ConnectionHolder connectionHolder = (ConnectionHolder) target;
                ActionModeAnimator actionModeAnimator = ((NavHostContent) this.target).animator;
                Snapshot snapshot = Snapshots.current();
                ComposeFunction1 observer = snapshot != null ? snapshot.readObserver() : null;
                Snapshots.restore(snapshot, Snapshots.makeCurrent(snapshot), observer);
                actionModeAnimator.getClass();

                // Requests cover index and index + 1, so index 7 gives items 7 and 8, each with
                // the default prefetch spec. Nothing is queued while the config has no source.
                int start = this.index;
                for (int offset = 0; offset < 2; offset++) {
                    int itemIndex = start + offset;
                    long spec = PrefetchDefaults.DEFAULT;
                    ServiceConfig config = connectionHolder.config;
                    if (config.source != null) {
                        connectionHolder.requests.add(new PrefetchRequest(config.source, itemIndex, spec, config.handle));
                    }
                }
                return Unit.INSTANCE;

            case 1:
                List list = (List) target;
                // Returns the boolean from List.addAll, which is true when the list changed.
                return list.addAll(this.index, (Collection) this.target);

            case 2:
                FocusTarget focusTarget = (FocusTarget) target;
                ObjectRef ref = (ObjectRef) this.target;
                Boolean result = FocusSearch.search(focusTarget, this.index);
                ref.element = result;
                // A null search result counts as not found, while ref still receives the null.
                boolean found = result != null ? result.booleanValue() : false;
                return found;

            default:
                PlacementScope scope = (PlacementScope) target;
                Placeable placeable = (Placeable) this.target;
                // With index 12 the placeable goes at x 0, y -12.
                PlacementScope.place(scope, placeable, 0, -this.index);
                return Unit.INSTANCE;
        }
    }
}
