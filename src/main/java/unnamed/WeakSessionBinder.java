/*
 * Forwards close and refresh to the session held by a BinderHolder. refresh is skipped once
 * sessionRef.get() returns null; otherwise it goes to binder.session rather than to the fetched
 * object.
 */
package unnamed;

public final class WeakSessionBinder implements SessionListener {

    public final BinderHolder binder;

    public WeakSessionBinder(BinderHolder binder) {
        this.binder = binder;
    }

    public final void close() {
        this.binder.session.close();
    }

    public final void refresh() {
        // Only refresh while the referenced session is still present.
        BinderHolder binder = this.binder;
        Session session = (Session) binder.sessionRef.get();
        if (session != null) {
            binder.session.refresh();
        }
    }
}
