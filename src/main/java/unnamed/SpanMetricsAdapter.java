/*
 * Answers item-count and viewport questions by reading the source's layout info afresh on each
 * call, so results follow the latest layout pass.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class SpanMetricsAdapter
               implements SpanMetrics {
   public final Condition source;

   public SpanMetricsAdapter(Condition source) {
      this.source = source;
   }

   @Override
   public final int itemCount() {
      return source.layoutInfo().pageCount;
   }

   @Override
   public final int lastIndex() {
      // CollectionsKt.last throws on an empty list, so callers check hasItems first.
      var item = CollectionsKt.last(source.layoutInfo().items);
      return ((LazyLayoutMeasuredItem)item).index;
   }

   @Override
   public final boolean hasItems() {
      return !source.layoutInfo().items.isEmpty();
   }

   // Number of items that fit along the main axis, at least one
   @Override
   public final int itemsPerViewport() {
      var state = source;
      if (state.layoutInfo().items.isEmpty()) {
         return 0;
      }
      int primaryMax;
      ScrollableLayoutWrapper layoutInfo = state.layoutInfo();
      // The main-axis extent is the low 32 bits of the packed position when vertical, and the high
      // 32 bits otherwise.
      long j = layoutInfo.orientation == Animatable.Vertical ?
               layoutInfo.getPackedPosition() & 0xFFFFFFFFL :
               layoutInfo.getPackedPosition() >> 32;
      primaryMax = (int)j;
      int perPageLimit = ComposeFunctions.averageItemSize(state.layoutInfo());
      // An extent of 1000 with an average size of 300 gives 3. An average of 0 returns 1 instead
      // of dividing by zero.
      return perPageLimit == 0 ? 1
         : RangesKt.coerceAtLeast((int)(primaryMax / perPageLimit), (int)1);
   }

   @Override
   public final int firstIndex() {
      return source.firstVisibleIndex();
   }
}
