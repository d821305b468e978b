/*
 * Holds a host, a user agent and a remembered flag as one value, with field-wise equals, hashCode
 * and toString.
 */
package app.config;

import app.tasks.HashSupport;
import app.vpn.TextBuilder;

public final class ConfigRepositorySubscriptionAttemptContext {
    public final String host;
    public final boolean isRemembered;
    public final String userAgent;

    public ConfigRepositorySubscriptionAttemptContext(String host, String userAgent, boolean isRemembered) {
        // Calling getClass() throws NullPointerException at once when userAgent is null, so every
        // instance has a non-null user agent.
        userAgent.getClass();
        this.host = host;
        this.userAgent = userAgent;
        this.isRemembered = isRemembered;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigRepositorySubscriptionAttemptContext)) {
            return false;
        }
        ConfigRepositorySubscriptionAttemptContext other = (ConfigRepositorySubscriptionAttemptContext) obj;
        // host is dereferenced directly, so a null host throws here, while the user agents are
        // compared through m8.k_2.a.
        return this.host.equals(other.host) && m8.k_2.a(this.userAgent, other.userAgent) && this.isRemembered == other.isRemembered;
    }

    public final int hashCode() {
        // host's hash times 31 is mixed with userAgent by HashSupport.hashString, then the flag's
        // Boolean hash is added.
        return Boolean.hashCode(this.isRemembered) + HashSupport.hashString(this.userAgent, this.host.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ConfigRepositorySubscriptionAttemptContext(host=");
        sb.append(this.host);
        sb.append(", userAgent=");
        sb.append(this.userAgent);
        sb.append(", isRemembered=");
        return TextBuilder.closeWithBoolean(sb, this.isRemembered, ')');
    }
}
