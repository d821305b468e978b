/*
 * Immutable value of four longs, tx and rx plus the totals totalTx and totalRx, with field-wise
 * equals, hashCode and toString.
 */
package com.brivetia.ralsavo.viewmodel;

import app.vpn.o_2;

public final class TrafficSample {
    public final long tx;
    public final long rx;
    public final long totalTx;
    public final long totalRx;

    /**
     * Arguments map in order to tx, rx, totalTx and totalRx. Nothing checks their sign or how they
     * relate to the totals.
     */
    public TrafficSample(long j, long j2, long j3, long j4) {
        this.tx = j;
        this.rx = j2;
        this.totalTx = j3;
        this.totalRx = j4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrafficSample)) {
            return false;
        }
        TrafficSample trafficSample = (TrafficSample) obj;
        if (this.tx != trafficSample.tx) {
            return false;
        }
        if (this.rx != trafficSample.rx) {
            return false;
        }
        if (this.totalTx != trafficSample.totalTx) {
            return false;
        }
        return this.totalRx == trafficSample.totalRx;
    }

    public final int hashCode() {
        // Folds tx, rx and totalTx with multiplier 31 through o_2.b, then adds the hash of
        // totalRx, which matches the four fields compared in equals.
        return Long.hashCode(this.totalRx) + o_2.b(o_2.b(Long.hashCode(this.tx) * 31, 31, this.rx), 31, this.totalTx);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DashboardTrafficSample(tx=");
        sb.append(this.tx);
        sb.append(", rx=");
        sb.append(this.rx);
        sb.append(", totalTx=");
        sb.append(this.totalTx);
        sb.append(", totalRx=");
        return o_2.g(sb, this.totalRx, ')');
    }
}
