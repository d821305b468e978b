/*
 * Failure variant of ProbeResult, carrying the target, an error message and the exception.
 * Equality, hashing and toString use all three fields.
 */
package app.dns2;

/**
 * 功能：表示探测失败的结果，包含错误信息与异常详情
 */
public final class RecoveryError extends ProbeResult {
    public final ProbeTarget target;
    public final String error;
    public final Exception exception;

    /**
     * functional: 构造探测错误结果
     * param target: 探测目标
     * param error: 错误描述
     * param exception: 异常对象
     */
    public RecoveryError(ProbeTarget target, String error, Exception exception) {
        super();
        this.target = target;
        this.error = error;
        this.exception = exception;
    }

    /**
     * functional: 判断探测错误结果是否相等
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecoveryError)) {
            return false;
        }
        RecoveryError that = (RecoveryError) other;
        // The target is compared with m8.k_2.a, while error and exception use their own equals, so
        // those two must be non-null on this side.
        return m8.k_2.a(this.target, that.target)
                && this.error.equals(that.error)
                && this.exception.equals(that.exception);
    }

    /**
     * functional: 计算探测错误结果哈希值
     */
    public int hashCode() {
        int result = this.target.hashCode();
        // Calls hashCode on all three fields directly, so none of them may be null when a
        // RecoveryError is hashed.
        return (((result * 31) + this.error.hashCode()) * 31) + this.exception.hashCode();
    }

    /**
     * functional: 返回探测错误结果字符串表示
     */
    public String toString() {
        return "Error(target=" + this.target + ", error=" + this.error + ", exception=" + this.exception + ')';
    }
}
