/*
 * Immutable value holding upload and download speeds and deltas. equals and hashCode both use all
 * four fields, so it works as a map key or for change checks against EMPTY, which has every field
 * at zero.
 */
package unnamed;

public final class TrafficSnapshot2 {
    public static final TrafficSnapshot2 EMPTY = new TrafficSnapshot2(0L, 0L, 0L, 0L);
    public final long downloadDelta;
    public final long downloadSpeed;
    public final long uploadDelta;
    public final long uploadSpeed;

    /**
     * The parameter order differs from the field declaration order; swapping arguments at a call
     * site compiles silently because all four are long.
     */
    public TrafficSnapshot2(long uploadSpeed, long downloadSpeed, long uploadDelta, long downloadDelta) {
        this.uploadSpeed = uploadSpeed;
        this.downloadSpeed = downloadSpeed;
        this.uploadDelta = uploadDelta;
        this.downloadDelta = downloadDelta;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrafficSnapshot2)) {
            return false;
        }
        TrafficSnapshot2 snapshot = (TrafficSnapshot2) other;
        if (this.uploadSpeed != snapshot.uploadSpeed || this.downloadSpeed != snapshot.downloadSpeed || this.uploadDelta != snapshot.uploadDelta || this.downloadDelta != snapshot.downloadDelta) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields starting with uploadSpeed times 31, then downloadSpeed and uploadDelta,
        // and adds the downloadDelta hash last. Snapshots that are equal by equals therefore hash
        // the same.
        return Long.hashCode(this.downloadDelta) + MiscUtils.hashLong(this.uploadDelta, MiscUtils.hashLong(this.downloadSpeed, Long.hashCode(this.uploadSpeed) * 31, 31), 31);
    }

    public final String toString() {
        // The text printed names the type TrafficSnapshot and lists the fields in constructor
        // order.
        StringBuilder sb = MiscUtils.newBuilderWithLong(this.uploadSpeed, "TrafficSnapshot(uploadSpeed=", ", downloadSpeed=");
        sb.append(this.downloadSpeed);
        MiscUtils.appendBetween(sb, ", uploadDelta=", this.uploadDelta, ", downloadDelta=");
        return HashHelper.appendAndFinish(this.downloadDelta, ")", sb);
    }
}
