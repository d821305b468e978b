/*
 * Timeout whose enter links it into a static singly linked queue behind a sentinel head, ordered
 * by time remaining, and whose exit unlinks it again. All queue access holds the static lock. The
 * first enter while head is null creates the sentinel and starts a daemon WatchdogThread, which
 * runs timedOut on the entries it obtains. exit returns true only when the entry was marked queued
 * but is no longer linked.
 */
package app.io;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class WatchdogTimeout extends Timeout {
    /**
     * Sentinel of the queue. It is null while no watchdog thread runs, and that thread sets it
     * back to null when it stops.
     */
    public static WatchdogTimeout head;
    /**
     * Set by enter and cleared by exit; a second enter before exit throws an
     * IllegalStateException.
     */
    public boolean inQueue;
    public WatchdogTimeout next;
    /**
     * Absolute System.nanoTime value at which this entry expires.
     */
    public long timeoutAt;
    public static final ReentrantLock lock = new ReentrantLock();
    /**
     * Signalled only when an entry becomes the first one after head.
     */
    public static final Condition condition;
    public static final long IDLE_TIMEOUT_MILLIS = 60000;
    public static final long IDLE_TIMEOUT_NANOS = 60000000000L;

    static {
        Condition newCondition = lock.newCondition();
        condition = newCondition;
    }

    /**
     * Hook called by the watchdog thread without the lock held; it does nothing unless overridden.
     */
    public void timedOut() {
    }

    public final void enter() {
        long timeoutNanos = this.timeoutNanos;
        boolean hasDeadline = this.hasDeadline;
        // With neither a timeout nor a deadline, the entry is never queued, so a later exit
        // returns false.
        if (timeoutNanos != 0 || hasDeadline) {
            ReentrantLock queueLock = lock;
            queueLock.lock();
            try {
                if (!this.inQueue) {
                    this.inQueue = true;
                    if (head == null) {
                        head = new WatchdogTimeout();
                        Thread thread = new WatchdogThread("Okio Watchdog");
                        thread.setDaemon(true);
                        thread.start();
                    }
                    long startNanos = System.nanoTime();
                    if (timeoutNanos != 0 && hasDeadline) {
                        // When both are set, the sooner one wins. For example, a 5 s timeout with
                        // a deadline 3 s away gives timeoutAt equal to start plus 3 s.
                        this.timeoutAt = Math.min(timeoutNanos, deadlineNanoTime() - startNanos) + startNanos;
                    } else if (timeoutNanos != 0) {
                        this.timeoutAt = timeoutNanos + startNanos;
                    } else if (hasDeadline) {
                        this.timeoutAt = deadlineNanoTime();
                    } else {
                        throw new AssertionError();
                    }
                    long remainingNanos = this.timeoutAt - startNanos;
                    // Insert in the queue, which is kept sorted by time remaining.
                    WatchdogTimeout prev = head;
                    while (true) {
                        WatchdogTimeout candidate = prev.next;
                        // Comparing nanoTime differences rather than raw values keeps the order
                        // correct across wraparound. The strict less-than places a new entry after
                        // existing entries with equal remaining time.
                        if (candidate == null || remainingNanos < candidate.timeoutAt - startNanos) {
                            break;
                        }
                        prev = candidate;
                    }
                    this.next = prev.next;
                    prev.next = this;
                    // Only an insert right after head signals; later positions wake no one.
                    if (prev == head) {
                        condition.signal();
                    }
                } else {
                    throw new IllegalStateException("Unbalanced enter/exit");
                }
            } finally {
                queueLock.unlock();
            }
        }
    }

    public final boolean exit() {
        ReentrantLock queueLock = lock;
        queueLock.lock();
        try {
            if (!this.inQueue) {
                return false;
            }
            this.inQueue = false;
            WatchdogTimeout prev = head;
            // Walks from the sentinel to unlink this entry; finding it means the watchdog had not
            // taken it, so exit reports false.
            while (prev != null) {
                WatchdogTimeout candidate = prev.next;
                if (candidate != this) {
                    prev = candidate;
                } else {
                    prev.next = this.next;
                    this.next = null;
                    return false;
                }
            }
            // No longer queued: the watchdog already fired.
            return true;
        } finally {
            queueLock.unlock();
        }
    }
}
