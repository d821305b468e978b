/*
 * Base for a named task whose delay before the next run comes from computeDelay; toString returns
 * that name.
 */
package unnamed;

import okhttp3.internal.concurrent.TaskQueue;

public abstract class ScheduledTask {
    public final String name;
    public final boolean enabled;
    public long lastRunNanos;
    public TaskQueue listener;

    public ScheduledTask(String name) {
        this.name = name;
        this.enabled = true;
        this.lastRunNanos = -1L;
    }

    public abstract long computeDelay();

    @Override
    public final String toString() {
        return this.name;
    }
}
