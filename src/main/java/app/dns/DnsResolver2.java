/*
 * Serves one of two roles, chosen by constructor. The no-argument form holds a lazily built MMKV
 * store and a Gson instance. The three-argument form is the callback of a single DNS-over-HTTPS
 * request: each outcome becomes a DnsResolveResult with source "doh", and the waiting continuation
 * is resumed at most once. Each role casts the shared fields to its own types, so calling getMmkv
 * on a callback instance, or a callback method on a store instance, throws ClassCastException.
 */
package app.dns;

import android.util.Log;

import app.config.ServiceProvider;

import scaffold.ContentScaffold;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import okhttp3.Response;
import okhttp3.ResponseBody;

import connection.RealCall;

import java.io.IOException;

import coroutines.CancellableContinuation;

import kotlin.SynchronizedLazyImpl;

import lambda.IndexedLambda;

/**
 * Either holds the lazily created MMKV store and a Gson instance, or serves as the
 * callback of a single DoH request that resumes a waiting continuation.
 */
public final class DnsResolver2 {

    /** the MMKV lazy value, or the continuation waiting for a DoH result */
    public final Object mmkvOrContinuation;
    /** the Gson instance, or the host name being resolved */
    public final Object gsonOrHost;

    public static final IndexedLambda defaultLock;
    public static volatile DnsResolver2 instance;

    public DnsResolver2() {
        ServiceProvider provider = new ServiceProvider(21);
        this.mmkvOrContinuation = new SynchronizedLazyImpl(provider);
        this.gsonOrHost = new Gson();
    }

    /**
     * The host name is used only in log messages.
     */
    public DnsResolver2(CancellableContinuation continuation, String hostName, ServiceConstants provider) {
        this.mmkvOrContinuation = continuation;
        this.gsonOrHost = hostName;
    }

    public void onFailure(RealCall call, IOException e) {
        CancellableContinuation continuation = (CancellableContinuation) mmkvOrContinuation;
        // An inactive continuation (already resumed or cancelled) is left alone, so a late failure
        // cannot resume it a second time.
        if (!continuation.isActive()) return;
        Log.w("DnsResolver", "DoH resolve failed for " + (String) gsonOrHost + ": " + e.getMessage());
        continuation.resumeWith(new DnsResolveResult(null, "doh", e.getMessage()));
    }

    public void onResponse(RealCall call, Response response) throws IOException {
        CancellableContinuation continuation = (CancellableContinuation) mmkvOrContinuation;
        // Nothing will read the body, so the response is closed at once to release its connection.
        if (!continuation.isActive()) {
            response.close();
            return;
        }
        String host = (String) gsonOrHost;
        Throwable failure = null;
        try {
            if (!response.isSuccessful()) {
                // A non-2xx status becomes a failure such as "HTTP 503" without reading the body;
                // the finally block still closes the response.
                continuation.resumeWith(new DnsResolveResult(null, "doh", "HTTP " + response.code));
                return;
            }
            ResponseBody body = response.body;
            // bytes() reads the whole body into memory; a missing body is reported as "Empty
            // response", while a zero-length body goes on to the parser.
            byte[] data = body != null ? body.bytes() : null;
            if (data == null) {
                continuation.resumeWith(new DnsResolveResult(null, "doh", "Empty response"));
                return;
            }
            String ip;
            try {
                // A thrown parse error is logged and reported with its message; a null return
                // instead means the response held no usable address.
                ip = ServiceConstants.parse(data);
            } catch (Exception e) {
                Log.w("DnsResolver", "Failed to parse DoH response for " + host + ": " + e.getMessage());
                continuation.resumeWith(new DnsResolveResult(null, "doh", e.getMessage()));
                return;
            }
            if (ip != null) {
                Log.d("DnsResolver", "DoH resolved " + host + " -> " + ip);
                continuation.resumeWith(new DnsResolveResult(ip, "doh", null));
            } else {
                continuation.resumeWith(new DnsResolveResult(null, "doh", "No A/AAAA record found"));
            }
        } catch (Throwable e) {
            failure = e;
            // The error is recorded before rethrowing so that the finally block can attach any
            // close error to it.
            throw e;
        } finally {
            // on failure the close error is attached to the original one instead of replacing it
            if (failure == null) {
                response.close();
            } else {
                ContentScaffold.closeFinally(response, failure);
            }
        }
    }

    static {
        defaultLock = new IndexedLambda(13);
    }

    public MMKV getMmkv() {
        // The first call runs the provider's initializer under the lazy holder's lock; later calls
        // return the same MMKV instance.
        return (MMKV) ((SynchronizedLazyImpl) mmkvOrContinuation).getValue();
    }
}
