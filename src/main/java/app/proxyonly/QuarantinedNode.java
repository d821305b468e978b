/*
 * Immutable tag with an expiry time in milliseconds; two entries are equal only when both the tag
 * and the expiry match.
 */
package app.proxyonly;

public final class QuarantinedNode {
   public final String tag;
   public final long expiresAtMs;

   /**
    * Takes the expiry first and the tag second, the reverse of the field order.
    */
   public QuarantinedNode(long expiresAtMs, String tag) {
      super();
      this.tag = tag;
      this.expiresAtMs = expiresAtMs;
   }

   public String toString() {
      return "QuarantinedNode(tag=" + this.tag + ", expiresAtMs=" + this.expiresAtMs + ')';
   }

   public int hashCode() {
      // A null tag throws NullPointerException; tag "a" (hash 97) with expiry 0 gives 97 * 31 + 0
      // = 3007.
      return this.tag.hashCode() * 31 + Long.hashCode(this.expiresAtMs);
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof QuarantinedNode)) {
         return false;
      } else {
         QuarantinedNode node = (QuarantinedNode)other;
         if(!m8.k_2.a(this.tag, node.tag)) {
            return false;
         } else {
            return this.expiresAtMs == node.expiresAtMs;
         }
      }
   }
}
