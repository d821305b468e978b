/*
 * Callbacks for the phases of a drag. onStart and onDrag each take a long value.
 */
package unnamed;

public interface SelectionDragListener {
    void onCancel();

    void onDown();

    void onDrag(long n);

    void onEnd();

    void onRelease();

    void onStart(long n, RootDecodeLog z);
}
