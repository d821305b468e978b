/*
 * Draws the stored text with theme colour b and font weight r2.k_2.i, whichever of the three ids
 * was given. Cases 0 and 1 are identical, and the default case reads the colour inside a keyed
 * group. Each case first checks the third argument's bits together with composer.C(). When the
 * bits match and C() is true, only composer.P() runs.
 */
package app.ui2;

import p0.g5_2;

public final class TextContent implements l8.f_2 {
    public final int $r8$classId;
    public final String text;

    public TextContent(String str, int i) {
        this.$r8$classId = i;
        this.text = str;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                y.r0_2 lazyScope = (y.r0_2) obj;
                s0.o_2 composer = (s0.o_2) obj2;
                int intValue = (Integer) obj3;
                // The scope is only checked for null and is otherwise ignored.
                lazyScope.getClass();
                // Example: a value of 16 gives 16 & 17 = 16, so C() decides; a value of 17 gives
                // 17, and 0 gives 0, so the text is always drawn.
                if ((intValue & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    g5_2.b(this.text, null, ((p0.w0_2) composer.k(p0.y0_2.a)).b, 0L, r2.k_2.i, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131034);
                }
                return x7.m_2.a;
            case 1:
                y.r0_2 lazyScope2 = (y.r0_2) obj;
                s0.o_2 composer2 = (s0.o_2) obj2;
                int intValue2 = (Integer) obj3;
                lazyScope2.getClass();
                if ((intValue2 & 17) == 16 && composer2.C()) {
                    composer2.P();
                } else {
                    g5_2.b(this.text, null, ((p0.w0_2) composer2.k(p0.y0_2.a)).b, 0L, r2.k_2.i, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 196608, 0, 131034);
                }
                return x7.m_2.a;
            default:
                y.r0_2 lazyScope3 = (y.r0_2) obj;
                s0.o_2 composer3 = (s0.o_2) obj2;
                int intValue3 = (Integer) obj3;
                lazyScope3.getClass();
                if ((intValue3 & 17) == 16 && composer3.C()) {
                    composer3.P();
                } else {
                    // Key 630508799 and the p(false) after it surround only the colour read, and
                    // the text itself is drawn after the group closes.
                    composer3.U(630508799);
                    long b = ((p0.w0_2) composer3.k(p0.y0_2.a)).b;
                    composer3.p(false);
                    g5_2.b(this.text, null, b, 0L, r2.k_2.i, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 196608, 0, 131034);
                }
                return x7.m_2.a;
        }
    }
}
