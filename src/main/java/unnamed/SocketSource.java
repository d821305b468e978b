/*
 * Adapts a socket's input stream to the ByteSource contract by reading into the tail segment of a
 * SegmentBuffer. Both read and close wrap their blocking socket calls between timeout.enter() and
 * timeout.exit(), and turn a timed-out exit into the watch's timeout exception. close shares the
 * AtomicInteger closeFlags in ChipData: this class sets only bit 2, and the whole socket is closed
 * only when the flags reach 3. Checked exceptions leave through sneakyThrow, so neither override
 * has to declare them.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSource implements ByteSource {
    public final ChipData state;
    public final InputStream input;
    public final SocketTimeoutWatch timeout;

    public SocketSource(ChipData state) throws IOException {
        this.state = state;
        Socket socket = (Socket) state.socket;
        this.input = socket.getInputStream();
        this.timeout = new SocketTimeoutWatch(socket);
    }

    @Override
    public IoTimeout getTimeout() {
        return this.timeout;
    }

    @Override
    public void close() {
        try {
            ChipData state = this.state;
            SocketTimeoutWatch timeout = this.timeout;
            timeout.enter();
            // Set only when this call shut the input down or closed the socket.
            boolean shutDown = false;
            try {
                try {
                    AtomicInteger stateRef = (AtomicInteger) state.closeFlags;
                    Socket socket = (Socket) state.socket;
                    // This throws NullPointerException before any flag changes if the ChipData has
                    // no closeFlags.
                    stateRef.getClass();

                    // Bit 2 marks the input side; once both bits are set (3) the whole socket is closed.
                    int newState;
                    // This is a compare-and-set loop, so concurrent closers agree on a single
                    // winner. For example, current 0 becomes 2 and only the input is shut down;
                    // current 1 becomes 3 and the socket is closed. If bit 2 is already set,
                    // newState stays 0 and this call does nothing.
                    while (true) {
                        int current = stateRef.get();
                        if ((current & 2) != 0) {
                            newState = 0;
                            break;
                        }
                        newState = current | 2;
                        if (stateRef.compareAndSet(current, newState)) {
                            break;
                        }
                    }

                    if (newState != 0) {
                        if (newState != 3) {
                            if (!socket.isClosed() && !socket.isInputShutdown()) {
                                try {
                                    socket.shutdownInput();
                                } catch (UnsupportedOperationException unused) {
                                    this.input.close();
                                }
                                shutDown = true;
                            }
                        } else {
                            socket.close();
                            shutDown = true;
                        }
                    }
                } catch (IOException e) {
                    throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                }
            } catch (Throwable t) {
                timeout.exit();
                throw t;
            }
            // A timeout is reported only when this call actually shut the input down or closed the
            // socket, so a repeated close never raises it.
            if (timeout.exit() && shutDown) {
                throw timeout.newTimeoutException(null);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public long read(long byteCount, SegmentBuffer sink) {
        try {
            sink.getClass();
            SocketTimeoutWatch timeout = this.timeout;
            // A deadline that has already passed fails here, before any segment is taken from the
            // pool.
            timeout.throwIfReached();
            BufferSegment tail = sink.writableSegment(1);
            // The read is capped at the free room in the 8192-byte tail segment. For example, with
            // limit 8000 at most 192 bytes are read.
            int min = (int) Math.min(byteCount, 8192 - tail.limit);
            int result;
            try {
                timeout.enter();
                try {
                    try {
                        result = this.input.read(tail.data, tail.limit, min);
                    } catch (IOException e) {
                        throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                    }
                } catch (Throwable t) {
                    timeout.exit();
                    throw t;
                }
                if (timeout.exit()) {
                    throw timeout.newTimeoutException(null);
                }
            } catch (AssertionError e) {
                // An AssertionError that SocketErrors.isSocketFailure accepts is rewrapped as an
                // IOException; any other AssertionError propagates unchanged.
                if (SocketErrors.isSocketFailure(e)) throw new IOException(e);
                throw e;
            }
            if (result == -1) {
                // At end of stream, a tail segment that holds no unread bytes is unlinked and
                // recycled, so the buffer keeps no empty segment from this call.
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop();
                    BufferSegmentPool.recycle(tail);
                }
                return -1L;
            }
            // Advancing limit and size together keeps the buffer's byte count in step with its
            // segments.
            tail.limit += result;
            sink.size += (long) result;
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String toString() {
        return "source(" + ((Socket) this.state.socket) + ')';
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without being declared; the
     * RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
