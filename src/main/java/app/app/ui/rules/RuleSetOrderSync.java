/*
 * j makes a fresh copy through b and runs o on it with x7.m_2.a. While dragging is false, o
 * compares the ids in items with the ids of the source list. When the id sets and sizes match and
 * items is not empty, it replaces entries where they stand. Otherwise it clears items and copies
 * the source in. The in-place path only calls list.set, so it never reorders items; a source that
 * differs only in order leaves the displayed order as it is.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.model.ProfileUi;
import com.brivetia.ralsavo.model.RuleSet;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * Brings the displayed list in line with its source while no drag is running.
 * Kind 0 syncs a list of profiles, kind 1 the rule sets of the app settings.
 */
public final class RuleSetOrderSync extends d8.j implements l8.e_2 {
    public final int kind;
    public final s0.s0_2 dragging;
    public final c1.u_2 items;
    public final s0.s0_2 source;

    /**
     * The parameter order is dragging, items, source, completion, kind. b keeps kind and every
     * state and swaps in the new completion.
     */
    public RuleSetOrderSync(s0.s0_2 dragging, c1.u_2 items, s0.s0_2 source, b8.d_2 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.dragging = dragging;
        this.items = items;
        this.source = source;
    }

    @Override
    public final b8.d_2 b(b8.d_2 completion, Object value) {
        switch (kind) {
            case 0:
                {
                    s0.s0_2 source = this.source;
                    return new RuleSetOrderSync(dragging, items, source, completion, 0);
                }
            default:
                {
                    s0.s0_2 source = this.source;
                    return new RuleSetOrderSync(dragging, items, source, completion, 1);
                }
        }
    }

