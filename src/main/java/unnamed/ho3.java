/*
 * Returns the given options with setPendingIntentBackgroundActivityStartMode(1),
 * MODE_BACKGROUND_ACTIVITY_START_ALLOWED.
 */
package unnamed;

import android.app.ActivityOptions;

public abstract class ho3 {
    public static ActivityOptions b(final ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }
}
