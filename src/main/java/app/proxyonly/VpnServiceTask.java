/*
 * Wraps a VpnNetworkHost and a fixed kind; invoke queries the host again on every call.
 */
package app.proxyonly;

public final class VpnServiceTask implements l8.a_2 {
    public final int kind;
    public final VpnNetworkHost host;

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 have their own calls; 2 and every other value run findBestPhysicalNetwork.
        switch (kind) {
            case 0:
                return host.getNetworkCallbackReady();
            case 1:
                return host.getLastKnownNetwork();
            case 2:
                return host.findBestPhysicalNetwork();
            default:
                return host.findBestPhysicalNetwork();
        }
    }

    public VpnServiceTask(VpnNetworkHost vpnNetworkHost, int kind) {
        this.kind = kind;
        this.host = vpnNetworkHost;
    }
}
