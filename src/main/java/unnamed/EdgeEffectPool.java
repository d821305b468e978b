/*
 * Lazily creates and caches one Android EdgeEffect per side of a scroll container. Each effect is
 * tinted with color and sized from the shared size field. On API 31 and above it builds a stretch
 * effect through EdgeEffectApi31; on older APIs it builds an OverscrollEdgeEffect. Once made, the
 * same instance is returned on every call. The static helpers check whether an effect is still
 * running or stretched.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

public final class EdgeEffectPool {
   public final Context context;
   public final int color;
   /**
    * Packs width in the high 32 bits and height in the low 32 bits. Zero means not sized yet.
    */
   public long size;
   public EdgeEffect topEffect;
   public EdgeEffect bottomEffect;
   public EdgeEffect leftEffect;
   public EdgeEffect rightEffect;
   public EdgeEffect extraTopEffect;
   public EdgeEffect extraBottomEffect;
   public EdgeEffect extraLeftEffect;
   public EdgeEffect extraRightEffect;

   public EdgeEffectPool(Context context, int color) {
      this.context = context;
      this.color = color;
      this.size = 0L;
   }

   /**
    * A null effect counts as idle.
    */
   public static boolean isAnimating(EdgeEffect effect) {
      boolean animating;
      if (effect == null) {
         animating = false;
      } else {
         animating = !effect.isFinished();
      }

      return animating;
   }

   public static boolean isStretched(EdgeEffect effect) {
      boolean stretched = false;
      if (effect != null) {
         float distance;
         // Below API 31 the distance is always 0, so this returns false there.
         if (Build.VERSION.SDK_INT >= 31) {
            distance = EdgeEffectApi31.getDistance(effect);
         } else {
            distance = 0.0F;
         }

         if (distance != 0.0F) {
            stretched = true;
         }

         return stretched;
      } else {
         return false;
      }
   }

   public final EdgeEffect createEdgeEffect(ub2 orientation) {
      EdgeEffect effect;
      if (Build.VERSION.SDK_INT >= 31) {
         effect = EdgeEffectApi31.create(this.context);
      } else {
         effect = new OverscrollEdgeEffect(this.context);
      }

      effect.setColor(this.color);
      // With size zero, setSize is skipped. Effects created before size is set keep their default
      // size.
      if (!SizeUtils2.sameSize(this.size, 0L)) {
         if (orientation == ub2.Vertical) {
            // Horizontal effects get the two values swapped. A size of 1080×1920 gives
            // setSize(1080, 1920) for top and bottom and setSize(1920, 1080) for left and right.
            effect.setSize((int)(this.size >> 32), (int)(4294967295L & this.size));
         } else {
            effect.setSize((int)(4294967295L & this.size), (int)(this.size >> 32));
         }
      }

      return effect;
   }

   public final EdgeEffect getOrCreateBottomEffect() {
      EdgeEffect existing = this.bottomEffect;
      EdgeEffect effect = existing;
      if (existing == null) {
         effect = this.createEdgeEffect(ub2.Vertical);
         this.bottomEffect = effect;
      }

      return effect;
   }

   public final EdgeEffect getOrCreateLeftEffect() {
      EdgeEffect existing = this.leftEffect;
      EdgeEffect effect = existing;
      if (existing == null) {
         effect = this.createEdgeEffect(ub2.Horizontal);
         this.leftEffect = effect;
      }

      return effect;
   }

   public final EdgeEffect getOrCreateRightEffect() {
      EdgeEffect existing = this.rightEffect;
      EdgeEffect effect = existing;
      if (existing == null) {
         effect = this.createEdgeEffect(ub2.Horizontal);
         this.rightEffect = effect;
      }

      return effect;
   }

   public final EdgeEffect getOrCreateTopEffect() {
      EdgeEffect existing = this.topEffect;
      EdgeEffect effect = existing;
      if (existing == null) {
         effect = this.createEdgeEffect(ub2.Vertical);
         this.topEffect = effect;
      }

      return effect;
   }
}
