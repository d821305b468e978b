/*
 * Stand-in for io.raybox.raybox.NetworkInterface of the VPN core (a renamed gomobile binding of the Go libbox
 * core, which no registry serves): one network interface the platform describes to the core.
 */
package io.raybox.raybox;

public final class NetworkInterface {
    private String name;
    private int index;
    private int mtu;
    private int flags;
    private int type;
    private StringIterator addresses;

    public void setName(String name) {
        this.name = name;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMTU(int mtu) {
        this.mtu = mtu;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAddresses(StringIterator addresses) {
        this.addresses = addresses;
    }
}
