/*
 * Daemon loop that, under the shared WatchdogTimeout lock, asks Icons.nextTimedOut for an entry
 * and calls its timedOut hook after releasing the lock. It stops when that call returns the
 * sentinel head.
 */
package app.io;

import java.util.concurrent.locks.ReentrantLock;

import shared.Icons;

public final class WatchdogThread extends Thread {
    public WatchdogThread(String name) {
        super(name);
    }

    @Override
    public final void run() {
        while (true) {
            // Interrupts are swallowed and the outer loop starts again, so the thread ends only
            // through the sentinel return.
            try {
                while (true) {
                    ReentrantLock lock = WatchdogTimeout.lock;
                    lock.lock();
                    WatchdogTimeout timedOut;
                    try {
                        timedOut = Icons.nextTimedOut();
                        // Only the sentinel head left: the watchdog stops.
                        if (timedOut == WatchdogTimeout.head) {
                            WatchdogTimeout.head = null;
                            return;
                        }
                    } finally {
                        lock.unlock();
                    }
                    // The hook runs outside the lock so it does not hold up enter or exit; a null
                    // result is skipped and the loop asks again.
                    if (timedOut != null) {
                        timedOut.timedOut();
                    }
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
}
