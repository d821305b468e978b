/*
 * Declares two operations on an SSLSocket: c returns a boolean, and f returns a kh3.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface tk0 {
    kh3 f(SSLSocket sslSocket);

    boolean c(SSLSocket sslSocket);
}
