/*
 * Suspend block over the application whose work depends on variant. Variant 0 returns the
 * AppContainer instance for the application, and any other value calls cleanupOrphanedTempFiles
 * and returns the unit value. b makes a fresh copy bound to the given completion, and j makes such
 * a copy and runs o on it with the unit value.
 */
package app.ui.main;

import app.config.AppContainer;

import com.brivetia.ralsavo.RalsaVoApplication;

import d8.j;

import w8.b0_2;

import x7.m_2;

public final class OrphanedFilesCleanup extends j implements l8.e_2 {

    public final RalsaVoApplication application;
    public final int variant;

    public OrphanedFilesCleanup(RalsaVoApplication application, b8.d_2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.application = application;
    }

    @Override
    public final b8.d_2 b(b8.d_2 completion, Object obj) {
        // Any non-zero variant is copied as 1, which takes the same default branch in o.
        switch (this.variant) {
            case 0:
                return new OrphanedFilesCleanup(this.application, completion, 0);
            default:
                return new OrphanedFilesCleanup(this.application, completion, 1);
        }
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        int variant = this.variant;
        b0_2 scope = (b0_2) obj;
        b8.d_2 completion = (b8.d_2) obj2;
        // Variant 0 returns whatever o returns; the other variant ignores it and returns unit.
        switch (variant) {
            case 0:
                return ((OrphanedFilesCleanup) b(completion, scope)).o(m_2.a);
            default: {
                OrphanedFilesCleanup cleanup = (OrphanedFilesCleanup) b(completion, scope);
                m_2 unit = m_2.a;
                cleanup.o(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object o(Object result) {
        switch (this.variant) {
            case 0:
                n0.d_2.I(result);
                return AppContainer.Companion.getInstance(this.application);
            default:
                n0.d_2.I(result);
                this.application.cleanupOrphanedTempFiles();
                return m_2.a;
        }
    }
}
