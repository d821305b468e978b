/*
 * Builds a per-profile work name and either hands it to workManager.a or enqueues a periodic
 * SubscriptionAutoUpdateWorker request, carrying the profile id, under that name.
 */
package app.proxyonly;

import android.content.Context;

import com.brivetia.ralsavo.service.SubscriptionAutoUpdateWorker;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SubscriptionAutoUpdateScheduler {

    public static void scheduleAutoUpdate(Context context, String profileId, int autoUpdateInterval) {
        b5.r_2 workManager = b5.r_2.c(context);
        StringBuilder sb = new StringBuilder();

        sb.append("subscription_auto_update_");
        sb.append(profileId);
        // Example: profile p1 gives subscription_auto_update_p1; cancelAutoUpdate builds the same
        // name, so both methods address one entry per profile.
        String workName = sb.toString();

        // Zero or negative intervals take the same path as cancelAutoUpdate and return without
        // building a request; among positive values, 5 becomes 15 while 30 stays 30.
        if (autoUpdateInterval <= 0) {
            workManager.a(workName);
            return;
        }

        // Intervals below 15 minutes are raised to 15.
        long intervalMinutes = autoUpdateInterval >= 15 ? autoUpdateInterval : 15L;

        Set noneElements = y7.k_2.B0(new LinkedHashSet<>());
        a5.f_2 constraints = new a5.f_2(2, false, false, false, false, -1L, -1L, noneElements);

        HashMap mapOf = new HashMap<>();
        // profile_id is the only key placed in the input data.
        mapOf.put("profile_id", profileId);
        a5.j inputData = new a5.j(mapOf);
        a5.j.i(inputData);

        a5.i0_2 periodicBuilder = new a5.d0_2(SubscriptionAutoUpdateWorker.class, intervalMinutes);
        periodicBuilder.d.add("SubscriptionAutoUpdate");
        periodicBuilder.c.j_2 = constraints;
        periodicBuilder.c.e = inputData;


        workManager.b(workName, 1, (a5.e0_2) ((a5.d0_2) periodicBuilder.d()).a());


    }

    public static void cancelAutoUpdate(Context context, String profileId) {
        b5.r_2 workManager = b5.r_2.c(context);
        StringBuilder workNameBuilder = new StringBuilder();
        workNameBuilder.append("subscription_auto_update_");
        workNameBuilder.append(profileId);
        String workName = workNameBuilder.toString();
        workManager.a(workName);
    }
}
