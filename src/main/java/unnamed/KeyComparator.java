/*
 * Orders keyed entries by the position that keyMapper reports for each entry's key. Sorting with
 * it therefore follows that index order rather than the keys' own ordering.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class KeyComparator
               implements Comparator<KeyedEntry> {
   public final int mode;
   public final ResourceHistory keyMapper;

   public KeyComparator(ResourceHistory resourceHistory, int mode) {
      this.mode = mode;
      this.keyMapper = resourceHistory;
   }

   // Modes 0 and 1 sort ascending, the others descending
   @Override
   public final int compare(KeyedEntry first, KeyedEntry second) {
      switch (mode) {
      case 0:
         // With indices 2 and 5 the result is negative, so the first entry sorts earlier.
         return ComparisonsKt .compareValues
            ( this.keyMapper.indexOfEntry
                  (first.getKey())
            , this.keyMapper.indexOfEntry
                  (second.getKey()) );
      case 1:
         return ComparisonsKt .compareValues
            ( this.keyMapper.indexOfEntry
                  (first.getKey())
            , this.keyMapper.indexOfEntry
                  (second.getKey()) );
      case 2:
         // Swapping the arguments reverses the order: indices 2 and 5 now give a positive result,
         // which places the second entry first.
         return ComparisonsKt .compareValues
            ( keyMapper.indexOfEntry
                  (second.getKey())
            , keyMapper.indexOfEntry
                  (first.getKey()) );
      default:
         return ComparisonsKt .compareValues
            ( keyMapper.indexOfEntry
                  (second.getKey())
            , keyMapper.indexOfEntry
                  (first.getKey()) );
      }
   }
}
