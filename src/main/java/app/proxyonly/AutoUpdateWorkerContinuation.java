/*
 * Carries resume state for a suspended SubscriptionAutoUpdateWorker.doWork call, which o re-enters
 * with this object.
 */
package app.proxyonly;

import com.brivetia.ralsavo.service.SubscriptionAutoUpdateWorker;

public final class AutoUpdateWorkerContinuation extends d8.c_2 {

    public Object result;
    public int label;
    public final SubscriptionAutoUpdateWorker service;

    public AutoUpdateWorkerContinuation(SubscriptionAutoUpdateWorker service, b8.d_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Setting only the sign bit keeps label's low 31 bits; for example, label 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.service.doWork(this);
    }
}
