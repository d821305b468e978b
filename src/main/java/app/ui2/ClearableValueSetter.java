/*
 * Builds a no-argument callback that writes into one state holder: when invoke runs, the boolean
 * fixed at construction decides whether null or the stored string goes in. Nothing is read from
 * the state, and each call returns the same constant x7.m_2.a. All three branches of the id switch
 * run identical code, so the id passed as the last constructor argument never changes the result.
 */
package app.ui2;

public final class ClearableValueSetter implements l8.a_2 {
    public final int $r8$classId;
    public final boolean arg0;
    public final String arg1;
    /**
     * Target of every setValue call in invoke; the same holder is written on each call.
     */
    public final s0.s0_2 arg2;

    public ClearableValueSetter(boolean z, String str, s0.s0_2 mutableState, int i) {
        this.$r8$classId = i;
        this.arg0 = z;
        this.arg1 = str;
        this.arg2 = mutableState;
    }

    // Clears the state when arg0 is set, otherwise stores arg1 in it.
    @Override
    public final Object invoke() {
        // Cases 0, 1 and default are the same, so any id, for example 7, takes the same path as 0.
        switch (this.$r8$classId) {
            case 0:
                s0.s0_2 mutableState = this.arg2;
                if (this.arg0) {
                    mutableState.setValue(null);
                    return x7.m_2.a;
                }
                mutableState.setValue(this.arg1);
                return x7.m_2.a;
            case 1:
                s0.s0_2 mutableState2 = this.arg2;
                if (this.arg0) {
                    mutableState2.setValue(null);
                    return x7.m_2.a;
                }
                mutableState2.setValue(this.arg1);
                return x7.m_2.a;
            default:
                s0.s0_2 mutableState3 = this.arg2;
                if (this.arg0) {
                    mutableState3.setValue(null);
                    return x7.m_2.a;
                }
                mutableState3.setValue(this.arg1);
                return x7.m_2.a;
        }
    }
}
