/*
 * Abstract attach and detach hooks for an EventSource, plus a mutable ClientPool field.
 */
package unnamed;

public abstract class LifecycleHandler {
    public ClientPool scope;

    public abstract void attach(EventSource eventSource);

    public abstract void detach(EventSource eventSource);
}
