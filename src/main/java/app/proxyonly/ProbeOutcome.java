/*
 * Five possible probe outcomes, which ProbeEvaluation compares by identity.
 */
package app.proxyonly;

public enum ProbeOutcome {
   CURRENT_HEALTHY,
   CURRENT_FAILED_WITH_ALTERNATIVE,
   NETWORK_FAILURE,
   NO_CURRENT_SELECTION,
   NO_RESULTS
}
