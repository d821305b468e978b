/*
 * Value object pairing a required nodeTag with a method string. equals and hashCode cover both
 * fields, and toString prints them in the form Success(nodeTag=…, method=…).
 */
package app.network;

import app.util.AppUtils;
import app.vpn.TextBuilder;

public final /* data */ class Success extends AppUtils {
    public final String nodeTag;
    public final String method;

    public Success(String nodeTag, String method) {
        super();
        // Throws NullPointerException when nodeTag is null.
        nodeTag.getClass();
        this.nodeTag = nodeTag;
        this.method = method;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Success) {
                Success success = (Success) other;
                if (m8.k_2.a(nodeTag, success.nodeTag)
                        && method.equals(success.method)) {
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
        // Combines as tagHash * 31 + methodHash. A tag hash of 2 and a method hash of 5 give 67.
        return method.hashCode() + (code * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Success(nodeTag=");
        builder.append(nodeTag);
        builder.append(", method=");
        return TextBuilder.closeWith(builder, method, ')');
    }
}
