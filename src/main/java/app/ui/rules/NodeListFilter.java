/*
 * Acts as a no-argument callback whose result depends on branch. Branch 0 returns the node list
 * narrowed by a query. Branches 1 and 2, and every other number, set a flag state to true when the
 * current AppSettings has a given mode. The first constructor always picks branch 0 and the second
 * takes the branch from its caller. So queryState holds a String in branch 0 and a Boolean
 * elsewhere, and settingsState holds either a List of NodeUi or an AppSettings to match.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.model.NodeUi;
import com.brivetia.ralsavo.model.VpnAppMode;
import com.brivetia.ralsavo.model.VpnRouteMode;
import java.util.ArrayList;
import java.util.List;

public final class NodeListFilter implements l8.a_2 {
    public final int branch;
    public final s0.s0_2 queryState;
    public final s0.z1_2 settingsState;

    public NodeListFilter(s0.s0_2 mutableState, s0.s0_2 listState) {
        this.branch = 0;
        this.queryState = mutableState;
        this.settingsState = listState;
    }

    public NodeListFilter(s0.z1_2 mutableState2, s0.s0_2 mutableState, int i) {
        this.branch = i;
        this.settingsState = mutableState2;
        this.queryState = mutableState;
    }

    @Override // l8.a_2
    public final Object invoke() {
        List list;
        switch (this.branch) {
            case 0:
                // When u8.j.h0 reports true for the query, the stored list is returned as is, with
                // no copy and no filtering.
                if (u8.j.h0((String) this.queryState.getValue())) {
                    list = (List) this.settingsState.getValue();
                } else {
                    Iterable iterable = (Iterable) this.settingsState.getValue();
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : iterable) {
                        // Matching nodes keep their original order in the new list; the query is
                        // read from state again on every iteration, and true is passed as the
                        // third argument of the match.
                        if (u8.j.X(((NodeUi) obj).getDisplayName(), (String) this.queryState.getValue(), true)) {
                            arrayList.add(obj);
                        }
                    }
                    list = arrayList;
                }
                return list;
            case 1:
                // The flag is only ever raised here; a non-matching mode leaves the flag's current
                // value untouched instead of resetting it to false.
                if (((AppSettings) this.settingsState.getValue()).getRouteMode() == VpnRouteMode.CUSTOM) {
                    this.queryState.setValue(Boolean.TRUE);
                }
                return x7.m_2.a;
            case 2:
                if (((AppSettings) this.settingsState.getValue()).getAppMode() == VpnAppMode.ALLOWLIST) {
                    this.queryState.setValue(Boolean.TRUE);
                }
                return x7.m_2.a;
            // The default covers branch 3 and any other number, all of which check for
            // VpnAppMode.BLOCKLIST.
            default:
                if (((AppSettings) this.settingsState.getValue()).getAppMode() == VpnAppMode.BLOCKLIST) {
                    this.queryState.setValue(Boolean.TRUE);
                }
                return x7.m_2.a;
        }
    }
}
