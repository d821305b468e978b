/*
 * Suspension record for SettingsFieldReader.emit. On resume it stores the result, sets the top bit
 * of label, and calls emit again with a null value and itself, so emit can pick up from the saved
 * label and result.
 */
package app.config;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsFieldReader reader;

    public FlowContinuation(SettingsFieldReader settingsFieldReader, Continuation continuation) {
        super(continuation);
        this.reader = settingsFieldReader;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.reader.emit(null, this);
    }
}
