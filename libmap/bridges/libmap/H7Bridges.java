package libmap;

import kotlin.Result;
import kotlinx.coroutines.flow.StateFlow;

/** Bridges of helper H7's names (app.background2.TaskContinuation's library calls). */
public final class H7Bridges {
    private H7Bridges() {}

    /** z8.y_2.d: the flow a read-only state flow reads, whose value is its own. */
    public static StateFlow<?> readonlySource(StateFlow<?> flow) {
        return flow;
    }

    /** d8.j.resumeWith(Result): resumes the lambda with what the boxed result holds (its value or its failure). */
    public static void resumeWithResult(SuspendLambdaBase continuation, Result<?> result) {
        try {
            continuation.resumeWith(Result.class.getMethod("unbox-impl").invoke(result));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
