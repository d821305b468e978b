/*
 * Closeable database handle that compiles SQL text into SqlStatement objects.
 */
package app.sqlite;

public interface SqlDatabase extends AutoCloseable {

    SqlStatement compileStatement(String sql);
}
