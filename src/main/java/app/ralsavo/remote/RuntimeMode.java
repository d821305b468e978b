/*
 * Runtime modes; PROXY permits reconnect without an active VPN.
 */
package app.ralsavo.remote;

public enum RuntimeMode {
    NONE,
    VPN,
    PROXY
}
