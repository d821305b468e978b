/*
 * Implements a colour space with two behaviours chosen by kind. Kind 0 applies the CIE L*a*b*
 * formulas against Globals.whitePoint, clamping L to 0–100 and a and b to ±128. Every other kind
 * just clamps each component to ±2. packLabToLong yields X and Y as raw float bits packed into one
 * long, and unpackLabLightness yields Z. convertXyzToPacked goes the other way, turning XYZ into
 * clamped Lab before ComposeLambdas.pack adds the alpha and target space.
 */
package unnamed;

public final class LabColorSpace extends ColorSpace {
    /**
     * 0 selects the Lab formulas; any other value selects the ±2 clamp.
     */
    public final int kind;

    public LabColorSpace(int id, int kind, long param, String name) {
        super(param, name, id);
        this.kind = kind;
    }

    @Override
    public final float getUpperBound(int component) {
        // For example, kind 0 gives 0..100 for component 0 and -128..128 for components 1 and 2,
        // while kind 1 gives -2..2 for every component.
        return this.kind != 0 ? 2.0f : component == 0 ? 100.0f : 128.0f;
    }

    @Override
    public final float getLowerBound(int component) {
        return this.kind != 0 ? -2.0f : component == 0 ? 0.0f : -128.0f;
    }

    @Override
    public final float unpackLabLightness(float param, float param2, float param3) {
        switch (this.kind) {
            case 0:
                float f = 0.0f;
                if (param < 0.0f) {
                    param = 0.0f;
                }
                if (param > 100.0f) {
                    param = 100.0f;
                }
                if (param3 < -128.0f) {
                    param3 = -128.0f;
                }
                if (param3 > 128.0f) {
                    param3 = 128.0f;
                }
                // Computes Z from L and b: fz = (L + 16)/116 - b/200 is cubed above the threshold
                // and mapped linearly below it, then scaled by whitePoint[2]. For example, L = 100
                // and b = 0 give fz = 1 and Z = whitePoint[2].
                float f2 = ((param + 16.0f) / 116.0f) - (param3 * 0.005f);
                float f3 = Globals.whitePoint[2];
                if (f2 > 0.20689656f) {
                    f = f2 * f2 * f2;
                } else {
                    f = (f2 - 0.13793103f) * 0.12841855f;
                }
                return f3 * f;
            default:
                // Other kinds return only the third component clamped to ±2; for example, 3.5
                // becomes 2.0.
                float f4 = param3;
                if (f4 < -2.0f) {
                    f4 = -2.0f;
                }
                if (f4 > 2.0f) {
                    return 2.0f;
                }
                return f4;
        }
    }

    @Override
    public final long packLabToLong(float param, float param2, float param3) {
        long bits;
        long high;
        switch (this.kind) {
            case 0:
                float l = param;
                if (l < 0.0f) {
                    l = 0.0f;
                }
                if (l > 100.0f) {
                    l = 100.0f;
                }
                float a = param2;
                if (a < -128.0f) {
                    a = -128.0f;
                }
                if (a > 128.0f) {
                    a = 128.0f;
                }
                float fy = (l + 16.0f) / 116.0f;
                float fx = (a * 0.002f) + fy;
                float epsilon = 0.20689656f;
                float kappa = 0.12841855f;
                // Each channel uses the cube above the threshold and the linear segment below it.
                // For example, L = 100 and a = 0 give fx = fy = 1, so X = whitePoint[0] and Y =
                // whitePoint[1].
                float xr = fx > epsilon ? fx * fx * fx : kappa * (fx - 0.13793103f);
                float yr = fy > epsilon ? fy * fy * fy : kappa * (fy - 0.13793103f);
                float f = Globals.whitePoint[1];
                float xr2 = xr * Globals.whitePoint[0];
                float yr2 = yr * f;
                long xBits = Float.floatToRawIntBits(xr2);
                long yBits = Float.floatToRawIntBits(yr2);
                // X occupies the high 32 bits and Y the low 32. Masking Y stops a negative float's
                // sign extension from overwriting X.
                return (xBits << 32) | (yBits & 0xffffffffL);
            default:
                float l2 = param;
                if (l2 < -2.0f) {
                    l2 = -2.0f;
                }
                if (l2 > 2.0f) {
                    l2 = 2.0f;
                }
                float a2 = param2;
                if (a2 < -2.0f) {
                    a2 = -2.0f;
                }
                if (a2 > 2.0f) {
                    a2 = 2.0f;
                }
                bits = Float.floatToRawIntBits(l2);
                high = Float.floatToRawIntBits(a2);
                // Uses the same packing for the other kinds: the clamped first component goes high
                // and the second goes low.
                return (bits << 32) | (high & 0xffffffffL);
        }
    }

    @Override
    public final long convertXyzToPacked(float param, float param2, float param3, float param4, ColorSpace params) {
        switch (this.kind) {
            case 0:
                float f = param;
                float f2 = Globals.whitePoint[0];
                float f3 = param2;
                float f4 = Globals.whitePoint[1];
                float f5 = param3;
                float f6 = Globals.whitePoint[2];
                float xr = f / f2;
                float yr = f3 / f4;
                float zr = f5 / f6;
                float epsilon = 0.008856452f;
                float kappa = 7.787037f;
                // Each white-point ratio takes a cube root above epsilon and 0.13793103 + kappa·r
                // below it. XYZ equal to the white point gives ratios of 1, so L = 100, a = 0 and
                // b = 0. Y = 0 gives fy = 0.13793103 and L ≈ 0.
                float fx = xr > epsilon ? (float) Math.cbrt(xr) : 0.13793103f + (kappa * xr);
                float fy = yr > epsilon ? (float) Math.cbrt(yr) : 0.13793103f + (kappa * yr);
                float fz = zr > epsilon ? (float) Math.cbrt(zr) : 0.13793103f + (kappa * zr);
                float val = (116.0f * fy) - 16.0f;
                float aVal = (fx - fy) * 500.0f;
                float bVal = (fy - fz) * 200.0f;
                // Clamping after conversion keeps out-of-range XYZ within the bounds reported by
                // getLowerBound and getUpperBound.
                float f8 = val;
                if (f8 < 0.0f) {
                    f8 = 0.0f;
                }
                if (f8 > 100.0f) {
                    f8 = 100.0f;
                }
                float f9 = aVal;
                if (f9 < -128.0f) {
                    f9 = -128.0f;
                }
                if (f9 > 128.0f) {
                    f9 = 128.0f;
                }
                float f10 = bVal;
                if (f10 < -128.0f) {
                    f10 = -128.0f;
                }
                if (f10 > 128.0f) {
                    f10 = 128.0f;
                }
                return ComposeLambdas.pack(f8, f9, f10, param4, params);
            default:
                float f11 = param;
                if (f11 < -2.0f) {
                    f11 = -2.0f;
                }
                if (f11 > 2.0f) {
                    f11 = 2.0f;
                }
                float f12 = param2;
                if (f12 < -2.0f) {
                    f12 = -2.0f;
                }
                if (f12 > 2.0f) {
                    f12 = 2.0f;
                }
                float f13 = param3;
                if (f13 < -2.0f) {
                    f13 = -2.0f;
                }
                if (f13 > 2.0f) {
                    f13 = 2.0f;
                }
                return ComposeLambdas.pack(f11, f12, f13, param4, params);
        }
    }
}
