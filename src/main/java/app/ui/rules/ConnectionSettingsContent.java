/*
 * Builds a settings column from stored state. It first prepares a modifier from the scope and
 * shape. It then emits four ItemRowHelper.E blocks in source order: SettingsRowsContent page 3,
 * SettingsScreenContent, SettingsRowsContent page 4 and TunSettingsContent, with y.c_2.a called
 * with the value f between each pair. Before the last block it reads three strings from the
 * current AppSettings, passes each through u8.j.s0 with six separator strings, and counts the
 * non-empty pieces; the second and third counts are limited by filterSet. TunSettingsContent
 * receives those counts plus the settings and five extra states, while the proxy, DNS, routing and
 * tun states go only to SettingsScreenContent.
 */
package app.ui.rules;

import app.ui2.ItemRowHelper;
import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Every dependency is a final field set once in the constructor, so each pass of f sees the same
 * objects. Only shape, settingsState and filterSet are read here; the other states are forwarded
 * to child contents.
 */
public final class ConnectionSettingsContent implements l8.f_2 {
    public final t.i1_2 shape;
    public final s0.s0_2 proxyState;
    public final s0.s0_2 dnsState;
    public final s0.s0_2 routingState;
    public final s0.s0_2 tunState;
    /**
     * Raw Set that limits the second and third counts. When it is empty, every non-empty piece
     * counts, so an empty set means no limit rather than no matches.
     */
    public final Set filterSet;
    public final s0.s0_2 logState;
    public final s0.s0_2 portState;
    public final s0.s0_2 ipState;
    public final s0.s0_2 dohState;
    public final s0.s0_2 debugState;
    /**
     * Its value is read three separate times per pass, for j0(), g0() and i0(). It is also cast to
     * runtime.MutableState2 for TunSettingsContent, so the object passed in must have that runtime
     * type.
     */
    public final s0.z1_2 settingsState;
    public final RuleSetViewModel viewModel;

    public ConnectionSettingsContent(
            t.i1_2 shape,
            RuleSetViewModel viewModel,
            s0.z1_2 settingsState,
            s0.s0_2 proxyState,
            s0.s0_2 dnsState,
            s0.s0_2 routingState,
            s0.s0_2 tunState,
            Set filterSet,
            s0.s0_2 logState,
            s0.s0_2 portState,
            s0.s0_2 ipState,
            s0.s0_2 dohState,
            s0.s0_2 debugState) {
        this.shape = shape;
        this.viewModel = viewModel;
        this.settingsState = settingsState;
        this.proxyState = proxyState;
        this.dnsState = dnsState;
        this.routingState = routingState;
        this.tunState = tunState;
        this.filterSet = filterSet;
        this.logState = logState;
        this.portState = portState;
        this.ipState = ipState;
        this.dohState = dohState;
        this.debugState = debugState;
    }

