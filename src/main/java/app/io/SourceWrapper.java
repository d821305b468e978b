/*
 * Source with two shapes chosen by kind. It either delegates reads and close to another
 * SourceWrapper between AsyncTimeout enter and exit calls, or fills the sink Buffer's tail segment
 * straight from an InputStream after checking a Timeout. The meaning of primary and secondary
 * depends on kind, so every method switches on kind before casting them. Checked exceptions leave
 * undeclared through sneakyThrow.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;

import okio.Source;

import shared.IconsOutlined;

// Kind 0: primary is the AsyncTimeout, secondary the wrapped source.
// Kind 1: primary is the InputStream, secondary its Timeout.
public final class SourceWrapper implements Source {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * Nothing checks that the two objects match kind; a mismatch appears only as a
     * ClassCastException when a method first casts them.
     */
    public SourceWrapper(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final long read(long byteCount, Buffer sink) {
        try {
            // The read size never exceeds byteCount.
            switch (this.kind) {
                case 0: {
                    AsyncTimeout timeout = (AsyncTimeout) this.primary;
                    SourceWrapper wrapped = (SourceWrapper) this.secondary;
                    timeout.enter();
                    long result;
                    try {
                        result = wrapped.read(byteCount, sink);
                    } catch (Throwable th) {
                        if (th instanceof IOException) {
                            // An IOException is wrapped in a timeout exception only when exit
                            // reports the timeout fired.
                            throw timeout.exit() ? timeout.newTimeoutException((IOException) th) : th;
                        }
                        timeout.exit();
                        throw th;
                    }
                    // A read that succeeded still fails if the timeout fired while it ran, and the
                    // bytes already added to sink stay there.
                    if (timeout.exit()) {
                        throw timeout.newTimeoutException(null);
                    }
                    return result;
                }
                default:
                    try {
                        ((Timeout) this.secondary).throwIfReached();
                        Segment tail = sink.writableSegment(1);
                        // Reads no further than the end of the segment array. For example,
                        // tail.limit 8000 and byteCount 1000 allow at most 192 bytes.
                        int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
                        int bytesRead = ((InputStream) this.primary).read(tail.data, tail.limit, maxToCopy);
                        long result;
                        if (bytesRead == -1) {
                            // At end of stream, a tail that received no bytes is popped, sink.head
                            // is set from pop, and the segment is recycled.
                            if (tail.pos == tail.limit) {
                                sink.head = tail.pop();
                                SegmentPool.recycle(tail);
                            }
                            result = -1L;
                        } else {
                            // The segment limit and the buffer size grow by the count actually
                            // read, which may be less than maxToCopy.
                            tail.limit += bytesRead;
                            sink.size += bytesRead;
                            result = bytesRead;
                        }
                        return result;
                    } catch (AssertionError e) {
                        // Only AssertionErrors that IconsOutlined.isWrappableAssertion accepts
                        // become an IOException; the rest propagate unchanged.
                        if (IconsOutlined.isWrappableAssertion(e)) {
                            throw new IOException(e);
                        }
                        throw e;
                    }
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
                    AsyncTimeout timeout = (AsyncTimeout) this.primary;
                    SourceWrapper wrapped = (SourceWrapper) this.secondary;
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
                    ((InputStream) this.primary).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        // Kind 0 returns the AsyncTimeout held in primary; kind 1 returns the Timeout held in
        // secondary.
        switch (this.kind) {
            case 0:
                return (AsyncTimeout) this.primary;
            default:
                return (Timeout) this.secondary;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.source(" + this.secondary + ")";
            default:
                return "source(" + this.primary + ")";
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
