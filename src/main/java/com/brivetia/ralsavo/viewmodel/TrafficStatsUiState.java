/*
 * An immutable snapshot of the traffic statistics screen, holding a loading flag, the selected
 * period, a summary, top nodes, percentages and node names. Equality, hashing and the text form
 * all cover these six fields.
 */
package com.brivetia.ralsavo.viewmodel;

import app.vpn.TextBuilder;
import com.brivetia.ralsavo.repository.TrafficPeriod;
import com.brivetia.ralsavo.repository.TrafficSummary;

import java.util.List;
import java.util.Map;

public final class TrafficStatsUiState {
    public final boolean isLoading;
    public final Map nodeNames;
    public final List nodePercentages;
    public final TrafficPeriod selectedPeriod;
    public final TrafficSummary summary;
    public final List topNodes;

    public TrafficStatsUiState(boolean z, TrafficPeriod selectedPeriod, TrafficSummary trafficSummary, List topNodes, List nodePercentages, Map nodeNames) {
        this.isLoading = z;
        this.selectedPeriod = selectedPeriod;
        this.summary = trafficSummary;
        this.topNodes = topNodes;
        this.nodePercentages = nodePercentages;
        this.nodeNames = nodeNames;
    }

    /**
     * Bit 2 of i2 keeps the current selectedPeriod; otherwise trafficPeriod is used. The copy
     * always has isLoading set to true and shares the other four references. For example,
     * copy$default(s, p, 0) gives a loading state for period p that carries s's summary and lists.
     */
    public static TrafficStatsUiState copy$default(TrafficStatsUiState trafficStatsUiState, TrafficPeriod trafficPeriod, int i2) {
        TrafficPeriod selectedPeriod = (i2 & 2) != 0 ? trafficStatsUiState.selectedPeriod : trafficPeriod;
        TrafficSummary trafficSummary = trafficStatsUiState.summary;
        List topNodes = trafficStatsUiState.topNodes;
        List nodePercentages = trafficStatsUiState.nodePercentages;
        Map nodeNames = trafficStatsUiState.nodeNames;
        return new TrafficStatsUiState(true, selectedPeriod, trafficSummary, topNodes, nodePercentages, nodeNames);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrafficStatsUiState)) {
            return false;
        }
        TrafficStatsUiState trafficStatsUiState = (TrafficStatsUiState) other;
        // selectedPeriod is compared by reference, the other fields go through m8.k_2.a, and
        // summary may be null.
        return this.isLoading == trafficStatsUiState.isLoading && this.selectedPeriod == trafficStatsUiState.selectedPeriod && m8.k_2.a(this.summary, trafficStatsUiState.summary) && m8.k_2.a(this.topNodes, trafficStatsUiState.topNodes) && m8.k_2.a(this.nodePercentages, trafficStatsUiState.nodePercentages) && m8.k_2.a(this.nodeNames, trafficStatsUiState.nodeNames);
    }

    @Override
    public final int hashCode() {
        // Each field's hash is folded in with a multiplier of 31, and a null summary contributes
        // 0.
        int iHashCode = (this.selectedPeriod.hashCode() + (Boolean.hashCode(this.isLoading) * 31)) * 31;
        TrafficSummary trafficSummary = this.summary;
        return this.nodeNames.hashCode() + TextBuilder.addHashCode(this.nodePercentages, TextBuilder.addHashCode(this.topNodes, (iHashCode + (trafficSummary == null ? 0 : trafficSummary.hashCode())) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "TrafficStatsUiState(isLoading=" + this.isLoading + ", selectedPeriod=" + this.selectedPeriod
                + ", summary=" + this.summary + ", topNodes=" + this.topNodes
                + ", nodePercentages=" + this.nodePercentages + ", nodeNames=" + this.nodeNames + ")";
    }
}
