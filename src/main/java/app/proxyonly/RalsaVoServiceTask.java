/*
 * Wraps a RalsaVoServiceHost and a fixed kind; each invoke call runs whichever of thirteen
 * branches that kind selects and returns its result, so one instance always yields the same sort
 * of value.
 */
package app.proxyonly;

import app.network.ForeignVpnMonitor;

public final class RalsaVoServiceTask implements l8.a_2 {
    public final int kind;
    public final RalsaVoServiceHost service;

    // Produces the lazily created value selected by kind.
    @Override
    public final Object invoke() {
        // Values 0 to 11 each have their own case; any other value, negative ones included, falls
        // to initLazyValue12.
        switch (kind) {
            case 0:
                return RalsaVoServiceHost.initLazyValue0(this.service);
            case 1:
                return RalsaVoServiceHost.initLazyValue1(this.service);
            case 2:
                return RalsaVoServiceHost.initLazyValue2(this.service);
            case 3:
                return RalsaVoServiceHost.initLazyValue3(this.service);
            case 4:
                return RalsaVoServiceHost.initLazyValue4(this.service);
            case 5:
                return RalsaVoServiceHost.initLazyValue5(this.service);
            case 6:
                // Kind 6 constructs a new ForeignVpnMonitor on every invoke instead of calling a
                // host method.
                return new ForeignVpnMonitor(this.service);
            case 7:
                return RalsaVoServiceHost.initLazyValue7(this.service);
            case 8:
                return RalsaVoServiceHost.initLazyValue8(this.service);
            case 9:
                return RalsaVoServiceHost.initLazyValue9(this.service);
            case 10:
                return RalsaVoServiceHost.initLazyValue10(this.service);
            case 11:
                return RalsaVoServiceHost.initLazyValue11(this.service);
            default:
                return RalsaVoServiceHost.initLazyValue12(this.service);
        }
    }

    /**
     * The host comes first and the kind second; kind is not range-checked here.
     */
    public RalsaVoServiceTask(RalsaVoServiceHost ralsaVoServiceHost, int kind) {
        this.kind = kind;
        this.service = ralsaVoServiceHost;
    }
}
