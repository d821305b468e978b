/*
 * Bundles several selection callbacks, chosen by mode, that write into two mutable states. Most
 * modes store the chosen value in valueState and then set flagState to false. The type that p must
 * have depends on the mode.
 */
package unnamed;

import com.brivetia.ralsavo.model.OutboundTag;
import com.brivetia.ralsavo.model.RuleSetType;
import com.brivetia.ralsavo.model.RuleType;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdateLambda
               implements Function1 {
   public final int mode;
   public final MutableState valueState;
   public final MutableState flagState;

   public StateUpdateLambda(MutableState valueState, MutableState flagState, int mode) {
      this.mode = mode;
      this.valueState = valueState;
      this.flagState = flagState;
   }

   @Override
   public final Object invoke(Object p) {
      final MutableState flagState;
      final MutableState valueState;
      valueState = this.valueState;
      flagState = this.flagState;
      switch (mode) {
      case 0:
         var items = (Set<String>)p;
         // getClass throws NullPointerException on a null set before either state is written.
         items.getClass();
         valueState.setValue(PaintFactory.fromSet(items));
         flagState.setValue(Boolean.FALSE);
         return Unit.INSTANCE;
      case 1:
         int ruleTypeIndex = (Integer)p;
         // p is an entry index, and an out-of-range index throws from get before either state
         // changes.
         valueState.setValue(RuleType.getEntries().get(ruleTypeIndex));
         flagState.setValue(Boolean.FALSE);
         return Unit.INSTANCE;
      case 2:
         int outboundIndex = (Integer)p;
         valueState.setValue(OutboundTag.getEntries().get(outboundIndex));
         flagState.setValue(Boolean.FALSE);
         return Unit.INSTANCE;
      case 3:
         boolean enabled = (Boolean)p;
         // Modes 3 and 4 always store the boolean but clear the flag only when it is true, so
         // false leaves flagState untouched.
         valueState.setValue(enabled);
         if (enabled) {
            flagState.setValue(Boolean.FALSE);
         }
         return Unit.INSTANCE;
      case 4:
         boolean actionMode = (Boolean)p;
         valueState.setValue(actionMode);
         if (actionMode) {
            flagState.setValue(Boolean.FALSE);
         }
         return Unit.INSTANCE;
      case 5:
         boolean confirmed = (Boolean)p;
         // Mode 5 writes only one state: true sets valueState to TRUE, and false sets flagState to
         // TRUE instead.
         if (confirmed) {
            valueState.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         }
         flagState.setValue(Boolean.TRUE);
         return Unit.INSTANCE;
      default:
         // Any other mode, including negative ones, treats p as a RuleSetType index.
         int ruleSetTypeIndex = (Integer)p;
         valueState.setValue(RuleSetType.getEntries().get(ruleSetTypeIndex));
         flagState.setValue(Boolean.FALSE);
         return Unit.INSTANCE;
      }
   }
}
