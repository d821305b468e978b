/*
 * Keeps a string, a long and the label of IdleConnectionCloser.closeIdle across suspension. Its o
 * method stores the resumed value, sets the high bit of label and re-enters closeIdle with null
 * and 0L arguments.
 */
package app.dns2;

/**
 * 功能：IdleConnectionCloser.closeIdle 的挂起状态
 */
public final class RecoveryProbeContinuation extends d8.c_2 {
    public String L$0;
    public long J$0;
    public Object result;
    public int label;
    public final /* synthetic */ IdleConnectionCloser this$0;

    public RecoveryProbeContinuation(IdleConnectionCloser thisOwner, d8.c_2 completion) {
        super(completion);
        this.this$0 = thisOwner;
    }

    @Override
    public final Object o(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.closeIdle(null, null, 0L, this);
    }
}
