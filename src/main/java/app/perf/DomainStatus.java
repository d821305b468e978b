/*
 * Enumerates three statuses, RESOLVED, CACHED and FAILED, with no fields or behavior.
 */
package app.perf;

public enum DomainStatus {
    RESOLVED, CACHED, FAILED
}
