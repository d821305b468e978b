/*
 * Callback that, unless (i & 3) == 2 and composer.C() holds, passes the vector from v1.c_2.x(),
 * the label "Delete" and a tint chosen by variant to p0.z1_2.b.
 */
package app.ui.rules;

public final class DeleteIconButton implements l8.e_2 {
    public final int variant;

    public DeleteIconButton(int n) {
        this.variant = n;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        s0.o_2 composer = (s0.o_2) obj;
        int i = ((Integer) obj2).intValue();

        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            r1.e_2 vector = v1.c_2.x();
            long tint;
            // A positive variant takes field w; zero or negative takes field s. Each branch first
            // calls composer.U with its own key.
            if (variant > 0) {
                composer.U(109279026);
                tint = ((p0.w0_2) composer.k(p0.y0_2.a)).w;
            } else {
                composer.U(109280221);
                tint = ((p0.w0_2) composer.k(p0.y0_2.a)).s;
            }
            composer.p(false);
            p0.z1_2.b(vector, "Delete", null, tint, composer, 48, 4);
        }
        return x7.m_2.a;
    }
}
