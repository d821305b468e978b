/*
 * Applies one of three fixed assignments to a pair of s0.s0_2 state holders when invoked. The
 * variant number given at construction chooses which assignment runs. Each branch writes the
 * primary holder first and then the secondary one, and returns x7.m_2.a.
 */
package app.ui.rules;

import screens.BooleanStateUtil;

public final class FlagPairUpdater implements l8.a_2 {
    public final int variant;
    /**
     * Receives TRUE for variants 0 and 1, and FALSE for every other variant.
     */
    public final s0.s0_2 primaryFlag;
    /**
     * Unlike the primary flag, this holder can also be set to null, which happens for variant 3
     * and above.
     */
    public final s0.s0_2 secondaryFlag;

    public FlagPairUpdater(s0.s0_2 primaryFlag, s0.s0_2 secondaryFlag, int variant) {
        this.variant = variant;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 1 share one outcome and variant 2 has its own. Variants 3, 4, 5 and 6
        // share the last outcome, as does any other value, negatives included.
        switch (this.variant) {
            case 0:
                this.primaryFlag.setValue(Boolean.TRUE);
                this.secondaryFlag.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 1:
                this.primaryFlag.setValue(Boolean.TRUE);
                this.secondaryFlag.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 2:
                // Clears the primary flag through BooleanStateUtil.setBoolean with false, where
                // every other branch calls setValue directly.
                BooleanStateUtil.setBoolean(this.primaryFlag, false);
                this.secondaryFlag.setValue(Boolean.TRUE);
                return x7.m_2.a;
            case 3:
                this.primaryFlag.setValue(Boolean.FALSE);
                this.secondaryFlag.setValue(null);
                return x7.m_2.a;
            case 4:
                this.primaryFlag.setValue(Boolean.FALSE);
                this.secondaryFlag.setValue(null);
                return x7.m_2.a;
            case 5:
                this.primaryFlag.setValue(Boolean.FALSE);
                this.secondaryFlag.setValue(null);
                return x7.m_2.a;
            case 6:
                this.primaryFlag.setValue(Boolean.FALSE);
                this.secondaryFlag.setValue(null);
                return x7.m_2.a;
            default:
                this.primaryFlag.setValue(Boolean.FALSE);
                this.secondaryFlag.setValue(null);
                return x7.m_2.a;
        }
    }
}
