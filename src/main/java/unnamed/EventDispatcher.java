/*
 * Abstract receiver for Http2Stream frames with one shared DEFAULT instance.
 */
package unnamed;

public abstract class EventDispatcher {

    public abstract void handle(Http2Stream frame);

    public static final DefaultEventDispatcher DEFAULT = new DefaultEventDispatcher();

    public void dispatch(Http2Connection connection, ConnectionSettings response) {
        // Throws NullPointerException on a null response.
        response.getClass();
    }
}
