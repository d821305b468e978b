/*
 * Writes into shared float state the value of density.x with a padding of 12 or 16, chosen by the
 * variant, plus the low 32 bits of the text layout's I(). It does this only while that state still
 * reads 0, so normally just the first layout result counts.
 */
package app.ui.rules;

public final class PaddingMeasurer implements l8.c_2 {
    public final int id;
    public final y2.b_2 density;
    public final s0.s0_2 size;

    public PaddingMeasurer(y2.b_2 density, s0.s0_2 mutableState, int variant) {
        this.id = variant;
        this.density = density;
        this.size = mutableState;
    }

    // Stores the measured height plus a fixed padding, only while the state is still unset
    @Override
    public final Object k(Object layoutResult) {
        switch (this.id) {
            case 0:
                b2.p_2 textLayout = (b2.p_2) layoutResult;
                s0.s0_2 mutableState = this.size;
                textLayout.getClass();
                // A reading of exactly 0 counts as unset. If the computed sum were itself 0, each
                // later layout would write it again.
                if (NodeSearchStateKt.readFloat(mutableState) == 0.0f) {
                    // Masking with 4294967295 keeps only the low half of the long. For example, an
                    // I() of 0x0000006400000032 gives 50, which is added to density.x(12).
                    mutableState.setValue(this.density.x(12) + ((int) (textLayout.I() & 4294967295L)));
                }
                return x7.m_2.a;
            default:
                b2.p_2 textLayout2 = (b2.p_2) layoutResult;
                s0.s0_2 mutableState2 = this.size;
                textLayout2.getClass();
                if (NodeSearchStateKt.readFloat(mutableState2) == 0.0f) {
                    mutableState2.setValue(this.density.x(16) + ((int) (textLayout2.I() & 4294967295L)));
                }
                return x7.m_2.a;
        }
    }
}
