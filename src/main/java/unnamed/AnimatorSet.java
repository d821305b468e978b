/*
 * Drives a group of view-based animators as one unit, applying shared duration, interpolator and
 * listener settings to each item just before starting its view animation. isStarted guards both
 * start and cancel, so repeated calls in the same state do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class AnimatorSet {
    public long duration = -1;
    public Interpolator interpolator;
    public AnimatorListener listener;
    public boolean isStarted = false;
    public final TransitionStep updateListener = new TransitionStep(this);
    public final ArrayList<AnimatorItem> animators = new ArrayList<>();

    public final void cancel() {
        if (!this.isStarted) {
            return;
        }
        ArrayList<AnimatorItem> arrayList = this.animators;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            arrayList.get(i).cancel();
        }
        this.isStarted = false;
    }

    public final void start() {
        if (this.isStarted) {
            return;
        }
        ArrayList<AnimatorItem> arrayList = this.animators;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            AnimatorItem animatorItem = arrayList.get(i);
            // A negative duration, such as the default -1, leaves each item's duration
            // untouched; any value of 0 or more is passed to setDuration.
            long j = this.duration;
            if (j >= 0) {
                View durationView = (View) animatorItem.view.get();
                if (durationView != null) {
                    durationView.animate().setDuration(j);
                }
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                View view = (View) animatorItem.view.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            // The set's own updateListener is attached rather than the stored listener, and only
            // when a listener has been assigned.
            if (this.listener != null) {
                animatorItem.setListener(this.updateListener);
            }
            // The view reference is read again here, and the item is skipped when it yields null.
            View view2 = (View) animatorItem.view.get();
            if (view2 != null) {
                view2.animate().start();
            }
        }
        this.isStarted = true;
    }
}
