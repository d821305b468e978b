/*
 * Corner size fixed in dp: toPixels converts it through density and ignores shapeSize, equality
 * compares sizes with FloatValue.areEqual, and toString prints values such as "CornerSize(size =
 * 16.0.dp)".
 */
package unnamed;

public final class DpCornerSize implements CornerSizeProvider {
   public final float size;

   public DpCornerSize(float size) {
      this.size = size;
   }

   @Override
   public float toPixels(long shapeSize, Density density) {
      return density.toPx(this.size);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DpCornerSize) {
            DpCornerSize otherSize = (DpCornerSize)other;
            if (FloatValue.areEqual(this.size, otherSize.size)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.size);
   }

   @Override
   public String toString() {
      return "CornerSize(size = " + this.size + ".dp)";
   }
}
