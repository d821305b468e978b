/*
 * Pairs two observable int states with a RangeTracker that follows the first state. The kind
 * chosen at construction sets the tracker's parameters: 30 and 100 for kind 1, and 90 and 200 for
 * any other kind.
 */
package app.background;

import app.ralsavo.delay.RangeTracker;

import checks.Preconditions;

import compose.ComposeUpdater;
import compose.IntState;

public final class SizeSpec {
    public final IntState width;
    public final IntState height;
    public final RangeTracker motion;
    public boolean visible;
    public Object tag;
    public final int kind;

    public SizeSpec(int width, int offset, int kind) {
        this.kind = kind;
        this.width = ComposeUpdater.intStateOf(width);
        this.height = ComposeUpdater.intStateOf(offset);
        switch (kind) {
            case 1:
                this.motion = new RangeTracker(width, 30, 100);
                break;
            default:
                this.motion = new RangeTracker(width, 90, 200);
                break;
        }
    }

    /**
     * A non-negative width updates the width state, then the tracker, then the second state. A
     * negative width is reported through Preconditions.fail and no state is updated. Both switch
     * branches behave the same, so kind matters only at construction.
     */
    public final void setSize(int width, int offset) {
        switch (this.kind) {
            case 0:
                if (width >= 0.0f) {
                    this.width.setValue(width);
                    this.motion.update(width);
                    this.height.setValue(offset);
                    return;
                }
                Preconditions.fail("Index should be non-negative (", width, 41);
                return;
            default:
                if (width >= 0.0f) {
                    this.width.setValue(width);
                    this.motion.update(width);
                    this.height.setValue(offset);
                    return;
                }
                Preconditions.fail("Index should be non-negative (", width, 41);
                return;
        }
    }
}
