/*
 * Finds the latency of the node whose id matches nodeId: f stores the list and the id in a new
 * lookup object and runs o, which scans the list in order.
 */
package com.brivetia.ralsavo.viewmodel;

import com.brivetia.ralsavo.model.NodeUi;

import java.util.Iterator;
import java.util.List;

public final class NodeLatencyLookup extends d8.j
        implements l8.f_2 {
    public List nodes;
    public String nodeId;

    public NodeLatencyLookup(int arity, b8.d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final Object f(Object a, Object b, Object c) {
        List nodes2 = (List) a;
        String nodeId2 = (String) b;
        b8.d_2 $completion = (b8.d_2) c;
        NodeLatencyLookup nodeLatencyLookup = new NodeLatencyLookup(3, $completion);
        nodeLatencyLookup.nodes = nodes2;
        nodeLatencyLookup.nodeId = nodeId2;
        return nodeLatencyLookup.o(x7.m_2.a);
    }

    @Override
    public final Object o(Object $result) {
        n0.d_2.I($result);
        Iterable nodeList = nodes;
        String nodeId2 = nodeId;
        Iterator it = nodeList.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            if (!hasNext) {
                return null;
            }
            Object element = it.next();
            // The first element for which m8.k_2.a of its id and nodeId is true ends the scan.
            // That node's latency may itself be null, and an empty list or no match also returns
            // null.
            if (m8.k_2.a(((NodeUi) element).getId(), nodeId2)) {
                NodeUi nodeUi = (NodeUi) element;
                if (nodeUi != null) {
                    return nodeUi.getLatencyMs();
                }
                return null;
            }
        }
    }
}
