/*
 * Immutable value pairing a node with the label of the source it came from. Equality, hashing and
 * toString use both fields.
 */
package com.brivetia.ralsavo.viewmodel;

import com.brivetia.ralsavo.model.NodeUi;

import app.vpn.o_2;

public final class NodeLineTarget {
    public final NodeUi node;
    public final String sourceLabel;

    /**
     * Both arguments must be non-null, because equals and hashCode dereference them without
     * checks.
     */
    public NodeLineTarget(NodeUi nodeUi, String str) {
        this.node = nodeUi;
        this.sourceLabel = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NodeLineTarget) && this.node.equals(((NodeLineTarget) obj).node) && this.sourceLabel.equals(((NodeLineTarget) obj).sourceLabel);
    }

    public final int hashCode() {
        // Hash is the node hash times 31 plus the label hash, which matches the two fields
        // compared in equals.
        return this.sourceLabel.hashCode() + (this.node.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NodeLineTarget(node=");
        sb.append(this.node);
        sb.append(", sourceLabel=");
        return o_2.h(sb, this.sourceLabel, ')');
    }
}
