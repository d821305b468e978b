/*
 * Holds the saved locals of a suspended findUsableNetwork call so the call can resume from them.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkWatchContinuation extends d8.c_2 {
    public final NetworkHelper owner;
    public ConnectivityManager connectivityManager;
    public Network network;
    public l8.a_2 stateA;
    public long startTime;
    public Object result;
    public long deadline;
    public int state;

    public NetworkWatchContinuation(NetworkHelper networkHelper, b8.d_2 completion) {
        super(completion);
        this.owner = networkHelper;
    }

    @Override
    public final Object o(Object obj) {
        result = obj;
        // ORs in the sign bit without clearing the lower bits. It then re-enters findUsableNetwork
        // with null and 0 arguments, so that path has to take its data from this object's fields.
        state |= Integer.MIN_VALUE;
        return owner.findUsableNetwork(null, null, 0L, this);
    }
}
