/*
 * Wraps a ByteSource for a call and counts the bytes it passes through. It fails with
 * ProtocolException once the count exceeds expectedBytes, where -1 means no length check.
 * Completion, end of stream, close or failure, is reported to the call at most once through
 * finishWith, guarded by reported. Checked IOExceptions leave read and close without being
 * declared, through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class ContentLengthSource implements ByteSource {
    public final ContinuationQueue call;
    public long bytesRead;
    public final ByteSource delegate;
    public boolean firstRead;
    public final boolean isRequest;
    public boolean closed;
    public final long expectedBytes;
    public boolean reported;

    public ContentLengthSource(ContinuationQueue call, ByteSource delegate, long expectedBytes, boolean isRequest) {
        this.call = call;
        this.delegate = delegate;
        this.expectedBytes = expectedBytes;
        this.isRequest = isRequest;
        this.firstRead = true;
        // An empty body is reported complete at construction, before any read or close.
        if (expectedBytes == 0L) {
            this.finishWith(null);
        }
    }

    @Override
    public IoTimeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() {
        try {
            // The closed flag makes repeat closes do nothing; a failing delegate close is reported
            // through finishWith and then rethrown.
            if (!this.closed) {
                this.closed = true;
                try {
                    this.closeDelegate();
                    this.finishWith(null);
                } catch (IOException e) {
                    throw this.finishWith(e);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public long read(long limit, DataBuffer sink) {
        try {
            if (!this.closed) {
                try {
                    long read = this.delegate.read(limit, sink);
                    // Only the first read touches the event listener; finishWith clears the same
                    // flag, so it is touched at most once.
                    if (this.firstRead) {
                        this.firstRead = false;
                        ((NetworkCall) this.call.callObject).eventListener.getClass();
                    }
                    // End of stream counts as normal completion even when fewer than expectedBytes
                    // arrived.
                    if (read == -1L) {
                        this.finishWith(null);
                        return -1L;
                    }
                    long bytesRead = this.bytesRead + read;
                    long expectedBytes = this.expectedBytes;
                    // With 100 expected and 90 already read, a read of 20 gives 110 and throws.
                    // ProtocolException is an IOException, so the catch below reports it.
                    if (expectedBytes != -1L && bytesRead > expectedBytes) {
                        throw new ProtocolException("expected " + this.expectedBytes + " bytes but received " + bytesRead);
                    }
                    // The count is stored only after the check passes.
                    this.bytesRead = bytesRead;
                    ContinuationQueue queue = this.call;
                    StreamCodec codec = (StreamCodec) queue.codec;
                    // The call is also completed early once the codec reports it has finished,
                    // without waiting for -1.
                    if (codec.isFinished()) {
                        this.finishWith(null);
                    }
                    return read;
                } catch (IOException e) {
                    throw this.finishWith(e);
                }
            }
            // Reading after close always fails.
            ValueDispatcher.throwIllegalState("closed");
            return 0L;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void closeDelegate() throws IOException {
        try {
            this.delegate.close();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the cause so callers can write throw finishWith(e). After the first report, later
     * calls skip reporting and return the cause unchanged.
     */
    public final IOException finishWith(IOException cause) {
        if (this.reported) {
            return cause;
        }
        this.reported = true;
        if (cause == null && this.firstRead) {
            this.firstRead = false;
            ((NetworkCall) this.call.callObject).eventListener.getClass();
        }
        // The IOException that comes back from complete is what callers rethrow.
        return ContinuationQueue.complete(this.call, this.isRequest, cause, 8);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "(" + this.delegate + ")";
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
