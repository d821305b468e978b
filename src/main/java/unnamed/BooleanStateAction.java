/*
 * Sets a boolean-like MutableState to a fixed value chosen by actionType when invoked, so one
 * class serves many click or dismiss callbacks that differ only in the value written.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateAction implements Function0 {
   public final int actionType;
   public final MutableState state;

   public BooleanStateAction(MutableState state, int actionType) {
      this.actionType = actionType;
      this.state = state;
   }

   @Override
   public Object invoke() {
      int actionType = this.actionType;
      MutableState state = this.state;
      // Case 24 writes null; cases 0, 7 to 15, 19, 20, 23 and 25 write false; cases 1 to 6, 16 to
      // 18, 21, 22 and 26 to 28 write true. Any other value, including negatives or values above
      // 28, reaches default and writes false. For example actionType 17 writes true and 29 writes
      // false. Every branch returns Unit, so callers cannot tell from the result which value was
      // written, and adding a new value needs a new case before default.
      switch (actionType) {
         case 0:
            state.setValue(false);
            return Unit.INSTANCE;
         case 1:
            state.setValue(true);
            return Unit.INSTANCE;
         case 2:
            state.setValue(true);
            return Unit.INSTANCE;
         case 3:
            state.setValue(true);
            return Unit.INSTANCE;
         case 4:
            state.setValue(true);
            return Unit.INSTANCE;
         case 5:
            state.setValue(true);
            return Unit.INSTANCE;
         case 6:
            state.setValue(true);
            return Unit.INSTANCE;
         case 7:
            state.setValue(false);
            return Unit.INSTANCE;
         case 8:
            state.setValue(false);
            return Unit.INSTANCE;
         case 9:
            state.setValue(false);
            return Unit.INSTANCE;
         case 10:
            state.setValue(false);
            return Unit.INSTANCE;
         case 11:
            state.setValue(false);
            return Unit.INSTANCE;
         case 12:
            state.setValue(false);
            return Unit.INSTANCE;
         case 13:
            state.setValue(false);
            return Unit.INSTANCE;
         case 14:
            state.setValue(false);
            return Unit.INSTANCE;
         case 15:
            state.setValue(false);
            return Unit.INSTANCE;
         case 16:
            state.setValue(true);
            return Unit.INSTANCE;
         case 17:
            state.setValue(true);
            return Unit.INSTANCE;
         case 18:
            state.setValue(true);
            return Unit.INSTANCE;
         case 19:
            state.setValue(false);
            return Unit.INSTANCE;
         case 20:
            state.setValue(false);
            return Unit.INSTANCE;
         case 21:
            state.setValue(true);
            return Unit.INSTANCE;
         case 22:
            state.setValue(true);
            return Unit.INSTANCE;
         case 23:
            state.setValue(false);
            return Unit.INSTANCE;
         case 24:
            state.setValue(null);
            return Unit.INSTANCE;
         case 25:
            state.setValue(false);
            return Unit.INSTANCE;
         case 26:
            state.setValue(true);
            return Unit.INSTANCE;
         case 27:
            state.setValue(true);
            return Unit.INSTANCE;
         case 28:
            state.setValue(true);
            return Unit.INSTANCE;
         default:
            state.setValue(false);
            return Unit.INSTANCE;
      }
   }
}
