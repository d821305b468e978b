/*
 * Zero-argument action that pairs clearing a shared s0.s0_2 with running a wrapped action;
 * caseIndex chooses the clearing helper and whether the clear comes before or after the action.
 * Cases 0–3 use SettingsItems.setFlag, 4–7 SettingsItems.setFlagOther and 11–13 RuleFlags.setFlag,
 * each clearing first. Cases 8–10 and any other index run the action first and then write
 * Boolean.FALSE directly. ScreenContent builds instances with codes 0–3 and 11–13.
 */
package app.ui2;

import rules.RuleFlags;

public final class ResetAndInvokeAction implements l8.a_2 {
    public final int caseIndex;
    public final l8.a_2 action;
    public final s0.s0_2 state;

    public ResetAndInvokeAction(l8.a_2 action, s0.s0_2 state, int id) {
        this.caseIndex = id;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                SettingsItems.setFlag(this.state, false);
                // The flag is already cleared when this runs. If the action throws, including
                // NullPointerException for a null action, the state is left false.
                this.action.invoke();
                break;
            }
            case 1: {
                SettingsItems.setFlag(this.state, false);
                this.action.invoke();
                break;
            }
            case 2: {
                SettingsItems.setFlag(this.state, false);
                this.action.invoke();
                break;
            }
            case 3: {
                SettingsItems.setFlag(this.state, false);
                this.action.invoke();
                break;
            }
            case 4: {
                SettingsItems.setFlagOther(this.state, false);
                this.action.invoke();
                break;
            }
            case 5: {
                SettingsItems.setFlagOther(this.state, false);
                this.action.invoke();
                break;
            }
            case 6: {
                SettingsItems.setFlagOther(this.state, false);
                this.action.invoke();
                break;
            }
            case 7: {
                SettingsItems.setFlagOther(this.state, false);
                this.action.invoke();
                break;
            }
            case 8: {
                l8.a_2 cb = this.action;
                // Only cases 8, 9 and the default tolerate a null action; the state is still set
                // to FALSE afterwards.
                if (cb != null) {
                    cb.invoke();
                }
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 9: {
                l8.a_2 cb = this.action;
                if (cb != null) {
                    cb.invoke();
                }
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 10: {
                // There is no null check here, and an action that throws skips the FALSE write on
                // the next line.
                this.action.invoke();
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 11: {
                RuleFlags.setFlag(this.state, false);
                this.action.invoke();
                break;
            }
            case 12: {
                RuleFlags.setFlag(this.state, false);
                this.action.invoke();
                break;
            }
            case 13: {
                RuleFlags.setFlag(this.state, false);
                this.action.invoke();
                break;
            }
            default: {
                l8.a_2 cb = this.action;
                if (cb != null) {
                    cb.invoke();
                }
                this.state.setValue(Boolean.FALSE);
                break;
            }
        }
        return x7.m_2.a;
    }
}
