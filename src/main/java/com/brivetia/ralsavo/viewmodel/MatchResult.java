/*
 * Immutable value pairing a rule with an outbound. Equality and hashing use both strings, and
 * toString prints them.
 */
package com.brivetia.ralsavo.viewmodel;

import app.vpn.o_2;

public final class MatchResult {
    public final String outbound;
    public final String rule;

    /**
     * Arguments come in the order rule, then outbound, which is the reverse of the field
     * declaration order.
     */
    public MatchResult(String str, String str2) {
        this.rule = str;
        this.outbound = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both strings must be non-null, because equals and hashCode call methods on them
        // directly.
        return (obj instanceof MatchResult) && this.rule.equals(((MatchResult) obj).rule) && this.outbound.equals(((MatchResult) obj).outbound);
    }

    public final int hashCode() {
        return this.outbound.hashCode() + (this.rule.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MatchResult(rule=");
        sb.append(this.rule);
        sb.append(", outbound=");
        return o_2.h(sb, this.outbound, ')');
    }
}
