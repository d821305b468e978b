/*
 * A coroutine body in two kinds that share one state. j builds a fresh copy through b and runs its
 * o step at once with x7.m_2.a. In kind 0 that step sets state to Boolean.TRUE. In any other kind
 * it reads state as an ImportUiState and sets nothing.
 */
package app.ui.rules;

public final class LoadingFlagUpdate extends d8.j implements l8.e_2 {
    public final int kind;
    public final s0.s0_2 state;

    public LoadingFlagUpdate(int kind, b8.d_2 completion, s0.s0_2 state) {
        super(2, completion);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final b8.d_2 b(b8.d_2 completion, Object value) {
        switch (kind) {
            case 0:
                return new LoadingFlagUpdate(0, completion, state);
            default:
                return new LoadingFlagUpdate(1, completion, state);
        }
    }

    @Override
    public final Object j(Object scope, Object completion) {
        int kind = this.kind;
        w8.b0_2 coroutineScope = (w8.b0_2) scope;
        b8.d_2 continuation = (b8.d_2) completion;
        switch (kind) {
            case 0:
                {
                    // o does not run on this instance; it runs on the copy from b, which holds the
                    // same continuation.
                    LoadingFlagUpdate task = (LoadingFlagUpdate) b(continuation, coroutineScope);
                    x7.m_2 unit = x7.m_2.a;
                    task.o(unit);
                    return unit;
                }
            default:
                {
                    LoadingFlagUpdate task = (LoadingFlagUpdate) b(continuation, coroutineScope);
                    x7.m_2 unit = x7.m_2.a;
                    task.o(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object o(Object result) {
        int kind = this.kind;
        x7.m_2 unit = x7.m_2.a;
        s0.s0_2 state = this.state;
        switch (kind) {
            case 0:
                // n0.d_2.I(result) runs before the flag is set, so if it throws, state keeps its
                // old value.
                n0.d_2.I(result);
                state.setValue(Boolean.TRUE);
                return unit;
            default:
                {
                    n0.d_2.I(result);
                    // This cast throws ClassCastException if state holds anything other than an
                    // ImportUiState or null.
                    com.brivetia.ralsavo.viewmodel.ImportUiState value = (com.brivetia.ralsavo.viewmodel.ImportUiState) state.getValue();
                    return unit;
                }
        }
    }
}
