/*
 * Child that can report its intrinsic sizes for a given extent and can be measured into a
 * LayoutBox.
 */
package unnamed;

public interface Measurable {
    Object getVersion();

    int maxIntrinsicHeight(int i);

    int maxIntrinsicWidth(int i);

    int minIntrinsicHeight(int i);

    int minIntrinsicWidth(int i);

    LayoutBox measure(long j);
}
