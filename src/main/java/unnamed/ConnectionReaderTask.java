/*
 * Reads HTTP/2 frames for a connection until the stream ends, then always closes the connection
 * with error codes that reflect how reading finished.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectionReaderTask implements Function0 {
    public final FrameReader reader;
    public final Http2Connection connection;

    public ConnectionReaderTask(Http2Connection connection, FrameReader reader) {
        this.connection = connection;
        this.reader = reader;
    }

    public final Object invoke() {
        ErrorCode connectionError = ErrorCode.INTERNAL_ERROR;
        ErrorCode streamError = ErrorCode.INTERNAL_ERROR;
        Http2Connection conn = this.connection;
        FrameReader r = this.reader;
        IOException ioerr = null;
        try {
            // The first read requires the SETTINGS preface; without it, the task fails with a
            // protocol error. This object is passed as the frame handler.
            if (!r.nextFrame(true, this)) {
                throw new IOException("Required SETTINGS preface not received");
            }
            while (true) {
                boolean nonempty = r.nextFrame(false, this);
                if (!nonempty) {
                    break;
                }
            }
            // A clean end of input closes the connection with NO_ERROR and cancels any open
            // streams.
            connectionError = ErrorCode.NO_ERROR;
            streamError = ErrorCode.CANCEL;
        } catch (IOException ee) {
            connectionError = ErrorCode.PROTOCOL_ERROR;
            streamError = ErrorCode.PROTOCOL_ERROR;
            ioerr = ee;
        } finally {
            // Runs on every exit. If a non-IO exception escapes, the codes are still
            // INTERNAL_ERROR and no cause is passed, and that exception propagates once both
            // resources are closed.
            conn.close(connectionError, streamError, ioerr);
            Closeables.closeQuietly(r);
        }
        return Unit.INSTANCE;
    }
}
