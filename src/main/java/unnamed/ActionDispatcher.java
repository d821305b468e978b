/*
 * Implements a no-argument callback that passes false to onDismiss and then passes one NodeAction
 * to onSelect. Which action it passes depends on the type fixed at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function0 {
   public final int type;
   public final Function1 onDismiss;
   public final Function1 onSelect;

   public ActionDispatcher(int type, Function1 onDismiss, Function1 onSelect) {
      this.type = type;
      this.onDismiss = onDismiss;
      this.onSelect = onSelect;
   }

   // Closes the menu, then reports the chosen action
   @Override
   public final Object invoke() {
      int type = this.type;
      Function1 onSelect = this.onSelect;
      Function1 onDismiss = this.onDismiss;
      // Type 0 maps to EDIT, 1 to DELETE and 2 to OUTBOUND. Every other value, negatives included,
      // falls through to INBOUND.
      switch (type) {
         case 0:
            {
               // Every branch calls onDismiss before onSelect and returns Unit, so the callback
               // yields no meaningful value.
               onDismiss.invoke(Boolean.FALSE);
               onSelect.invoke(NodeAction.EDIT);
               return Unit.INSTANCE;
            }
         case 1:
            {
               onDismiss.invoke(Boolean.FALSE);
               onSelect.invoke(NodeAction.DELETE);
               return Unit.INSTANCE;
            }
         case 2:
            {
               onDismiss.invoke(Boolean.FALSE);
               onSelect.invoke(NodeAction.OUTBOUND);
               return Unit.INSTANCE;
            }
         default:
            {
               onDismiss.invoke(Boolean.FALSE);
               onSelect.invoke(NodeAction.INBOUND);
               return Unit.INSTANCE;
            }
      }
   }
}
