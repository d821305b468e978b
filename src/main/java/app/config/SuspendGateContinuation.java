/*
 * Resume frame for DataExportRepository.gate: o saves the result, sets the sign bit of label and
 * re-enters gate. COROUTINE_SUSPENDED is returned unchanged, and any other result is wrapped in
 * x7.h_2.
 */
package app.config;

public final class SuspendGateContinuation extends d8.c_2 {
    public final DataExportRepository owner;
    public Object result;
    public int label;

    public SuspendGateContinuation(DataExportRepository p1, d8.c_2 p2) {
        super(p2);
        this.owner = p1;
    }

    @Override
    public final Object o(Object p1) {
        this.result = p1;
        this.label |= Integer.MIN_VALUE;
        Object objF = owner.gate(null, null, this);
        return objF == c8.a_2.COROUTINE_SUSPENDED ? objF : new x7.h_2(objF);
    }

}
