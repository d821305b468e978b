/*
 * Stateless ImportSource with one shared INSTANCE; it carries no fields.
 */
package app.config;

public final class IdleState extends ImportSource {
    public static final IdleState INSTANCE = new IdleState();
}
