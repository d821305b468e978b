/*
 * Animation listener for an action-mode bar: start passes the bar to ActionBarContextView.a and
 * clears the cancel flag, cancel sets the flag, and end, unless a cancel came in between, clears
 * the bar's i field and passes the bar and mode to ActionBarContextView.b.
 */
package app.background;

import androidx.appcompat.widget.ActionBarContextView;

import viewanim.AnimatorListener;

public final class ActionModeAnimator implements AnimatorListener {
    public Object bar;
    public int mode;
    public boolean cancelled;

    @Override
    public final void onAnimationEnd() {
        if (this.cancelled) {
            return;
        }
        ActionBarContextView bar = (ActionBarContextView) this.bar;
        bar.i = null;
        ActionBarContextView.b(bar, this.mode);
    }

    @Override
    public final void onAnimationCancel() {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationStart() {
        ActionBarContextView.a((ActionBarContextView) this.bar);
        this.cancelled = false;
    }
}
