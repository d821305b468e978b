/*
 * Holds a weak reference to either a LifecycleHost or a SliderState without keeping it alive.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakHolder {
   public final WeakReference ref;

   public WeakHolder(LifecycleHost owner) {
      this.ref = new WeakReference<>(owner);
   }

   public WeakHolder(SliderState state) {
      this.ref = new WeakReference<>(state);
   }
}
