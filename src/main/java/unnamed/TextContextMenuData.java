/*
 * Holds the component list for a text context menu; EMPTY wraps an empty list, and toString joins
 * components with a newline and tab.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TextContextMenuData {
   public static final TextContextMenuData EMPTY = new TextContextMenuData(CollectionsKt.emptyList());
   public final List components;

   public TextContextMenuData(List components) {
      this.components = components;
   }

   @Override
   public String toString() {
      String joined = CollectionJoinKt.joinToString(this.components, "\n\t", null, 56);
      return "TextContextMenuData(components=" + joined + ")";
   }
}