    @Override
    public final Object j(Object scope, Object completion) {
        int kind = this.kind;
        w8.b0_2 coroutineScope = (w8.b0_2) scope;
        b8.d_2 continuation = (b8.d_2) completion;
        switch (kind) {
            case 0:
                {
                    RuleSetOrderSync task = (RuleSetOrderSync) b(continuation, coroutineScope);
                    x7.m_2 unit = x7.m_2.a;
                    task.o(unit);
                    return unit;
                }
            default:
                {
                    RuleSetOrderSync task = (RuleSetOrderSync) b(continuation, coroutineScope);
                    x7.m_2 unit = x7.m_2.a;
                    task.o(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object o(Object result) {
        int kind = this.kind;
        x7.m_2 unit = x7.m_2.a;
        s0.z1_2 draggingState = this.dragging;
        c1.u_2 list = items;
        s0.z1_2 sourceState = this.source;
        switch (kind) {
            case 0:
                n0.d_2.I(result);
                // A true dragging flag returns without touching items.
                if (!(Boolean) draggingState.getValue()) {
                    ArrayList currentIds = new ArrayList<>(y7.l_2.T(list, 10));
                    ListIterator iterator = list.listIterator();
                    while (iterator.hasNext()) {
                        currentIds.add(((ProfileUi) iterator.next()).getId());
                    }
                    Set currentIdSet = y7.k_2.B0(currentIds);
                    // Kind 0 expects source to hold a List of ProfileUi.
                    Iterable profiles = (List) sourceState.getValue();
                    ArrayList sourceIds = new ArrayList<>(y7.l_2.T(profiles, 10));
                    for (ProfileUi profile : (Iterable<ProfileUi>) profiles) {
                        sourceIds.add(profile.getId());
                    }
                    // Both id lists become Sets through y7.k_2.B0, so order and duplicates drop
                    // out of the first test, and the size check follows. Example: items [A, B] and
                    // source [B, A2], where A2 shares A's id, pass this test. A2 can then replace
                    // A at position 0 while B stays at position 1. An empty items list skips this
                    // path and falls through to the full replacement below, even when the source
                    // is empty too.
                    if (currentIdSet.equals(y7.k_2.B0(sourceIds)) && list.size() == ((List) sourceState.getValue()).size()
                            && !list.isEmpty()) {
                        // Same entries: only replace the items whose content changed
                        for (ProfileUi profile : (List<ProfileUi>) sourceState.getValue()) {
                            // This is a linear search for each source entry. position counts the
                            // skipped items and becomes -1 when the iterator runs out. Only the
                            // first item whose id m8.k_2.a accepts can be replaced.
                            ListIterator positionIterator = list.listIterator();
                            int position = 0;
                            while (true) {
                                if (positionIterator.hasNext()) {
                                    if (!m8.k_2.a(((ProfileUi) positionIterator.next()).getId(), profile.getId())) {
                                        position++;
                                        continue;
                                    }
                                } else {
                                    position = -1;
                                }
                                // list.set runs only when m8.k_2.a returns false for the stored
                                // item and the source entry; entries it accepts are left as they
                                // are.
                                if (position != -1 && !m8.k_2.a(list.get(position), profile)) {
                                    list.set(position, profile);
                                }
                                break;
                            }
                        }
                        return unit;
                    }
                    // Any mismatch in the id sets or the size, or an empty items list, replaces
                    // the whole contents with the source, in the source's order.
                    list.clear();
                    list.addAll((List) sourceState.getValue());
                    return unit;
                }
                return unit;
            default:
                n0.d_2.I(result);
                if (!(Boolean) draggingState.getValue()) {
                    ArrayList currentIds = new ArrayList<>(y7.l_2.T(list, 10));
                    ListIterator iterator = list.listIterator();
                    while (iterator.hasNext()) {
                        currentIds.add(((RuleSet) iterator.next()).getId());
                    }
                    Set currentIdSet = y7.k_2.B0(currentIds);
                    // getRuleSets() is read from the AppSettings in source here, and each later
                    // use fetches it again from the current state value.
                    Iterable ruleSets = ((AppSettings) sourceState.getValue()).getRuleSets();
                    ArrayList sourceIds = new ArrayList<>(y7.l_2.T(ruleSets, 10));
                    for (RuleSet ruleSet : (Iterable<RuleSet>) ruleSets) {
                        sourceIds.add(ruleSet.getId());
                    }
                    if (currentIdSet.equals(y7.k_2.B0(sourceIds))
                            && list.size() == ((AppSettings) sourceState.getValue()).getRuleSets().size()
                            && !list.isEmpty()) {
                        // Kind 1 adds a text check: the toString values of both lists are compared
                        // in order with ArrayList.equals, and the per-item pass runs only when
                        // they differ. Same ids in a different order still run the pass, and the
                        // pass leaves the order unchanged.
                        ArrayList currentTexts = new ArrayList<>(y7.l_2.T(list, 10));
                        ListIterator textIterator = list.listIterator();
                        while (textIterator.hasNext()) {
                            currentTexts.add(((RuleSet) textIterator.next()).toString());
                        }
                        Iterable sourceRuleSets = ((AppSettings) sourceState.getValue()).getRuleSets();
                        ArrayList sourceTexts = new ArrayList<>(y7.l_2.T(sourceRuleSets, 10));
                        for (RuleSet ruleSet : (Iterable<RuleSet>) sourceRuleSets) {
                            sourceTexts.add(ruleSet.toString());
                        }
                        if (!currentTexts.equals(sourceTexts)) {
                            // Same entries: only replace the items whose content changed
                            for (RuleSet ruleSet : (List<RuleSet>) ((AppSettings) sourceState.getValue()).getRuleSets()) {
                                ListIterator positionIterator = list.listIterator();
                                int position = 0;
                                while (true) {
                                    if (positionIterator.hasNext()) {
                                        if (!m8.k_2.a(((RuleSet) positionIterator.next()).getId(), ruleSet.getId())) {
                                            position++;
                                            continue;
                                        }
                                    } else {
                                        position = -1;
                                    }
                                    if (position != -1 && !m8.k_2.a(list.get(position), ruleSet)) {
                                        list.set(position, ruleSet);
                                    }
                                    break;
                                }
                            }
                        }
                        return unit;
                    }
                    // This is the same full replacement as kind 0, taking the rule sets from
                    // AppSettings.
                    list.clear();
                    list.addAll(((AppSettings) sourceState.getValue()).getRuleSets());
                    return unit;
                }
                return unit;
        }
    }
}
