/*
 * Creates daemon threads named by kind, so these threads never keep the JVM alive once all
 * non-daemon threads have finished.
 */
package app.config;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Kind 0 gives config-cache-cleanup. Any other value gives vpn-auto-failover at priority
        // 4, one below Thread.NORM_PRIORITY.
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(r, "config-cache-cleanup");
                thread.setDaemon(true);
                return thread;
            default:
                Thread thread2 = new Thread(r, "vpn-auto-failover");
                thread2.setDaemon(true);
                thread2.setPriority(4);
                return thread2;
        }
    }
}
