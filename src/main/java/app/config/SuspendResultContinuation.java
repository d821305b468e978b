/*
 * Resume frame for DataExportRepository.export: o saves the result, sets the sign bit of label and
 * calls export with null first. A suspended marker is returned as is, and any finished result is
 * wrapped in x7.h_2.
 */
package app.config;

public final class SuspendResultContinuation extends d8.c_2 {
    public final DataExportRepository owner;
    public Object result;
    public int label;

    public SuspendResultContinuation(DataExportRepository dataExportRepository, d8.c_2 complete) {
        super(complete);
        this.owner = dataExportRepository;
    }

    @Override
    public final Object o(Object p1) {
        this.result = p1;
        this.label |= Integer.MIN_VALUE;
        Object objE = this.owner.export(null, this);
        return objE == c8.a_2.COROUTINE_SUSPENDED ? objE : new x7.h_2(objE);
    }
}
