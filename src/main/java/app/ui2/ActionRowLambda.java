/*
 * Builds a row of four clickable entries from a scope, a composer and an int flag word, pairing
 * each of the four callbacks with a content object and a ResetAndInvokeAction. Each action is
 * taken from composer.L() and replaced only when composer.f(callback) returns true or L() yields
 * the shared sentinel s0.l_2.a. The entries are emitted in a fixed order (header, node, hint,
 * error), each through p0.m_2.b with flag 6.
 */
package app.ui2;

public final class ActionRowLambda implements l8.f_2 {
    public final l8.a_2 onFirst;
    public final l8.a_2 onSecond;
    public final l8.a_2 onThird;
    public final l8.a_2 onFourth;
    public final s0.s0_2 viewModel;
    public final boolean state;

    public ActionRowLambda(l8.a_2 onFirst, l8.a_2 onSecond, l8.a_2 onThird, l8.a_2 onFourth, s0.s0_2 viewModel,
            boolean state) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object f(Object arg, Object arg2, Object arg3) {
        y.t_2 scope = (y.t_2) arg;
        s0.o_2 composer = (s0.o_2) arg2;
        int intValue = (Integer) arg3;
        // getClass() throws NullPointerException when the scope is null, so a missing scope fails
        // here before any composer call.
        scope.getClass();
        // Only bits 0 and 4 are tested: flags 16 give 16 and allow the P() path when C() is true,
        // while flags 17 or 0 give other values and always build the row.
        if ((intValue & 0x11) == 16 && composer.C()) {
            composer.P();
        } else {
            a1.c_2 headerContent = ItemRowHelper.headerLambda;
            l8.a_2 onFirst = this.onFirst;
            boolean changed = composer.f(onFirst);
            Object nextSlot = composer.L();
            s0.s0_2 viewModel = this.viewModel;
            // Sentinel compared against each looked-up slot; a match forces a new action even when
            // the callback is unchanged.
            s0.n0_2 empty = s0.l_2.a;
            if (changed || nextSlot == empty) {
                nextSlot = new ResetAndInvokeAction(onFirst, viewModel, 4);
                composer.d0(nextSlot);
            }
            p0.m_2.b(headerContent, (l8.a_2) nextSlot, null, false, null, null, composer, 6);
            // Unlike the other three contents, which are shared fields of ItemRowHelper, this one
            // is built on each call from the row's state through a1.h_2.b with a fixed key.
            a1.c_2 nodeContent = a1.h_2.b(-572584318, new NodeActionContent(1, state), composer);
            l8.a_2 onSecond = this.onSecond;
            boolean changed2 = composer.f(onSecond);
            Object nextSlot2 = composer.L();
            if (changed2 || nextSlot2 == empty) {
                nextSlot2 = new ResetAndInvokeAction(onSecond, viewModel, 5);
                composer.d0(nextSlot2);
            }
            p0.m_2.b(nodeContent, (l8.a_2) nextSlot2, null, false, null, null, composer, 6);
            a1.c_2 hintContent = ItemRowHelper.hintLambda;
            l8.a_2 onThird = this.onThird;
            boolean changed3 = composer.f(onThird);
            Object nextSlot3 = composer.L();
            if (changed3 || nextSlot3 == empty) {
                nextSlot3 = new ResetAndInvokeAction(onThird, viewModel, 6);
                composer.d0(nextSlot3);
            }
            p0.m_2.b(hintContent, (l8.a_2) nextSlot3, null, false, null, null, composer, 6);
            a1.c_2 errorContent = ItemRowHelper.errorLambda;
            l8.a_2 onFourth = this.onFourth;
            boolean changed4 = composer.f(onFourth);
            Object nextSlot4 = composer.L();
            if (changed4 || nextSlot4 == empty) {
                nextSlot4 = new ResetAndInvokeAction(onFourth, viewModel, 7);
                composer.d0(nextSlot4);
            }
            p0.m_2.b(errorContent, (l8.a_2) nextSlot4, null, false, null, null, composer, 6);
        }
        return x7.m_2.a;
    }
}
