/*
 * Sink that either forwards each operation to another SinkWrapper between AsyncTimeout enter and
 * exit calls, or copies buffered segments into an OutputStream and checks the timeout before each
 * copy. The write, flush and close methods all switch on kind. In kind 0, when timeout.exit()
 * returns true, a normal finish becomes a timeout exception, and an IOException becomes the cause
 * of that timeout exception. Checked exceptions leave unchanged through sneakyThrow.
 */
package app.io;

import java.io.IOException;
import java.io.OutputStream;

import okio.Sink;

import shared.Checks;

// Kind 0 forwards to another sink under an async timeout; kind 1 writes to an OutputStream.
public final class SinkWrapper implements Sink {
    public final int kind;
    public final Object target;
    public final AsyncTimeout timeout;

    public SinkWrapper(OutputStream target, AsyncTimeout timeout) {
        this.kind = 1;
        this.target = target;
        this.timeout = timeout;
    }

    /**
     * The target must itself be a SinkWrapper, because write, flush and close cast it to one.
     */
    public SinkWrapper(AsyncTimeout timeout, SinkWrapper target) {
        this.kind = 0;
        this.timeout = timeout;
        this.target = target;
    }

    @Override
    public final void write(long byteCount, Buffer source) {
        try {
            switch (this.kind) {
                case 0:
                    // Checks byteCount against source.size through Checks.checkOffsetAndCount
                    // before any bytes move.
                    Checks.checkOffsetAndCount(source.size, 0L, byteCount);
                    while (true) {
                        long toWrite = 0;
                        if (byteCount <= 0) {
                            return;
                        }
                        Segment head = source.head;
                        // Sums whole segment lengths from the head until byteCount or at least
                        // 65536 bytes is reached, so a chunk can overshoot 65536 by less than one
                        // segment. For example, byteCount 100000 with full 8192-byte segments
                        // gives chunks of 65536 and then 34464.
                        while (true) {
                            if (toWrite >= 65536L) {
                                break;
                            }
                            toWrite += (long) (head.limit - head.pos);
                            if (toWrite >= byteCount) {
                                toWrite = byteCount;
                                break;
                            }
                            head = head.next;
                        }
                        SinkWrapper wrapped = (SinkWrapper) this.target;
                        AsyncTimeout timeout = this.timeout;
                        // Each chunk gets its own enter and exit pair, so the timeout covers one
                        // chunk at a time rather than the whole write.
                        timeout.enter();
                        try {
                            wrapped.write(toWrite, source);
                        } catch (Throwable th) {
                            if (th instanceof IOException) {
                                // An IOException thrown after the timeout fired is replaced by a
                                // timeout exception that wraps it. Otherwise the original
                                // exception is rethrown.
                                throw timeout.exit() ? timeout.newTimeoutException((IOException) th) : th;
                            }
                            // Exit still runs for non-IO throwables so enter and exit stay paired
                            // before rethrowing.
                            timeout.exit();
                            throw th;
                        }
                        // A chunk that finished still fails with a cause-less timeout exception if
                        // exit reports the timeout fired.
                        if (timeout.exit()) {
                            throw timeout.newTimeoutException(null);
                        }
                        // The wrapped write has already consumed these bytes from source, so the
                        // next pass starts again at source.head.
                        byteCount -= toWrite;
                    }
                default:
                    Checks.checkOffsetAndCount(source.size, 0L, byteCount);
                    while (byteCount > 0) {
                        // Checked before every segment, so a long copy can stop between two
                        // segments.
                        this.timeout.throwIfReached();
                        Segment head = source.head;
                        // Copies at most what remains in the head segment. For example, byteCount
                        // 10000 with an 8192-byte head copies 8192 bytes and then 1808 bytes from
                        // the next segment.
                        int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
                        ((OutputStream) this.target).write(head.data, head.pos, toCopy);
                        // The segment position, remaining count and buffer size are all updated
                        // before the next stream write, so source stays consistent if that write
                        // throws.
                        head.pos += toCopy;
                        byteCount -= toCopy;
                        source.size -= toCopy;
                        // A drained head is unlinked and handed to SegmentPool for reuse.
                        if (head.pos == head.limit) {
                            source.head = head.pop();
                            SegmentPool.recycle(head);
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself; this outer throw is never reached and exists only to
            // end the branch under Java's flow rules.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            switch (this.kind) {
                case 0: {
                    SinkWrapper wrapped = (SinkWrapper) this.target;
                    AsyncTimeout timeout = this.timeout;
                    timeout.enter();
                    try {
                        wrapped.flush();
                    } catch (Throwable th) {
                        if (th instanceof IOException) {
                            throw timeout.exit() ? timeout.newTimeoutException((IOException) th) : th;
                        }
                        timeout.exit();
                        throw th;
                    }
                    if (timeout.exit()) {
                        throw timeout.newTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((OutputStream) this.target).flush();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        try {
            switch (this.kind) {
                case 0: {
                    SinkWrapper wrapped = (SinkWrapper) this.target;
                    AsyncTimeout timeout = this.timeout;
                    timeout.enter();
                    try {
                        wrapped.close();
                    } catch (Throwable th) {
                        if (th instanceof IOException) {
                            throw timeout.exit() ? timeout.newTimeoutException((IOException) th) : th;
                        }
                        timeout.exit();
                        throw th;
                    }
                    if (timeout.exit()) {
                        throw timeout.newTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((OutputStream) this.target).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        // Both kinds return the same AsyncTimeout field.
        switch (this.kind) {
            case 0:
                return this.timeout;
            default:
                return this.timeout;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.sink(" + this.target + ")";
            default:
                return "sink(" + this.target + ")";
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
