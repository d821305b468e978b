/*
 * Resets or flags filter state depending on variant. Variant 0 sets the mode to FilterMode.NONE
 * and clears both texts to empty strings. Any other variant stores Boolean.TRUE into includeText
 * when AppRulesKt.unboxInt(modeState) is 0, or into excludeText for every other value.
 */
package app.ui2;

import com.brivetia.ralsavo.model.FilterMode;

import app.ui.rules.AppRulesKt;

public final class FilterResetAction implements l8.a_2 {
    public final int variant;
    public final s0.s0_2 modeState;
    public final s0.s0_2 includeText;
    public final s0.s0_2 excludeText;

    public FilterResetAction(s0.s0_2 modeState, s0.s0_2 includeText, s0.s0_2 excludeText, int variant) {
        this.variant = variant;
        this.modeState = modeState;
        this.includeText = includeText;
        this.excludeText = excludeText;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                FilterMode filterModeNone = FilterMode.NONE;
                this.modeState.setValue(filterModeNone);
                this.includeText.setValue("");
                this.excludeText.setValue("");
                break;
            default:
                // For example, a result of 0 sets includeText, while 1 or -1 sets excludeText.
                if (AppRulesKt.unboxInt(this.modeState) == 0) {
                    this.includeText.setValue(Boolean.TRUE);
                } else {
                    this.excludeText.setValue(Boolean.TRUE);
                }
                break;
        }
        return x7.m_2.a;
    }
}
