/*
 * Cancellation exception for timeouts: 500 gives "Timed out waiting for 500 ms". fillInStackTrace
 * installs b84.K rather than capturing a trace.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ti2 extends CancellationException {
    public ti2(long timeMillis) {
        super("Timed out waiting for " + timeMillis + " ms");
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(b84.K);
        return this;
    }
}
