/*
 * Shuts off the normal layout pipeline so that child views can still be drawn from another canvas.
 * The view group reports no children, measures itself as 0×0 and ignores layout calls. It also
 * ends the walk of invalidation requests.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.graphics.Canvas;

// A view group that never measures or lays out; children are drawn explicitly through drawViewChild.
public abstract class ZeroSizeViewGroup extends ViewGroup {
   public ZeroSizeViewGroup(Context context) {
      super(context);
   }

   /**
    * drawChild is protected in ViewGroup. This public method lets callers draw a child onto the
    * native canvas that is unwrapped from a Canvas.
    */
   public final void drawViewChild(Canvas canvas, View view, long drawingTime) {
      super.drawChild(NativeCanvasAccess.nativeCanvas(canvas), view, drawingTime);
   }

   @Override
   public final void forceLayout() {
   }

   /**
    * Framework code that loops over children through getChildCount sees none.
    */
   @Override
   public int getChildCount() {
      return 0;
   }

   /**
    * Returning null ends the walk up the parent chain, so a child's invalidation does not reach
    * this view's ancestors.
    */
   @Override
   public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
      return null;
   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      this.setMeasuredDimension(0, 0);
   }

   @Override
   public final void requestLayout() {
   }
}
