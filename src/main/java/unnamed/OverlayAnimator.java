/*
 * Runs one of two slide animations on an ActionBarOverlayLayout's view j, with action choosing the
 * direction.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimator implements Runnable {
    public final int action;
    public final ActionBarOverlayLayout layout;

    public OverlayAnimator(ActionBarOverlayLayout actionBarOverlayLayout, int action) {
        this.action = action;
        this.layout = actionBarOverlayLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        ActionBarOverlayLayout actionBarOverlayLayout = this.layout;
        switch (i) {
            case 0:
                actionBarOverlayLayout.g();
                // Action 0 animates the view back to translationY 0 with listener D attached.
                actionBarOverlayLayout.C = actionBarOverlayLayout.j.animate().translationY(0.0f).setListener(actionBarOverlayLayout.D);
                return;
            default:
                actionBarOverlayLayout.g();
                // Any other action moves it up by its full height, e.g. height 56 gives
                // translationY -56.
                actionBarOverlayLayout.C = actionBarOverlayLayout.j.animate().translationY(-actionBarOverlayLayout.j.getHeight()).setListener(actionBarOverlayLayout.D);
                return;
        }
    }
}
