/*
 * Supplies the decoration around a text field. It takes the inner text field passed in and shows
 * the current nameState text with a label built from placeholder. It hands enabled and
 * interactionSource on to defaults.b, together with colors that w2_2.c builds from color scheme
 * entries.
 */
package app.ui2;

import app.proxyonly.SheetContentLambda;
import p0.d5_2;
import p0.w2_2;

public final class NameFieldContent implements l8.f_2 {
    public final boolean enabled;
    public final x.l_2 interactionSource;
    public final s0.s0_2 nameState;
    public final String placeholder;

    public NameFieldContent(boolean enabled, x.l_2 interactionSource, s0.s0_2 nameState, String placeholder) {
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.nameState = nameState;
        this.placeholder = placeholder;
    }

    @Override
    public final Object f(Object innerTextFieldArg, Object composerArg, Object changedArg) {
        l8.e_2 innerTextField = (l8.e_2) innerTextFieldArg;
        s0.o_2 composer = (s0.o_2) composerArg;
        int changed = (Integer) changedArg;
        innerTextField.getClass();
        // When the 2 and 4 bits of changed are both clear, bit 4 is set if
        // composer.h(innerTextField) returns true, and bit 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.h(innerTextField) ? 4 : 2;
        }
        // 0x13 keeps the 1, 2 and 16 bits, and composer.P replaces the body only when exactly the
        // 2 and 16 bits remain and composer.C() is true. For example, changed 18 passes the test,
        // while 20 gives 16 and draws the field.
        if ((changed & 0x13) == 18 && composer.C()) {
            composer.P();
        } else {
            w2_2 defaults = w2_2.a;
            String value = (String) this.nameState.getValue();
            int lambdaIndex = 1;
            a1.c_2 label = a1.h_2.b(-102081547, new ModelLabelContent(this.placeholder, lambdaIndex), composer);
            s0.a2 colorScheme = p0.y0_2.a;
            d5_2 colors = w2_2.c(((p0.w0_2) composer.k(colorScheme)).q, ((p0.w0_2) composer.k(colorScheme)).q, 0L, 0L, 0L, 0L,
                    ((p0.w0_2) composer.k(colorScheme)).a, ((p0.w0_2) composer.k(colorScheme)).A, 0L, 0L,
                    ((p0.w0_2) composer.k(colorScheme)).a, ((p0.w0_2) composer.k(colorScheme)).s, 0L, composer, 2122311676);
            x.l_2 source = this.interactionSource;
            // Shift binds tighter than the mask, and the mask tighter than the OR, so a changed
            // value of 4 adds (4 << 3) & 0x70 = 32 to 0x6036180.
            defaults.b(0x6036180 | changed << 3 & 0x70, 48832,
                    a1.h_2.b(-1588974016, new SheetContentLambda(source, lambdaIndex), composer), value, innerTextField,
                    null, label, null, null, null, s2.f0_2.a, colors, composer, source, null, true, this.enabled);
        }
        return x7.m_2.a;
    }
}
