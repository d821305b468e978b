/*
 * Three separate shared instances, IO, Default and Main, are each built with the no-argument
 * constructor.
 */
package app.config;

public final class ConfigDispatchers extends n9.d_2 {
    public static final ConfigDispatchers IO = new ConfigDispatchers();

    public static final ConfigDispatchers Default = new ConfigDispatchers();
    public static final ConfigDispatchers Main = new ConfigDispatchers();
}
