/*
 * Builds a lookup array from TrafficPeriod ordinals to the case numbers 1 through 4.
 */
package app.config;

import com.brivetia.ralsavo.repository.TrafficPeriod;

public abstract class TrafficPeriodSwitchMap {
    public static final int[] $SwitchMap$com$kunk$ralsavo$repository$TrafficPeriod;

    // Maps each TrafficPeriod ordinal to its switch case label.
    static {
        // Slots for ordinals that are not listed stay 0. Each NoSuchFieldError is caught on its
        // own, so a missing constant leaves only its slot at 0 instead of failing the class setup.
        int[] map = new int[TrafficPeriod.values().length];
        try {
            map[TrafficPeriod.TODAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TrafficPeriod.THIS_WEEK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TrafficPeriod.THIS_MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TrafficPeriod.ALL_TIME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$kunk$ralsavo$repository$TrafficPeriod = map;
    }
}
