/*
 * Records a wall-clock timestamp in milliseconds for each network call lifecycle callback, storing
 * each one in its own AtomicLong field. Each callback overwrites its field, so a field holds the
 * latest occurrence of its event. resetTimestamps puts every field back to zero, so after a reset
 * a zero means the event has not yet been seen. Callers would reset between calls and read the
 * fields afterwards to derive durations.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class ConnectionTimingListener extends NetworkEventListener {
    /**
     * AtomicLong lets a callback write a value and a reader read it without further locking; every
     * field starts at 0 until its event fires.
     */
    public final AtomicLong requestTime = new AtomicLong(0);
    public final AtomicLong responseTime = new AtomicLong(0);
    public final AtomicLong dnsTime = new AtomicLong(0);
    public final AtomicLong connectTime = new AtomicLong(0);
    public final AtomicLong secureConnectTime = new AtomicLong(0);
    public final AtomicLong connectStartTime = new AtomicLong(0);
    public final AtomicLong connectionAcquireTime = new AtomicLong(0);
    public final AtomicLong connectionReleaseTime = new AtomicLong(0);
    public final AtomicLong requestHeaderTime = new AtomicLong(0);
    public final AtomicLong connectionEstablishedTime = new AtomicLong(0);
    public final AtomicLong responseHeaderTime = new AtomicLong(0);
    public final AtomicLong responseBodyTime = new AtomicLong(0);

    public ConnectionTimingListener() {
    }

    @Override
    public final void callEnd(RealCall realCall) {
        this.responseTime.set(System.currentTimeMillis());
    }

    /**
     * Sets the same field as callEnd, so responseTime marks the end of the call whether it
     * succeeded or failed.
     */
    @Override
    public final void callFailed(RealCall realCall, IOException iOException) {
        // getClass() on a null reference throws NullPointerException, so this acts as a non-null
        // check on the exception; the same pattern guards the address and request in the methods
        // below.
        iOException.getClass();
        this.responseTime.set(System.currentTimeMillis());
    }

    @Override
    public final void callStart(RealCall realCall) {
        this.requestTime.set(System.currentTimeMillis());
    }

    @Override
    public final void connectStart(Connection connection, InetSocketAddress inetSocketAddress, Proxy proxy) {
        inetSocketAddress.getClass();
        this.connectStartTime.set(System.currentTimeMillis());
    }

    @Override
    public final void connectFailed(Connection connection, InetSocketAddress inetSocketAddress, Proxy proxy, IOException iOException) {
        inetSocketAddress.getClass();
        this.connectStartTime.set(System.currentTimeMillis());
    }

    @Override
    public final void secureConnectStart(Connection connection, InetSocketAddress inetSocketAddress, Proxy proxy) {
        inetSocketAddress.getClass();
        this.secureConnectTime.set(System.currentTimeMillis());
    }

    @Override
    public final void dnsEnd(RealCall realCall, String str, List list) {
        this.connectTime.set(System.currentTimeMillis());
    }

    @Override
    public final void dnsStart(RealCall realCall, String str) {
        this.dnsTime.set(System.currentTimeMillis());
    }

    @Override
    public final void connectionEstablished(Connection connection, HttpRequest httpRequest) {
        httpRequest.getClass();
        this.connectionEstablishedTime.set(System.currentTimeMillis());
    }

    @Override
    public final void requestHeadersEnd(Connection connection) {
        this.requestHeaderTime.set(System.currentTimeMillis());
    }

    @Override
    public final void responseBodyEnd(Connection connection, HttpResponse httpResponse) {
        this.responseBodyTime.set(System.currentTimeMillis());
    }

    @Override
    public final void responseHeadersStart(Connection connection) {
        this.responseHeaderTime.set(System.currentTimeMillis());
    }

    @Override
    public final void connectionReleased(Connection connection) {
        this.connectionReleaseTime.set(System.currentTimeMillis());
    }

    @Override
    public final void connectionAcquired(Connection connection) {
        this.connectionAcquireTime.set(System.currentTimeMillis());
    }

    /**
     * Clears all twelve fields; a field added to the class must also be added here, or it keeps a
     * stale value across resets.
     */
    public final void resetTimestamps() {
        this.requestTime.set(0L);
        this.responseTime.set(0L);
        this.dnsTime.set(0L);
        this.connectTime.set(0L);
        this.secureConnectTime.set(0L);
        this.connectStartTime.set(0L);
        this.connectionAcquireTime.set(0L);
        this.connectionReleaseTime.set(0L);
        this.requestHeaderTime.set(0L);
        this.connectionEstablishedTime.set(0L);
        this.responseHeaderTime.set(0L);
        this.responseBodyTime.set(0L);
    }
}
