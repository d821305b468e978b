/*
 * Takes a token from the CascadeView when built and hands it back on both start and stop;
 * detaching does nothing.
 */
package unnamed;

public final class LifecycleBinder implements LifecycleObserver {
    public final CascadeView owner;
    public final FloatAnimator token;

    public LifecycleBinder(CascadeView cascadeView) {
        this.owner = cascadeView;
        // The token is obtained once, so every later start and stop releases that same token.
        this.token = cascadeView.obtain();
    }

    @Override // unnamed.LifecycleObserver
    public final void onDetach() {
    }

    @Override // unnamed.LifecycleObserver
    public final void onStart() {
        this.owner.release(this.token);
    }

    @Override // unnamed.LifecycleObserver
    public final void onStop() {
        this.owner.release(this.token);
    }
}
