package app.ui.rules;

// Sets the state to false or true once a pre-scroll moves more than 10 units one way or the other.
public final class DragThresholdConnection implements w1.a_2 {
    public final s0.s0_2 swipeState;

    public DragThresholdConnection(s0.s0_2 mutableState) {
        this.swipeState = mutableState;
    }

    @Override // w1.a_2
    public final long Y(long j, long j2, int i) {
        return 0L;
    }

    @Override // w1.a_2
    public final long n(long j, int i) {
        float xOf = k1.c_2.e(j);
        s0.s0_2 mutableState = swipeState;
        // Movements from -10 to 10 inclusive leave the state as it was. For example, -12 sets
        // false and 10 changes nothing. Both methods always return 0L.
        if (xOf < -10.0f) {
            mutableState.setValue(Boolean.FALSE);
        } else if (k1.c_2.e(j) > 10.0f) {
            mutableState.setValue(Boolean.TRUE);
        }
        return 0L;
    }
}
