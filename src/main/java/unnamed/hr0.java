/*
 * Holds the mutable fields a, b, c and d, with c and d starting at 0, and a final e that every
 * instance gets as its own new bv.
 */
package unnamed;

public final class hr0 {
    public q8 a;
    public r5 b;
    public long c;
    public int d;
    public final bv e;

    public hr0() {
        fh1 direction = fh1.Ltr;
        c = 0L;
        d = 0;
        e = new bv();
    }
}
