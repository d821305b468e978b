/*
 * Holds fixed values for one component, all set in the static block: colour roles as gy constants,
 * shapes as nc3 constants and float sizes. Several fields reuse earlier ones. e, g and l equal c
 * (OnSurface), k and w equal i (SurfaceContainerHighest), and t equals m (CornerFull).
 */
package unnamed;

public abstract class hm3 {
    public static final gy a = gy.Surface;
    public static final float b;
    public static final gy c;
    public static final float d;
    public static final gy e;
    public static final float f;
    public static final gy g;
    public static final float h;
    public static final gy i;
    public static final float j;
    public static final gy k;
    public static final gy l;
    public static final nc3 m;
    public static final float n;
    public static final float o;
    public static final gy p;
    public static final float q;
    public static final float r;
    public static final float s;
    public static final nc3 t;
    public static final float u;
    public static final float v;
    public static final gy w;

    static {
        // The floats in this block are b 1.0; d, h and j 0.38; f 0.12; and the sizes n 28, o 24, q
        // 40, r 32, s 2, u 52 and v 16.
        b = 1.0F;
        c = gy.OnSurface;
        d = 0.38F;
        e = c;
        f = 0.12F;
        g = e;
        h = 0.38F;
        i = gy.SurfaceContainerHighest;
        j = 0.38F;
        k = i;
        l = g;
        m = nc3.CornerFull;
        n = 28.0F;
        gy onPrimary = gy.OnPrimary;
        o = 24.0F;
        p = gy.OnPrimaryContainer;
        gy primary = gy.Primary;
        q = 40.0F;
        r = 32.0F;
        s = 2.0F;
        t = m;
        u = 52.0F;
        gy outline = gy.Outline;
        v = 16.0F;
        w = k;
    }
}
