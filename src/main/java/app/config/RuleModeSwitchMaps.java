/*
 * Publishes three tables mapping ordinals to case numbers, for RuleSetOutboundMode, DefaultRule
 * and RoutingMode. Each is filled once when the class loads, and a constant without an entry reads
 * 0.
 */
package app.config;

import com.brivetia.ralsavo.model.DefaultRule;
import com.brivetia.ralsavo.model.RoutingMode;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;

public abstract class RuleModeSwitchMaps {
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$RuleSetOutboundMode;
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$DefaultRule;
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$RoutingMode;

    static {
        int[] iArr = new int[RuleSetOutboundMode.values().length];
        iArr[RuleSetOutboundMode.NODE.ordinal()] = 1;
        iArr[RuleSetOutboundMode.PROFILE.ordinal()] = 2;
        $SwitchMap$com$kunk$ralsavo$model$RuleSetOutboundMode = iArr;
        int[] iArr2 = new int[DefaultRule.values().length];
        iArr2[DefaultRule.DIRECT.ordinal()] = 1;
        iArr2[DefaultRule.BLOCK.ordinal()] = 2;
        iArr2[DefaultRule.PROXY.ordinal()] = 3;
        $SwitchMap$com$kunk$ralsavo$model$DefaultRule = iArr2;
        // Here GLOBAL_DIRECT is 1 and GLOBAL_PROXY is 2, the reverse of the RoutingMode numbering
        // in OutboundRoutingSwitchMaps. Case numbers from one table must not be used with the
        // other.
        int[] iArr3 = new int[RoutingMode.values().length];
        iArr3[RoutingMode.GLOBAL_DIRECT.ordinal()] = 1;
        iArr3[RoutingMode.GLOBAL_PROXY.ordinal()] = 2;
        iArr3[RoutingMode.RULE.ordinal()] = 3;
        $SwitchMap$com$kunk$ralsavo$model$RoutingMode = iArr3;
    }
}