    /**
     * Runs the body when the bit test over changed passes or composer.C() is false, and otherwise
     * calls composer.P(). Both paths return x7.m_2.a.
     */
    @Override
    public final Object f(Object receiver, Object composerArg, Object changedArg) {
        y.k0 scope = (y.k0) receiver;
        s0.o_2 composer = (s0.o_2) composerArg;
        int changed = (Integer) changedArg;
        // When bits 1 and 2 of changed are clear, the test value gains 4 if composer.f(scope) is
        // true and 2 if it is false. Example: changed 0 with f true gives 4, and 4 & 19 is 0, not
        // 18, so the body runs. Changed 18 already has bit 1 set, so it stays 18; 18 & 19 is 18,
        // and the body then runs only if composer.C() is false.
        if ((((changed & 6) == 0 ? changed | (composer.f(scope) ? 4 : 2) : changed) & 19) != 18 || !composer.C()) {
            e1.q_2 clippedModifier = n0.c_2.S(
                    androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.b_2.c, scope),
                    this.shape);
            // The same 16 goes to a_2.j for the column modifier and to each of the three y.c_2.a
            // calls between blocks, so changing it affects both.
            float f = (float) 16;
            e1.q_2 modifierFillMaxWidth = y.c_2.f(androidx.compose.foundation.layout.a_2.j(clippedModifier, f));
            y.d_2 g = y.j.c;
            y.s_2 measurePolicy = y.q_2.a(g, e1.b_2.p, composer, 0);
            int i = composer.P;
            a1.f_2 localMap = composer.m();
            e1.q_2 materializedModifier = e1.a_2.c(modifierFillMaxWidth, composer);
            d2.j.a.getClass();
            d2.n_2 computableLambda = d2.i_2.b;
            composer.Y();
            // The composer.O flag chooses between composer.l with computableLambda and
            // composer.g0(). The s0.d_2.U calls that follow pass measurePolicy, localMap and
            // materializedModifier together with d2.i_2 fields.
            if (composer.O) {
                composer.l(computableLambda);
            } else {
                composer.g0();
            }
            s0.d_2.U(measurePolicy, d2.i_2.e, composer);
            s0.d_2.U(localMap, d2.i_2.d, composer);
            d2.h_2 composeNodeSetter = d2.i_2.f;
            // i is the value of composer.P read before these steps. a5.a_2.l runs when composer.O
            // is set or when m8.k_2.a reports that composer.L() differs from i.
            if (composer.O || !m8.k_2.a(composer.L(), Integer.valueOf(i))) {
                a5.a_2.l(i, composer, i, composeNodeSetter);
            }
            s0.d_2.U(materializedModifier, d2.i_2.c, composer);
            // This block and the one at the third ItemRowHelper.E both use SettingsRowsContent
            // with the same viewModel and settingsState, and differ only in the page argument, 3
            // here and 4 there.
            ItemRowHelper.E(
                    null,
                    null,
                    a1.h_2.b(
                            -1200243156, new SettingsRowsContent(this.viewModel, this.settingsState, 3), composer),
                    composer,
                    384,
                    3);
            e1.n_2 companion2 = e1.n_2.a;
            y.c_2.a(androidx.compose.foundation.layout.b_2.g(companion2, f), composer);
            ItemRowHelper.E(
                    null,
                    null,
                    a1.h_2.b(
                            1488152227,
                            new SettingsScreenContent(
                                    this.viewModel,
                                    this.settingsState,
                                    this.proxyState,
                                    this.dnsState,
                                    this.routingState,
                                    this.tunState),
                            composer),
                    composer,
                    384,
                    3);
            y.c_2.a(androidx.compose.foundation.layout.b_2.g(companion2, f), composer);
            ItemRowHelper.E(
                    null,
                    null,
                    a1.h_2.b(
                            -991327580, new SettingsRowsContent(this.viewModel, this.settingsState, 4), composer),
                    composer,
                    384,
                    3);
            y.c_2.a(androidx.compose.foundation.layout.b_2.g(companion2, f), composer);
            // j0() is read from the value current at this pass, so the count follows the latest
            // settings. The six separator strings and the arguments 0 and 6 go to u8.j.s0 as they
            // are, and each resulting String goes through a5.a_2.p with arrayList3.
            Iterable iterable = u8.j.s0(
                    ((AppSettings) this.settingsState.getValue()).j0(),
                    new String[] {"\n", "\r", ",", ";", " ", "\t"},
                    0,
                    6);
            ArrayList arrayList3 = new ArrayList(y7.l_2.T(iterable, 10));
            Iterator it2 = iterable.iterator();
            while (it2.hasNext()) {
                a5.a_2.p((String) it2.next(), arrayList3);
            }
            // Every piece with length above zero counts, duplicates included. Example: pieces "a",
            // "", "b", "a" give 3. An empty list skips the loop and leaves the count at 0.
            int nonEmptyCount = 0;
            if (!arrayList3.isEmpty()) {
                int size = arrayList3.size();
                int index = 0;
                while (index < size) {
                    String str = (String) arrayList3.get(index);
                    index++;
                    // guards against count overflow
                    if (str.length() > 0 && ++nonEmptyCount < 0) {
                        n0.c_2.O();
                        throw null;
                    }
                }
            }
            // Same steps as for j0(), here with g0() and arrayList4.
            Iterable iterable2 = u8.j.s0(
                    ((AppSettings) this.settingsState.getValue()).g0(),
                    new String[] {"\n", "\r", ",", ";", " ", "\t"},
                    0,
                    6);
            ArrayList arrayList4 = new ArrayList(y7.l_2.T(iterable2, 10));
            Iterator it3 = iterable2.iterator();
            while (it3.hasNext()) {
                a5.a_2.p((String) it3.next(), arrayList4);
            }
            // filter is read once and shared by both filtered counts below.
            Set filter = this.filterSet;
            int matchedFirstCount = 0;
            if (!arrayList4.isEmpty()) {
                int size = arrayList4.size();
                int index = 0;
                while (index < size) {
                    String str = (String) arrayList4.get(index);
                    index++;
                    // A piece counts only if it is non-empty and filter is either empty or
                    // contains it, compared by the set's own equality. Example: pieces "x", "",
                    // "y" with filter {"y"} give 1; with an empty filter they give 2.
                    if (str.length() > 0 && (filter.isEmpty() || filter.contains(str)) && ++matchedFirstCount < 0) {
                        n0.c_2.O();
                        throw null;
                    }
                }
            }
            // i0() pieces go into arrayList5 the same way, and matchedSecondCount uses the same
            // filter test as matchedFirstCount.
            Iterable iterable3 = u8.j.s0(
                    ((AppSettings) this.settingsState.getValue()).i0(),
                    new String[] {"\n", "\r", ",", ";", " ", "\t"},
                    0,
                    6);
            ArrayList arrayList5 = new ArrayList(y7.l_2.T(iterable3, 10));
            Iterator it4 = iterable3.iterator();
            while (it4.hasNext()) {
                a5.a_2.p((String) it4.next(), arrayList5);
            }
            int matchedSecondCount = 0;
            if (!arrayList5.isEmpty()) {
                int size = arrayList5.size();
                int index = 0;
                while (index < size) {
                    String str = (String) arrayList5.get(index);
                    index++;
                    if (str.length() > 0 && (filter.isEmpty() || filter.contains(str)) && ++matchedSecondCount < 0) {
                        n0.c_2.O();
                        throw null;
                    }
                }
            }
            // The three counts are passed as plain ints computed in this pass. The casts to
            // runtime.MutableState2 and runtime.MutableState throw ClassCastException if the held
            // objects lack those runtime types.
            ItemRowHelper.E(
                    null,
                    null,
                    a1.h_2.b(
                            824159909,
                            new TunSettingsContent(
                                    nonEmptyCount,
                                    (runtime.MutableState2) this.settingsState,
                                    matchedFirstCount,
                                    matchedSecondCount,
                                    (runtime.MutableState) this.logState,
                                    (runtime.MutableState) this.portState,
                                    (runtime.MutableState) this.ipState,
                                    (runtime.MutableState) this.dohState,
                                    (runtime.MutableState) this.debugState),
                            composer),
                    composer,
                    384,
                    3);
            composer.p(true);
        } else {
            composer.P();
        }
        return x7.m_2.a;
    }
}
