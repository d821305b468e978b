/*
 * Shared EMPTY instance of an ImportSource subtype that adds nothing.
 */
package app.config;

public final class EmptyRouteStep extends ImportSource {

    public static final EmptyRouteStep EMPTY = new EmptyRouteStep();
}
