/*
 * Wraps a lazily created FrameworkOpenHelper behind the DriverConfig interface. The helper is
 * built on first access to delegate. close and setWriteAheadLoggingEnabled check isInitialized
 * first, so they never force creation, while getWritableDatabase always does and opens it
 * writable.
 */
package unnamed;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DatabaseOpenHelper implements DriverConfig {
    public final Context context;
    public final Callback4 callback;
    public final boolean checkIntegrity;
    public final Lazy delegate;
    public final String databaseName;
    public boolean wal;
    public final boolean writeAheadLoggingEnabled;

    public DatabaseOpenHelper(Context context, String name, Callback4 callback, boolean useWriteAheadLogging, boolean checkIntegrity) {
        this.context = context;
        this.databaseName = name;
        this.callback = callback;
        this.writeAheadLoggingEnabled = useWriteAheadLogging;
        this.checkIntegrity = checkIntegrity;
        // The lazy block receives this instance, and its creation is deferred until the first
        // getValue call.
        this.delegate = LazyKt.lazy(new DispatchingFunction0(13, this));
    }

    @Override
    public final void close() {
        Lazy lazy = this.delegate;
        if (lazy.isInitialized()) {
            ((FrameworkOpenHelper) lazy.getValue()).close();
        }
    }

    @Override
    public final String getDatabaseName() {
        return this.databaseName;
    }

    @Override
    public final DatabaseHelper getWritableDatabase() {
        return ((FrameworkOpenHelper) this.delegate.getValue()).open(true);
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        Lazy lazy = this.delegate;
        if (lazy.isInitialized()) {
            ((FrameworkOpenHelper) lazy.getValue()).setWriteAheadLoggingEnabled(enabled);
        }
        // wal records the requested setting even when no helper exists yet, while
        // writeAheadLoggingEnabled keeps the constructor value.
        this.wal = enabled;
    }
}
