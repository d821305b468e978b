/*
 * Holds four timeout values as one immutable value, in the order connect, read, write and call.
 * equals, hashCode and toString each use all four.
 */
package app.config;

import app.vpn.TextBuilder;

public final class SubscriptionAttemptTimeoutBudget {
    public final long callTimeoutSeconds;
    public final long connectTimeoutSeconds;
    public final long readTimeoutSeconds;
    public final long writeTimeoutSeconds;

    /**
     * Parameters come in connect, read, write, call order, while the fields are declared call
     * first.
     */
    public SubscriptionAttemptTimeoutBudget(long connectTimeoutSeconds, long readTimeoutSeconds, long writeTimeoutSeconds, long callTimeoutSeconds) {
        this.connectTimeoutSeconds = connectTimeoutSeconds;
        this.readTimeoutSeconds = readTimeoutSeconds;
        this.writeTimeoutSeconds = writeTimeoutSeconds;
        this.callTimeoutSeconds = callTimeoutSeconds;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionAttemptTimeoutBudget)) {
            return false;
        }
        SubscriptionAttemptTimeoutBudget subscriptionAttemptTimeoutBudget = (SubscriptionAttemptTimeoutBudget) other;
        // Compares the four longs as primitives, so two budgets are equal only when every timeout
        // matches exactly.
        return this.connectTimeoutSeconds == subscriptionAttemptTimeoutBudget.connectTimeoutSeconds && this.readTimeoutSeconds == subscriptionAttemptTimeoutBudget.readTimeoutSeconds && this.writeTimeoutSeconds == subscriptionAttemptTimeoutBudget.writeTimeoutSeconds && this.callTimeoutSeconds == subscriptionAttemptTimeoutBudget.callTimeoutSeconds;
    }

    public final int hashCode() {
        // Starts from the connect hash times 31. TextBuilder.mixHash folds in the read value, then
        // the write value, and the call timeout's Long hash is added last.
        return Long.hashCode(this.callTimeoutSeconds) + TextBuilder.mixHash(TextBuilder.mixHash(Long.hashCode(this.connectTimeoutSeconds) * 31, 31, this.readTimeoutSeconds), 31, this.writeTimeoutSeconds);
    }

    public final String toString() {
        // For values 10, 20, 30 and 60 the text starts
        // "SubscriptionAttemptTimeoutBudget(connectTimeoutSeconds=10, readTimeoutSeconds=20,
        // writeTimeoutSeconds=30, callTimeoutSeconds=". The last value and ')' are then handed to
        // TextBuilder.closeWithLong.
        StringBuilder sb = new StringBuilder("SubscriptionAttemptTimeoutBudget(connectTimeoutSeconds=");
        sb.append(this.connectTimeoutSeconds);
        sb.append(", readTimeoutSeconds=");
        sb.append(this.readTimeoutSeconds);
        sb.append(", writeTimeoutSeconds=");
        sb.append(this.writeTimeoutSeconds);
        sb.append(", callTimeoutSeconds=");
        return TextBuilder.closeWithLong(sb, this.callTimeoutSeconds, ')');
    }
}
