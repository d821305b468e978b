/*
 * Stand-in for io.raybox.raybox.OutboundGroupItemIterator of the VPN core (a renamed gomobile binding of the Go libbox
 * core, which no registry serves): the members of an outbound group (a type only: the stand-in core sends no outbound list).
 */
package io.raybox.raybox;

public final class OutboundGroupItemIterator {
    private OutboundGroupItemIterator() {
    }
}
