/*
 * Immutable outcome of a smart recovery run: the level reached, whether it succeeded, a reason
 * text, how many connections were closed and an optional probe latency. Equality and hashing cover
 * all five fields, and probeLatencyMs may be null.
 */
package app.dns2;

/**
 * 功能：表示智能恢复执行的最终结果，包含恢复等级、成功状态及关闭连接数等上下文
 */
public final class SmartRecoveryResult {
    public final RecoveryLevel level;
    public final boolean success;
    public final String reason;
    public final int closedConnections;
    public final Long probeLatencyMs;

    public SmartRecoveryResult(RecoveryLevel level, boolean success, String reason, int closedConnections, Long probeLatencyMs) {
        this.level = level;
        this.success = success;
        this.reason = reason;
        this.closedConnections = closedConnections;
        this.probeLatencyMs = probeLatencyMs;
    }

    /**
     * The mask value 8 replaces closedConnections with 0, and the value 16 replaces probeLatencyMs
     * with null; other mask bits are ignored. For example, mask 24 yields 0 closed connections and
     * no latency, whatever values were passed in.
     */
    public SmartRecoveryResult(RecoveryLevel level, boolean success, String reason, int closedConnections, Long probeLatencyMs, int mask) {
        this(level, success, reason, (mask & 8) != 0 ? 0 : closedConnections, (mask & 16) != 0 ? null : probeLatencyMs);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SmartRecoveryResult)) {
                return false;
            }
            SmartRecoveryResult that = (SmartRecoveryResult) other;
            // reason and probeLatencyMs are compared through m8.k_2.a, while level is compared by
            // identity, which is exact for enum constants.
            if (this.level != that.level || this.success != that.success || !m8.k_2.a(this.reason, that.reason) || this.closedConnections != that.closedConnections || !m8.k_2.a(this.probeLatencyMs, that.probeLatencyMs)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int result = this.level.hashCode();
        // reason's hashCode is called directly, so reason must be non-null for hashing; a null
        // probeLatencyMs contributes 0.
        int result2 = (((((result * 31) + Boolean.hashCode(this.success)) * 31) + this.reason.hashCode()) * 31) + Integer.hashCode(this.closedConnections);
        Long l = this.probeLatencyMs;
        return (result2 * 31) + (l == null ? 0 : l.hashCode());
    }

    public String toString() {
        return "SmartRecoveryResult(level=" + this.level + ", success=" + this.success + ", reason=" + this.reason + ", closedConnections=" + this.closedConnections + ", probeLatencyMs=" + this.probeLatencyMs + ")";
    }
}
