/*
 * Zero-argument action that applies one fixed change, chosen by caseIndex, to a single s0.s0_2 and
 * returns x7.m_2.a. Boolean.TRUE is written for 0, 1, 4, 6, 8, 17, 18, and any index above 28 or
 * below 0. Boolean.FALSE is written for 5, 7, 9, 20–24 and 26–28. The value is toggled for 2, 3,
 * 19 and 25. Cases 10/11 call SettingsItems.setFlag with true/false, 15/16 call
 * SettingsItems.setFlagOther with true/false, and 12, 13 and 14 write FilterMode NONE, INCLUDE and
 * EXCLUDE.
 */
package app.ui2;

import com.brivetia.ralsavo.model.FilterMode;

public final class StateUpdateAction implements l8.a_2 {
    public final int caseIndex;
    /**
     * Depending on the caller, this holds either a Boolean or a FilterMode; the toggle cases need
     * a Boolean.
     */
    public final s0.s0_2 state;

    public StateUpdateAction(s0.s0_2 state, int n) {
        this.caseIndex = n;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                this.state.setValue(Boolean.TRUE);
                break;
            }
            case 1: {
                this.state.setValue(Boolean.TRUE);
                break;
            }
            case 2: {
                s0.s0_2 state2 = this.state;
                Object value = state2.getValue();
                // The value read is cast to Boolean and unboxed, so a null or FilterMode value
                // throws before any write. Otherwise the negation is boxed back; for example,
                // false becomes true.
                state2.setValue(!((Boolean) value));
                break;
            }
            case 3: {
                s0.s0_2 state3 = this.state;
                Object value2 = state3.getValue();
                state3.setValue(!((Boolean) value2));
                break;
            }
            case 4: {
                this.state.setValue(Boolean.TRUE);
                break;
            }
            case 5: {
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 6: {
                this.state.setValue(Boolean.TRUE);
                break;
            }
            case 7: {
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 8: {
                this.state.setValue(Boolean.TRUE);
                break;
            }
            case 9: {
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 10: {
                // Uses the SettingsItems helper instead of setValue. ResetAndInvokeAction clears
                // through the same helper in its cases 0–3, and cases 15/16 here pair with its
                // cases 4–7.
                SettingsItems.setFlag(this.state, true);
                break;
            }
            case 11: {
                SettingsItems.setFlag(this.state, false);
                break;
            }
            case 12: {
                // Cases 12 to 14 replace the value with a FilterMode, so a later toggle on the
                // same state fails the Boolean cast.
                this.state.setValue(FilterMode.NONE);
                break;
            }
            case 13: {
                this.state.setValue(FilterMode.INCLUDE);
                break;
            }
            case 14: {
                this.state.setValue(FilterMode.EXCLUDE);
                break;
            }
            case 15: {
                SettingsItems.setFlagOther(this.state, true);
                break;
            }
            case 16: {
                SettingsItems.setFlagOther(this.state, false);
                break;
            }
            case 17: {
                this.state.setValue(Boolean.TRUE);
                break;
            }
            case 18: {
                this.state.setValue(Boolean.TRUE);
                break;
            }
            case 19: {
                s0.s0_2 state4 = this.state;
                Object value3 = state4.getValue();
                // Same cast and unboxing as case 2, with the same failure on a non-Boolean value.
                state4.setValue(!((Boolean) value3));
                break;
            }
            case 20: {
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 21: {
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 22: {
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 23: {
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 24: {
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 25: {
                s0.s0_2 state5 = this.state;
                Object value4 = state5.getValue();
                state5.setValue(!((Boolean) value4));
                break;
            }
            case 26: {
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 27: {
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 28: {
                this.state.setValue(Boolean.FALSE);
                break;
            }
            default: {
                this.state.setValue(Boolean.TRUE);
                break;
            }
        }
        return x7.m_2.a;
    }
}
