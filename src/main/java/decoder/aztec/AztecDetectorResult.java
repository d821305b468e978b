/*
 * Carries one detection outcome to the decoder: the matrix, the located points, the compact flag,
 * and the data-block and layer counts.
 */
package decoder.aztec;

import r5.o_2;

public final class AztecDetectorResult {
    public final boolean compact;
    public final int nbDatablocks;
    public final int nbLayers;
    public final x5.b_2 matrix;
    public final o_2[] points;

    public AztecDetectorResult(x5.b_2 matrix, o_2[] points, boolean compact, int nbDatablocks, int nbLayers) {
        this.matrix = matrix;
        this.points = points;
        this.compact = compact;
        this.nbDatablocks = nbDatablocks;
        this.nbLayers = nbLayers;
    }
}
