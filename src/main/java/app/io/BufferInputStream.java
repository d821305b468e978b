/*
 * Adapts a BufferedSource to java.io.InputStream, and kind chooses the backing. Kind 0 reads
 * straight from a Buffer. Any other kind reads from a RealBufferedSource, which refills its buffer
 * from its upstream source in 8192-byte requests. Each method switches on kind and casts source to
 * match. In the refilling case, each method except close checks the closed flag first and throws
 * an IllegalStateException if it is set.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;

import errors.CoroutineErrors;
import shared.Checks;

public final class BufferInputStream extends InputStream {
    /**
     * 0 means source is a Buffer and anything else means a RealBufferedSource; every cast below
     * relies on the caller passing a matching pair.
     */
    public final int kind;
    public final BufferedSource source;

    public BufferInputStream(BufferedSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int available() {
        switch (this.kind) {
            case 0:
                // Clamps the long size to int range, so a buffer holding more than
                // Integer.MAX_VALUE bytes reports Integer.MAX_VALUE.
                return (int) Math.min(((Buffer) this.source).size, (long) Integer.MAX_VALUE);
            default:
                RealBufferedSource realSource = (RealBufferedSource) this.source;
                if (!realSource.closed) {
                    // Counts only bytes already buffered and never pulls from upstream, so 0 does
                    // not mean end of stream.
                    return (int) Math.min(realSource.buffer.size, (long) Integer.MAX_VALUE);
                }
                CoroutineErrors.throwIllegalState("closed");
                return 0;
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.kind) {
            case 0:
                // Closing a view over a plain Buffer does nothing, and the buffer stays readable.
                return;
            default:
                ((RealBufferedSource) this.source).close();
                return;
        }
    }

    @Override
    public final int read() {
        Buffer buffer;
        RealBufferedSource realSource;
        switch (this.kind) {
            case 0:
                buffer = (Buffer) this.source;
                // Masking to 0..255 means a stored byte of -1 is returned as 255, so it is never
                // confused with the -1 end-of-stream result.
                return buffer.size > 0 ? buffer.readByte() & 255 : -1;
            default:
                realSource = (RealBufferedSource) this.source;
                buffer = realSource.buffer;
                if (!realSource.closed) {
                    // Refills only when the buffer is empty; upstream returning -1 at that point
                    // is the only end-of-stream signal.
                    if (buffer.size == 0L && realSource.source.read(8192L, buffer) == -1) {
                        return -1;
                    }
                    return buffer.readByte() & 255;
                }
                CoroutineErrors.throwIllegalState("closed");
                return 0;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return this.source + ".inputStream()";
            default:
                return this.source + ".inputStream()";
        }
    }

    @Override
    public final int read(byte[] sink, int offset, int byteCount) {
        Buffer buffer;
        RealBufferedSource realSource;
        switch (this.kind) {
            case 0:
                return ((Buffer) this.source).read(sink, offset, byteCount);
            default:
                realSource = (RealBufferedSource) this.source;
                buffer = realSource.buffer;
                if (!realSource.closed) {
                    // The arguments are validated before any refill, so a bad range fails even
                    // when upstream has no data left.
                    Checks.checkOffsetAndCount((long) sink.length, (long) offset, (long) byteCount);
                    if (buffer.size == 0L && realSource.source.read(8192L, buffer) == -1) {
                        return -1;
                    }
                    // May return fewer than byteCount bytes; it never waits for a second upstream
                    // read to fill the array.
                    return buffer.read(sink, offset, byteCount);
                }
                CoroutineErrors.throwIllegalState("closed");
                return 0;
        }
    }
}
