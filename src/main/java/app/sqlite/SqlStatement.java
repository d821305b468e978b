/*
 * Closeable compiled statement: bind parameters by index, step through result rows, read columns,
 * and reset to run again.
 */
package app.sqlite;

public interface SqlStatement extends AutoCloseable {

    void bindLongAndInt(long value, int bindIndex);

    void bindString(int bindIndex, String value);

    void bindNull(int bindIndex);

    boolean step();

    void reset();

    long getLong(int index);

    int getColumnCount();

    String getColumnName(int index);

    String getString(int index);

    boolean isNull(int index);
}
