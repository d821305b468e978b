/*
 * Singly linked node with a mutable long key; subclasses define rekeyed copies and child
 * attachment.
 */
package unnamed;

public abstract class LinkedNode {

    public long key;
    public LinkedNode next;

    public LinkedNode(long key) {
        this.key = key;
    }

    public abstract LinkedNode withKey(long newKey);

    public abstract void attach(LinkedNode child);

}
