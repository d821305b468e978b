/*
 * Produces a shape modifier that pairs a radius with startShape.
 */
package unnamed;

public final class CornerShapeHolder {
    public ParcelableIntState endShape;
    public ParcelableIntState startShape;

    public final Modifier cornerShape(float radius) {
        return new FloatShapeElement(radius, this.startShape);
    }
}
