/*
 * Supplies a modifier node whose four intrinsic-size callbacks ignore the owner and hand the given
 * cross-axis size straight to the measurable. The methods are final, so subclasses cannot change
 * this pass-through.
 */
package unnamed;

public abstract class AbstractIntDelegate
               extends ModifierNode
      implements IntrinsicMeasurePolicy {

   /**
    * The given width goes in unchanged and the measurable's height comes back, with no adjustment
    * by this node.
    */
   @Override
   public final int minIntrinsicHeight(LayoutNodeState owner, Measurable measurable, int width) {
      return measurable.minIntrinsicHeight(width);
   }
   @Override
   public final int minIntrinsicWidth(LayoutNodeState owner, Measurable measurable, int height) {
      return measurable.minIntrinsicWidth(height);
   }
   @Override
   public final int maxIntrinsicWidth(LayoutNodeState owner, Measurable measurable, int height) {
      return measurable.maxIntrinsicWidth(height);
   }
   @Override
   public final int maxIntrinsicHeight(LayoutNodeState owner, Measurable measurable, int width) {
      return measurable.maxIntrinsicHeight(width);
   }
}
