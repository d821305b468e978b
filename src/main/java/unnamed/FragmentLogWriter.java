/*
 * Turns written characters into debug log entries under the fixed tag FragmentManager, buffering
 * until a newline, flush or close.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

/** Writes text to the debug log, one log entry per line. */
public final class FragmentLogWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);

    public final String tag;

    public FragmentLogWriter() {
        this.tag = "FragmentManager";
    }

    @Override
    public final void close() {
        flushBuffer();
    }

    @Override
    public final void flush() {
        flushBuffer();
    }

    public final void flushBuffer() {
        if (this.buffer.length() > 0) {
            Log.d(this.tag, this.buffer.toString());
            this.buffer.delete(0, this.buffer.length());
        }
    }

    @Override
    public final void write(char[] cbuf, int off, int len) {
        for (int i = 0; i < len; i++) {
            char c = cbuf[off + i];
            // The newline itself is dropped, and an empty line logs nothing because flushBuffer
            // skips an empty buffer. A trailing partial line waits until flush or close.
            if (c == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
