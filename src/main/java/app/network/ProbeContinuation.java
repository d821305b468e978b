/*
 * Holds the saved locals of a suspended awaitPhysicalNetwork call.
 */
package app.network;

public final class ProbeContinuation extends d8.c_2 {
    public final NetworkHelper owner;
    public l8.a_2 stateA;
    public l8.a_2 stateB;
    public l8.e_2 probe;
    public long deadline;
    public Object result;
    public int state;
    public long startTime;

    public ProbeContinuation(NetworkHelper networkHelper, b8.d_2 completion) {
        super(completion);
        this.owner = networkHelper;
    }

    @Override
    public final Object o(Object obj) {
        result = obj;
        // Sets the sign bit and re-enters awaitPhysicalNetwork with null and 0 arguments, passing
        // this object, which holds the saved state.
        state |= Integer.MIN_VALUE;
        return owner.awaitPhysicalNetwork(null, null, null, null, 0L, this);
    }
}
