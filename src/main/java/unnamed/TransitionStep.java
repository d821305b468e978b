/*
 * Animation callback with two kinds. Kind 0 shows a view on start and, unless cancelled, sets its
 * visibility to the stored index value on end. Kind 1 is attached to every child of an
 * AnimatorSet. It fires the set listener's start once, fires its end after every child has ended,
 * and then resets.
 */
package unnamed;

public final class TransitionStep extends TransitionCallback {

    public final int kind;

    public final Object target;

    /**
     * Kind 0: the visibility applied on end. Kind 1: how many children have ended so far.
     */
    public int index;

    /**
     * Kind 0: set by a cancel. Kind 1: whether the set's start has already been reported.
     */
    public boolean started;

    @Override
    public void onCancel() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Setting started makes onEnd skip the final visibility change.
                this.started = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onEnd() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                if (!this.started) {
                    ((VisibilityTarget) target).view.setVisibility(this.index);
                }
                return;
            default:
                // With three animators, the first two ends only increase the count; the third
                // fires onEnd and resets index, started and isStarted for the next run.
                int next = ++this.index;
                AnimatorSet obj2 = (AnimatorSet) target;
                // All animators of the set have ended
                if (next == obj2.animators.size()) {
                    TransitionListener listener = obj2.listener;
                    if (listener != null) {
                        listener.onEnd();
                    }
                    this.index = 0;
                    this.started = false;
                    obj2.isStarted = false;
                }
                return;
        }
    }

    @Override
    public final void onStart() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((VisibilityTarget) target).view.setVisibility(0);
                return;
            default:
                // Only the first child start reports onStart.
                if (!this.started) {
                    this.started = true;
                    TransitionListener animatorSetListener = ((AnimatorSet) target).listener;
                    if (animatorSetListener != null) {
                        animatorSetListener.onStart();
                    }
                }
                return;
        }
    }

    public TransitionStep(VisibilityTarget visibilityTarget, int i) {
        this.kind = 0;
        this.target = visibilityTarget;
        this.index = i;
        this.started = false;
    }

    public TransitionStep(AnimatorSet obj) {
        this.kind = 1;
        this.target = obj;
        this.started = false;
        this.index = 0;
    }

}
