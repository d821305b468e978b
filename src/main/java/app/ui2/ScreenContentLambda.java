/*
 * Renders one of ten branches chosen by page, each wrapping the same content callback. Page 1
 * draws ItemRowHelper.actionButton; pages 0 and 2 to 6, and any value outside 0 to 8, pass content
 * with a fixed icon content to w3_2.i. Page 7 uses w3_2.h without an icon, and page 8 uses w3_2.g
 * with a toggle icon. Every page except 1 first tests the flag word and may call composer.P()
 * instead of drawing.
 */
package app.ui2;

import app.icons.IconContents;
import p0.w3_2;

public final class ScreenContentLambda implements l8.e_2 {
    /**
     * Read on every call to choose the branch; final, so one instance always draws the same kind
     * of element.
     */
    public final int page;
    public final l8.a_2 content;

    // Always selects page 1; the int argument is not used.
    public ScreenContentLambda(int ignored, l8.a_2 content) {
        this.page = 1;
        this.content = content;
    }

    @Override
    public final Object j(Object arg, Object arg2) {
        switch (page) {
            case 0: {
                s0.o_2 composer = (s0.o_2) arg;
                // Only the two low bits matter: flags 2 or 6 give 2 and allow the P() path when
                // C() is true, while 3 gives 3 and always draws.
                if ((((Integer) arg2).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    a1.c_2 iconContent = ItemRowHelper.lambdaPrimary;
                    // 805306368 and 510 are passed unchanged by every w3_2.i call in this method;
                    // only the icon content differs between pages.
                    w3_2.i(content, null, false, null, null, null, iconContent, composer, 805306368, 510);
                }
                return x7.m_2.a;
            }
            case 1: {
                s0.o_2 composer = (s0.o_2) arg;
                ((Integer) arg2).getClass();
                // This page ignores the Integer's value and always passes s0.d_2.X(7), so it has
                // no P() path.
                int flags = s0.d_2.X(7);
                ItemRowHelper.actionButton(content, composer, flags);
                return x7.m_2.a;
            }
            case 2: {
                s0.o_2 composer = (s0.o_2) arg;
                if ((((Integer) arg2).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    a1.c_2 iconContent = ItemRowHelper.lambdaSecondary;
                    w3_2.i(content, null, false, null, null, null, iconContent, composer, 805306368, 510);
                }
                return x7.m_2.a;
            }
            case 3: {
                s0.o_2 composer = (s0.o_2) arg;
                if ((((Integer) arg2).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    a1.c_2 iconContent = IconContents.navigationIcon;
                    w3_2.i(content, null, false, null, null, null, iconContent, composer, 805306368, 510);
                }
                return x7.m_2.a;
            }
            case 4: {
                s0.o_2 composer = (s0.o_2) arg;
                if ((((Integer) arg2).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    a1.c_2 iconContent = IconContents.actionIcon;
                    w3_2.i(content, null, false, null, null, null, iconContent, composer, 805306368, 510);
                }
                return x7.m_2.a;
            }
            case 5: {
                s0.o_2 composer = (s0.o_2) arg;
                if ((((Integer) arg2).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    a1.c_2 iconContent = IconContents.trailingIcon;
                    w3_2.i(content, null, false, null, null, null, iconContent, composer, 805306368, 510);
                }
                return x7.m_2.a;
            }
            case 6: {
                s0.o_2 composer = (s0.o_2) arg;
                if ((((Integer) arg2).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    a1.c_2 iconContent = IconContents.leadingIcon;
                    w3_2.i(content, null, false, null, null, null, iconContent, composer, 805306368, 510);
                }
                return x7.m_2.a;
            }
            case 7: {
                s0.o_2 composer = (s0.o_2) arg;
                if ((((Integer) arg2).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    // Page 7 passes no icon content and calls w3_2.h with a single flag value.
                    w3_2.h(content, null, false, null, null, null, null, composer, 805306368);
                }
                return x7.m_2.a;
            }
            case 8: {
                s0.o_2 composer = (s0.o_2) arg;
                if ((((Integer) arg2).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    a1.c_2 iconContent = IconContents.toggleIcon;
                    // Unlike the w3_2.i pages, this call takes fewer null arguments and passes
                    // 196608 and 30 as its flag pair.
                    w3_2.g(content, null, false, null, iconContent, composer, 196608, 30);
                }
                return x7.m_2.a;
            }
            // Reached for page values above 8 and for negative ones, drawing with the menu icon.
            default: {
                s0.o_2 composer = (s0.o_2) arg;
                if ((((Integer) arg2).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    a1.c_2 iconContent = IconContents.menuIcon;
                    w3_2.i(content, null, false, null, null, null, iconContent, composer, 805306368, 510);
                }
                return x7.m_2.a;
            }
        }
    }

    public ScreenContentLambda(l8.a_2 content, int page, byte marker) {
        this.page = page;
        this.content = content;
    }
}
