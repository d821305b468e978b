/*
 * Keeps the locals of DnsRuleResolver.recoverList across suspension. Its o method records the
 * resumed value, sets the high bit of label and calls recoverList again with a null list and this
 * object.
 */
package app.dns2;

import java.util.List;

/**
 * 功能：DnsRuleResolver.recoverList 的挂起状态
 */
public final class RecoveryListContinuation extends d8.c_2 {
    public List L$0;
    public List L$1;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public long J$0;
    public Object result;
    public int label;
    public final /* synthetic */ DnsRuleResolver this$0;

    public RecoveryListContinuation(DnsRuleResolver thisOwner, d8.c_2 completion) {
        super(completion);
        this.this$0 = thisOwner;
    }

    @Override
    public final Object o(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.recoverList(null, this);
    }
}
