/*
 * Restart lambda for a linearProgressIndicator call: it stores every argument of the earlier call
 * and, when the composer invokes it, replays the same call with the same values, so the indicator
 * can redraw without the caller composing again. The changed argument is only checked for null;
 * the flags passed on come from the stored dirtyFlags instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentUpdateLambda implements Function2 {
   public final int changedFlags;
   public final int dirtyFlags;
   public final int defaultFlags;
   public final Function0 onClick;
   public final Modifier modifier;
   public final long containerColor;
   public final long contentColor;
   public final float elevation;
   public final Function1 onChange;

   public ContentUpdateLambda(Function0 onClick, Modifier modifier, long containerColor, long contentColor, int changedFlags, float elevation, Function1 onChange, int dirtyFlags, int defaultFlags) {
      this.onClick = onClick;
      this.modifier = modifier;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.changedFlags = changedFlags;
      this.elevation = elevation;
      this.onChange = onChange;
      this.dirtyFlags = dirtyFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public Object invoke(Object arg, Object changedArg) {
      Composer composer = (Composer)arg;
      ((Integer)changedArg).getClass();
      Function0 onClick = this.onClick;
      Modifier modifier = this.modifier;
      long containerColor = this.containerColor;
      long contentColor = this.contentColor;
      int changedFlags = this.changedFlags;
      float elevation = this.elevation;
      Function1 onChange = this.onChange;
      // Bit 1 is ORed into the stored dirty flags before updateChangedFlags derives the flags for
      // the replayed call; defaultFlags are passed as stored.
      int flags = ComposeHelpers2.updateChangedFlags(this.dirtyFlags | 1);
      ProgressIndicators.linearProgressIndicator(onClick, modifier, containerColor, contentColor, changedFlags, elevation, onChange, composer, flags, this.defaultFlags);
      return Unit.INSTANCE;
   }
}
