/*
 * Supplies a no-argument callback that writes a fixed value into one held state, with the value
 * chosen by the index given at construction. Indexes 0, 1, 2, 9, 15, 17 to 21 and 27 write
 * Boolean.TRUE. Indexes 3, 4, 6, 7 and 16 write null. Indexes 5, 8, 10 to 14, 22 to 26, 28 and any
 * other int, negatives included, write Boolean.FALSE.
 */
package app.ui.rules;

/**
 * Both fields are final, so an instance writes the same value on every invoke. Calling it twice
 * leaves the state as one call would, unless something else wrote to it in between.
 */
public final class FlagSetter implements l8.a_2 {
    public final s0.s0_2 flagState;
    /**
     * Selects the case in invoke. For example, SettingsToggleContent passes 9, so that instance
     * sets its toggleState to TRUE.
     */
    public final int index;

    public FlagSetter(s0.s0_2 mutableState, int i) {
        this.index = i;
        this.flagState = mutableState;
    }

    /**
     * Each case makes exactly one setValue call and returns x7.m_2.a. No case reads the current
     * value, so the write never depends on the prior state.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.flagState.setValue(Boolean.TRUE);
                return x7.m_2.a;
            case 1:
                this.flagState.setValue(Boolean.TRUE);
                return x7.m_2.a;
            case 2:
                this.flagState.setValue(Boolean.TRUE);
                return x7.m_2.a;
            // Cases 3, 4, 6, 7 and 16 write null rather than a Boolean, so code reading flagState
            // can see null as well as TRUE and FALSE.
            case 3:
                this.flagState.setValue(null);
                return x7.m_2.a;
            case 4:
                this.flagState.setValue(null);
                return x7.m_2.a;
            case 5:
                this.flagState.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 6:
                this.flagState.setValue(null);
                return x7.m_2.a;
            case 7:
                this.flagState.setValue(null);
                return x7.m_2.a;
            case 8:
                this.flagState.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 9:
                this.flagState.setValue(Boolean.TRUE);
                return x7.m_2.a;
            case 10:
                this.flagState.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 11:
                this.flagState.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 12:
                this.flagState.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 13:
                this.flagState.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 14:
                this.flagState.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 15:
                this.flagState.setValue(Boolean.TRUE);
                return x7.m_2.a;
            case 16:
                this.flagState.setValue(null);
                return x7.m_2.a;
            case 17:
                this.flagState.setValue(Boolean.TRUE);
                return x7.m_2.a;
            case 18:
                this.flagState.setValue(Boolean.TRUE);
                return x7.m_2.a;
            case 19:
                this.flagState.setValue(Boolean.TRUE);
                return x7.m_2.a;
            case 20:
                this.flagState.setValue(Boolean.TRUE);
                return x7.m_2.a;
            case 21:
                this.flagState.setValue(Boolean.TRUE);
                return x7.m_2.a;
            case 22:
                this.flagState.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 23:
                this.flagState.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 24:
                this.flagState.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 25:
                this.flagState.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 26:
                this.flagState.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 27:
                this.flagState.setValue(Boolean.TRUE);
                return x7.m_2.a;
            case 28:
                this.flagState.setValue(Boolean.FALSE);
                return x7.m_2.a;
            // Any index not listed, such as 29 or -1, lands here and writes Boolean.FALSE, the
            // same as case 28.
            default:
                this.flagState.setValue(Boolean.FALSE);
                return x7.m_2.a;
        }
    }
}
