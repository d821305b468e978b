/*
 * A Cancellable whose start and cancel do nothing, shared as NO_OP.
 */
package unnamed;

public final class NoOpCancellable implements Cancellable {
    public static final NoOpCancellable NO_OP = new NoOpCancellable();

    @Override
    public final void start() {
    }

    @Override
    public final void cancel() {
    }
}
