/*
 * Supplies a value on demand, chosen by variant. Variant 0 creates a network client from value.
 * Variant 1 gives a state holding whether value is positive. Otherwise it gives a state with value
 * as text, or "60" when value is zero or negative, so 15 gives "15" and 0 gives "60".
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DelaySupplier implements Function0 {
    public final int variant;
    public final int value;

    public DelaySupplier(int value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        int delaySeconds = this.value;
        switch (variant) {
            case 0:
                ClientPool pool = NetworkClientManager.defaultPool;
                Long l = 60L;
                return NetworkClientManager.createClient(this.value, 10L, 10L, 10L, l);
            case 1:
                return StringUtils2.stateOf(delaySeconds > 0);
            default:
                return StringUtils2.stateOf(delaySeconds > 0 ? String.valueOf(delaySeconds) : "60");
        }
    }
}
