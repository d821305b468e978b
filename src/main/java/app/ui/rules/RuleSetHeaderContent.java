/*
 * Forwards the stored icon, title, subtitle and tint to TrafficComponents.statRow when invoked
 * with a composer. The changed value comes from s0.d_2.X(3073) rather than from the incoming
 * integer, which is only dereferenced.
 */
package app.ui.rules;

public final class RuleSetHeaderContent implements l8.e_2 {
    public final r1.e_2 icon;
    public final String title;
    public final String subtitle;
    public final long tint;

    public RuleSetHeaderContent(r1.e_2 icon, String title, String subtitle, long tint, int flags) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.tint = tint;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        s0.o_2 composer = (s0.o_2) p1;
        ((Integer) p2).getClass();
        int changed = s0.d_2.X(3073);
        TrafficComponents.statRow(icon, title, subtitle, tint, composer, changed);
        return x7.m_2.a;
    }
}
