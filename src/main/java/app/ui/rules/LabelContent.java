/*
 * Holds one legend entry's latency, title, fraction and summary, and on each call of j renders
 * them through TrafficComponents.legendItem with the composer it receives; the trailing int
 * constructor argument is not stored.
 */
package app.ui.rules;

public final class LabelContent implements l8.e_2 {
    public final long latencyMs;
    public final String title;
    public final float fraction;
    public final String summary;

    public LabelContent(long latencyMs, String title, float fraction, String summary, int i) {
        this.latencyMs = latencyMs;
        this.title = title;
        this.fraction = fraction;
        this.summary = summary;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        s0.o_2 composer = (s0.o_2) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed but not used; the changed value passed on comes from
        // s0.d_2.X(1) instead.
        int changed = s0.d_2.X(1);
        TrafficComponents.legendItem(latencyMs, title, fraction, summary, composer, changed);
        return x7.m_2.a;
    }
}
