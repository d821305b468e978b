/*
 * Holds the result and label for DataExportRepository.export and re-enters it. o stores the
 * resumed value, sets the sign bit of label and calls export with two nulls and itself. It wraps
 * any result other than the suspended marker in x7.h_2.
 */
package app.config;

public final class WorkerContinuation extends d8.c_2 {
    public Object result;
    public int label;
    public final DataExportRepository worker;

    public WorkerContinuation(DataExportRepository dataExportRepository, d8.c_2 continuation) {
        super(continuation);
        this.worker = dataExportRepository;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.worker.export(null, null, this);
        // Only the c8.a_2.COROUTINE_SUSPENDED marker is passed back unwrapped. Every other value,
        // null included, is wrapped in a new x7.h_2.
        return value == c8.a_2.COROUTINE_SUSPENDED ? value : new x7.h_2(value);
    }
}
