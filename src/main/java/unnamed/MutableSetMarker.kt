/*
 * A marker interface adding nothing to a read-only Set of nullable elements.
 */
package unnamed

public interface MutableSetMarker : Set<Any?>
