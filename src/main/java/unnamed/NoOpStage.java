/*
 * Change operation whose apply only advances the flow state by zero; it leaves the sink, the
 * collector and the tracker untouched.
 */
package unnamed;

public final class NoOpStage extends ChangeOperation {
    /**
     * Shared instance; the three ints are passed straight to ChangeOperation.
     */
    public static final NoOpStage DEFAULT = new NoOpStage(0, 0, 3);

    @Override
    public final void apply(OperationArgs operationArgs, ChangeSink changeSink, FlowState flowState, FlowCollector2 flowCollector2, RememberTracker rememberTracker) {
        flowState.advanceBy(0);
    }

    public NoOpStage(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
