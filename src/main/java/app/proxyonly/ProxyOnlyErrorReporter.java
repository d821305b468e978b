/*
 * Sends a message to ProxyOnlyService._lastErrorFlow, then logs it if it is non-null and u8.j.h0
 * returns false.
 */
package app.proxyonly;

import app.config.AppLogger;
import com.brivetia.ralsavo.service.ProxyOnlyService;

public final class ProxyOnlyErrorReporter {

    public static final void reportError(ProxyOnlyErrorReporter reporter, String message) {
        ((z8.o0_2) ProxyOnlyService._lastErrorFlow).j(message);
        if (message != null && !u8.j.h0(message)) {
            try {
                // Any Throwable from logging is swallowed; by then the flow has already received
                // the message.
                AppLogger.instance.get().error("ERROR ProxyOnlyService: " + message);
            } catch (Throwable t) {
            }
        }
    }

}
