package app.ralsavo.remote;

import com.brivetia.ralsavo.ipc.RalsaVoRemote;

/**
 * The service's run flags as the screens read them: read-only views of the flows RalsaVoRemote
 * keeps from the service's callbacks.
 */
public final class ServiceState {
    public static final z8.y_2 isRunning = new z8.y_2(RalsaVoRemote.isRunning);
    public static final z8.y_2 isStarting = new z8.y_2(RalsaVoRemote.isStarting);
    public static final z8.y_2 isStopping = new z8.y_2(RalsaVoRemote.isStopping);

    private ServiceState() {
    }
}
