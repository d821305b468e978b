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

    /** The flags a settings change reads (app.config.BackgroundTask): state the running one, other the starting one. */
    public static final Flag state = new Flag(RalsaVoRemote.isRunning);
    public static final Flag other = new Flag(RalsaVoRemote.isStarting);

    /** One run flag of the service. */
    public static final class Flag {
        public final kotlinx.coroutines.flow.StateFlow<Boolean> flow;

        Flag(kotlinx.coroutines.flow.StateFlow<Boolean> flow) {
            this.flow = flow;
        }
    }

    private ServiceState() {
    }
}
