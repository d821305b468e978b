/*
 * Process-wide runtime state kept in static fields, so any component can read it without holding a
 * reference. Volatile flags and atomic traffic counters are written and read across threads. The
 * running, starting and error values are published as read-only StateFlow views over their mutable
 * flows. A single current token controls ownership: createToken installs an unowned token, and
 * acquireToken swaps in an owned one only when the current token allows it. Release and clear
 * remove the token only when the caller presents that exact instance.
 */
package unnamed;

import com.brivetia.ralsavo.service.RalsaVoService;

import java.util.concurrent.atomic.AtomicLong;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RalsaVoRuntimeState {
    public static final StateFlow errorFlow;
    public static final MutableStateFlow errorState;
    public static ErrorReporter2 currentToken;
    public static long tokenCounter;
    public static final MutableStateFlow runningState;
    public static final StateFlow runningFlow;
    public static final RalsaVoRuntimeState INSTANCE = new RalsaVoRuntimeState();
    public static volatile RalsaVoService service = null;
    public static volatile boolean connecting = false;
    public static volatile boolean stopping = false;
    public static volatile boolean running = false;
    public static volatile boolean paused = false;
    public static volatile String pauseReason = null;
    public static volatile int retryCount = 0;
    public static final MutableStateFlow startingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final StateFlow startingFlow = FlowKt.asStateFlow(startingState);
    public static final AtomicLong uploadBytes = new AtomicLong(0);
    public static final AtomicLong downloadBytes = new AtomicLong(0);
    public static final AtomicLong uploadSpeed = new AtomicLong(0);
    public static final AtomicLong downloadSpeed = new AtomicLong(0);
    public static final AtomicLong connectionCount = new AtomicLong(0);
    public static volatile String lastError = "";

    static {
        Boolean bool = Boolean.FALSE;
        runningState = StateFlowKt.MutableStateFlow(bool);
        runningFlow = FlowKt.asStateFlow(runningState);
        errorState = StateFlowKt.MutableStateFlow(null);
        errorFlow = FlowKt.asStateFlow(errorState);
    }

    /**
     * Replaces the current token unconditionally; the methods in this class that call it hold the
     * instance lock while doing so.
     */
    public static ErrorReporter2 newToken(boolean z, Object obj, Long l, boolean z2) {
        long j = tokenCounter;
        // The counter stops at Long.MAX_VALUE instead of wrapping to a negative value.
        if (j < Long.MAX_VALUE) {
            tokenCounter = j + 1;
        }
        ErrorReporter2 reporterWrapper = new ErrorReporter2(z, obj, l, z2);
        currentToken = reporterWrapper;
        return reporterWrapper;
    }

    public final synchronized ErrorReporter2 acquireToken(long j, Object obj) {
        // Calling getClass() only forces a NullPointerException when the owner is null.
        obj.getClass();
        ErrorReporter2 errorReporter2 = currentToken;
        if (errorReporter2 == null) {
            return null;
        }
        if (errorReporter2.acquirable) {
            Object owner = errorReporter2.owner;
            // An acquirable token can be taken when it has no owner or when the same owner,
            // compared by identity, asks again; a different owner gets null.
            if (owner == null || owner == obj) {
                return newToken(true, obj, Long.valueOf(j), true);
            }
        }
        return null;
    }

    public final synchronized ErrorReporter2 createToken(boolean z) {
        return newToken(z, null, null, false);
    }

    public final boolean releaseToken(Object obj, long j, ErrorReporter2 errorReporter2) {
        synchronized (this) {
            obj.getClass();
            errorReporter2.getClass();
            // Release needs the same token, the same owner by identity and the same id: for a
            // token acquired with id 7, releasing with id 8 returns false and keeps the token.
            if (currentToken == errorReporter2 && errorReporter2.owner == obj) {
                Long l = errorReporter2.ownerId;
                if (l != null && l.longValue() == j) {
                    currentToken = null;
                    return true;
                }
            }
            return false;
        }
    }

    public final synchronized boolean isCurrentToken(ErrorReporter2 errorReporter2) {
        errorReporter2.getClass();
        return currentToken == errorReporter2;
    }

    public final synchronized Boolean clearToken(ErrorReporter2 errorReporter2) {
        errorReporter2.getClass();
        if (currentToken != errorReporter2) {
            return null;
        }
        currentToken = null;
        // Returns null when the token is no longer current; otherwise it clears the token and
        // returns its enabled flag.
        return Boolean.valueOf(errorReporter2.enabled);
    }
}
