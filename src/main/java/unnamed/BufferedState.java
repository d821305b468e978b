/*
 * A mutable holder for the last ConnectionSnapshot, its timestamp and a dirty flag.
 */
package unnamed;

public final class BufferedState extends ClearIcons {
    public ConnectionSnapshot lastSnapshot;
    public long lastTimestamp;
    public boolean dirty;
}
