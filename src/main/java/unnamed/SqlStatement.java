/*
 * Abstracts a prepared SQL statement: bind parameters by index, step through result rows, read
 * columns, then reset or close.
 */
package unnamed;

public interface SqlStatement extends AutoCloseable {
    /**
     * Unlike the other binders, the value comes before the index.
     */
    void bindBlob(byte[] value, int index);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);

    void clearBindings();

    byte[] getBlob(int index);

    /** Reads the first column as a boolean. */
    default boolean getBoolean() {
        // Any non-zero value counts as true.
        return getLong(0) != 0L;
    }

    int getColumnCount();

    String getColumnName(int index);

    long getLong(int index);

    String getString(int index);

    boolean isNull(int index);

    void reset();

    boolean step();
}
