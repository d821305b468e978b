/*
 * Builds, once at class load, a lookup table from ConnectionState ordinals to the case numbers 1
 * to 5, so a switch can branch on a fixed integer instead of on the enum's ordinal.
 */
package com.brivetia.ralsavo.viewmodel;

import com.brivetia.ralsavo.model.ConnectionState;

public abstract class ConnectionStateMapping {
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$ConnectionState;

    static {
        // Sized by values() so that every ordinal has a slot; any slot not set below stays 0.
        int[] mapping = new int[ConnectionState.values().length];
        // Each entry is guarded on its own, so a NoSuchFieldError for one missing constant leaves
        // only that slot at 0 and the rest of the table is still filled.
        try {
            mapping[ConnectionState.Connected.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ConnectionState.Connecting.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ConnectionState.Disconnecting.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ConnectionState.Idle.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ConnectionState.Error.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$kunk$ralsavo$model$ConnectionState = mapping;
    }
}
