/*
 * Describes a coordinate space that maps positions, transform matrices and bounds from another
 * space, and converts between local, root, window and screen coordinates, with positions and sizes
 * carried as long values.
 */
package unnamed;

interface CoordinateSpace {
    long positionFrom(CoordinateSpace source, long position);

    void transformFrom(CoordinateSpace source, float[] matrix);

    BoundingRectangle boundsOf(CoordinateSpace source, boolean clip);

    long getSize();

    long localToRoot(long position);

    boolean isAttached();

    long localToScreen(long position);

    long screenToLocal(long position);

    long windowToLocal(long position);

    CoordinateSpace getParent();

    long relativePositionFrom(CoordinateSpace source, long position);

    long localToWindow(long position);

    void writeScreenTransform(float[] matrix);
}
