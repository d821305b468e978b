/*
 * Serves two jobs picked by kind. With kind 0, j takes a composer and change flags and emits,
 * inside one layout node, the ruleset_hub_title string and the import_count_items string formatted
 * with the number of items. With any other kind, j takes a CharSequence and a start index, finds
 * the earliest position holding any of the strings in items, and returns an x7.f_2 of that
 * position and the matched string's length, or null when nothing matches.
 */
package app.ui.rules;

import com.brivetia.ralsavo.R;

import java.util.Iterator;
import java.util.List;

public final class RulesetHubScreen implements l8.e_2 {
    public final int kind;
    /**
     * In kind 0 only its size is used; in the search it is the list of candidate strings, tried in
     * list order.
     */
    public final List items;

    public RulesetHubScreen(int kind, List list) {
        this.kind = kind;
        this.items = list;
    }

    @Override
    public final Object j(Object object, Object object2) {
        switch (this.kind) {
            case 0:
                s0.o_2 $composer = (s0.o_2) object;
                // When the flags masked by 3 equal 2 and C returns true, P is called and the
                // branch returns before emitting anything.
                if ((((Integer) object2).intValue() & 3) == 2 && $composer.C()) {
                    $composer.P();
                    return x7.m_2.a;
                }
                y.s_2 measurePolicyColumnPolicy = y.q_2.a(y.j.c, e1.b_2.p, $composer, 0);
                int hashCode = $composer.P;
                a1.f_2 owner = $composer.m();
                e1.q_2 modifier = e1.a_2.c(e1.n_2.a, $composer);
                d2.j.a.getClass();
                d2.n_2 constructor = d2.i_2.b;
                $composer.Y();
                if ($composer.O) {
                    $composer.l(constructor);
                } else {
                    $composer.g0();
                }
                s0.d_2.U(measurePolicyColumnPolicy, d2.i_2.e, $composer);
                s0.d_2.U(owner, d2.i_2.d, $composer);
                d2.h_2 setter = d2.i_2.f;
                if ($composer.O || !m8.k_2.a($composer.L(), hashCode)) {
                    a5.a_2.l(hashCode, $composer, hashCode, setter);
                }
                s0.d_2.U(modifier, d2.i_2.c, $composer);
                String string = n9.l_2.J(R.string.ruleset_hub_title, $composer);
                s0.a2 colorSchemeLocal = p0.y0_2.a;
                p0.g5_2.b(string, null, ((p0.w0_2) $composer.k(colorSchemeLocal)).o, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131066);
                // items.size() is the only format argument; with three items the string is
                // formatted with 3.
                String string2 = n9.l_2.K(R.string.import_count_items, new Object[]{this.items.size()}, $composer);
                m2.i0_2 textStyle = ((p0.l5_2) $composer.k(p0.m5_2.a)).l;
                p0.g5_2.b(string2, null, ((p0.w0_2) $composer.k(colorSchemeLocal)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, $composer, 0, 0, 65530);
                $composer.p(true);
                return x7.m_2.a;
            default:
                // Finds the first of the strings in the text from the start index; the result is (index, length).
                CharSequence text = (CharSequence) object;
                int startIndex = (Integer) object2;
                List strings = this.items;
                x7.f_2 match = null;
                // Lists with zero or with two or more strings take this scan; with an empty list
                // no candidate ever matches, so the result is null.
                if (strings.size() != 1) {
                    // A negative start is clamped to 0 before the range is built, so a start of -3
                    // scans from 0.
                    r8.b_2 indices = new r8.d_2(startIndex = startIndex < 0 ? 0 : startIndex, text.length(), 1);
                    if (text instanceof String) {
                        int step = indices.f;
                        int last = indices.e;
                        // The scan runs only when the start lies inside the range in the direction
                        // of its step.
                        if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            while (true) {
                                // At each position the candidates are tried in list order and the
                                // first that matches there wins, even if a later one is longer:
                                // with ["a", "ab"] at a position holding "ab", "a" is returned.
                                Iterator iterator = strings.iterator();
                                String found = null;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        break;
                                    }
                                    String candidate = (String) iterator.next();
                                    // String.regionMatches compares case-sensitively and returns
                                    // false when the candidate would run past the end of text.
                                    if (candidate.regionMatches(0, (String) text, startIndex, candidate.length())) {
                                        found = candidate;
                                        break;
                                    }
                                }
                                if (found == null) {
                                    // With no match at this position the scan stops at the last
                                    // index, else it moves one step and retries every candidate.
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                } else {
                                    match = new x7.f_2(startIndex, found);
                                    break;
                                }
                            }
                        }
                    } else {
                        int step2 = indices.f;
                        int last2 = indices.e;
                        if (step2 > 0 && startIndex <= last2 || step2 < 0 && last2 <= startIndex) {
                            while (true) {
                                Iterator iterator2 = strings.iterator();
                                String found2 = null;
                                while (true) {
                                    if (!iterator2.hasNext()) {
                                        break;
                                    }
                                    String candidate2 = (String) iterator2.next();
                                    // Text that is not a String is compared through u8.j.m0 with
                                    // false as its last argument, otherwise following the same
                                    // steps as the String loop.
                                    if (u8.j.m0(candidate2, 0, text, startIndex, candidate2.length(), false)) {
                                        found2 = candidate2;
                                        break;
                                    }
                                }
                                if (found2 == null) {
                                    if (startIndex == last2) {
                                        break;
                                    }
                                    startIndex += step2;
                                } else {
                                    match = new x7.f_2(startIndex, found2);
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    int size = strings.size();
                    if (size == 0) {
                        a5.i_2.o("List is empty.");
                        return null;
                    }
                    if (size != 1) {
                        m1.n_2.j("List has more than one element.");
                        return null;
                    }
                    String single = (String) strings.get(0);
                    // With exactly one string, u8.j.f0 gives the position, and any result of 0 or
                    // more is taken as a match.
                    int index = u8.j.f0(text, single, startIndex, false, 4);
                    if (index >= 0) {
                        match = new x7.f_2(index, single);
                    }
                }
                if (match != null) {
                    // The matched string is replaced by its length: text "a=b;c" with items ["=",
                    // ";"] and start 0 finds "=" at 1 and returns (1, 1).
                    return new x7.f_2(match.d, ((String) match.e).length());
                }
                return null;
        }
    }
}
