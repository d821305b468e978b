/*
 * Runs the held task while holding this object's monitor, drops the reference to it, then wakes
 * every thread waiting on this object.
 */
package unnamed;

public final class RunOnceTask implements Runnable {
    public QueuedTask task;

    @Override // java.lang.Runnable
    public final synchronized void run() {
        this.task.run();
        this.task = null;
        notifyAll();
    }
}
