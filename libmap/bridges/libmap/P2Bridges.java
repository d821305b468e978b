package libmap;

import android.util.Log;

/** Bridges of the library names the profiles and nodes code uses (libmap/P2.map). */
public final class P2Bridges {
    private P2Bridges() {}

    /** unnamed.ErrorReporter.report(message): a failure the app notes and goes on from, in the error log. */
    public static void report(String message) {
        Log.e("RalsaVo", message);
    }
}
