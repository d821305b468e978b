/*
 * Static helpers that turn plain arguments into WorkManager calls: callers make constraints and a
 * periodic builder, build it into a PeriodicWorkRequest, then enqueue it under a unique name, with
 * either a policy code or KEEP.
 */
package libmap;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Bridges for WorkManager names (libmap/work.map). R8 unboxed the enums to ordinal + 1. */
public final class WorkBridges {
    private WorkBridges() {}

    /** b5.r_2.b: enqueueUniquePeriodicWork(name, policy, request). */
    public static Operation enqueueUniquePeriodicWork(WorkManager workManager, String uniqueWorkName, int policy, PeriodicWorkRequest request) {
        // Policy 1 picks values()[0], the first declared constant; a code of 0 or above the
        // constant count throws ArrayIndexOutOfBoundsException.
        return workManager.enqueueUniquePeriodicWork(uniqueWorkName, ExistingPeriodicWorkPolicy.values()[policy - 1], request);
    }

    /** new a5.f_2(...): Constraints. */
    @SuppressWarnings("unchecked")
    public static Constraints constraints(int requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle,
                                          boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis,
                                          long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
        // The network type uses the same one-based mapping, so code 1 selects
        // NetworkType.values()[0].
        return new Constraints(NetworkType.values()[requiredNetworkType - 1], requiresCharging, requiresDeviceIdle, requiresBatteryNotLow,
            requiresStorageNotLow, contentTriggerUpdateDelayMillis, contentTriggerMaxDelayMillis, contentUriTriggers);
    }

    /** new a5.d0_2(workerClass, minutes): PeriodicWorkRequest.Builder. */
    @SuppressWarnings("unchecked")
    public static PeriodicWorkRequest.Builder periodicWorkRequestBuilder(Class workerClass, long repeatIntervalMinutes) {
        // The cast is unchecked under erasure, so a class that is not a ListenableWorker is not
        // rejected here.
        return new PeriodicWorkRequest.Builder((Class<? extends ListenableWorker>) workerClass, repeatIntervalMinutes, TimeUnit.MINUTES);
    }

    /** a5.i0_2.a: build(); the app's builders are all PeriodicWorkRequest.Builder. */
    public static PeriodicWorkRequest build(androidx.work.WorkRequest.Builder builder) {
        // Any builder that is not periodic makes this cast throw ClassCastException.
        return (PeriodicWorkRequest) builder.build();
    }

    /** b5.t_2.x: enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.KEEP, request). */
    public static Operation enqueueUniquePeriodicWorkKeep(WorkManager workManager, String uniqueWorkName, PeriodicWorkRequest request) {
        // With KEEP, existing unfinished work under the same name stays and the new request is
        // dropped.
        return workManager.enqueueUniquePeriodicWork(uniqueWorkName, ExistingPeriodicWorkPolicy.KEEP, request);
    }
}
