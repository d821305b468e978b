/*
 * MarginLayoutParams with two extra int fields, mode and index. The copy constructor carries over
 * the margins and mode. index is left at its default of 0 by every constructor, so copies never
 * keep it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedMarginLayoutParams extends ViewGroup.MarginLayoutParams {
   public int mode;
   public int index;

   public ExtendedMarginLayoutParams(ExtendedMarginLayoutParams source) {
      super(source);
      this.mode = 0;
      this.mode = source.mode;
   }

   /**
    * Copying from plain LayoutParams keeps the size data but sets mode to 0.
    */
   public ExtendedMarginLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
      this.mode = 0;
   }

   public ExtendedMarginLayoutParams(int width, int height) {
      super(width, height);
   }

   public ExtendedMarginLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
