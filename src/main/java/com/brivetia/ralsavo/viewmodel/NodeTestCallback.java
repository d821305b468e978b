/*
 * Holds up to five captured values plus an int, and acts as one of three callbacks chosen by kind
 * when j is called with two arguments. Kind 0 handles one node id and latency pair against the
 * view model's progress set and four AtomicInteger counters. Kind 1 draws an
 * ItemRowHelper.ActionItem row, and every other kind draws an OptionListItem, reading the captured
 * values as texts, actions or options. j always returns x7.m_2.a.
 */
package com.brivetia.ralsavo.viewmodel;

import app.ui2.ItemRowHelper;

import java.io.Serializable;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class NodeTestCallback implements l8.e_2 {
    public final int kind;
    public final Object first;
    /**
     * This field is typed Serializable because kind 0 stores an AtomicInteger here and the other
     * kinds store a String, and both are Serializable.
     */
    public final Serializable second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int extra;

    public NodeTestCallback(Object first, Serializable second, Object third, Object fourth, Object fifth, int extra, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.extra = extra;
    }

    @Override
    public final Object j(Object arg, Object arg2) {
        switch (kind) {
            case 0:
                {
                    NodeTestViewModel viewModel = (NodeTestViewModel) this.first;
                    AtomicInteger completed = (AtomicInteger) this.second;
                    AtomicInteger successCount = (AtomicInteger) this.third;
                    AtomicInteger timeoutCount = (AtomicInteger) this.fourth;
                    AtomicInteger failureCount = (AtomicInteger) this.fifth;
                    String nodeId = (String) arg;
                    long latency = (Long) arg2;
                    z8.o0_2 testingNodes = viewModel.progressState;
                    Object value;
                    // Remove the finished node from the set of nodes under test
                    while (!testingNodes.i(value = testingNodes.getValue(), y7.x_2.A((Set) value, nodeId))) {}
                    int done = completed.incrementAndGet();
                    // A positive latency counts as success, exactly -3 counts as timeout, and
                    // anything else, including 0 and other negatives, counts as failure. For
                    // example, 250 is a success, -3 is a timeout and -1 is a failure.
                    if (latency > 0L) {
                        successCount.incrementAndGet();
                    } else if (latency == -3L) {
                        timeoutCount.incrementAndGet();
                    } else {
                        failureCount.incrementAndGet();
                    }
                    z8.o0_2 progress = viewModel.resultState;
                    // The pair uses the count this call got from incrementAndGet, not a fresh
                    // read, together with extra.
                    x7.f_2 doneOfTotal = new x7.f_2(done, extra);
                    progress.k(null, doneOfTotal);
                    break;
                }
            case 1:
                {
                    String firstText = (String) this.first;
                    String secondText = (String) this.second;
                    String thirdText = (String) this.third;
                    l8.a_2 firstAction = (l8.a_2) this.fourth;
                    l8.a_2 secondAction = (l8.a_2) this.fifth;
                    s0.o_2 composer = (s0.o_2) arg;
                    ((Integer) arg2).intValue();
                    // extra | 1 sets the lowest bit before the value goes through s0.d_2.X. For
                    // example, 6 becomes 7, while 7 stays 7.
                    ItemRowHelper.ActionItem(firstText, secondText, thirdText, firstAction, secondAction, composer, s0.d_2.X(extra | 1));
                    break;
                }
            // Any kind other than 0 or 1 lands here.
            default:
                {
                    String firstText = (String) this.first;
                    String secondText = (String) this.second;
                    List options = (List) this.third;
                    l8.c_2 onSelect = (l8.c_2) this.fourth;
                    r1.e_2 icon = (r1.e_2) this.fifth;
                    s0.o_2 composer = (s0.o_2) arg;
                    ((Integer) arg2).intValue();
                    ItemRowHelper.OptionListItem(firstText, secondText, options, onSelect, icon, composer, s0.d_2.X(extra | 1));
                    break;
                }
        }
        return x7.m_2.a;
    }
}
