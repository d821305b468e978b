/*
 * Maps packed pointer positions between decoration coordinates and the inner text layout. A packed
 * position holds x as float bits in the high 32 bits and y in the low 32. Positions can be clamped
 * to the visible bounds of the inner coordinates, converted, and then used to find a text offset
 * or to test whether the point is over a line's text. innerCoordinates starts as null; until it is
 * set, conversions return their input unchanged and clamping uses BoundingRectangle.EMPTY.
 */
package unnamed;

public final class SelectionOffsetMapper {
   public final hr3 layout;
   public eh1 innerCoordinates;
   public eh1 decorationCoordinates;

   public SelectionOffsetMapper(hr3 layout, eh1 decorationCoordinates) {
      this.layout = layout;
      this.innerCoordinates = null;
      this.decorationCoordinates = decorationCoordinates;
   }

   // Clamps a packed position to the visible bounds of the inner coordinates.
   public final long coerceInVisibleBounds(long position) {
      int xBits = (int)(position >> 32);
      eh1 inner = this.innerCoordinates;
      BoundingRectangle fallback = BoundingRectangle.EMPTY;
      // Bounds stay EMPTY when inner is null, or when decoration is null while inner.V() is true.
      BoundingRectangle bounds = fallback;
      if (inner != null) {
         BoundingRectangle visible;
         if (inner.V()) {
            eh1 decoration = this.decorationCoordinates;
            if (decoration != null) {
               visible = decoration.J(inner, true);
            } else {
               visible = null;
            }
         } else {
            visible = fallback;
         }

         if (visible != null) {
            bounds = visible;
         }
      }

      float x;
      // Each axis is clamped to the bounds. With bounds 0..100 by 0..50, the point (120, -5)
      // becomes (100, 0). A NaN coordinate fails both tests and stays NaN.
      if (Float.intBitsToFloat(xBits) < bounds.left) {
         x = bounds.left;
      } else {
         x = bounds.right;
         x = Float.intBitsToFloat(xBits) > x ? x : Float.intBitsToFloat(xBits);
      }

      int yBits = (int)(4294967295L & position);
      float y;
      if (Float.intBitsToFloat(yBits) < bounds.top) {
         y = bounds.top;
      } else {
         y = bounds.bottom;
         y = Float.intBitsToFloat(yBits) > y ? y : Float.intBitsToFloat(yBits);
      }

      // The mask stops y's sign bit from spreading over x's bits.
      return (long)Float.floatToRawIntBits(x) << 32 | (long)Float.floatToRawIntBits(y) & 4294967295L;
   }

   public final int getOffsetForPosition(long position, boolean coerce) {
      long local = position;
      if (coerce) {
         local = this.coerceInVisibleBounds(position);
      }

      // The position is clamped in decoration space first and only then moved into layout space.
      local = this.fromDecoration(local);
      return this.layout.b.g(local);
   }

   public final boolean isPositionOnText(long position) {
      // Clamping here is not optional, unlike in getOffsetForPosition.
      long local = this.fromDecoration(this.coerceInVisibleBounds(position));
      hr3 layout = this.layout;
      int line = layout.b.e(Float.intBitsToFloat((int)(local & 4294967295L)));
      int xBits = (int)(local >> 32);
      boolean onText;
      // The bounds from f(line) and g(line) are inclusive, so a point exactly on either edge
      // counts as on text.
      if (Float.intBitsToFloat(xBits) >= layout.f(line) && Float.intBitsToFloat(xBits) <= layout.g(line)) {
         onText = true;
      } else {
         onText = false;
      }

      return onText;
   }

   public final long fromDecoration(long position) {
      eh1 inner = this.innerCoordinates;
      // If either coordinates object is missing or V() is false, the position comes back
      // unchanged.
      if (inner == null || !inner.V()) {
         inner = null;
      }

      if (inner != null) {
         eh1 decoration = this.decorationCoordinates;
         if (decoration == null || !decoration.V()) {
            decoration = null;
         }

         if (decoration != null) {
            position = inner.s(decoration, position);
         }
      }

      return position;
   }

   public final long toDecoration(long position) {
      eh1 inner = this.innerCoordinates;
      if (inner == null || !inner.V()) {
         inner = null;
      }

      if (inner != null) {
         eh1 decoration = this.decorationCoordinates;
         if (decoration == null || !decoration.V()) {
            decoration = null;
         }

         if (decoration != null) {
            // The order is reversed from fromDecoration, so the two calls map in opposite
            // directions.
            position = decoration.s(inner, position);
         }
      }

      return position;
   }
}
