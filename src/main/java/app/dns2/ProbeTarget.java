/*
 * Value object pairing a host with a display name for a probe on port 53. The port is not stored;
 * it only appears in hashCode and toString.
 */
package app.dns2;

/**
 * 功能：封装探测目标的主机地址与可读名称，端口固定为 53
 */
public final class ProbeTarget {
    public final String host;
    public final String name;

    /**
     * functional: 构造探测目标
     * param host: 探测目标的主机地址
     * param name: 探测目标的可读名称
     */
    public ProbeTarget(String host, String name) {
        this.host = host;
        this.name = name;
    }

    /**
     * functional: 判断探测目标是否相等
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProbeTarget)) {
            return false;
        }
        ProbeTarget that = (ProbeTarget) other;
        // Only host and name are compared, and this side's host and name must be non-null for the
        // call to succeed.
        return this.host.equals(that.host)
                && this.name.equals(that.name);
    }

    /**
     * functional: 计算探测目标哈希值
     * returns: 基于主机、固定端口 53 和名称组合计算的哈希码
     */
    public int hashCode() {
        int result = this.host.hashCode();
        // Folds the constant 53 in between host and name, so equal targets still produce equal
        // hashes.
        return (((result * 31) + Integer.hashCode(53)) * 31) + this.name.hashCode();
    }

    /**
     * functional: 返回探测目标字符串表示
     * returns: 包含主机、端口和名称的字符串表示
     */
    public String toString() {
        return "ProbeTarget(host=" + this.host + ", port=53, name=" + this.name + ')';
    }
}
