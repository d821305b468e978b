/*
 * Timeout variant of ProbeResult, recording which target did not answer and the timeout applied,
 * in milliseconds. Its equals, hashCode and toString use both fields.
 */
package app.dns2;

/**
 * 功能：表示探测超时的结果，包含探测目标与超时时长
 */
public final class RecoveryTimeout extends ProbeResult {
    public final ProbeTarget target;
    public final long timeoutMs;

    /**
     * functional: 构造探测超时结果
     * param target: 探测目标
     * param timeoutMs: 超时毫秒数
     */
    public RecoveryTimeout(ProbeTarget target, long timeoutMs) {
        super();
        this.target = target;
        this.timeoutMs = timeoutMs;
    }

    /**
     * functional: 判断探测超时结果是否相等
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecoveryTimeout)) {
            return false;
        }
        RecoveryTimeout that = (RecoveryTimeout) other;
        // Two timeouts match only when the targets, compared by m8.k_2.a, and the timeoutMs values
        // are both equal.
        if (!m8.k_2.a(this.target, that.target)) {
            return false;
        }
        return this.timeoutMs == that.timeoutMs;
    }

    /**
     * functional: 计算探测超时结果哈希值
     */
    public int hashCode() {
        int result = this.target.hashCode();
        // Combines the target hash with Long.hashCode of the timeout using the factor 31; the
        // target must be non-null here.
        return (result * 31) + Long.hashCode(this.timeoutMs);
    }

    /**
     * functional: 返回探测超时结果字符串表示
     */
    public String toString() {
        return "Timeout(target=" + this.target + ", timeoutMs=" + this.timeoutMs + ')';
    }
}
