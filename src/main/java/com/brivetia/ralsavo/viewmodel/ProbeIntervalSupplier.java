package com.brivetia.ralsavo.viewmodel;

import app.network2.NetworkClient;

/**
 * Supplies a value derived from an integer setting, chosen by mode:
 *   mode 0 – creates a client through NetworkClient for the value
 *   mode 1 – a state holding whether the value is positive
 *   mode 2 – a state holding the value as text, defaulting to "60"
 */
public final class ProbeIntervalSupplier implements l8.a_2 {
    public final int mode;
    public final int seconds;

    public ProbeIntervalSupplier(int seconds, int mode) {
        this.mode = mode;
        this.seconds = seconds;
    }

    @Override
    public final Object invoke() {
        Object value;
        // Any mode other than 0 or 1 takes the text branch, not only mode 2.
        switch (mode) {
            case 0: {
                value = NetworkClient.createProxyClient(
                        seconds, 10L, 10L, 10L, 60L);
                break;
            }
            case 1: {
                value = s0.d_2.M(seconds > 0, s0.n0_2.i);
                break;
            }
            default: {
                // Zero or negative seconds show as "60" instead of the stored value, e.g. 0 gives
                // "60" and 45 gives "45".
                value = s0.d_2.M(
                        seconds > 0 ? String.valueOf(seconds) : "60",
                        s0.n0_2.i);
                break;
            }
        }
        return value;
    }
}
