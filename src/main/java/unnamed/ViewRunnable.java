/*
 * Runs one of several deferred actions on a DebugOptions owner, chosen by kind: draining its
 * out-of-frame queue, sending its pending hover-exit event, or invalidating the tree from its
 * root.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function0;

public final class ViewRunnable implements Runnable {

    public final int kind;
    public final DebugOptions owner;

    public ViewRunnable(DebugOptions owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DebugOptions view = owner;
                ArrayDeque<Function0<Unit>> queue = view.outOfFrameQueue;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // Takes from the end, so the newest action runs first, and emptiness is
                    // rechecked, so actions queued during the drain also run.
                    while (!queue.isEmpty()) {
                        queue.removeLast().invoke();
                    }
                } finally {
                    // The trace section closes even if an action throws; actions not yet run stay
                    // queued.
                    Trace.endSection();
                }
                return;
            }
            case 1: {
                DebugOptions view = owner;
                // The pending flag is cleared before the event is checked or sent.
                view.hoverExitPending = false;
                MotionEvent pendingHoverExitEvent = view.pendingHoverExitEvent;
                // Throws NullPointerException if no pending event is stored.
                pendingHoverExitEvent.getClass();
                if (pendingHoverExitEvent.getActionMasked() == 10) {
                    view.sendHoverExitEvent(pendingHoverExitEvent);
                } else {
                    ValueDispatcher.throwIllegalState("The ACTION_HOVER_EXIT event was not cleared.");
                }
                return;
            }
            case 2: {
                DebugOptions view = owner;
                DebugOptions.invalidateTree(view.getRoot());
                return;
            }
            // Any kind other than 0, 1 or 2 does the same as 2.
            default: {
                DebugOptions view = owner;
                DebugOptions.invalidateTree(view.getRoot());
                return;
            }
        }
    }

}
