/*
 * Times named intervals on the elapsed-realtime clock. start stores a TraceInfo per name. stop
 * removes it, folds the elapsed milliseconds into that name's TraceStats through StatsAccumulator,
 * and logs the result. Both maps are concurrent, so different threads can trace at once.
 */
package app.perf;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

public final class PerfTracer {
    public static final ConcurrentHashMap starts = new ConcurrentHashMap();
    public static final ConcurrentHashMap stats = new ConcurrentHashMap();

    public static void start(String name) {
        TraceInfo info = new TraceInfo(SystemClock.elapsedRealtime(), name);
        // Starting a name that is already running overwrites its start time.
        starts.put(name, info);
    }

    public static long stop(String name) {
        TraceInfo traceInfo = (TraceInfo) starts.remove(name);
        // A stop without a matching start, or a repeated stop, returns -1 and records nothing.
        if (traceInfo == null) {
            return -1;
        }
        long elapsed = SystemClock.elapsedRealtime() - traceInfo.startTimeMs;
        BiFunction function = (new StatsAccumulator(elapsed, name))::invoke;
        // compute applies the accumulator atomically for this key, and creates the stats on the
        // first stop.
        stats.compute(name, function);
        Log.d("PerfTracer", "[" + name + "] completed in " + elapsed + "ms");
        return elapsed;
    }
}
