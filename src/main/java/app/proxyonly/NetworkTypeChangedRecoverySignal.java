/*
 * Immutable triple of flags: whether the probe succeeded, whether network recovery is needed and
 * whether the signal is strong; equality and hashing compare all three.
 */
package app.proxyonly;

public final class NetworkTypeChangedRecoverySignal {
   public final boolean probeSucceeded;
   public final boolean networkRecoveryNeeded;
   public final boolean strongSignal;

   /**
    * Arguments follow the field order; all three are booleans, so swapping two of them still
    * compiles.
    */
   public NetworkTypeChangedRecoverySignal(boolean probeSucceeded, boolean networkRecoveryNeeded, boolean strongSignal) {
      this.probeSucceeded = probeSucceeded;
      this.networkRecoveryNeeded = networkRecoveryNeeded;
      this.strongSignal = strongSignal;
   }

   public String toString() {
      boolean probe = this.probeSucceeded;
      boolean recovery = this.networkRecoveryNeeded;
      boolean strong = this.strongSignal;
      // The printed name carries a RalsaVoService prefix ahead of the class name.
      return "RalsaVoServiceNetworkTypeChangedRecoverySignal(probeSucceeded=" + probe + ", networkRecoveryNeeded=" + recovery + ", strongSignal=" + strong + ')';
   }

   public int hashCode() {
      // With all three flags false this gives (1237 * 31 + 1237) * 31 + 1237 = 1228341.
      return ((Boolean.hashCode(this.probeSucceeded) * 31 + Boolean.hashCode(this.networkRecoveryNeeded)) * 31 + Boolean.hashCode(this.strongSignal));
   }

   /**
    * Flags are compared in declaration order, stopping at the first difference.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof NetworkTypeChangedRecoverySignal)) {
         return false;
      } else {
         NetworkTypeChangedRecoverySignal signal = (NetworkTypeChangedRecoverySignal)other;
         if(this.probeSucceeded != signal.probeSucceeded) {
            return false;
         } else if(this.networkRecoveryNeeded != signal.networkRecoveryNeeded) {
            return false;
         } else {
            return this.strongSignal == signal.strongSignal;
         }
      }
   }
}
