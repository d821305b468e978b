/*
 * Draws a single string in one of ten ways chosen by mode, as a two-argument composable body
 * taking the composer and an Integer flag word. Modes 0, 1, 3, 5, 6, 7 and every unlisted value
 * draw the text directly with g5_2.b, varying only colour, padding, the fourth argument and style.
 * Modes 2, 4 and 8 instead forward the text to TextScreens.TextScreen, NodeScreens.PaddedText and
 * MessageScreens.MessageScreen. The modes that draw directly skip to composer.P() when the flag's
 * low two bits equal 2 and composer.C() is true; the forwarding modes never skip.
 */
package app.ui2;

import p0.g5_2;
import p0.l5_2;
import p0.m5_2;

public final class TextLabel implements l8.e_2 {
    // selects which label variant this instance draws
    public final int mode;
    /**
     * Read by every mode; mode 0 calls length() on it directly, so a null text throws there.
     */
    public final String text;

    public TextLabel(String str, int mode) {
        this.mode = mode;
        this.text = str;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        s0.o_2 composer;
        int updatedFlags;
        switch (this.mode) {
            case 0:
                s0.o_2 composer2 = (s0.o_2) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer2.C()) {
                    String str = this.text;
                    // Empty text draws nothing, but both branches still call U, each with its own
                    // key, and meet at the same p(false).
                    if (str.length() > 0) {
                        composer2.U(-857382563);
                        g5_2.b(str, null, l1.u_2.b(0.5f, ((p0.w0_2) composer2.k(p0.y0_2.a)).s), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131066);
                    } else {
                        composer2.U(-861258307);
                    }
                    composer2.p(false);
                    break;
                } else {
                    composer2.P();
                    break;
                }
            case 1:
                s0.o_2 composer3 = (s0.o_2) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer3.C()) {
                    // Uses the same colour as mode 0, scheme field s through l1.u_2.b(0.5f, ...),
                    // but draws even when the text is empty.
                    long secondaryColor = l1.u_2.b(0.5f, ((p0.w0_2) composer3.k(p0.y0_2.a)).s);
                    g5_2.b(this.text, null, secondaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131066);
                    break;
                } else {
                    composer3.P();
                    break;
                }
            case 2:
                s0.o_2 composer4 = (s0.o_2) obj;
                ((Integer) obj2).getClass();
                app.ui.rules.TextScreens.TextScreen(this.text, composer4, s0.d_2.X(1));
                break;
            case 3:
                s0.o_2 composer5 = (s0.o_2) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer5.C()) {
                    // Differs from the default mode only by n0.c_2.w(12) in the fourth slot and by
                    // the flag constants.
                    g5_2.b(this.text, null, 0L, n0.c_2.w(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 3072, 0, 131062);
                    break;
                } else {
                    composer5.P();
                    break;
                }
            case 4:
                composer = (s0.o_2) obj;
                ((Integer) obj2).getClass();
                // Modes 4 and 8 share the composer and updatedFlags locals declared above the
                // switch, and both pass s0.d_2.X(1) whatever obj2 holds.
                updatedFlags = s0.d_2.X(1);
                app.ui.rules.NodeScreens.PaddedText(this.text, composer, updatedFlags);
                break;
            case 5:
                s0.o_2 composer6 = (s0.o_2) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer6.C()) {
                    // Colour is scheme field g and style o, both read through composer.k. The
                    // padding values are 6 and 2, against 4 and 2 in modes 6 and 7.
                    long labelColor = ((p0.w0_2) composer6.k(p0.y0_2.a)).g;
                    m2.i0_2 textStyle = ((l5_2) composer6.k(m5_2.a)).o;
                    g5_2.b(this.text, androidx.compose.foundation.layout.a_2.k(e1.n_2.a, 6, 2), labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer6, 48, 0, 65528);
                    break;
                } else {
                    composer6.P();
                    break;
                }
            case 6:
                s0.o_2 composer7 = (s0.o_2) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer7.C()) {
                    // Modes 6 and 7 draw identically: fixed colour l1.u_2.c, style o, and padding
                    // 4 and 2.
                    long labelColor2 = l1.u_2.c;
                    m2.i0_2 textStyle2 = ((l5_2) composer7.k(m5_2.a)).o;
                    g5_2.b(this.text, androidx.compose.foundation.layout.a_2.k(e1.n_2.a, 4, 2), labelColor2, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer7, 432, 0, 65528);
                    break;
                } else {
                    composer7.P();
                    break;
                }
            case 7:
                s0.o_2 composer8 = (s0.o_2) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer8.C()) {
                    long labelColor3 = l1.u_2.c;
                    m2.i0_2 textStyle3 = ((l5_2) composer8.k(m5_2.a)).o;
                    g5_2.b(this.text, androidx.compose.foundation.layout.a_2.k(e1.n_2.a, 4, 2), labelColor3, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle3, composer8, 432, 0, 65528);
                    break;
                } else {
                    composer8.P();
                    break;
                }
            case 8:
                composer = (s0.o_2) obj;
                ((Integer) obj2).getClass();
                updatedFlags = s0.d_2.X(1);
                app.ui.rules.MessageScreens.MessageScreen(this.text, composer, updatedFlags);
                break;
            // Any mode outside 0 to 8, including negative values, lands here and draws the text
            // with default arguments.
            default:
                s0.o_2 composer9 = (s0.o_2) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer9.C()) {
                    g5_2.b(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 131070);
                    break;
                } else {
                    composer9.P();
                    break;
                }
        }
        return x7.m_2.a;
    }

    /**
     * Sets mode and text exactly as the two-argument constructor does.
     */
    public TextLabel(String str, int flags, int mode) {
        this.mode = mode;
        this.text = str;
    }
}
