/*
 * A scheduled task with a mode fixed by its constructor. kind 0 runs one eviction pass over a
 * ConnectionStore and returns the delay before the next pass; kind 1 invokes a Function0 and
 * returns -1.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class PoolCleaner extends ScheduledTask {
    public final int kind;
    public final Object owner;

    public PoolCleaner(ConnectionStore store, String name) {
        super(name);
        this.kind = 0;
        this.owner = store;
    }

    @Override
    public final long computeDelay() {
        switch (this.kind) {
            case 0: {
                ConnectionStore store = (ConnectionStore) this.owner;
                long now = System.nanoTime();
                // A connection expires when lastUsed falls below this cutoff, that is, after at
                // least startNanos idle. With now 1000 and startNanos 300, lastUsed 700 qualifies
                // and 750 does not. Each hit lowers the cutoff, so the oldest expired connection
                // wins.
                long evictBefore = now - store.startNanos + 1L;
                Iterator iterator = store.connections.iterator();
                MotionState toEvict = null;
                long oldestIdleAt = Long.MAX_VALUE;
                int idleCount = 0;
                MotionState expired = null;
                MotionState oldestIdle = null;
                int inUseCount = 0;
                while (iterator.hasNext()) {
                    MotionState connection = (MotionState) iterator.next();
                    synchronized (connection) {
                        if (store.rankOf(connection, now) > 0) {
                            inUseCount++;
                        } else {
                            long lastUsed = connection.lastUsed;
                            if (lastUsed < evictBefore) {
                                evictBefore = lastUsed;
                                expired = connection;
                            }
                            idleCount++;
                            if (lastUsed < oldestIdleAt) {
                                oldestIdleAt = lastUsed;
                                oldestIdle = connection;
                            }
                        }
                    }
                }
                if (expired != null) {
                    toEvict = expired;
                } else if (idleCount > store.maxIdle) {
                    evictBefore = oldestIdleAt;
                    toEvict = oldestIdle;
                } else {
                    evictBefore = -1L;
                }
                long delay;
                if (toEvict != null) {
                    synchronized (toEvict) {
                        boolean empty = toEvict.constraints.isEmpty();
                        delay = 0L;
                        // Rechecked under the lock, since the connection may have gained
                        // constraints or been used since the scan. Either case returns 0 without
                        // evicting.
                        if (!empty || toEvict.lastUsed != evictBefore) {
                            return delay;
                        }
                        toEvict.closed = true;
                        store.connections.remove(toEvict);
                    }
                    // The resource is closed outside the lock, and store.cleaner runs once the
                    // last connection is gone.
                    TimeUtils.close(toEvict.resource);
                    if (store.connections.isEmpty()) {
                        store.cleaner.run();
                    }
                } else {
                    // The delay lasts until the oldest idle connection reaches the cutoff:
                    // lastUsed 800, startNanos 300 and now 1000 give 100. Only in-use connections
                    // give startNanos, and an empty store gives -1.
                    delay = oldestIdle != null ? oldestIdleAt + store.startNanos - now : inUseCount > 0 ? store.startNanos : -1L;
                }
                return delay;
            }
            default: {
                ((Function0) this.owner).invoke();
                return -1L;
            }
        }
    }

    public PoolCleaner(String name, Function0 block) {
        super(name);
        this.kind = 1;
        this.owner = block;
    }
}
