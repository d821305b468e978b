/*
 * Canvas2 whose every drawing, clipping, transform and layer call throws
 * UnsupportedOperationException, so any attempt to draw through it fails on the first call and no
 * output is produced. It holds no state, so the single shared INSTANCE serves every caller. A
 * caller that gets this object has to avoid calling any of its members.
 */
package unnamed;

public final class UnsupportedDrawScope implements Canvas2 {
    /**
     * Because the class has no fields, one instance is enough and can be shared across threads.
     */
    public static final UnsupportedDrawScope INSTANCE = new UnsupportedDrawScope();

    @Override
    public void drawImage(ImageData image, Paint2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void translate(float dx, float dy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void rotate(float degrees) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawCircle(float radius, long center, Paint2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clipPath(ShaderHolder2 path, int clipOp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawImageRect(ImageData image, long offset, long size, long destination, Paint2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clipRect(float left, float top, float right, float bottom, int clipOp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void scale(float sx, float sy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawPath(ShaderHolder2 path, Paint2 paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * Code that brackets drawing with save and restore stops here, so restore is never reached for
     * a matched pair.
     */
    @Override
    public void save() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, Paint2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void restore() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawLine(long start, long end, Paint2 paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * Depth toggling fails the same way as drawing, so enableZ and disableZ cannot be used to
     * guard other calls.
     */
    @Override
    public void enableZ() {
        throw new UnsupportedOperationException();
    }

    /**
     * Layer creation fails before bounds or paint are looked at, so null arguments make no
     * difference.
     */
    @Override
    public void saveLayer(BoundingRectangle bounds, Paint2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, Paint2 paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * The matrix array is never read.
     */
    @Override
    public void concat(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void disableZ() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, Paint2 paint) {
        throw new UnsupportedOperationException();
    }
}
