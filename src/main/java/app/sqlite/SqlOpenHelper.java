/*
 * Opens a SqlDatabase from a path string; the result is AutoCloseable.
 */
package app.sqlite;

public interface SqlOpenHelper {

    SqlDatabase openDatabase(String path);
}
