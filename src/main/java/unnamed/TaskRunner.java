/*
 * A Runnable that does one of three jobs, chosen by kind. kind 0 builds a paragraph inside a
 * "BackgroundTextMeasurement" trace section and a child snapshot. kind 1 applies the status and
 * navigation bar styles to an Activity's window. kind 2 runs a Function0, optionally inside an
 * androidx.tracing section, and reports success or failure to two receivers. The untyped fields
 * are cast differently per kind, so the constructor arguments must match the kind. Any Throwable
 * leaves run() unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Trace;
import android.view.View;
import android.view.Window;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;
    public final Object action;
    public final Object label;
    public final Object callback;
    public final Object extra;

    /**
     * Typed constructor that always sets kind 2. The six-argument constructor below takes kind
     * explicitly.
     */
    public TaskRunner(final Counter target, final String label, final Function0 action, final yx1 callback, final cu extra) {
        this.kind = 2;
        this.target = target;
        this.label = label;
        this.action = action;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final void run() {
        try {
            int kind = this.kind;
            Object extra = this.extra;
            Object callback = this.callback;
            Object action = this.action;
            Object label = this.label;
            Object target = this.target;
            switch (kind) {
                case 0:
                    {
                        xr3 style = (xr3) target;
                        fh1 direction = (fh1) action;
                        String text = (String) label;
                        il0 density = (il0) callback;
                        c01 fontResolver = (c01) extra;
                        // Every exit below calls Trace.endSection exactly once to match this
                        // beginSection. Each catch ends the section before it rethrows, and the
                        // normal path ends it at the bottom.
                        Trace.beginSection("BackgroundTextMeasurement");
                        sy1 snapshot;
                        Throwable failure;
                        try {
                            jg3 current = qg3.j();
                            sy1 mutableCurrent;
                            if (current instanceof sy1) {
                                mutableCurrent = (sy1) current;
                            } else {
                                mutableCurrent = null;
                            }
                            // If the current jg3 is not an sy1, or C(null, null) returns null, an
                            // IllegalStateException is thrown and the section is ended by the
                            // catch.
                            if (mutableCurrent == null || (snapshot = mutableCurrent.C(null, null)) == null) {
                                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                            }
                        } catch (Throwable t) {
                            failure = t;
                            Trace.endSection();
                            throw failure;
                        }
                        try {
                            jg3 previous = snapshot.j();
                            // jg3.q(previous) runs in finally, so it happens even when building
                            // the paragraph throws.
                            try {
                                xr3 resolvedStyle = NodeTraversal.y(style, direction);
                                List spans = CollectionsKt.emptyList();
                                List placeholders = CollectionsKt.emptyList();
                                // The paragraph is built with no spans or placeholders. c() and
                                // a() are called only for their effect, and the paragraph is then
                                // dropped.
                                p9 paragraph = new p9(text, resolvedStyle, spans, placeholders, fontResolver, density);
                                paragraph.c();
                                paragraph.a();
                                Unit unit = Unit.INSTANCE;
                            } finally {
                                jg3.q(previous);
                            }
                        } catch (Throwable t) {
                            // A failure in the block above leads to snapshot.c() before the same
                            // Throwable is rethrown. If c() itself throws, that newer Throwable
                            // propagates instead.
                            try {
                                throw t;
                            } catch (Throwable rethrown) {
                                try {
                                    snapshot.c();
                                    throw rethrown;
                                } catch (Throwable disposeFailure) {
                                    failure = disposeFailure;
                                    Trace.endSection();
                                    throw failure;
                                }
                            }
                        }
                        try {
                            // On success, w().g() runs before c(). A throw from either one ends
                            // the section and propagates.
                            snapshot.w().g();
                            snapshot.c();
                        } catch (Throwable t) {
                            failure = t;
                            Trace.endSection();
                            throw failure;
                        }
                        Trace.endSection();
                        return;
                    }
                case 1:
                    {
                        rs0 edgeToEdge = (rs0) target;
                        im3 statusBarStyle = (im3) action;
                        im3 navigationBarStyle = (im3) label;
                        Activity activity = (l10) callback;
                        View view = (View) extra;
                        Window window = activity.getWindow();
                        // These getClass() calls act as null checks and throw NullPointerException
                        // for a null window or Resources.
                        window.getClass();
                        s83 statusBarDetector = statusBarStyle.a;
                        Resources resources = view.getResources();
                        resources.getClass();
                        Boolean detected = (Boolean) statusBarDetector.invoke(resources);
                        boolean statusBarDark = detected;
                        s83 navigationBarDetector = navigationBarStyle.a;
                        Resources navigationResources = view.getResources();
                        navigationResources.getClass();
                        detected = (Boolean) navigationBarDetector.invoke(navigationResources);
                        // Both detectors are invoked with the view's Resources before edgeToEdge.b
                        // gets the two styles, the window, the view and the two flags.
                        edgeToEdge.b(statusBarStyle, navigationBarStyle, window, view, statusBarDark, detected);
                        return;
                    }
                default:
                    {
                        Counter owner = (Counter) target;
                        String sectionName = (String) label;
                        Function0 block = (Function0) action;
                        yx1 state = (yx1) callback;
                        cu future = (cu) extra;
                        owner.getClass();
                        // isEnabled() is read once, so beginSection and endSection stay paired
                        // even if tracing changes while block runs.
                        boolean enabled = androidx.tracing.Trace.isEnabled();
                        try {
                            if (enabled) {
                                androidx.tracing.Trace.beginSection(sectionName);
                            }
                            try {
                                // On success, state and future both receive mq2.S. On failure,
                                // state gets an hb2 wrapping the error and future gets it through
                                // b. A throw from state.a or future.a inside this try also reaches
                                // the catch.
                                block.invoke();
                                ib2 success = mq2.S;
                                state.a(success);
                                future.a(success);
                            } catch (Throwable error) {
                                state.a(new hb2(error));
                                future.b(error);
                            }
                            Unit unit = Unit.INSTANCE;
                        } finally {
                            if (enabled) {
                                androidx.tracing.Trace.endSection();
                            }
                        }
                        return;
                    }
            }
        } catch (Throwable th) {
            // sneakyThrow lets checked Throwables pass out of run(), which cannot declare them,
            // without wrapping them.
            throw sneakyThrow(th);
        }
    }

    public TaskRunner(final Object target, final Object action, final Object label, final Object callback, final Object extra, final int kind) {
        this.kind = kind;
        this.target = target;
        this.action = action;
        this.label = label;
        this.callback = callback;
        this.extra = extra;
    }

    /**
     * The cast to T is erased, so thrown is rethrown as it is and the method never returns. The
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
