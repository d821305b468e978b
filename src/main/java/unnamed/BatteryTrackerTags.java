/*
 * Holds one log tag, built once when the class initialises.
 */
package unnamed;

public abstract class BatteryTrackerTags {
    public static final String TAG = LogManager.makeTag("BatteryChrgTracker");

}
