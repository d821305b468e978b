/*
 * Passes its node table and path array unchanged to PersistentHashMapBaseIterator.
 */
package unnamed;

public final class WrappedLayoutNode extends PersistentHashMapBaseIterator {
    public WrappedLayoutNode(NodeTable lengths, PersistentHashMapPath[] nodes) {
        super(lengths, nodes);
    }
}
