/*
 * Three constants, compared by identity, with None among them.
 */
package app.network;

public enum RestartReason {
    None,
    StopForTrustedWifi,
    StartForCellular;
}
