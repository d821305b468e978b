/*
 * Holds the outbound list, selector tag, tag resolver and tag map as one value, with
 * field-by-field equality, a matching hash and a readable toString.
 */
package app.config;

import app.tasks.HashSupport;

import java.util.List;
import java.util.Map;

public final class ConfigRepositoryRunOutboundsContext {
    public final List outbounds;
    public final Map nodeTagMap;
    public final l8.c_2 nodeTagResolver;
    public final String selectorTag;

    public ConfigRepositoryRunOutboundsContext(List outbounds, String selectorTag, l8.c_2 nodeTagResolver, Map nodeTagMap) {
        this.outbounds = outbounds;
        this.selectorTag = selectorTag;
        this.nodeTagResolver = nodeTagResolver;
        this.nodeTagMap = nodeTagMap;
    }

    /**
     * Two contexts are equal only when all four fields are equal. Every field is dereferenced
     * directly, so equals and hashCode need all four fields to be non-null.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfigRepositoryRunOutboundsContext)) {
            return false;
        }
        ConfigRepositoryRunOutboundsContext configRepositoryRunOutboundsContext = (ConfigRepositoryRunOutboundsContext) other;
        return this.outbounds.equals(configRepositoryRunOutboundsContext.outbounds) && this.selectorTag.equals(configRepositoryRunOutboundsContext.selectorTag) && this.nodeTagResolver.equals(configRepositoryRunOutboundsContext.nodeTagResolver) && this.nodeTagMap.equals(configRepositoryRunOutboundsContext.nodeTagMap);
    }

    public final int hashCode() {
        // Chains the hashes: outbounds.hashCode() times 31 is mixed with selectorTag by
        // HashSupport.hashString. The resolver's hash is added, the sum is multiplied by 31, and
        // nodeTagMap's hash is added last.
        return this.nodeTagMap.hashCode() + ((this.nodeTagResolver.hashCode() + HashSupport.hashString(this.selectorTag, this.outbounds.hashCode() * 31, 31)) * 31);
    }

    public final String toString() {
        return "ConfigRepositoryRunOutboundsContext(outbounds=" + this.outbounds + ", selectorTag=" + this.selectorTag + ", nodeTagResolver=" + this.nodeTagResolver + ", nodeTagMap=" + this.nodeTagMap + ")";
    }
}
