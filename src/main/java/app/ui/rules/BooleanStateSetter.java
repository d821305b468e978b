/*
 * Writes a fixed value into one shared state object each time invoke is called: the constructor
 * stores the state and an index, and invoke picks Boolean.FALSE, Boolean.TRUE or null from the
 * index, calls setValue once and returns x7.m_2.a.
 */
package app.ui.rules;

public final class BooleanStateSetter implements l8.a_2 {
    /**
     * Chooses which constant invoke writes; it never changes after construction, so every call on
     * one instance writes the same value.
     */
    public final int index;
    public final s0.s0_2 state;

    /**
     * Takes the state first and the index second, the reverse of the field order; for example new
     * BooleanStateSetter(selection, 29) makes every invoke set selection to TRUE.
     */
    public BooleanStateSetter(s0.s0_2 mutableState, int i) {
        this.index = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 2, 8, 12 to 18 and 23 to 28 write FALSE; 3 to 7, 9 to 11 and 19 to 21 write
        // TRUE; 22 writes null; anything else, including 29 and any negative index, falls to the
        // default and writes TRUE.
        switch (this.index) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 3:
                this.state.setValue(Boolean.TRUE);
                return x7.m_2.a;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return x7.m_2.a;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return x7.m_2.a;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return x7.m_2.a;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return x7.m_2.a;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return x7.m_2.a;
            case 10:
                this.state.setValue(Boolean.TRUE);
                return x7.m_2.a;
            case 11:
                this.state.setValue(Boolean.TRUE);
                return x7.m_2.a;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 19:
                this.state.setValue(Boolean.TRUE);
                return x7.m_2.a;
            case 20:
                this.state.setValue(Boolean.TRUE);
                return x7.m_2.a;
            case 21:
                this.state.setValue(Boolean.TRUE);
                return x7.m_2.a;
            case 22:
                // The only case that writes null instead of a Boolean, so a reader of this state
                // can see null, not just a Boolean, after this index runs.
                this.state.setValue(null);
                return x7.m_2.a;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 28:
                this.state.setValue(Boolean.FALSE);
                return x7.m_2.a;
            default:
                // Reached for 29, for any index above 28 and for negative indices.
                this.state.setValue(Boolean.TRUE);
                return x7.m_2.a;
        }
    }
}
