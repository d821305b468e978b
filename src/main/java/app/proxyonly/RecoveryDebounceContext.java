/*
 * Immutable snapshot of a time, a lane name, effective global and per-source debounce windows in
 * milliseconds, and a reason key. Equality and hashing cover all five fields, so two contexts with
 * different nowMs values never compare equal.
 */
package app.proxyonly;

public final class RecoveryDebounceContext {
   public final long nowMs;
   public final String lane;
   public final long effectiveGlobalDebounceMs;
   public final long effectiveSourceDebounceMs;
   public final String reasonKey;

   /**
    * The lane comes before nowMs in the arguments although nowMs is declared first; both debounce
    * values are longs, so swapping them compiles without error.
    */
   public RecoveryDebounceContext(String lane, long nowMs, long effectiveGlobalDebounceMs, long effectiveSourceDebounceMs, String reasonKey) {
      super();
      this.nowMs = nowMs;
      this.lane = lane;
      this.effectiveGlobalDebounceMs = effectiveGlobalDebounceMs;
      this.effectiveSourceDebounceMs = effectiveSourceDebounceMs;
      this.reasonKey = reasonKey;
   }

   public String toString() {
      // toString prints nowMs under the label now.
      long now = this.nowMs;
      String lane = this.lane;
      long globalDebounce = this.effectiveGlobalDebounceMs;
      long sourceDebounce = this.effectiveSourceDebounceMs;
      String reason = this.reasonKey;
      // Prints with the RalsaVoService prefix, not the class name.
      return "RalsaVoServiceRecoveryDebounceContext(now=" + now + ", lane=" + lane + ", effectiveGlobalDebounceMs=" + globalDebounce + ", effectiveSourceDebounceMs=" + sourceDebounce + ", reasonKey=" + reason + ')';
   }

   public int hashCode() {
      // A null lane or reasonKey throws NullPointerException here; equals also dereferences
      // this.lane directly, while reasonKey goes through m8.k_2.a.
      return (((Long.hashCode(this.nowMs) * 31 + this.lane.hashCode()) * 31 + Long.hashCode(this.effectiveGlobalDebounceMs)) * 31 + Long.hashCode(this.effectiveSourceDebounceMs)) * 31 + this.reasonKey.hashCode();
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof RecoveryDebounceContext)) {
         return false;
      } else {
         RecoveryDebounceContext context = (RecoveryDebounceContext)other;
         if(this.nowMs != context.nowMs) {
            return false;
         } else if(!this.lane.equals(context.lane)) {
            return false;
         } else if(this.effectiveGlobalDebounceMs != context.effectiveGlobalDebounceMs) {
            return false;
         } else if(this.effectiveSourceDebounceMs != context.effectiveSourceDebounceMs) {
            return false;
         } else {
            return m8.k_2.a(this.reasonKey, context.reasonKey);
         }
      }
   }
}
