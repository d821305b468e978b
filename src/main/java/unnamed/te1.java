/*
 * Cancellation exception that carries an int code and a CancelSource owner.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class te1 extends CancellationException {
    public final int code;
    public final CancelSource owner;

    public te1(int i, CancelSource owner) {
        this.code = i;
        this.owner = owner;
    }
}
