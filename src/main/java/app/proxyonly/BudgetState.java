/*
 * Immutable pair of a window start time in milliseconds and a count, compared and hashed by both
 * values.
 */
package app.proxyonly;

public final class BudgetState {
    public final int count;
    public final long windowStartMs;

    /**
     * The start time comes first in the arguments, although count is declared first.
     */
    public BudgetState(long windowStartMs, int count) {
        this.windowStartMs = windowStartMs;
        this.count = count;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BudgetState)) return false;
        BudgetState state = (BudgetState) other;
        if (this.windowStartMs != state.windowStartMs) return false;
        return this.count == state.count;
    }

    /**
     * Example: windowStartMs 0 and count 3 give 0 * 31 + 3 = 3.
     */
    public int hashCode() {
        return (Long.hashCode(this.windowStartMs) * 31) + Integer.hashCode(this.count);
    }

    public String toString() {
        return "BudgetState(windowStartAtMs=" + this.windowStartMs + ", count=" + this.count + ')';
    }
}
