/*
 * Immutable value holding a ProbeOutcome plus optional tags and millisecond delays for a current
 * and an alternative choice. hashCode requires the outcome to be non-null. Equality compares the
 * outcome by identity and each optional value through m8.k_2.a. Hashing counts a null optional
 * value as 0.
 */
package app.proxyonly;

public final class ProbeEvaluation {
   public final ProbeOutcome outcome;
   public final String currentTag;
   public final Integer currentDelayMs;
   public final String alternativeTag;
   public final Integer alternativeDelayMs;

   // Bits of defaultMask mark arguments that fall back to null.
   public ProbeEvaluation(ProbeOutcome outcome, String currentTag, Integer currentDelayMs, String alternativeTag, Integer alternativeDelayMs, int defaultMask) {
      // Bit 2 clears currentTag, 4 clears currentDelayMs, 8 clears alternativeTag and 16 clears
      // alternativeDelayMs; bit 1 is not tested, so outcome is always kept. Mask 24 nulls both
      // alternative values whatever was passed, and mask 0 keeps every argument.
      if((defaultMask & 2) != 0) {
         currentTag = (String)null;
      }

      if((defaultMask & 4) != 0) {
         currentDelayMs = (Integer)null;
      }

      if((defaultMask & 8) != 0) {
         alternativeTag = (String)null;
      }

      if((defaultMask & 16) != 0) {
         alternativeDelayMs = (Integer)null;
      }

      this.outcome = outcome;
      this.currentTag = currentTag;
      this.currentDelayMs = currentDelayMs;
      this.alternativeTag = alternativeTag;
      this.alternativeDelayMs = alternativeDelayMs;
   }

   public String toString() {
      return "ProbeEvaluation(outcome=" + this.outcome + ", currentTag=" + this.currentTag + ", currentDelayMs=" + this.currentDelayMs + ", alternativeTag=" + this.alternativeTag + ", alternativeDelayMs=" + this.alternativeDelayMs + ')';
   }

   public int hashCode() {
      // Fields are folded in declaration order with multiplier 31 and int wraparound; with outcome
      // hash h and the other four fields null, the result is h * 31^4.
      int result = this.outcome.hashCode();
      int scaled = result * 31;
      String tag = this.currentTag;
      byte zero = 0;
      int fieldHash;
      if(tag != null) {
         fieldHash = tag.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (scaled + fieldHash) * 31;
      Integer delay = this.currentDelayMs;
      if(delay != null) {
         fieldHash = delay.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      tag = this.alternativeTag;
      if(tag != null) {
         fieldHash = tag.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      delay = this.alternativeDelayMs;
      fieldHash = zero;
      if(delay != null) {
         fieldHash = delay.hashCode();
      }

      return result + fieldHash;
   }

   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ProbeEvaluation) {
            ProbeEvaluation evaluation = (ProbeEvaluation)other;
            // The outcome is compared by identity, which is enough for enum constants.
            if(this.outcome == evaluation.outcome && m8.k_2.a(this.currentTag, evaluation.currentTag) && m8.k_2.a(this.currentDelayMs, evaluation.currentDelayMs) && m8.k_2.a(this.alternativeTag, evaluation.alternativeTag) && m8.k_2.a(this.alternativeDelayMs, evaluation.alternativeDelayMs)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
