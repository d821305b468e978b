/*
 * Implements arithmetic modulo the prime 929: the constructor tabulates powers of 3 and their
 * logarithms, so multiply and inverse become exponent sums modulo 928, while addMod reduces plain
 * sums of residues.
 */
package app.crypto.gf929;

import polynomial.ModPolynomial;

/**
 * Arithmetic in the prime field GF(929), using 3 as generator for the exp/log tables.
 */
public final class Gf929Field {
    public static final Gf929Field INSTANCE = new Gf929Field();

    public final int[] expTable = new int[929];
    public final int[] logTable = new int[929];
    public final ModPolynomial zero;
    public final ModPolynomial one;

    public Gf929Field() {
        int value = 1;
        for (int i = 0; i < 929; i++) {
            expTable[i] = value;
            value = (value * 3) % 929;
        }

        for (int i = 0; i < 928; i++) {
            logTable[expTable[i]] = i;
        }

        zero = new ModPolynomial(this, new int[]{0});
        one = new ModPolynomial(this, new int[]{1});
    }

    public final int addMod(int a, int b) {
        return (a + b) % 929;
    }

    public final int inverse(int x) {
        if (x == 0) throw new ArithmeticException();
        // The extra entry expTable[928] equals 1 by Fermat's little theorem, so inverse(1) returns
        // 1; e.g. inverse(3) is expTable[927].
        return expTable[928 - logTable[x]];
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) return 0;
        // E.g. multiply(3, 9): logs 1 + 2 give expTable[3] = 27.
        return expTable[(logTable[a] + logTable[b]) % 928];
    }
}
