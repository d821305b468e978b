/*
 * Zero-argument accessor that returns one piece of the service's state, chosen by the action code.
 * It can return network-callback readiness, the last known network, the current interface, the
 * starting, stopping, manually-stopped or reconnecting flag, or the last start, stop,
 * network-change, reconnect, reset or health-check time. Booleans and longs come back boxed.
 */
package unnamed;

import com.brivetia.ralsavo.service.RalsaVoService;

import kotlin.jvm.functions.Function0;

public final class ServiceAccessor implements Function0 {
    public final int action;
    public final RalsaVoService service;

    public ServiceAccessor(RalsaVoService ralsaVoService, int action) {
        this.action = action;
        this.service = ralsaVoService;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return Boolean.valueOf(this.service.getNetworkCallbackReady$app());
            case 1:
                return this.service.getLastKnownNetwork$app();
            case 2:
                return Boolean.valueOf(RalsaVoService.isStarting(this.service));
            case 3:
                return Boolean.valueOf(RalsaVoService.isStopping(this.service));
            case 4:
                return Long.valueOf(RalsaVoService.getLastStartTime(this.service));
            case 5:
                return RalsaVoService.getCurrentInterface(this.service);
            case 6:
                return Long.valueOf(RalsaVoService.getLastStopTime(this.service));
            case 7:
                return Boolean.valueOf(RalsaVoService.isManuallyStopped(this.service));
            case 8:
                return Long.valueOf(RalsaVoService.getLastNetworkChangeTime(this.service));
            case 9:
                return Boolean.valueOf(RalsaVoService.isReconnecting(this.service));
            case 10:
                return Long.valueOf(RalsaVoService.getLastReconnectTime(this.service));
            case 11:
                return Long.valueOf(RalsaVoService.getLastResetTime(this.service));
            // Any code outside 0 to 11, negative ones included, returns the last health-check
            // time.
            default:
                return Long.valueOf(RalsaVoService.getLastHealthCheckTime(this.service));
        }
    }
}
