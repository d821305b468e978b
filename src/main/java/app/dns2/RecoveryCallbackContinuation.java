/*
 * Holds the suspended state of DnsRuleResolver.awaitResult. Its o method stores the resumed value,
 * sets the high bit of label and re-enters awaitResult with this object.
 */
package app.dns2;

/**
 * 功能：DnsRuleResolver.awaitResult 的挂起状态，非挂起时将结果包装后返回
 */
public final class RecoveryCallbackContinuation extends d8.c_2 {
    public Object result;
    public int label;
    public final /* synthetic */ DnsRuleResolver this$0;

    public RecoveryCallbackContinuation(DnsRuleResolver thisOwner, d8.c_2 completion) {
        super(completion);
        this.this$0 = thisOwner;
    }

    @Override
    public final Object o(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.this$0.awaitResult(null, this);
        // A COROUTINE_SUSPENDED marker is passed through unchanged; any other value is wrapped in
        // a new x7.h_2 before it is returned.
        if (value == c8.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new x7.h_2(value);
    }
}
