/*
 * Turns a fixed-length base animation into an endless one. Each play time is mapped onto a
 * position inside the current iteration, and that position is handed to the wrapped base spec. The
 * base spec's delay and duration are folded into one iteration length, and value and velocity
 * lookups both pass through getPlayTimeInIteration first.
 */
package unnamed;

public final class RepeatingSpec implements AnimationSpec {
    public final DurationSpec baseSpec;
    public final long delay;
    public final long iterationDuration;
    public final RepeatMode repeatMode;

    public RepeatingSpec(DurationSpec baseSpec, RepeatMode repeatMode) {
        this.baseSpec = baseSpec;
        this.repeatMode = repeatMode;
        int baseDelay = baseSpec.getDelay();
        // Iteration length in nanoseconds
        this.iterationDuration = (baseSpec.getDuration() + baseDelay) * 1000000L;
        // Zero because the base delay is already counted inside iterationDuration.
        this.delay = 0;
    }

    @Override
    public boolean isInfinite() {
        return true;
    }

    @Override
    public long getEndVelocity(FrameClock initialValue, FrameClock targetValue, FrameClock initialVelocity) {
        return Long.MAX_VALUE;
    }

    /**
     * Example with a 300 ms base duration and no base delay, so iterationDuration is 300,000,000:
     * a play time of 400,000,000 gives index 1. Restart then yields 100,000,000, while the other
     * mode runs backwards to 600,000,000 minus 400,000,000, that is 200,000,000. Non-positive play
     * times clamp to 0, and a zero iteration length makes the division throw for any positive play
     * time.
     */
    public final long getPlayTimeInIteration(long playTime) {
        long playTime2 = playTime + this.delay;
        if (playTime2 <= 0) {
            return 0;
        }
        long animationIndex = playTime2 / this.iterationDuration;
        // In reverse mode every odd iteration runs backwards
        return (this.repeatMode == RepeatMode.Restart || animationIndex % 2 == 0) ? playTime2 - (this.iterationDuration * animationIndex) : ((animationIndex + 1) * this.iterationDuration) - playTime2;
    }

    /**
     * Returns its third argument while the play time is still within the first iteration; after
     * that it samples the base spec at the end of one full iteration.
     */
    public final FrameClock getStartValueForIteration(long playTime, FrameClock startValue, FrameClock endValue, FrameClock startVelocity) {
        long playTime2 = this.delay;
        long j = playTime + playTime2;
        long j2 = this.iterationDuration;
        return j <= j2 ? endValue : this.baseSpec.getVelocityFromNanos(j2 - playTime2, startValue, startVelocity, endValue);
    }

    @Override
    public FrameClock getValueFromNanos(long playTime, FrameClock initialValue, FrameClock targetValue, FrameClock initialVelocity) {
        return this.baseSpec.getValueFromNanos(getPlayTimeInIteration(playTime), initialValue, targetValue, getStartValueForIteration(playTime, initialValue, initialVelocity, targetValue));
    }

    @Override
    public FrameClock getVelocityFromNanos(long playTime, FrameClock initialValue, FrameClock targetValue, FrameClock initialVelocity) {
        return this.baseSpec.getVelocityFromNanos(getPlayTimeInIteration(playTime), initialValue, targetValue, getStartValueForIteration(playTime, initialValue, initialVelocity, targetValue));
    }
}
