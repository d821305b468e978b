/*
 * Runnable whose mode picks one of several jobs. Mode 0 refreshes the layout-bounds debug setting
 * on every registered DebugOptions view. Modes 3 and 5 reconnect the data-plane controller, and
 * mode 4 dispatches an event when the controller has listeners or has gone quiet. Mode 6 notifies
 * the remote callback, any other mode beyond 6 handles binder death, and mode 2 does nothing.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import com.brivetia.ralsavo.ipc.DataPlaneController;
import com.brivetia.ralsavo.ipc.RalsaVoRemote$callback$1;
import com.brivetia.ralsavo.ipc.RalsaVoRemote$deathRecipient$1;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

public final class RalsaVoIpcTask implements Runnable {
    public final int mode;

    public RalsaVoIpcTask(int mode) {
        this.mode = mode;
    }

    /**
     * Always produces mode 2, which is a no-op in run; both arguments are ignored.
     */
    public RalsaVoIpcTask(PostTarget target, int flags) {
        this.mode = 2;
    }

    private final void doNothing() {
    }

    public final void run() {
        int mode = this.mode;
        int index = 0;
        switch (mode) {
            case 0: {
                BucketArray views = DebugOptions.instances;
                // Holds the shared instance list's lock for the whole walk, so views cannot be
                // added or removed mid-iteration.
                synchronized (views) {
                    int sdk = Build.VERSION.SDK_INT;
                    Object[] items = views.items;
                    int size = views.size;
                    // Below API 30, each view's flag is updated in place and a ViewRunnable of
                    // kind 2 is posted only when the value actually changed. On 30 and above,
                    // every view gets a kind 3 runnable with no comparison.
                    if (sdk < 30) {
                        while (index < size) {
                            DebugOptions view = (DebugOptions) items[index];
                            boolean shown = view.getShowLayoutBounds();
                            Class cachedClass = DebugOptions.cachedClass;
                            view.setShowLayoutBounds(AddIcons.isLayoutBoundsEnabled());
                            if (shown == view.getShowLayoutBounds()) {
                                index++;
                            } else {
                                view.post(new ViewRunnable(view, 2));
                                index++;
                            }
                        }
                    } else {
                        while (index < size) {
                            DebugOptions view = (DebugOptions) items[index];
                            view.post(new ViewRunnable(view, 3));
                            index++;
                        }
                    }
                }
                break;
            }
            case 1:
                DebugProbesImpl.b();
                break;
            case 2:
                break;
            case 3: {
                DataPlaneController shared = DataPlaneController.SharedInstance;
                DataPlaneController.reconnect();
                break;
            }
            case 4: {
                DataPlaneController shared = DataPlaneController.SharedInstance;
                if (DataPlaneController.currentInstance() != null) {
                    int hasListeners = DataPlaneController.callbacks.getRegisteredCallbackCount() > 0 ? 1 : 0;
                    // Example: with no registered callbacks and the last event 45000 ms ago, 45000
                    // is at least 30000, so the event is dispatched. At 20000 ms with no
                    // callbacks, nothing is sent.
                    int stale = (SystemClock.elapsedRealtime() - DataPlaneController.lastEventTime.get() >= 30000L) ? 1 : 0;
                    if (hasListeners != 0 || stale != 0) {
                        DataPlaneController.dispatch(new DispatchLambda3(12));
                    }
                }
                break;
            }
            case 5: {
                DataPlaneController shared = DataPlaneController.SharedInstance;
                DataPlaneController.reconnect();
                break;
            }
            case 6:
                RalsaVoRemote$callback$1.notifyRemote();
                break;
            // Any mode not matched above, including negative values, runs the binder-death
            // handler.
            default:
                RalsaVoRemote$deathRecipient$1.handleBinderDeath();
        }
    }
}
