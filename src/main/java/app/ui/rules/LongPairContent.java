/*
 * Each call of j passes the two stored long values, the received composer and the result of
 * s0.d_2.X(1) to TrafficComponents.colorLegend, then returns x7.m_2.a.
 */
package app.ui.rules;

public final class LongPairContent implements l8.e_2 {
    public final long first;
    public final long second;

    public LongPairContent(long first, long second, int variant) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        s0.o_2 composer = (s0.o_2) composerArg;
        ((Integer) changedArg).intValue();
        int cParamsComputation = s0.d_2.X(1);
        TrafficComponents.colorLegend(this.first, this.second, composer, cParamsComputation);
        return x7.m_2.a;
    }
}
