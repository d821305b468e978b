/*
 * Source and ReadableByteChannel extended with typed reads for bytes, byte strings, decimal longs,
 * UTF-8 text and strict lines, option selection, skipping, requiring bytes and charset decoding.
 * Only readByteArray, readDecimalLong, readUtf8 and readUtf8LineStrict declare EOFException.
 */
package app.io;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.ByteString;
import okio.Options;
import okio.Source;

public interface BufferedSource extends Source, ReadableByteChannel {
    InputStream inputStream();

    byte[] readByteArray() throws EOFException;

    ByteString readByteString(long byteCount);

    long readDecimalLong() throws EOFException;

    String readUtf8(long byteCount) throws EOFException;

    String readUtf8LineStrict() throws EOFException;

    int select(Options options);

    void skip(long byteCount);

    void require(long byteCount);

    String readString(Charset charset);

    byte readByte();

    int readInt();

    short readShort();
}
