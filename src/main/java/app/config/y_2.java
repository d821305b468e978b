package app.config;

import com.brivetia.ralsavo.model.RuleSetOutboundMode;

/**
 * The switch table RuleMapper's rule-set ranking (kind 5) reads: each outbound mode's ordinal to its case number,
 * the modes numbered in their declaration order (PROXY 1, DIRECT 2, BLOCK 3, NODE 4, PROFILE 5).
 */
public abstract class y_2 {
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$RuleSetOutboundMode;

    static {
        RuleSetOutboundMode[] modes = RuleSetOutboundMode.values();
        int[] cases = new int[modes.length];
        for (int i = 0; i < modes.length; i++) {
            cases[modes[i].ordinal()] = i + 1;
        }
        $SwitchMap$com$kunk$ralsavo$model$RuleSetOutboundMode = cases;
    }
}
