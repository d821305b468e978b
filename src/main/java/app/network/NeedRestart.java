/*
 * Value object pairing a required nodeTag with an optional reason. equals, hashCode and toString
 * all use both fields, so two instances with the same tag but different reasons are not equal.
 */
package app.network;

import app.util.AppUtils;
import app.vpn.TextBuilder;

public final /* data */ class NeedRestart extends AppUtils {
    public final String nodeTag;
    public final String reason;

    public NeedRestart(String nodeTag, String reason) {
        super();
        // getClass throws NullPointerException when nodeTag is null, so a NeedRestart never holds
        // a null tag.
        nodeTag.getClass();
        this.nodeTag = nodeTag;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NeedRestart) {
                NeedRestart need = (NeedRestart) other;
                if (m8.k_2.a(nodeTag, need.nodeTag)
                        && m8.k_2.a(reason, need.reason)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int code = nodeTag.hashCode();
        // A null reason adds 0. With a tag hash of 10 and a null reason the result is 310.
        return (reason == null ? 0 : reason.hashCode()) + (code * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NeedRestart(nodeTag=");
        builder.append(nodeTag);
        builder.append(", reason=");
        return TextBuilder.closeWith(builder, reason, ')');
    }
}
