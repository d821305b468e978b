/*
 * Static helper that calls RenderNode.discardDisplayList, dropping the node's recorded drawing
 * commands.
 */
package unnamed;

import android.view.RenderNode;

public abstract class RenderNodeUtils {
   public static final void discardDisplayList(RenderNode node) {
      node.discardDisplayList();
   }
}
