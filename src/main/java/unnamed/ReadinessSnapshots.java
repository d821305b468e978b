/*
 * Builds DataPlaneReadinessSnapshot values in which only one text argument is supplied and every
 * other argument is left at zero, false or null.
 */
package unnamed;

import com.brivetia.ralsavo.ipc.DataPlaneReadinessSnapshot;

public final class ReadinessSnapshots {
    public static DataPlaneReadinessSnapshot withText(String str) {
        // Calling getClass on a null string throws NullPointerException before the snapshot is
        // built.
        str.getClass();
        return new DataPlaneReadinessSnapshot(0, null, false, false, null, false, false, false, null, null, false, false, 0L, 0L, 0, 0, null, 0L, 0L, null, null, null, null, null, false, false, null, 0L, str, 0L, 0L, 1879048191, null);
    }

    public static DataPlaneReadinessSnapshot empty(ReadinessSnapshots snapshots) {
        snapshots.getClass();
        // Null-checks the argument, then returns withText("").
        return withText("");
    }
}
