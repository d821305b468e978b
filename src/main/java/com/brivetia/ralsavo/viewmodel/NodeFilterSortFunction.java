/*
 * Filters and then orders a list of NodeUi items as a function object that takes six arguments. e
 * copies the node list, filter, sort type and group list into a new instance and runs o on that
 * instance. o first narrows the list according to the filter's mode. It matches the include or
 * exclude keyword lists against each node's display name through u8.j.X. It then orders the
 * remaining items by the sort type and returns them.
 */
package com.brivetia.ralsavo.viewmodel;

import com.brivetia.ralsavo.model.FilterMode;
import com.brivetia.ralsavo.model.NodeFilter;
import com.brivetia.ralsavo.model.NodeSortType;
import com.brivetia.ralsavo.model.NodeUi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class NodeFilterSortFunction extends d8.j implements l8.i_2 {
    /**
     * These are the inputs for one run. e sets all four before o reads them, and o calls methods
     * on filter and sortType without checking them for null.
     */
    public List nodes;
    public NodeFilter filter;
    public NodeSortType sortType;
    public List groups;

    public NodeFilterSortFunction(b8.d_2 continuation) {
        super(6, continuation);
    }

    @Override
    public final Object e(Object nodes, Object filter, Object sortType, Object groups, Object query, Object continuation) {
        List nodeList = (List) nodes;
        NodeFilter nodeFilter = (NodeFilter) filter;
        NodeSortType nodeSortType = (NodeSortType) sortType;
        List groupList = (List) groups;
        String searchQuery = (String) query;
        b8.d_2 completion = (b8.d_2) continuation;
        // Each call gets its own instance, so one call never overwrites another call's inputs.
        NodeFilterSortFunction function = new NodeFilterSortFunction(completion);
        function.nodes = nodeList;
        function.filter = nodeFilter;
        function.sortType = nodeSortType;
        function.groups = groupList;
        return function.o(x7.m_2.a);
    }

    @Override
    public final Object o(Object result) {
        Iterable nodes = this.nodes;
        NodeFilter filter = this.filter;
        NodeSortType sortType = this.sortType;
        List groups = this.groups;
        n0.d_2.I(result);
        FilterMode mode = filter.getMode();
        ArrayList filtered;
        // The mode's ordinal is mapped through EnumSwitchMaps. Case 1 leaves nodes as given, and
        // cases 2 and 3 filter. Any other mapped value calls m1.n_2.y() and returns null, so
        // sorting never runs.
        switch (EnumSwitchMaps.$SwitchMap$com$kunk$ralsavo$model$FilterMode[mode.ordinal()]) {
            case 1:
                break;
            case 2:
                {
                    // Keep only nodes whose display name contains one of the keywords
                    List includeKeywords = filter.getIncludeKeywords();
                    // An empty include list skips filtering, so every node is kept rather than
                    // none.
                    if (includeKeywords.isEmpty()) {
                        break;
                    }
                    filtered = new ArrayList<>();
                    for (Object item : nodes) {
                        NodeUi node = (NodeUi) item;
                        if (includeKeywords.isEmpty()) {
                            continue;
                        }
                        for (String keyword : (List<String>) includeKeywords) {
                            if (u8.j.X(node.getDisplayName(), keyword, true)) {
                                filtered.add(item);
                                // The break stops at the first keyword that matches, so a node
                                // that matches two keywords is still added only once.
                                break;
                            }
                        }
                    }
                    // Reassigning nodes makes the sort stage below see the filtered list instead
                    // of the input list.
                    nodes = filtered;
                    break;
                }
            case 3:
                {
                    // Drop nodes whose display name contains one of the keywords
                    List excludeKeywords = filter.getExcludeKeywords();
                    // An empty exclude list keeps every node, just as an empty include list does.
                    if (excludeKeywords.isEmpty()) {
                        break;
                    }
                    filtered = new ArrayList<>();
                    nodeLoop: for (Object item : nodes) {
                        NodeUi node = (NodeUi) item;
                        if (!excludeKeywords.isEmpty()) {
                            for (String keyword : (List<String>) excludeKeywords) {
                                if (u8.j.X(node.getDisplayName(), keyword, true)) {
                                    // One matching keyword is enough to skip the node, so only
                                    // nodes that match none of the keywords reach filtered.add.
                                    continue nodeLoop;
                                }
                            }
                        }
                        filtered.add(item);
                    }
                    nodes = filtered;
                    break;
                }
            default:
                m1.n_2.y();
                return null;
        }
        // Sort case 1 returns nodes unsorted. That is the input list object itself when no
        // filtering ran, or the new filtered ArrayList otherwise. Cases 3 and 4 both use
        // SortComparator(1).
        switch (EnumSwitchMaps.$SwitchMap$com$kunk$ralsavo$model$NodeSortType[sortType.ordinal()]) {
            case 1:
                return nodes;
            case 2:
                return y7.k_2.t0(nodes, new SortComparator(0));
            case 3:
            case 4:
                return y7.k_2.t0(nodes, new SortComparator(1));
            case 5:
                {
                    // Map each group to its position, then sort nodes by that order
                    t8.m_2 indexedGroups = new t8.m_2(new g7.g_2(groups, 17), 1);
                    // The computed capacity is raised to at least 16 before it sizes the map. For
                    // example, a value of 5 becomes 16 and a value of 40 stays 40.
                    int capacity = y7.w.O(y7.l_2.T(indexedGroups, 10));
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    LinkedHashMap groupOrder = new LinkedHashMap<>(initialCapacity);
                    Iterator iterator = indexedGroups.iterator();
                    while (true) {
                        t8.c_2 indexingIterator = (t8.c_2) iterator;
                        if (!indexingIterator.f.hasNext()) {
                            // The loop exits only here, once the wrapped iterator f is exhausted,
                            // so the comparator always receives the complete map.
                            return y7.k_2.t0(nodes, new GroupOrderComparator(groupOrder, 0));
                        }
                        y7.u_2 entry = (y7.u_2) indexingIterator.next();
                        // Each entry puts entry.b as the key and entry.a as the value. A repeated
                        // key keeps its later value, but its position in the map stays where it
                        // was first inserted.
                        groupOrder.put(entry.b, entry.a);
                    }
                }
            default:
                m1.n_2.y();
                return null;
        }
    }
}
