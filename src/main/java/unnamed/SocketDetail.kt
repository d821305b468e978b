/*
 * Holds a socket's protocol name and state, both as plain strings.
 */
package unnamed

internal data class SocketDetail(val protocol: String, val state: String)
