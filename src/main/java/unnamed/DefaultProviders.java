/*
 * Static providers created at class load: primaryLoader wraps IntMinFunction.minFunction,
 * secondaryLoader computes from DefaultValueFunction, and sharedScheduler wraps a ClientFactory
 * built with 3.
 */
package unnamed;

public abstract class DefaultProviders {
    public static final StaticProvider primaryLoader = new StaticProvider(IntMinFunction.minFunction);
    public static final ComputedProvider secondaryLoader = new ComputedProvider(DefaultValueFunction.INSTANCE);
    public static final ClassificationConfig sharedScheduler;

    static {
        ProviderFactory.create(new ClientFactory(2));
        sharedScheduler = new ClassificationConfig(new ClientFactory(3));
    }
}
