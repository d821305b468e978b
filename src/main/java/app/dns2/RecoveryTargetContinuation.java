/*
 * Keeps the RecoveryRequestHandler, a string, a flag, a long and an int of
 * IdleConnectionCloser.recoverTarget across suspension. Its o method stores the resumed value,
 * sets the high bit of label and re-enters recoverTarget with null, null, false and this object.
 */
package app.dns2;

import app.proxyonly.RecoveryRequestHandler;

/**
 * 功能：IdleConnectionCloser.recoverTarget 的挂起状态
 */
public final class RecoveryTargetContinuation extends d8.c_2 {
    public RecoveryRequestHandler L$0;
    public String L$1;
    public boolean Z$0;
    public long J$0;
    public int I$0;
    public Object result;
    public int label;
    public final /* synthetic */ IdleConnectionCloser this$0;

    public RecoveryTargetContinuation(IdleConnectionCloser thisOwner, d8.c_2 completion) {
        super(completion);
        this.this$0 = thisOwner;
    }

    @Override
    public final Object o(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.recoverTarget(null, null, false, this);
    }
}
