/*
 * Suspend-lambda object with two modes chosen by kind, used to transform combined flows. m
 * receives a list, two more combined values and a continuation, builds a fresh instance of the
 * same kind holding them in nodes, sortType and filter, and runs o at once. Kind 0 narrows a list
 * of strings by a label and then by a query. Kind 1 narrows NodeUi items with a keyword filter and
 * then orders them by sort type. Because each call gets its own instance, the three fields are
 * never shared between invocations.
 */
package com.brivetia.ralsavo.viewmodel;

import app.ui.nodes.d_2;
import com.brivetia.ralsavo.model.NodeFilter;
import com.brivetia.ralsavo.model.NodeSortType;
import com.brivetia.ralsavo.model.NodeUi;

import l8.g_2;
import x7.m_2;
import y7.k_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class NodeListFilter extends d8.j implements g_2 {
    /**
     * Third combined value: a String label for kind 0, or a NodeFilter for kind 1.
     */
    public Object filter;
    public final int kind;
    /**
     * First combined value, which is the list being narrowed.
     */
    public List nodes;
    /**
     * Second combined value: the search text for kind 0, or a NodeSortType for kind 1.
     */
    public Object sortType;

    /**
     * The first argument goes to d8.j with the continuation. Every caller shown passes 4, which
     * matches the four parameters of m.
     */
    public NodeListFilter(int i, d_2 continuation, int i2) {
        super(i, continuation);
        this.kind = i2;
    }

    @Override
    public final Object m(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        List list = (List) obj;
        switch (i) {
            case 0:
                String str = (String) obj2;
                String str2 = (String) obj3;
                d_2 continuation = (d_2) obj4;
                NodeListFilter nodeListFilter0 = new NodeListFilter(4, continuation, 0);
                nodeListFilter0.nodes = list;
                nodeListFilter0.sortType = str;
                nodeListFilter0.filter = str2;
                return nodeListFilter0.o(m_2.a);
            default:
                NodeSortType nodeSortType = (NodeSortType) obj2;
                NodeFilter nodeFilter = (NodeFilter) obj3;
                d_2 continuation2 = (d_2) obj4;
                NodeListFilter nodeListFilter = new NodeListFilter(4, continuation2, 1);
                nodeListFilter.nodes = list;
                nodeListFilter.sortType = nodeSortType;
                nodeListFilter.filter = nodeFilter;
                return nodeListFilter.o(m_2.a);
        }
    }

    @Override
    public final Object o(Object obj) {
        switch (this.kind) {
            case 0:
                List list = this.nodes;
                String str = (String) this.sortType;
                String str2 = (String) this.filter;
                n0.d_2.I(obj);
                // Label step runs only when the label is non-null and u8.j.h0 is false for it. It
                // keeps the entries for which u8.j.X(entry, label, true) holds. Otherwise the list
                // passes through unchanged.
                if (str2 != null && !u8.j.h0(str2)) {
                    ArrayList arrayList = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (u8.j.X((String) next, str2, true)) {
                            arrayList.add(next);
                        }
                    }
                    list = arrayList;
                }
                // Query step runs whenever h0 is false for the query, which must be non-null
                // because it is dereferenced here. Both sides are lowercased with Locale.ROOT so
                // the outcome does not depend on the device locale. For example, the query "Dns"
                // becomes "dns" and the entry "DNS lookup" becomes "dns lookup" before X is called
                // with false.
                if (!u8.j.h0(str)) {
                    Locale locale = Locale.ROOT;
                    String lowerCase = str.toLowerCase(locale);
                    lowerCase.getClass();
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        String lowerCase2 = ((String) next2).toLowerCase(locale);
                        lowerCase2.getClass();
                        if (u8.j.X(lowerCase2, lowerCase, false)) {
                            arrayList2.add(next2);
                        }
                    }
                    list = arrayList2;
                }
                // When neither step applies, this returns the caller's own list object and not a
                // new list.
                return list;
            default:
                List list2 = this.nodes;
                NodeSortType nodeSortType = (NodeSortType) this.sortType;
                NodeFilter nodeFilter = (NodeFilter) this.filter;
                n0.d_2.I(obj);
                // Filtering runs before ordering, so the comparator sees only the nodes that
                // survived the filter.
                switch (nodeFilter.getFilterMode()) {
                    case NONE:
                        break;
                    // INCLUDE keeps a node if X(displayName, keyword, true) holds for any keyword.
                    // The scan stops at the first hit, so a node is added at most once even when
                    // several keywords match. An empty keyword list skips filtering and keeps
                    // every node.
                    case INCLUDE:
                        List listB = nodeFilter.getIncludeKeywords();
                        if (listB.isEmpty()) {
                            break;
                        } else {
                            ArrayList arrayList3 = new ArrayList();
                            for (Object obj2 : list2) {
                                NodeUi nodeUi = (NodeUi) obj2;
                                Iterator it3 = listB.iterator();
                                while (true) {
                                    if (it3.hasNext()) {
                                        if (u8.j.X(nodeUi.getDisplayName(), (String) it3.next(), true)) {
                                            arrayList3.add(obj2);
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            }
                            list2 = arrayList3;
                            break;
                        }
                    // EXCLUDE keeps a node only when no keyword satisfies X(displayName, keyword,
                    // true). As with INCLUDE, an empty keyword list leaves the nodes untouched.
                    case EXCLUDE:
                        List listA = nodeFilter.getExcludeKeywords();
                        if (listA.isEmpty()) {
                            break;
                        } else {
                            ArrayList arrayList4 = new ArrayList();
                            Iterator it4 = list2.iterator();
                            while (true) {
                                if (!it4.hasNext()) {
                                    break;
                                }
                                Object next3 = it4.next();
                                NodeUi nodeUi2 = (NodeUi) next3;
                                boolean z = false;
                                if (!listA.isEmpty()) {
                                    Iterator it5 = listA.iterator();
                                    while (true) {
                                        if (it5.hasNext()) {
                                            if (u8.j.X(nodeUi2.getDisplayName(), (String) it5.next(), true)) {
                                                z = true;
                                                break;
                                            }
                                        } else {
                                            break;
                                        }
                                    }
                                }
                                if (!z) {
                                    arrayList4.add(next3);
                                }
                            }
                            list2 = arrayList4;
                            break;
                        }
                    default:
                        m1.n_2.y();
                        return null;
                }
                // DEFAULT and CUSTOM return the filtered list in its current order. LATENCY passes
                // it to k_2.t0 with SortComparator(2). NAME and REGION both use SortComparator(3),
                // so these two types give the same order.
                switch (nodeSortType) {
                    case DEFAULT:
                    case CUSTOM:
                        return list2;
                    case LATENCY:
                        return k_2.t0(list2, new SortComparator(2));
                    case NAME:
                    case REGION:
                        return k_2.t0(list2, new SortComparator(3));
                    default:
                        m1.n_2.y();
                        return null;
                }
        }
    }
}
