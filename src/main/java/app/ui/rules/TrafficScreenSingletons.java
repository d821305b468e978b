package app.ui.rules;

/** Fixed content lambdas of the traffic screen. */
public final class TrafficScreenSingletons {
    /** The no-data card's content (TrafficCards.TrafficPlaceholder). */
    public static final l8.f_2 placeholderContent = new Placeholder();

    private TrafficScreenSingletons() {
    }

    static final class Placeholder implements l8.f_2 {
        @Override
        public final Object f(Object scope, Object composer, Object changed) {
            TrafficCards.TrafficPlaceholder((s0.o_2) composer, 0);
            return x7.m_2.a;
        }
    }
}
