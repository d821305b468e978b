/*
 * Filters a node list by display-name keywords, then orders it by the chosen sort type. invoke
 * copies its four inputs into a new task object and runs o on it, so each call works on its own
 * fields and calls share nothing. o first applies the filter mode, which keeps the input order. It
 * then passes the filtered list with a comparator to y7.k_2.t0, except for DEFAULT, which returns
 * the filtered list itself.
 */
package com.brivetia.ralsavo.viewmodel;

import app.network.ListSequence;
import com.brivetia.ralsavo.model.FilterMode;
import com.brivetia.ralsavo.model.NodeFilter;
import com.brivetia.ralsavo.model.NodeSortType;
import com.brivetia.ralsavo.model.NodeUi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class NodeFilterSortTask extends d8.j
        implements l8.h_2 {
    public List nodes;
    public NodeFilter filter;
    public NodeSortType sortType;
    public List customOrder;

    public NodeFilterSortTask(int arity, b8.d_2 completion) {
        super(arity, completion);
    }

    // The combine transform: the node list, the sort order, the filter and the custom order.
    public final Object invoke(Object nodes, Object sortType, Object filter, Object customOrder, Object continuation) {
        // A fresh task per call keeps the fields of separate calls apart; the casts throw
        // ClassCastException if an input has another type.
        NodeFilterSortTask task = new NodeFilterSortTask(5, (b8.d_2) continuation);
        task.nodes = (List) nodes;
        task.sortType = (NodeSortType) sortType;
        task.filter = (NodeFilter) filter;
        task.customOrder = (List) customOrder;
        return task.o(x7.m_2.a);
    }

    @Override
    public final Object o(Object $result) {
        n0.d_2.I($result);
        List filtered = nodes;
        FilterMode mode = filter.getFilterMode();
        switch (mode) {
            case NONE:
                break;
            case INCLUDE: {
                List includes = filter.getIncludeKeywords();
                // An empty include list keeps every node instead of dropping them all.
                if (includes.isEmpty()) {
                    break;
                }
                ArrayList dst = new ArrayList();
                for (Object node : filtered) {
                    NodeUi nodeX = (NodeUi) node;
                    // A node is kept once, at its original position, as soon as u8.j.X of its
                    // display name and any one keyword (with true) returns true. The break stops
                    // the node from being added twice when several keywords match.
                    for (Object pattern : includes) {
                        if (u8.j.X(nodeX.getDisplayName(), (String) pattern, true)) {
                            dst.add(node);
                            break;
                        }
                    }
                }
                filtered = dst;
                break;
            }
            case EXCLUDE: {
                List excludes = filter.getExcludeKeywords();
                // An empty exclude list keeps every node.
                if (excludes.isEmpty()) {
                    break;
                }
                ArrayList dst = new ArrayList();
                for (Object node : filtered) {
                    NodeUi nodeX = (NodeUi) node;
                    boolean excluded = false;
                    for (Object pattern : excludes) {
                        if (u8.j.X(nodeX.getDisplayName(), (String) pattern, true)) {
                            excluded = true;
                            break;
                        }
                    }
                    // A node survives only if no keyword matched; with keywords ["a", "b"], a
                    // match on either one drops it.
                    if (!excluded) {
                        dst.add(node);
                    }
                }
                filtered = dst;
                break;
            }
            default:
                m1.n_2.y();
                return null;
        }
        List sourceList = filtered;
        switch (sortType) {
            case DEFAULT:
                // DEFAULT returns the filtered list itself, which for NONE or an empty keyword
                // list is the very list passed in.
                return sourceList;
            case LATENCY:
                // Nodes without a latency sort last
                return y7.k_2.t0(sourceList, new Comparator() {
                    public final int compare(Object a, Object b) {
                        Comparable a2 = ((NodeUi) a).getLatencyMs();
                        if (a2 == null) {
                            // A missing latency becomes Integer.MAX_VALUE boxed as a Long, so
                            // latencies 120, null and 45 compare as 45, 120, 2147483647.
                            a2 = Long.valueOf(Integer.MAX_VALUE);
                        }
                        Comparable comparable = a2;
                        Comparable b2 = ((NodeUi) b).getLatencyMs();
                        if (b2 == null) {
                            b2 = Long.valueOf(Integer.MAX_VALUE);
                        }
                        return comparable.compareTo(b2);
                    }
                });
            case NAME:
            // NAME and REGION share one comparator on display name; String.compareTo is
            // case-sensitive, so "Zeta" comes before "alpha".
            case REGION:
                return y7.k_2.t0(sourceList, new Comparator() {
                    public final int compare(Object a, Object b) {
                        return ((NodeUi) a).getDisplayName()
                                .compareTo(
                                        ((NodeUi) b).getDisplayName());
                    }
                });
            case CUSTOM: {
                // Position of each node id in the custom order
                t8.m_2 indexed = new t8.m_2(new ListSequence(customOrder, 17), 1);
                int mapCapacity = y7.w.O(y7.l_2.T(indexed, 10));
                // The capacity derived from the size of the custom order is raised to at least 16.
                int initialCapacity = mapCapacity < 16 ? 16 : mapCapacity;
                LinkedHashMap customOrderIndices = new LinkedHashMap(initialCapacity);
                Iterator indexedIter = indexed.iterator();
                while (true) {
                    t8.c_2 indexingIter = (t8.c_2) indexedIter;
                    // The loop runs until the iterator held in f is exhausted, then returns from
                    // inside the else branch.
                    if (indexingIter.f.hasNext()) {
                        y7.u_2 entry = (y7.u_2) indexingIter.next();
                        Object value = entry.b;
                        int index = entry.a;
                        // The keys are the elements of customOrder, and they are later looked up
                        // by node id; if an id appears twice, put keeps the later entry's value.
                        customOrderIndices.put(value, Integer.valueOf(index));
                    } else {
                        return y7.k_2.t0(sourceList, new Comparator() {
                            public final int compare(Object a, Object b) {
                                Comparable valA = (Comparable) customOrderIndices.get(
                                        ((NodeUi) a).getId());
                                if (valA == null) {
                                    // Ids absent from the custom order get Integer.MAX_VALUE, so
                                    // they come after every node the order names.
                                    valA = Integer.valueOf(Integer.MAX_VALUE);
                                }
                                Comparable valB = (Comparable) customOrderIndices.get(
                                        ((NodeUi) b).getId());
                                if (valB == null) {
                                    valB = Integer.valueOf(Integer.MAX_VALUE);
                                }
                                return valA.compareTo(valB);
                            }
                        });
                    }
                }
            }
            default:
                m1.n_2.y();
                return null;
        }
    }
}
