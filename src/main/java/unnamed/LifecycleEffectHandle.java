/*
 * Ties a disposable effect to observer lifecycle: entering runs factory with
 * PlaceholderEffect.INSTANCE and keeps the result, exiting disposes it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LifecycleEffectHandle implements LifecycleObserver {
   public final Function1 factory;
   public DisposableEffectResult disposable;

   public LifecycleEffectHandle(Function1 factory) {
      this.factory = factory;
   }

   @Override
   public void onEnter() {
      DisposableEffectResult disposable = (DisposableEffectResult)this.factory.invoke(PlaceholderEffect.INSTANCE);
      this.disposable = disposable;
   }

   @Override
   public void onAbandon() {
   }

   @Override
   public void onExit() {
      DisposableEffectResult disposable = this.disposable;
      if (disposable != null) {
         disposable.dispose();
      }

      // Clearing the field makes a second exit, or an exit without an enter, skip dispose.
      this.disposable = null;
   }
}
