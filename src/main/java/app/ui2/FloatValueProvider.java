/*
 * Wraps a ScanProgress so each invoke reads its progress field at that moment and returns it boxed
 * as a Float; both switch branches do the same.
 */
package app.ui2;

import app.config.ScanProgress;

public final class FloatValueProvider implements l8.a_2 {
    public final int $r8$classId;
    public final ScanProgress source;

    public FloatValueProvider(ScanProgress progressState, int i) {
        this.$r8$classId = i;
        this.source = progressState;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return Float.valueOf(this.source.progress);
            default:
                return Float.valueOf(this.source.progress);
        }
    }
}
