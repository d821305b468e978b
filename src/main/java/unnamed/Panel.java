/*
 * Measurable node contract for a layered, dismissible panel with parent, controller and width.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Panel extends MeasurableNode {
   PanelLayer getLayer();

   Panel getParent();

   void reset();

   PanelController getController();

   int getWidth();

   void requestLayout();

   void dismiss();

   void setOnDismiss(Function1 function);
}
