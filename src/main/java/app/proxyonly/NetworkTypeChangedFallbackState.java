/*
 * Immutable value of a skip flag, event and outcome strings and an optional RecoveryAction, with
 * equality and hashing over all four fields.
 */
package app.proxyonly;

public final class NetworkTypeChangedFallbackState {
   public final boolean shouldSkip;
   public final String event;
   public final String outcome;
   public final RecoveryAction action;

   /**
    * Here shouldSkip comes first, unlike ForegroundFallbackState; action may be null, but event
    * and outcome must not be null for hashCode to work.
    */
   public NetworkTypeChangedFallbackState(boolean shouldSkip, String event, String outcome, RecoveryAction action) {
      super();
      this.shouldSkip = shouldSkip;
      this.event = event;
      this.outcome = outcome;
      this.action = action;
   }

   public String toString() {
      boolean skip = this.shouldSkip;
      String event = this.event;
      String outcome = this.outcome;
      RecoveryAction action = this.action;
      // Prints with the RalsaVoService prefix, not the class name.
      return "RalsaVoServiceNetworkTypeChangedFallbackState(shouldSkip=" + skip + ", event=" + event + ", outcome=" + outcome + ", action=" + action + ')';
   }

   public int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, so shouldSkip true starts the sum
      // at 1231 * 31 = 38161.
      int result = Boolean.hashCode(this.shouldSkip) * 31;
      result = (result + this.event.hashCode()) * 31;
      result = (result + this.outcome.hashCode()) * 31;
      RecoveryAction action = this.action;
      int actionHash;
      // A null action adds 0, which keeps hashCode usable when no action is set.
      if(action == null) {
         actionHash = 0;
      } else {
         actionHash = action.hashCode();
      }

      return result + actionHash;
   }

   public boolean equals(Object other) {
      boolean same = false;
      if(this == other) {
         return true;
      } else if(!(other instanceof NetworkTypeChangedFallbackState)) {
         return false;
      } else {
         NetworkTypeChangedFallbackState state = (NetworkTypeChangedFallbackState)other;
         if(this.shouldSkip != state.shouldSkip) {
            return false;
         } else if(!m8.k_2.a(this.event, state.event)) {
            return false;
         } else if(!m8.k_2.a(this.outcome, state.outcome)) {
            return false;
         } else {
            // Identity comparison is enough because RecoveryAction is an enum, and it also treats
            // two null actions as equal.
            if(this.action == state.action) {
               same = true;
            }

            return same;
         }
      }
   }
}
