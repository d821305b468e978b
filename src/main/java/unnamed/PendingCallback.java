/*
 * Result callback with two modes chosen by kind. Kind 0 forwards the status to a StatusListener
 * target, using StatusResult(-3) when the status is null. Any other kind treats target as a String
 * key, takes that key's callback list out of CallbackRegistry.pending under the registry lock, and
 * passes the same status to each callback in list order.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingCallback implements ResultCallback {
    public final int kind;

    public PendingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final Object target;

    @Override
    public final void accept(Object status) {
        int kind = this.kind;
        StatusResult statusResult = (StatusResult) status;
        switch (kind) {
            case 0:
                if (statusResult == null) {
                    statusResult = new StatusResult(-3);
                }
                ((StatusListener) this.target).onResult(statusResult);
                return;
            default:
                ArrayList arrayList;
                synchronized (CallbackRegistry.lock) {
                    CallbackMap callbackMap = CallbackRegistry.pending;
                    arrayList = (ArrayList) callbackMap.get((String) this.target);
                    if (arrayList == null) {
                        return;
                    }
                    // The entry is removed while still locked, so a later call with the same key
                    // finds nothing and each list is delivered once.
                    callbackMap.remove((String) this.target);
                }
                // Callbacks run outside the lock.
                for (int i = 0; i < arrayList.size(); i++) {
                    ((ResultCallback) arrayList.get(i)).accept(statusResult);
                }
                return;
        }
    }
}
