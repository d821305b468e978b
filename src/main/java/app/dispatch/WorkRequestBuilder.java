/*
 * Builds a scheduled job from a work spec that subclasses fill in, checks the rules for expedited
 * jobs, and then gives the builder a fresh id and a rebuilt spec so it can build again. The
 * constructor seeds the spec with a random id and the worker class name, and uses that name as the
 * first tag. Subclasses supply buildInternal and self. build calls buildInternal before any
 * validation and before the id and spec are replaced.
 */
package app.dispatch;

import checks.CoroutineErrors;
import ktx.Sets;
import model.WorkSpec;
import util.Callbacks;

import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public abstract class WorkRequestBuilder {
    /**
     * Set only by setBackoffCriteria.
     */
    public boolean hasBackoff;
    public UUID id;
    public WorkSpec workSpec;
    public final Set tags;

    public WorkRequestBuilder(Class cls) {
        UUID randomUUID = UUID.randomUUID();
        randomUUID.getClass();
        this.id = randomUUID;
        // The spec starts with only the id and the worker class name given. Every other field
        // takes the value passed here.
        this.workSpec = new WorkSpec(Objects.requireNonNull(this.id.toString()), null, cls.getName(), null, null, null, 0L, 0L, 0L, null, 0, 0, 0L, 0L, 0L, 0L, false, 0, 0, 0L, 0, 0, 8388602);
        this.tags = Sets.of(new String[]{cls.getName()});
    }

    public final ScheduledRuleSetJob build() {
        // The job is built from the current spec first, so the id and spec replaced below affect
        // only later builds.
        ScheduledRuleSetJob buildInternal = buildInternal();
        WorkConstraints constraints = this.workSpec.constraints;
        // Any constraint apart from network and storage counts here, matching the error message
        // below.
        boolean hasConstraints = constraints.hasContentUriTriggers() || constraints.requiresBatteryNotLow
                || constraints.requiresCharging || constraints.requiresDeviceIdle;
        WorkSpec workSpec = this.workSpec;
        // An expedited spec is rejected when it has such a constraint or a positive initial delay.
        // If error returns, build returns null.
        if (workSpec.expedited) {
            if (hasConstraints) {
                CoroutineErrors.error("Expedited jobs only support network and storage constraints");
                return null;
            }
            if (workSpec.initialDelay > 0L) {
                CoroutineErrors.error("Expedited jobs cannot be delayed");
                return null;
            }
        }
        // A new id and a new spec with that id replace the current ones, so each build gives later
        // jobs their own id. Input, output and constraints go into new objects made from the old
        // ones.
        UUID randomUUID = UUID.randomUUID();
        randomUUID.getClass();
        this.id = randomUUID;
        Object tag = WorkSpec.TAG;
        String newId = randomUUID.toString();
        newId.getClass();
        WorkSpec source = this.workSpec;
        source.getClass();
        String workerClassName = source.workerClassName;
        WorkState state = source.state;
        String inputMergerClassName = source.inputMergerClassName;
        Object emptyData = WorkData.EMPTY;
        WorkData input = source.input;
        WorkData inputCopy = new WorkData(input);
        WorkData output = source.output;
        WorkData outputCopy = new WorkData(output);
        long initialDelay = source.initialDelay;
        long intervalDuration = source.intervalDuration;
        long flexDuration = source.flexDuration;
        Object noConstraints = WorkConstraints.NONE;
        WorkConstraints sourceConstraints = source.constraints;
        WorkConstraints constraintsCopy = new WorkConstraints(sourceConstraints);
        int runAttemptCount = source.runAttemptCount;
        int backoffPolicy = source.backoffPolicy;
        long backoffDelayDuration = source.backoffDelayDuration;
        long lastEnqueueTime = source.lastEnqueueTime;
        long minimumRetentionDuration = source.minimumRetentionDuration;
        long scheduleRequestedAt = source.scheduleRequestedAt;
        boolean expedited = source.expedited;
        int periodCount = source.periodCount;
        int generation = source.generation;
        long nextScheduleTimeOverride = source.nextScheduleTimeOverride;
        int nextScheduleTimeOverrideGeneration = source.nextScheduleTimeOverrideGeneration;
        int stopReason = source.stopReason;
        this.workSpec = new WorkSpec(newId, state, workerClassName, inputMergerClassName, inputCopy, outputCopy, initialDelay,
                intervalDuration, flexDuration, constraintsCopy, runAttemptCount, backoffPolicy, backoffDelayDuration,
                lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, expedited, periodCount, generation,
                nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, 524288);
        return buildInternal;
    }

    public abstract ScheduledRuleSetJob buildInternal();

    public final WorkRequestBuilder setBackoffCriteria() {
        TimeUnit.MINUTES.getClass();
        // Marks backoff as set and selects policy 1. The delay comes from calculateBackoff using
        // the bounds given.
        this.hasBackoff = true;
        WorkSpec workSpec = this.workSpec;
        workSpec.backoffPolicy = 1;
        String tag = WorkSpec.TAG;
        // ten minutes, kept between ten seconds and five hours
        workSpec.backoffDelayDuration = Callbacks.calculateBackoff(600000L, 10000L, 18000000L);
        // Returns the subclass through self, so chained calls keep the subclass type.
        return self();
    }

    public abstract WorkRequestBuilder self();
}
