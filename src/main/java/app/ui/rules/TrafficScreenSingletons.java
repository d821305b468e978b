package app.ui.rules;

/** Fixed content lambdas of the traffic screen. */
public final class TrafficScreenSingletons {
    /** The no-data card's content: ComposeLambdas' default body (the traffic-stats empty state). */
    public static final a1.c_2 placeholderContent = new a1.c_2(-1497182473, new ComposeLambdas(27), false);

    private TrafficScreenSingletons() {
    }
}
