/*
 * Declares a source that is both a DataSource and a ReadableByteChannel and adds typed reads. The
 * fixed-size reads, readByteArray, skip and require declare EOFException for a source that ends
 * early. readString, select and inputStream declare no checked exception.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * A source that buffers reads from an underlying source and offers typed read helpers.
 */
public interface BufferedSource extends DataSource, ReadableByteChannel {
    String readString(Charset charset);

    /**
     * Returns an input stream that reads from this source.
     */
    InputStream inputStream();

    ByteSequence readBytes(long byteCount) throws EOFException;

    byte[] readByteArray() throws EOFException;

    String readUtf8(long byteCount) throws EOFException;

    byte readByte() throws EOFException;

    int readInt() throws EOFException;

    short readShort() throws EOFException;

    /**
     * Selects the next bytes in this source and returns the index of the matching option.
     */
    int select(OptionList options);

    void skip(long byteCount) throws EOFException;

    /**
     * Requires that at least [byteCount] bytes are available.
     */
    void require(long byteCount) throws EOFException;
}
