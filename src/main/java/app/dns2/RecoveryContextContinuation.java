/*
 * Keeps the locals of IdleConnectionCloser.probeConnection across suspension in its L$, J$, I$ and
 * Z$ fields. Its o method records the resumed value, sets the high bit of label and calls
 * probeConnection again with null and zero arguments plus this object.
 */
package app.dns2;

import android.content.Context;

/**
 * 功能：IdleConnectionCloser.probeConnection 的挂起状态
 */
public final class RecoveryContextContinuation extends d8.c_2 {
    public Context L$0;
    public String L$1;
    public long J$0;
    public int I$0;
    public int I$1;
    public int I$2;
    public boolean Z$0;
    public Object result;
    public int label;
    public final /* synthetic */ IdleConnectionCloser this$0;

    public RecoveryContextContinuation(IdleConnectionCloser thisOwner, d8.c_2 completion) {
        super(completion);
        this.this$0 = thisOwner;
    }

    @Override
    public final Object o(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.probeConnection(null, null, 0L, this);
    }
}
