/*
 * Function1 whose behaviour is chosen by the action code given at construction, always acting on
 * one ActionModeHost. Code 0 runs the given block on the looper of the host view's handler. Codes
 * 1 and 2 invalidate the host's action mode or its content rectangle, each only when an action
 * mode exists. Any other code starts the host's state observer and returns a DisposeCallback for
 * the host instead of Unit.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewInvalidator implements Function1 {
    public final int action;
    public final ActionModeHost host;

    public ViewInvalidator(ActionModeHost host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                // run the block on the view's handler thread
                Function0 block = (Function0) obj;
                View view = this.host.view;
                Handler handler = view.getHandler();
                // The block runs inline when the caller is already on the handler's looper, and is
                // posted to the handler otherwise. If the view has no handler, the block runs
                // inline only on a thread without a looper and is not run at all on any other
                // thread.
                if ((handler != null ? handler.getLooper() : null) != Looper.myLooper()) {
                    Handler handler2 = view.getHandler();
                    if (handler2 != null) {
                        handler2.post(new RunnableAction(2, block));
                        break;
                    }
                } else {
                    block.invoke();
                    break;
                }
                break;
            case 1:
                ActionMode actionMode = this.host.actionMode;
                if (actionMode != null) {
                    actionMode.invalidate();
                    break;
                }
                break;
            case 2:
                ActionMode actionMode2 = this.host.actionMode;
                if (actionMode2 != null) {
                    actionMode2.invalidateContentRect();
                    break;
                }
                break;
            default:
                DisposableScope scope = (DisposableScope) obj;
                this.host.stateObserver.start();
                return new DisposeCallback(3, this.host);
        }
        return Unit.INSTANCE;
    }
}
