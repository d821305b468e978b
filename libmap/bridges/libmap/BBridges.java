package libmap;

import android.os.Handler;
import androidx.work.Logger;
import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker;
import com.google.zxing.client.android.InactivityTimer;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Bridges for libmap/B.map: the library receivers R8 merged into unnamed.SystemEventReceiver. The members
 * they reach are private in the served classes, so these go through reflection.
 */
public final class BBridges {
    private BBridges() {}

    /** BatteryNotLowTracker's tag. */
    public static String batteryNotLowTag() {
        return Logger.tagWithPrefix("BatteryNotLowTracker");
    }

    /** The merged tracker's kind: 0 charging, 1 battery not low, 2 storage not low. */
    public static int trackerKind(BroadcastReceiverConstraintTracker<?> tracker) {
        if (tracker instanceof BatteryChargingTracker) return 0;
        if (tracker instanceof BatteryNotLowTracker) return 1;
        return 2;
    }

    @SuppressWarnings("unchecked")
    public static void setTrackerState(BroadcastReceiverConstraintTracker<?> tracker, boolean state) {
        ((BroadcastReceiverConstraintTracker<Boolean>) tracker).setState(state);
    }

    /** AutoNightModeManager.onChange(). */
    public static void autoNightModeChange(Object manager) {
        call(manager.getClass(), manager, "onChange");
    }

    public static Handler inactivityTimerHandler(InactivityTimer timer) {
        try {
            Field field = InactivityTimer.class.getDeclaredField("handler");
            field.setAccessible(true);
            return (Handler) field.get(timer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void inactivityTimerOnBattery(InactivityTimer timer, boolean onBattery) {
        try {
            Method method = InactivityTimer.class.getDeclaredMethod("onBattery", boolean.class);
            method.setAccessible(true);
            method.invoke(timer, onBattery);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void call(Class<?> type, Object target, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name);
                method.setAccessible(true);
                method.invoke(target);
                return;
            } catch (NoSuchMethodException e) {
                // declared higher up
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException(name + " not found on " + type);
    }

    /** hash.HashMixer.hashInt: a data class's hashCode step for an int field, (hash + value) * multiplier. */
    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** app.vpn.TextBuilder.hashLong: the step for a long field. */
    public static int hashLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** app.vpn.TextBuilder.appendAndBuild: a generated toString's last field and closing character. */
    public static String appendAndBuild(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }
}
