/*
 * A one-shot action that, given a ResourceCloser, forwards a captured context, ResolveInfo,
 * enabled flag, label and timeout to BoxWrapperManager.resolveLauncher and then closes the scope.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResolveInfoLauncher implements Function1 {
    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean enabled;
    public final String label;
    public final long timeout;

    public ResolveInfoLauncher(Context context, ResolveInfo resolveInfo, boolean enabled, String label, long timeout) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.enabled = enabled;
        this.label = label;
        this.timeout = timeout;
    }

    @Override
    public final Object invoke(Object obj) {
        ResourceCloser closableScope = (ResourceCloser) obj;
        ActionFunction close = BoxWrapperManager.resolveLauncher;
        Boolean valueOf = enabled;
        // The timeout is wrapped in a LongValue because the action takes Object arguments.
        LongValue timeoutMs = new LongValue(timeout);
        close.invoke(context, resolveInfo, valueOf, label, timeoutMs);
        // Runs only if the launcher call returns normally; an exception there leaves the scope
        // open.
        closableScope.close();
        return Unit.INSTANCE;
    }
}
