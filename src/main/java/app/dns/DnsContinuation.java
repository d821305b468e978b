/*
 * Runs one of two callbacks, chosen by which constructor ran: mode 0 cancels the held RealCall,
 * any other mode stores a Boolean argument into a FlagHolder target. The no-argument constructor
 * leaves target null, so target must be assigned afterwards for the flag to be stored.
 */
package app.dns;

import connection.RealCall;

import functions.Function1;

import state.FlagHolder;

import kotlin.Unit;

public final class DnsContinuation implements Function1 {

    /**
     * 0 when built with a call, 1 from the no-argument constructor; selects the branch in invoke.
     */
    public final int state;
    public Object target;

    public DnsContinuation(RealCall call) {
        this.state = 0;
        this.target = call;
    }

    public DnsContinuation() {
        this.state = 1;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (state) {
            case 0: {
                // cancellation of the waiting coroutine cancels the HTTP call
                ((RealCall) target).cancel();
                return Unit.INSTANCE;
            }
            default: {
                // The argument must be a Boolean; another type throws ClassCastException, and null
                // throws NullPointerException on unboxing.
                boolean flag = (Boolean) p0;
                FlagHolder holder = (FlagHolder) target;
                if (holder != null) {
                    holder.flag = flag;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
