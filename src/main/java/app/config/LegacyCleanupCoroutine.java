/*
 * Runs one of two bodies chosen by kind. Kind 0 deletes the legacy profiles file of the given
 * OutboundRouter when it exists and logs what happened. Any other kind reads traffic data for the
 * router's config through TrafficRepository. j builds a fresh instance through b and then runs o
 * on it with x7.m_2.a, so every call works on its own object carrying the same router and the same
 * kind.
 */
package app.config;

import android.util.Log;

public final class LegacyCleanupCoroutine extends d8.j implements l8.e_2 {
    public final int kind;
    public final OutboundRouter repository;

    public LegacyCleanupCoroutine(OutboundRouter outboundRouter, b8.d_2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.repository = outboundRouter;
    }

    @Override
    public final b8.d_2 b(b8.d_2 continuation, Object obj) {
        switch (this.kind) {
            case 0:
                return new LegacyCleanupCoroutine(this.repository, continuation, 0);
            default:
                return new LegacyCleanupCoroutine(this.repository, continuation, 1);
        }
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        switch (this.kind) {
            case 0:
                return ((LegacyCleanupCoroutine) b((b8.d_2) continuation, (w8.b0_2) scope)).o(x7.m_2.a);
            default:
                return ((LegacyCleanupCoroutine) b((b8.d_2) continuation, (w8.b0_2) scope)).o(x7.m_2.a);
        }
    }

    @Override
    public final Object o(Object obj) {
        switch (this.kind) {
            case 0: {
                OutboundRouter outboundRouter = this.repository;
                n0.d_2.I(obj);
                try {
                    // A failure thrown by exists or delete lands in the catch below, which logs a
                    // warning and still returns x7.m_2.a instead of rethrowing.
                    if (outboundRouter.legacyProfilesFile().exists()) {
                        outboundRouter.legacyProfilesFile().delete();
                        // getClass throws NullPointerException if AppSettingsStore.instance is
                        // null, and that happens before the info line is logged.
                        AppSettingsStore store = AppSettingsStore.instance;
                        store.getClass();
                        Log.i("ConfigRepository", "Deleted legacy JSON profiles file");
                    }
                } catch (Exception e) {
                    AppSettingsStore store = AppSettingsStore.instance;
                    store.getClass();
                    Log.w("ConfigRepository", "Failed to cleanup legacy profile files", e);
                }
                return x7.m_2.a;
            }
            default: {
                n0.d_2.I(obj);
                // The default branch returns whatever TrafficRepository.instance.read gives for
                // the router's config field.
                return TrafficRepository.instance.read(this.repository.config);
            }
        }
    }
}
