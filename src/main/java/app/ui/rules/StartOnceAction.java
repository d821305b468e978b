/*
 * Starts a ConfigActionJob on the given scope when invoked, unless the shared loading flag is
 * already true. Before launching, it sets loading to true and writes the stored value into the
 * result state. The job receives the context, the host, port, node name and remark strings, and
 * both states.
 */
package app.ui.rules;

import android.content.Context;

import app.config.ConfigActionJob;
import app.coroutines.CoroutineScopes;
import app.function.ActionCallback;
import app.service.ServiceScope;

public final class StartOnceAction implements ActionCallback {
    public final String value;
    public final ServiceScope scope;
    public final s0.s0_2 loadingState;
    public final s0.s0_2 resultState;
    public final Context context;
    public final String host;
    public final String port;
    public final String nodeName;
    public final String remark;

    public StartOnceAction(String value, ServiceScope scope, s0.s0_2 loadingState, s0.s0_2 resultState, Context context, String host, String port, String nodeName, String remark) {
        this.value = value;
        this.scope = scope;
        this.loadingState = loadingState;
        this.resultState = resultState;
        this.context = context;
        this.host = host;
        this.port = port;
        this.nodeName = nodeName;
        this.remark = remark;
    }

    @Override // app.function.ActionCallback
    public final Object invoke() {
        s0.s0_2 loading = this.loadingState;
        // The guard makes repeated taps while loading do nothing, so at most one job is started
        // per loading cycle.
        if (!((Boolean) loading.getValue()).booleanValue()) {
            // loading is set to true before the launch, so a second call that arrives while the
            // job is being scheduled already sees it and returns.
            loading.setValue(Boolean.TRUE);
            s0.s0_2 result = this.resultState;
            // resultState holds the stored value before the job starts; the job gets the same
            // state object as a parameter.
            result.setValue(this.value);
            CoroutineScopes.launch(3, null, new ConfigActionJob(this.context, this.host, this.port, this.nodeName, this.remark, result, loading, null), this.scope);
        }
        return x7.m_2.a;
    }
}
