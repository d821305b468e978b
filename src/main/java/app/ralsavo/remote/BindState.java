/*
 * Enumerates four connection phases, NONE, CONNECT, WAIT_FOR_BIND and REBIND, with no behaviour of
 * its own.
 */
package app.ralsavo.remote;

public enum BindState {
    NONE,
    CONNECT,
    WAIT_FOR_BIND,
    REBIND,
}
