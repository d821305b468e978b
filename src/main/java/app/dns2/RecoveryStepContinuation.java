/*
 * Keeps the locals of DnsRuleResolver.runStep across suspension: the outbound, settings, DNS
 * config, network and connectivity manager objects, plus several ints and a long. Its o method
 * stores the resumed value, sets the high bit of label and calls runStep again with null and zero
 * arguments plus this object.
 */
package app.dns2;

import android.net.ConnectivityManager;
import android.net.Network;

import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.model.DnsConfig;
import com.brivetia.ralsavo.model.Outbound;

import java.util.List;

/**
 * 功能：DnsRuleResolver.runStep 的挂起状态
 */
public final class RecoveryStepContinuation extends d8.c_2 {
    public Outbound L$0;
    public String L$1;
    public List L$2;
    public AppSettings L$3;
    public DnsConfig L$4;
    public e9.a_2 L$5;
    public Network L$6;
    public ConnectivityManager L$7;
    public String L$8;
    public m8.u_2 L$9;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public long J$0;
    public int label;
    public Object result;
    public final /* synthetic */ DnsRuleResolver this$0;

    public RecoveryStepContinuation(DnsRuleResolver thisOwner, d8.c_2 completion) {
        super(completion);
        this.this$0 = thisOwner;
    }

    @Override
    public final Object o(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runStep(null, null, 0, null, null, null, this);
    }
}
