/*
 * Draws an import section for an ImportUiState and a content callback in one of two ways chosen by
 * mode. Modes 0 and 1 both hand off to ItemRowHelper.importSection with s0.d_2.X(1), ignoring the
 * Integer's value. Any other mode, including the 2 fixed by the two-argument constructor, wraps a
 * SectionContentLambda in a w3_2.c call.
 */
package app.ui2;

import com.brivetia.ralsavo.viewmodel.ImportUiState;

import p0.h4_2;
import p0.i4_2;
import p0.w3_2;

public final class SectionLambda implements l8.e_2 {
    public final int mode;
    public final ImportUiState viewModel;
    public final l8.a_2 content;

    public SectionLambda(ImportUiState viewModel, l8.a_2 content) {
        this.mode = 2;
        this.viewModel = viewModel;
        this.content = content;
    }

    @Override
    public final Object j(Object arg, Object arg2) {
        switch (this.mode) {
            case 0: {
                s0.o_2 composer = (s0.o_2) arg;
                ((Integer) arg2).getClass();
                int flags = s0.d_2.X(1);
                ItemRowHelper.importSection(viewModel, content, composer, flags);
                break;
            }
            case 1: {
                s0.o_2 composer = (s0.o_2) arg;
                ((Integer) arg2).getClass();
                int flags = s0.d_2.X(1);
                ItemRowHelper.importSection(viewModel, content, composer, flags);
                break;
            }
            default: {
                s0.o_2 composer = (s0.o_2) arg;
                // With flags whose two low bits are 2 (for example 2 or 6) and C() true, P()
                // replaces the drawing; otherwise it always draws.
                if ((((Integer) arg2).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    // The modifier chain starts from e1.n_2.a, applies b_2.e with 1.0F and then
                    // a_2.j with 16; the second argument is field d of the h4_2 that composer.k
                    // returns for i4_2.a.
                    w3_2.c(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.b_2.e(e1.n_2.a,
                            1.0F), 16), ((h4_2) composer.k(i4_2.a)).d, null, null, null,
                            a1.h_2.b(29919741, new SectionContentLambda(viewModel, 2, content), composer), composer,
                            196614, 28);
                }
                return x7.m_2.a;
            }
        }
        return x7.m_2.a;
    }

    public SectionLambda(ImportUiState viewModel, l8.a_2 content, int unused, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.content = content;
    }
}
