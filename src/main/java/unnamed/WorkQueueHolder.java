/*
 * Pairs a connection holder and a lazy initializer with a lock object, a pending command queue
 * backed by a 16-slot array, and a running flag that starts false.
 */
package unnamed;

public final class WorkQueueHolder {
    public final ConnectionHolder source;
    public final LazyInitializer target;
    public final Object lock;
    public final CommandQueue pending;
    public boolean running;

    public WorkQueueHolder(ConnectionHolder connection, LazyInitializer helperContext) {
        this.source = connection;
        this.target = helperContext;
        this.lock = new Object();
        this.pending = new CommandQueue(new QueuedCommand[16]);
    }
}
