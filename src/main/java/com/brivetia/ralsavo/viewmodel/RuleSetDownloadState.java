/*
 * Immutable snapshot of a rule-set download. It records whether the download is active, how many
 * items there are in total, how many are completed, the tag being handled and whether it was
 * cancelled. copy and the masked constructor use a bitmask scheme for default arguments, and
 * equals, hashCode and toString cover all five fields.
 */
package com.brivetia.ralsavo.viewmodel;

import m8.k_2;
import app.vpn.o_2;
import s.h_2;

public final class RuleSetDownloadState {
    public final boolean cancelled;
    public final String currentTag;
    public final int completed;
    public final int total;
    public final boolean isActive;

    public RuleSetDownloadState(boolean z, int i, int i2, String str, boolean z2) {
        this.isActive = z;
        this.total = i;
        this.completed = i2;
        this.currentTag = str;
        this.cancelled = z2;
    }

    // Default-argument constructor: the bits of the mask select which arguments take their defaults
    public RuleSetDownloadState(int i, int i2) {
        // If bit 1 is clear, isActive is true; if it is set, isActive is false. If bit 2 is set,
        // total is forced to 0. For example, (7, 0) gives an active state with total 7, and (7, 3)
        // gives an inactive state with total 0. In both cases completed is 0, the tag is null and
        // the state is not cancelled.
        this((i2 & 1) == 0, (i2 & 2) != 0 ? 0 : i, 0, null, false);
    }

    /**
     * A set mask bit keeps the old field and a clear bit takes the argument: bit 4 is completed,
     * bit 8 is currentTag and bit 16 is cancelled. Bit 1 keeps isActive, but a clear bit 1 sets it
     * to false because no value is passed for it. total is always kept. For example, mask 25 with
     * i=3 keeps active, tag and cancelled, and sets completed to 3.
     */
    public static RuleSetDownloadState copy(RuleSetDownloadState ruleSetDownloadState, int i, String str, boolean z, int i2) {
        boolean z2 = (i2 & 1) != 0 ? ruleSetDownloadState.isActive : false;
        int i3 = ruleSetDownloadState.total;
        int i4 = (i2 & 4) != 0 ? ruleSetDownloadState.completed : i;
        String str2 = (i2 & 8) != 0 ? ruleSetDownloadState.currentTag : str;
        boolean z3 = (i2 & 16) != 0 ? ruleSetDownloadState.cancelled : z;
        ruleSetDownloadState.getClass();
        return new RuleSetDownloadState(z2, i3, i4, str2, z3);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RuleSetDownloadState)) {
            return false;
        }
        RuleSetDownloadState ruleSetDownloadState = (RuleSetDownloadState) obj;
        if (this.isActive != ruleSetDownloadState.isActive) {
            return false;
        }
        if (this.total != ruleSetDownloadState.total) {
            return false;
        }
        if (this.completed != ruleSetDownloadState.completed) {
            return false;
        }
        // currentTag may be null, since the masked constructor sets it that way, so tags are
        // compared through k_2.a and not with equals.
        if (!k_2.a(this.currentTag, ruleSetDownloadState.currentTag)) {
            return false;
        }
        return this.cancelled == ruleSetDownloadState.cancelled;
    }

    public final int hashCode() {
        // Folds isActive, total and completed with multiplier 31 through h_2.a, then adds the tag
        // and cancelled. A null tag contributes 0.
        int iHashCode = Boolean.hashCode(this.isActive) * 31;
        int iA = h_2.a(this.total, iHashCode, 31);
        int iA2 = h_2.a(this.completed, iA, 31);
        String str = this.currentTag;
        return Boolean.hashCode(this.cancelled) + ((iA2 + (str == null ? 0 : str.hashCode())) * 31);
    }

    public final String toString() {
        return o_2.j(new StringBuilder("DefaultRuleSetDownloadState(isActive=").append(this.isActive).append(", total=").append(this.total)
                .append(", completed=").append(this.completed).append(", currentTag=").append(this.currentTag).append(", cancelled="), this.cancelled, ')');
    }
}
