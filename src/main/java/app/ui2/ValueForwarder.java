/*
 * Reads the current value of source and passes it to callback.k. Variant 0 forwards it as a
 * String, while any other variant first converts the List it holds into a Set through
 * AppRulesKt.parseAppInfoSet.
 */
package app.ui2;

import java.util.List;
import java.util.Set;

import app.ui.rules.AppRulesKt;

public final class ValueForwarder implements l8.a_2 {
    public final int variant;
    public final l8.c_2 callback;
    public final s0.s0_2 source;

    public ValueForwarder(l8.c_2 callback, s0.s0_2 source, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.k((String) this.source.getValue());
                return x7.m_2.a;
            default:
                Set appInfoSet = AppRulesKt.parseAppInfoSet((List) this.source.getValue());
                this.callback.k(appInfoSet);
                return x7.m_2.a;
        }
    }
}
