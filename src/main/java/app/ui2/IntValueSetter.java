/*
 * Stores the fixed int given at construction into the target state holder each time it is invoked.
 * Every variant value performs the same boxed write.
 */
package app.ui2;

public final class IntValueSetter implements l8.a_2 {
    public final int variant;
    public final int value;
    public final s0.s0_2 target;

    public IntValueSetter(int value, s0.s0_2 target, int variant) {
        this.variant = variant;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.target.setValue(Integer.valueOf(this.value));
                break;
            default:
                this.target.setValue(Integer.valueOf(this.value));
                break;
        }
        return x7.m_2.a;
    }
}
