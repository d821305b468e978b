/*
 * Pairs a label with its meta; toString yields the label's text.
 */
package unnamed;

public final class LabelHolder {
   public LabelEntry label;
   public LabelMeta meta;

   @Override
   public String toString() {
      return this.label.text;
   }
}
