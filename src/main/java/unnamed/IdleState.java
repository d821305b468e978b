/*
 * Stateless singleton whose only behavior is the fixed string form "Idle()".
 */
package unnamed;

public final class IdleState extends ButtonHelper {
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public final String toString() {
        return "Idle()";
    }
}
