/*
 * Holds the log tag for the StorageNotLowTracker logger.
 */
package unnamed;

public abstract class StorageNotLowLog {

    public static final String TAG = LogManager.create("StorageNotLowTracker");
}
