/*
 * Immutable record of whether a foreground fallback step should be skipped, plus event and outcome
 * strings; equality and hashing cover all three fields.
 */
package app.proxyonly;

public final class ForegroundFallbackState {
   public final boolean shouldSkip;
   public final String event;
   public final String outcome;

   /**
    * Arguments come as event, outcome, shouldSkip, which differs from the field order and from
    * NetworkTypeChangedFallbackState, where shouldSkip comes first.
    */
   public ForegroundFallbackState(String event, String outcome, boolean shouldSkip) {
      super();
      this.shouldSkip = shouldSkip;
      this.event = event;
      this.outcome = outcome;
   }

   public String toString() {
      boolean skip = this.shouldSkip;
      String event = this.event;
      String outcome = this.outcome;
      // Prints with the RalsaVoService prefix, not the class name.
      return "RalsaVoServiceForegroundFallbackState(shouldSkip=" + skip + ", event=" + event + ", outcome=" + outcome + ')';
   }

   public int hashCode() {
      // A null event or outcome on this object throws NullPointerException here and in equals; for
      // example, true, "a", "b" gives (1231 * 31 + 97) * 31 + 98 = 1186096.
      return (Boolean.hashCode(this.shouldSkip) * 31 + this.event.hashCode()) * 31 + this.outcome.hashCode();
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ForegroundFallbackState)) {
         return false;
      } else {
         ForegroundFallbackState state = (ForegroundFallbackState)other;
         if(this.shouldSkip != state.shouldSkip) {
            return false;
         } else if(!this.event.equals(state.event)) {
            return false;
         } else {
            return this.outcome.equals(state.outcome);
         }
      }
   }
}
