/*
 * Reads one stream's incoming bytes out of readBuffer, with the FramedStream as the shared lock.
 * read waits on that lock while nothing is buffered, and close sets closed and calls notifyAll to
 * wake such a waiter. Every byte handed out is counted in the stream's readBytes, and once the
 * unacknowledged amount reaches half the connection's initial window, a window update is queued.
 * close instead discards the unread bytes and passes their count to connection flow control.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.Unit;

public final class PipeSource implements ByteSource {
    /**
     * Written by close and read by read, both while holding the pipe's lock.
     */
    public boolean closed;
    public final FramedStream pipe;
    public final long streamId;
    /**
     * When true, an empty buffer ends the read with -1 instead of waiting, and a stream error is
     * no longer reported.
     */
    public boolean sourceExhausted;
    public final DataBuffer receiveBuffer = new DataBuffer();
    public final DataBuffer readBuffer = new DataBuffer();

    public PipeSource(FramedStream pipe, long streamId, boolean sourceExhausted) {
        this.pipe = pipe;
        this.streamId = streamId;
        this.sourceExhausted = sourceExhausted;
    }

    @Override
    public final IoTimeout timeout() {
        return this.pipe.readTimeout;
    }

    @Override
    public void close() {
        long size;
        FramedStream pipe = this.pipe;
        synchronized (pipe) {
            this.closed = true;
            DataBuffer sink = this.readBuffer;
            size = sink.size;
            sink.skip(size);
            // Wakes a read blocked in wait(), which then finds closed set and throws "stream
            // closed".
            pipe.notifyAll();
            Unit unit = Unit.INSTANCE;
        }
        // The discarded count goes to the connection outside the lock; 3000 unread bytes means
        // updateFlowControl(3000).
        if (size > 0) {
            FramedStream pipe2 = this.pipe;
            TimeZone timeZone = TimeUtils.UTC;
            pipe2.connection.updateFlowControl(size);
        }
        this.pipe.cancelIfNecessary();
    }

    // Delivers at most 8192 bytes per call from the read buffer, waiting while it is empty.
    @Override
    public final long read(long byteCount, DataBuffer sink) {
        try {
            sink.getClass();
            boolean tryAgain;
            IOException errorException;
            long read;
            do {
                FramedStream stream = this.pipe;
                synchronized (stream) {
                    stream.connection.getClass();
                    FramedSink streamSink = stream.sink;
                    tryAgain = true;
                    // The read timeout is entered only when the stream's sink is closed or
                    // finished, and the finally block exits it under the same condition.
                    boolean doReadTimeout = streamSink.closed || streamSink.finished;
                    if (doReadTimeout) {
                        stream.readTimeout.enter();
                    }
                    try {
                        // A stream error is reported only while the source is not exhausted; the
                        // stored errorException is preferred, otherwise a StreamResetError is
                        // built from the error code.
                        if (stream.errorCode() != null && !this.sourceExhausted) {
                            errorException = stream.errorException;
                            if (errorException == null) {
                                errorException = new StreamResetError(Objects.requireNonNull(stream.errorCode()));
                            }
                        } else {
                            errorException = null;
                        }
                        if (this.closed) {
                            throw new IOException("stream closed");
                        }
                        DataBuffer buffer = this.readBuffer;
                        long size = buffer.size;
                        if (size > 0L) {
                            // Buffered data is served even when an error is pending; with 20000
                            // bytes buffered, one call returns 8192.
                            read = buffer.read(Math.min(Math.min(byteCount, 8192L), size), sink);
                            WindowCounter.update(stream.readBytes, read, 0L, 2);
                            long unacknowledged = stream.readBytes.unacknowledged();
                            // With an initial window size of 65536, an update is queued once 32768
                            // bytes are unacknowledged, and that amount is then recorded as
                            // acknowledged.
                            if (errorException == null && unacknowledged >= stream.connection.localSettings.initialWindowSize() / 2) {
                                stream.connection.writeWindowUpdateLater(stream.id, unacknowledged);
                                WindowCounter.update(stream.readBytes, 0L, unacknowledged, 1);
                            }
                            tryAgain = false;
                        } else if (!this.sourceExhausted && errorException == null) {
                            try {
                                // wait() releases the lock until close or another notify, and the
                                // loop then checks again; an interrupt is restored on the thread
                                // before InterruptedIOException is thrown.
                                stream.wait();
                                read = -1L;
                            } catch (InterruptedException interrupted) {
                                Thread.currentThread().interrupt();
                                throw new InterruptedIOException();
                            }
                        } else {
                            read = -1L;
                            tryAgain = false;
                        }
                    } finally {
                        if (doReadTimeout) {
                            stream.readTimeout.exit();
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
                this.pipe.connection.flowControlListener.getClass();
            } while (tryAgain);
            if (read != -1L) {
                return read;
            }
            // An error is thrown only when nothing was read, so bytes buffered earlier are
            // delivered first.
            if (errorException != null) {
                throw errorException;
            }
            return -1L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
