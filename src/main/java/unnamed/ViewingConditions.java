/*
 * Builds one shared set of CAM16-style viewing-condition values in a static initializer from
 * ChartFactory's white point, XYZ-to-RGB matrix and background Y. The static block turns the white
 * point into three channel responses and derives an adaptation degree, per-channel scaling, a
 * luminance factor and the white's achromatic response. It then hands these to the constructor,
 * which only stores them.
 */
package unnamed;

public final class ViewingConditions {

    /**
     * Produces the default viewing conditions specified in the CAM16 color appearance space.
     */
    public static final ViewingConditions DEFAULT;

    /**
     * Background luminance relative to the white point's Y
     */
    public final float adaptingLuminance;

    /**
     * Background induction factor
     */
    public final float backgroundInduction;

    /**
     * Achromatic response of the white point
     */
    public final float achromaticWhite;

    /**
     * Exponent base derived from the background luminance
     */
    public final float backgroundFactor;

    /**
     * Chromatic induction factor
     */
    public final float chromaticInduction;

    /**
     * Per-channel degree-of-adaptation scaling
     */
    public final float[] rgbScaling;

    /**
     * Luminance-level adaptation factor
     */
    public final float luminanceFactor;

    /**
     * Fourth root of the luminance-level adaptation factor
     */
    public final float luminanceFactorRoot;

    /**
     * Surround factor
     */
    public final float surround;

    /**
     * Induction factor for the colour components; equals the background induction factor here
     */
    public final float nonlinearity;

    static {
        float[] e = ChartFactory.whitePoint;
        float[] cR = ChartFactory.xyzToRgbMatrix[0];
        float[] cG = ChartFactory.xyzToRgbMatrix[1];
        float[] cB = ChartFactory.xyzToRgbMatrix[2];
        // Scales background Y; for example a backgroundY() of 100 gives about 63.66.
        float adaptingLum = (float) (ChartFactory.backgroundY() * 63.66197723675813 / 100.0);
        // Each of x, y and z is one matrix row dotted with the white point, so they are the
        // white's three channel responses.
        float x = cR[0] * e[0] + cR[1] * e[1] + cR[2] * e[2];
        float y = cG[0] * e[0] + cG[1] * e[1] + cG[2] * e[2];
        float z = cB[0] * e[0] + cB[1] * e[1] + cB[2] * e[2];
        float surround = 1.0F;
        // For non-negative adaptingLum the exponential term is at most about 0.63, so with
        // surround 1 the degree f lies between about 0.82 and 1.
        float f = surround * (1.0F - (1.0F / 3.6F) * (float) Math.exp((-adaptingLum - 42.0F) / 92.0F));
        if ((double) f > 1.0D) {
            f = 1.0F;
        } else if ((double) f < 0.0D) {
            f = 0.0F;
        }
        // Blends full adaptation with none: at f = 1 the factor is 100 / x, at f = 0 it is 1.
        float d = 100.0F / x * f + 1.0F - f;
        float d1 = 100.0F / y * f + 1.0F - f;
        float d2 = 100.0F / z * f + 1.0F - f;
        float[] rgbD = new float[]{d, d1, d2};
        // With adaptingLum 0, k is 1 and fl becomes 0; as luminance grows, k falls toward 0 and fl
        // approaches the cube-root term.
        float k = 1.0F / (5.0F * adaptingLum + 1.0F);
        float k4 = k * k * k * k;
        float fl = k4 * adaptingLum + 0.1F * (1.0F - k4) * (1.0F - k4) * (float) Math.cbrt(5.0 * adaptingLum);
        // At n = 1 the background factor is 2.48 and nz is 0.725.
        float n = ChartFactory.backgroundY() / e[1];
        float bgFactor = (float) Math.sqrt(n) + 1.48F;
        float nz = 0.725F / (float) Math.pow(n, 0.2);
        // Each channel gets the same compression 400·p / (p + 27.13), with p =
        // (fl·scale·response/100)^0.42, so it stays between 0 and 400 for non-negative p.
        float achromaticRGB = (400.0F * (float) Math.pow(fl * rgbD[0] * x / 100.0, 0.42)) / ((float) Math.pow(fl * rgbD[0] * x / 100.0, 0.42) + 27.13F);
        float achromaticGB = (400.0F * (float) Math.pow(fl * rgbD[1] * y / 100.0, 0.42)) / ((float) Math.pow(fl * rgbD[1] * y / 100.0, 0.42) + 27.13F);
        float achromaticRGGKB = (400.0F * (float) Math.pow(fl * rgbD[2] * z / 100.0, 0.42)) / ((float) Math.pow(fl * rgbD[2] * z / 100.0, 0.42) + 27.13F);
        float achromaticWhite = (achromaticRGB * 2.0F + achromaticGB + 0.05F * achromaticRGGKB) * nz;

        // n is stored as adaptingLuminance, nz as both backgroundInduction and nonlinearity, 0.69
        // as surround, and the surround local as chromaticInduction; the local adaptingLum is not
        // stored.
        DEFAULT =
                new ViewingConditions(
                        n,
                        achromaticWhite,
                        nz,
                        nz,
                        0.69F,
                        surround * 1.0F,
                        rgbD,
                        fl,
                        (float) Math.pow(fl, 0.25),
                        bgFactor);
    }

    /**
     * Stores every argument without checks; rgbScaling keeps the caller's array reference, so
     * later changes to that array show through this instance.
     */
    public ViewingConditions(
            float adaptingLuminance,
            float achromaticWhite,
            float backgroundInduction,
            float nonlinearity,
            float surround,
            float chromaticInduction,
            float[] rgbScaling,
            float luminanceFactor,
            float luminanceFactorRoot,
            float backgroundFactor) {
        this.adaptingLuminance = adaptingLuminance;
        this.achromaticWhite = achromaticWhite;
        this.backgroundInduction = backgroundInduction;
        this.nonlinearity = nonlinearity;
        this.surround = surround;
        this.chromaticInduction = chromaticInduction;
        this.rgbScaling = rgbScaling;
        this.luminanceFactor = luminanceFactor;
        this.luminanceFactorRoot = luminanceFactorRoot;
        this.backgroundFactor = backgroundFactor;
    }
}
