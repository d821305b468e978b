/*
 * Success variant of ProbeResult, carrying the probed target and the measured latency in
 * milliseconds. Equality, hashing and toString cover both fields.
 */
package app.dns2;

/**
 * 功能：表示探测成功的结果，包含探测目标与延迟
 */
public final class RecoverySuccess extends ProbeResult {
    public final ProbeTarget target;
    public final long latencyMs;

    /**
     * functional: 构造探测成功结果
     * param target: 探测目标
     * param latencyMs: 延迟毫秒数
     */
    public RecoverySuccess(ProbeTarget target, long latencyMs) {
        super();
        this.target = target;
        this.latencyMs = latencyMs;
    }

    /**
     * functional: 判断探测成功结果是否相等
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecoverySuccess)) {
            return false;
        }
        RecoverySuccess that = (RecoverySuccess) other;
        // Targets are compared with m8.k_2.a and latencies by exact value, so the same target at
        // 12 ms and at 13 ms gives unequal results.
        if (!m8.k_2.a(this.target, that.target)) {
            return false;
        }
        return this.latencyMs == that.latencyMs;
    }

    /**
     * functional: 计算探测成功结果哈希值
     */
    public int hashCode() {
        int result = this.target.hashCode();
        // The target must be non-null here because its hashCode is called directly.
        return (result * 31) + Long.hashCode(this.latencyMs);
    }

    /**
     * functional: 返回探测成功结果字符串表示
     */
    public String toString() {
        return "Success(target=" + this.target + ", latencyMs=" + this.latencyMs + ')';
    }
}
