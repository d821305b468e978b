/*
 * Reads a Uri through the content resolver in one of two modes. Mode 0 returns the length reported
 * by its asset file descriptor, and every other mode returns the content as text, capped at 1 MiB.
 * b copies the task with the same context and uri for a new continuation, j builds that copy and
 * runs o on it, and o does the read. Every throwable raised inside o is rethrown as is through
 * sneakyThrow.
 */
package app.ui.rules;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.brivetia.ralsavo.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class UriReader
extends d8.j
implements l8.e_2 {
    public UriReader(Context $context, Uri $uri, b8.d_2 continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        context = $context;
        uri = $uri;
    }

    public final Context context;
    public final Uri uri;
    public final int mode;

    @Override
    public final b8.d_2 b(b8.d_2 continuation, Object object) {
        switch (mode) {
            default: {
                // b keeps mode 0 and maps every other mode to 1, so the copy still takes the text
                // branch of o.
                return new UriReader(context, uri, continuation, 1);
            }
            case 0: 
        }
        return new UriReader(context, uri, continuation, 0);
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        switch (mode) {
            default: {
                return ((UriReader) this.b((b8.d_2) continuation, scope)).o(x7.m_2.a);
            }
            case 0: 
        }
        return ((UriReader) this.b((b8.d_2) continuation, scope)).o(x7.m_2.a);
    }

    @Override
    public final Object o(Object object) {
        try {
            switch (mode) {
                case 0: {
                    n0.d_2.I(object);
                    // Returns -1 when no descriptor opens; getLength can also report -1 itself.
                    // The descriptor is closed only after a successful read. On failure b5.t_2.q
                    // gets it and the throwable is rethrown.
                    AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
                    long length;
                    if (descriptor != null) {
                        try {
                            length = descriptor.getLength();
                        } catch (Throwable throwable) {
                            b5.t_2.q(descriptor, throwable);
                            throw throwable;
                        }
                        descriptor.close();
                    } else {
                        length = -1L;
                    }
                    return length;
                }
                default: {
                    n0.d_2.I(object);
                    InputStream it = context.getContentResolver().openInputStream(uri);
                    if (it != null) {
                        String text;
                        try {
                            byte[] buffer = new byte[8192];
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            int total = 0;
                            int bytesRead;
                            do {
                                // A read of 0 or -1 bytes ends the loop.
                                if ((bytesRead = it.read(buffer)) <= 0) break;
                                // Imported content is capped at 1 MiB
                                if ((total += bytesRead) > 1048576) {
                                    throw new IllegalArgumentException(context.getString(R.string.profiles_import_content_too_large));
                                }
                                // The total is checked before writing. A stream of exactly 1048576
                                // bytes, which is 128 full buffers, passes, while one more byte
                                // throws before it is copied.
                                out.write(buffer, 0, bytesRead);
                            } while (true);
                            // Decodes the bytes with the charset named by u8.a_2.a.
                            text = out.toString(u8.a_2.a.name());
                        } catch (Throwable throwable) {
                            b5.t_2.q(it, throwable);
                            throw throwable;
                        }
                        it.close();
                        if (text != null) {
                            return text;
                        }
                    }
                    // A null stream gives an empty string rather than null.
                    return "";
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
