/*
 * Turns a stream of (sourceId, timestamp, used, limit) samples into a PressureLevel. Each call
 * updates a five-minute deque of (timestamp, used) pairs and two streak counters, then chooses a
 * level from the used/limit ratio, the growth across the deque and a short-term rise. State
 * carries between calls only while sourceId stays the same. Calls are expected in timestamp order,
 * since trimming and the five-second lookup assume the oldest pair is first.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.collections.ArrayDeque;
import kotlin.ranges.RangesKt;

public final class TrafficPressureMonitor {
    public Integer lastSourceId;
    public final ArrayDeque samples = new ArrayDeque<>();
    public long cooldownUntil;
    public int pressureStreak;
    public int highRatioStreak;

    public final PressureState evaluate(SampleInput sampleInput) {
        int sourceId = sampleInput.sourceId;
        long timestamp = sampleInput.timestamp;
        Long limit = sampleInput.limit;
        Integer lastId = this.lastSourceId;
        ArrayDeque samples = this.samples;
        // A new or changed source discards all history, so growth and the streaks never mix data
        // from two sources.
        if (lastId == null || lastId.intValue() != sourceId) {
            samples.clear();
            this.pressureStreak = 0;
            this.highRatioStreak = 0;
            this.cooldownUntil = 0L;
            this.lastSourceId = sourceId;
        }
        Integer used = sampleInput.used;
        int growth = 0;
        if (used != null) {
            samples.addLast(new Pair(timestamp, used));
            // Keep at most five minutes of samples
            while (true) {
                // At least one pair always stays, even if it is older than five minutes.
                if (samples.size() <= 1) {
                    break;
                }
                if (timestamp - ((Number) ((Pair) samples.first()).getFirst()).longValue() > 300000) {
                    samples.removeFirst();
                } else {
                    break;
                }
            }
            if (samples.size() >= 2) {
                // Growth is the newest minus the oldest kept value: 2000 then 3200 gives 1200,
                // which is at least 1024 and alone reaches WARNING.
                growth = ((Number) ((Pair) samples.last()).getSecond()).intValue() - ((Number) ((Pair) samples.first()).getSecond()).intValue();
            }
        }
        Double ratio = null;
        if (used != null && limit != null && limit.longValue() > 0) {
            // The ratio exists only with a known used value and a positive limit: 900 of 1000
            // gives 0.9.
            ratio = Double.valueOf((double) used.intValue() / limit.longValue());
        }
        boolean rising = false;
        // Any call with no ratio, or a ratio below 0.85, restarts the count, so RECOVERY at 0.85
        // needs two calls in a row at or above it.
        if (ratio == null || ratio.doubleValue() < 0.85d) {
            this.highRatioStreak = 0;
        } else {
            this.highRatioStreak++;
        }
        if (used != null) {
            // Pairs are oldest first, so the first one within 5000 ms is the oldest in that
            // window. The pair just added always qualifies, because its age is 0.
            Iterator it = samples.iterator();
            Object recent;
            // Oldest sample from the last five seconds
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (timestamp - ((Number) ((Pair) next).getFirst()).longValue() <= 5000) {
                        recent = next;
                        break;
                    }
                } else {
                    recent = null;
                    break;
                }
            }
            Pair pair = (Pair) recent;
            // Rising needs at least 1024 used and a gain of at least 512 over that pair: 1000 five
            // seconds ago and 1600 now is a gain of 600.
            if (pair != null && used.intValue() >= 1024 && used.intValue() - ((Number) pair.getSecond()).intValue() >= 512) {
                rising = true;
            }
        }
        if (rising) {
            this.pressureStreak++;
        } else {
            this.pressureStreak = 0;
        }
        boolean exceeded;
        // The threshold is checked only once rising has held for three calls in a row.
        if (!rising || this.pressureStreak < 3) {
            exceeded = false;
        } else {
            int current = used != null ? used.intValue() : 0;
            Integer halfLimit = null;
            if (limit != null) {
                Long positiveLimit = limit.longValue() > 0 ? limit : null;
                if (positiveLimit != null) {
                    halfLimit = Integer.valueOf((int) RangesKt.c(positiveLimit.longValue() * 0.5d));
                }
            }
            // The threshold is half the limit but at least 1024, or 16384 with no positive limit:
            // a limit of 10000 gives 5000, a limit of 1000 gives 1024.
            exceeded = current >= (halfLimit != null ? RangesKt.coerceAtLeast(halfLimit.intValue(), 1024) : 16384);
        }
        int ratioStreak = this.highRatioStreak;
        PressureConfig config = PressureDefaults.CONFIG;
        Double currentRatio = (used == null || limit == null || limit.longValue() <= 0) ? null : Double.valueOf((double) used.intValue() / limit.longValue());
        // With no limit there is no ratio, so a large absolute value stands in for the ratio
        // checks.
        boolean unboundedLarge = limit == null && used != null && used.intValue() >= 16384;
        PressureState state;
        // Checks run in priority order: EMERGENCY from 0.95, then RECOVERY when the threshold is
        // exceeded or the unbounded case holds, then the streak RECOVERY, WARNING, OBSERVE and
        // NORMAL.
        if (currentRatio != null && currentRatio.doubleValue() >= 0.95d) {
            state = new PressureState(PressureLevel.EMERGENCY, 1000L, true, true);
        } else if (!exceeded && !unboundedLarge) {
            if (currentRatio != null && currentRatio.doubleValue() >= 0.85d && ratioStreak >= 2) {
                state = new PressureState(PressureLevel.RECOVERY, 1000L, true, true);
            } else if ((currentRatio != null && currentRatio.doubleValue() >= 0.7d) || growth >= 1024) {
                state = new PressureState(PressureLevel.WARNING, 1000L, true, false);
            } else if (currentRatio != null && currentRatio.doubleValue() >= 0.5d) {
                state = new PressureState(PressureLevel.OBSERVE, 1000L, false, false);
            } else {
                state = new PressureState(PressureLevel.NORMAL, 1000L, false, false);
            }
        } else {
            state = new PressureState(PressureLevel.RECOVERY, 1000L, true, true);
        }
        // A rise lifts any lower level to WARNING; the comparison depends on the declaration order
        // of PressureLevel.
        if (rising) {
            PressureLevel warning = PressureLevel.WARNING;
            if (state.level.compareTo(warning) < 0) {
                state = new PressureState(warning, 1000L, true, false);
            }
        }
        // Within the cooldown window a recovery is reported as a warning
        if (timestamp < this.cooldownUntil && state.recovering && state.level != PressureLevel.EMERGENCY) {
            // Keeps the interval of the chosen state and only lowers the level.
            return new PressureState(PressureLevel.WARNING, state.intervalMs, true, false);
        }
        return state;
    }
}
