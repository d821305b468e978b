/*
 * Keeps target in a shared observer list according to lifecycle events: ON_START adds it, ON_STOP
 * removes it, and contains checks prevent duplicates.
 */
package unnamed;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public final class LifecycleListRegistrar implements LifecycleEventObserver {
   public final boolean addOnStart;
   public final List observers;
   public final ConnectionEntry target;

   public LifecycleListRegistrar(ConnectionEntry target, List observers, boolean addOnStart) {
      this.addOnStart = addOnStart;
      this.observers = observers;
      this.target = target;
   }

   @Override
   public void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
      boolean addOnStart = this.addOnStart;
      List observers = this.observers;
      ConnectionEntry target = this.target;
      // With addOnStart, any event adds target first, so an ON_STOP event adds it and then removes
      // it, leaving it absent.
      if (addOnStart) {
         if (!observers.contains(target)) {
            observers.add(target);
         }
      }

      if (event == LifecycleEvent.ON_START && !observers.contains(target)) {
         observers.add(target);
      }

      if (event == LifecycleEvent.ON_STOP) {
         observers.remove(target);
      }

   }
}
