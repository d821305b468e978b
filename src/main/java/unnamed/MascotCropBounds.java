/*
 * Immutable value holding a square crop given by its left and top corner and its side length. It
 * provides value-based equals, hashCode and toString.
 */
package unnamed;

public final class MascotCropBounds {
   public final float left;
   public final float top;
   public final float side;

   public MascotCropBounds(float left, float top, float side) {
      this.left = left;
      this.top = top;
      this.side = side;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MascotCropBounds)) {
         return false;
      } else {
         MascotCropBounds bounds = (MascotCropBounds)other;
         // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
         // Float.hashCode, so equal objects hash the same.
         if (Float.compare(this.left, bounds.left) != 0) {
            return false;
         } else if (Float.compare(this.top, bounds.top) != 0) {
            return false;
         } else {
            return Float.compare(this.side, bounds.side) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The fields are combined in the order left, top, side, so swapping left and top usually
      // changes the hash.
      return Float.hashCode(this.side) + HashHelper.combine(this.top, Float.hashCode(this.left) * 31, 31);
   }

   @Override
   public final String toString() {
      // The label is MascotCrop, not the class name.
      StringBuilder builder = new StringBuilder("MascotCrop(left=");
      builder.append(this.left);
      builder.append(", top=");
      builder.append(this.top);
      builder.append(", side=");
      builder.append(this.side);
      builder.append(")");
      return builder.toString();
   }
}
