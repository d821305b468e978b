/*
 * Stateless object reached through the shared INSTANCE field.
 */
package app.background;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
}
