/*
 * Matches SSL sockets to a TlsSocketAdapter; createAdapter returns a new adapter on every call and
 * ignores the socket.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public final class TlsSocketProvider implements SocketMatcher {
   @Override
   public kh3 createAdapter(SSLSocket socket) {
      return new TlsSocketAdapter();
   }

   @Override
   public boolean isSupported(SSLSocket socket) {
      boolean available = TlsSocketAdapter.isAvailable;
      return false;
   }
}
