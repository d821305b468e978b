/*
 * Returns a value from a LatencyResult2 on each call. Ids 0 and 2 read its state's current value,
 * while 1 and any other id call compute(). The id is fixed at construction, so each instance
 * always takes the same path.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DelegateGetter implements Function0 {
    public final int switchId;
    public final LatencyResult2 bodyProcessor;

    public DelegateGetter(LatencyResult2 latencyResult2, int switchId) {
        this.switchId = switchId;
        this.bodyProcessor = latencyResult2;
    }

    @Override
    public final Object invoke() {
        int switchId = this.switchId;
        LatencyResult2 latencyResult2 = this.bodyProcessor;
        switch (switchId) {
            case 0:
                return latencyResult2.state.getValue();
            case 1:
                return latencyResult2.compute();
            case 2:
                return latencyResult2.state.getValue();
            default:
                return latencyResult2.compute();
        }
    }
}
