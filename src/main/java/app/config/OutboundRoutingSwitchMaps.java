/*
 * Builds tables that map enum ordinals to small case numbers for switch statements. The
 * OutboundTag table, published in the static field, maps DIRECT to 1, PROXY to 2 and BLOCK to 3.
 */
package app.config;

import com.brivetia.ralsavo.model.DefaultRule;
import com.brivetia.ralsavo.model.OutboundTag;
import com.brivetia.ralsavo.model.RoutingMode;

public abstract class OutboundRoutingSwitchMaps {
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$OutboundTag;

    static {
        // Each table is sized by values().length, so any constant not assigned below reads 0.
        int[] iArr = new int[OutboundTag.values().length];
        iArr[OutboundTag.DIRECT.ordinal()] = 1;
        iArr[OutboundTag.PROXY.ordinal()] = 2;
        iArr[OutboundTag.BLOCK.ordinal()] = 3;
        $SwitchMap$com$kunk$ralsavo$model$OutboundTag = iArr;
        int[] iArr2 = new int[RoutingMode.values().length];
        iArr2[RoutingMode.GLOBAL_PROXY.ordinal()] = 1;
        iArr2[RoutingMode.GLOBAL_DIRECT.ordinal()] = 2;
        iArr2[RoutingMode.RULE.ordinal()] = 3;
        int[] iArr3 = new int[DefaultRule.values().length];
        iArr3[DefaultRule.DIRECT.ordinal()] = 1;
        iArr3[DefaultRule.BLOCK.ordinal()] = 2;
        iArr3[DefaultRule.PROXY.ordinal()] = 3;
    }
}
