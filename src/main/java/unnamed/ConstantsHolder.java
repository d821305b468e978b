/*
 * Gives every implementer a shared TagValue built from 0.
 */
package unnamed;

public interface ConstantsHolder {
    TagValue EMPTY_TAG = new TagValue(0);
}
