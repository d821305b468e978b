/*
 * Continuation that lets SettingsFieldReader.read suspend and resume: on resume it stores the
 * value in result and calls read again with itself.
 */
package app.config;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteSuspendContinuation extends ContinuationImpl {

    public int state;

    public Object result;

    public final SettingsFieldReader router;

    public RouteSuspendContinuation(SettingsFieldReader settingsFieldReader, Continuation continuation) {
        super(continuation);
        this.router = settingsFieldReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // read gets this object back with the sign bit of state set, while the lower bits keep
        // whatever value read stored there.
        this.state |= Integer.MIN_VALUE;
        return this.router.read(null, this);
    }
}
