/*
 * Pairs a TriggerSource with a Job in two final fields set once by the constructor.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class ScopedJob {
    public final TriggerSource holder;
    public final Job job;

    public ScopedJob(TriggerSource triggerSource, Job job) {
        this.holder = triggerSource;
        this.job = job;
    }
}
