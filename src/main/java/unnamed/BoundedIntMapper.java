/*
 * Wraps a measurable so that measuring yields a fixed-size box taken from one of the delegate's
 * intrinsic sizes, while the intrinsic queries and parent data pass straight through. sizeMode
 * picks the min or max intrinsic and widthMode picks the axis it applies to, and the other axis is
 * filled from the constraints. mode chooses which enum types those two fields are cast to in
 * measure, and it is passed on to the FixedLayerModifier that is produced. The pass-through
 * methods behave the same in every mode.
 */
package unnamed;

public final class BoundedIntMapper
               implements Measurable {
   /**
    * Must match the enums given: 0 expects MinMax and Dimension, 1 expects MinMaxBound and
    * DimensionKind, and anything else expects MinMaxLimit and DimensionAxis. Otherwise measure
    * throws ClassCastException.
    */
   public final int mode;
   public final Enum  sizeMode;
   public final Enum  widthMode;
   public final Measurable delegate;

   public BoundedIntMapper(Measurable measurable, Enum sizeMode, Enum widthMode, int mode) {
      this.mode = mode;
      this.delegate = measurable;
      this.sizeMode = sizeMode;
      this.widthMode = widthMode;
   }

   @Override
   public final int minIntrinsicWidth(int height) {
      // Every branch forwards the same call, so the result never depends on mode.
      switch (mode) {
      case 1:
         return delegate.minIntrinsicWidth(height);
      case 2:
         return delegate.minIntrinsicWidth(height);
      default:
         return delegate.minIntrinsicWidth(height);
      }
   }

   @Override
   public final int maxIntrinsicWidth(int height) {
      switch (mode) {
      case 1:
         return delegate.maxIntrinsicWidth(height);
      case 2:
         return delegate.maxIntrinsicWidth(height);
      default:
         return delegate.maxIntrinsicWidth(height);
      }
   }

   @Override
   public final int minIntrinsicHeight(int width) {
      switch (mode) {
      case 1:
         return delegate.minIntrinsicHeight(width);
      case 2:
         return delegate.minIntrinsicHeight(width);
      default:
         return delegate.minIntrinsicHeight(width);
      }
   }

   @Override
   public final LayoutBox measure(long constraints) {
      switch (mode) {
      case 0: {
         var bound = (MinMax)sizeMode;
         var axis = (Dimension)widthMode;
         // On the width axis, the intrinsic width is asked for at the maximum height, and the box
         // height is that maximum height, or 32767 when height is unbounded.
         if (axis == Dimension.Width) {
            // For example, a bounded max height of 100 with Max gives a box that is
            // maxIntrinsicWidth(100) wide and 100 high.
            int minWidth = bound == MinMax.Max ? delegate.maxIntrinsicWidth(Constraints.maxHeight(constraints)) :
               delegate.minIntrinsicWidth(Constraints.maxHeight(constraints));
            int maxHeight = Constraints.hasBoundedHeight(constraints) ? Constraints.maxHeight(constraints) : 32767;
            return new FixedLayerModifier(minWidth, maxHeight, 0);
         }
         // The height axis mirrors the width case: the intrinsic height is asked for at the
         // maximum width, and the width comes from the constraints, or is 32767 when unbounded.
         int size = bound == MinMax.Max ? delegate.maxIntrinsicHeight(Constraints.maxWidth(constraints)) :
            delegate.minIntrinsicHeight(Constraints.maxWidth(constraints));
         int width = Constraints.hasBoundedWidth(constraints) ? Constraints.maxWidth(constraints) : 32767;
         return new FixedLayerModifier(width, size, 0);
      }
      case 1: {
         var bound = (MinMaxBound)sizeMode;
         var axis = (DimensionKind)widthMode;
         // This is the same as mode 0 except for the enum types and the tag 1 passed to the
         // result.
         if (axis == DimensionKind.Width) {
            int minWidth = bound == MinMaxBound.Max ? delegate.maxIntrinsicWidth(Constraints.maxHeight(constraints)) :
               delegate.minIntrinsicWidth(Constraints.maxHeight(constraints));
            int maxHeight = Constraints.hasBoundedHeight(constraints) ? Constraints.maxHeight(constraints) : 32767;
            return new FixedLayerModifier(minWidth, maxHeight, 1);
         }
         int size = bound == MinMaxBound.Max ? delegate.maxIntrinsicHeight(Constraints.maxWidth(constraints)) :
            delegate.minIntrinsicHeight(Constraints.maxWidth(constraints));
         int width = Constraints.hasBoundedWidth(constraints) ? Constraints.maxWidth(constraints) : 32767;
         return new FixedLayerModifier(width, size, 1);
      }
      default: {
         var bound = (MinMaxLimit)sizeMode;
         var axis = (DimensionAxis)widthMode;
         if (axis == DimensionAxis.Width) {
            int minWidth = bound == MinMaxLimit.Max ? delegate.maxIntrinsicWidth(Constraints.maxHeight(constraints)) :
               delegate.minIntrinsicWidth(Constraints.maxHeight(constraints));
            int maxHeight = Constraints.hasBoundedHeight(constraints) ? Constraints.maxHeight(constraints) : 32767;
            return new FixedLayerModifier(minWidth, maxHeight, 2);
         }
         int size = bound == MinMaxLimit.Max ? delegate.maxIntrinsicHeight(Constraints.maxWidth(constraints)) :
            delegate.minIntrinsicHeight(Constraints.maxWidth(constraints));
         int width = Constraints.hasBoundedWidth(constraints) ? Constraints.maxWidth(constraints) : 32767;
         return new FixedLayerModifier(width, size, 2);
      }
      }
   }

   @Override
   public final int maxIntrinsicHeight(int width) {
      switch (mode) {
      case 1:
         return delegate.maxIntrinsicHeight(width);
      case 2:
         return delegate.maxIntrinsicHeight(width);
      default:
         return delegate.maxIntrinsicHeight(width);
      }
   }

   @Override
   public final Object getParentData() {
      switch (mode) {
      case 1:
         return delegate.getParentData();
      case 2:
         return delegate.getParentData();
      default:
         return delegate.getParentData();
      }
   }
}
