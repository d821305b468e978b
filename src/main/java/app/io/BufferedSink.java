/*
 * Sink and WritableByteChannel extended with write methods for raw bytes, byte strings, decimal
 * longs, ints, shorts and UTF-8 text, each declared to return a BufferedSink.
 */
package app.io;

import java.nio.channels.WritableByteChannel;

import okio.ByteString;
import okio.Sink;

public interface BufferedSink extends Sink, WritableByteChannel {
    @Override
    void flush();

    BufferedSink write(byte[] source);

    BufferedSink writeByte(int value);

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeDecimalLong(long value);

    BufferedSink writeInt(int value);

    BufferedSink writeShort(int value);

    BufferedSink writeUtf8(String string);
}
