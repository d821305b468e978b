/*
 * Emits a padded layout node with the traffic_stats_top_nodes heading followed by one
 * TrafficComponents.trafficProgressCard per NodeTrafficStats in nodes. Each card gets its 1-based
 * rank, the shared totalTraffic, a color from TrafficComponents.chartColors and a display name
 * resolved through nodeNames, with a 12-unit spacer between cards but not after the last.
 */
package app.ui.rules;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.repository.NodeTrafficStats;

import java.util.List;
import java.util.Map;

public final class TopNodesSection implements l8.f_2 {
    public final List nodes;
    /**
     * Looked up by node id to name each card, taking precedence over the name stored in the stats.
     */
    public final Map nodeNames;
    /**
     * Passed unchanged to every card.
     */
    public final long totalTraffic;

    public TopNodesSection(List list, long j, Map map) {
        this.nodes = list;
        this.totalTraffic = j;
        this.nodeNames = map;
    }

    @Override
    public final Object f(Object object, Object object2, Object object3) {
        s0.o_2 $composer = (s0.o_2) object2;
        int $changed = (Integer) object3;

        // When $changed masked by 17 equals 16 and C returns true, only P is called and nothing
        // below runs.
        if (($changed & 17) == 16 && $composer.C()) {
            $composer.P();
        } else {
            float f = 16;
            e1.n_2 modifierCompanion = e1.n_2.a;
            e1.q_2 modifierJ = androidx.compose.foundation.layout.a_2.j(modifierCompanion, f);
            y.s_2 measurePolicyColumnPolicy = y.q_2.a(y.j.c, e1.b_2.p, $composer, 0);
            int hashCode = $composer.P;
            a1.f_2 owner = $composer.m();
            e1.q_2 modifierMaterialize = e1.a_2.c(modifierJ, $composer);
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
            s0.d_2.U(modifierMaterialize, d2.i_2.c, $composer);
            String string = n9.l_2.J(R.string.traffic_stats_top_nodes, $composer);
            m2.i0_2 textStyle = ((p0.l5_2) $composer.k(p0.m5_2.a)).h;
            r2.k_2 semiBold = r2.k_2.i;
            p0.g5_2.b(string, null, ((p0.w0_2) $composer.k(p0.y0_2.a)).q, 0L, semiBold, null, 0L, null, 0L, 0, false, 0, 0, textStyle, $composer, 196608, 0, 65498);
            float spacing = 12;
            y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifierCompanion, spacing), $composer);

            $composer.U(184552374);
            // Cards follow the order of nodes exactly; nothing here sorts them.
            Iterable nodeList = this.nodes;

            int itemIndex = 0;
            for (Object item : nodeList) {
                int index = itemIndex;
                if (itemIndex >= 0) {
                    NodeTrafficStats nodeTraffic = (NodeTrafficStats) item;
                    List chartColors = TrafficComponents.chartColors;
                    // Colors cycle through chartColors by index modulo its size: with 5 colors,
                    // the seventh node, index 6, takes color 1.
                    long progressColor = ((l1.u_2) chartColors.get(index % chartColors.size())).a;
                    String nodeId = nodeTraffic.getNodeId();
                    // A null node id or an id missing from nodeNames falls back to getNodeName; if
                    // that is also null, the traffic_stats_unknown_node string is used.
                    String strD = nodeId != null ? (String) this.nodeNames.get(nodeId) : null;
                    String nodeName = strD == null ? nodeTraffic.getNodeName() : strD;

                    if (nodeName == null) {
                        nodeName = a5.a_2.s($composer, -966341791, R.string.traffic_stats_unknown_node, $composer, false);
                    } else {
                        $composer.U(-966345046);
                        $composer.p(false);
                    }

                    // The rank starts at 1, so the first node in the list is shown as 1.
                    TrafficComponents.trafficProgressCard(
                            index + 1,
                            nodeTraffic,
                            this.totalTraffic,
                            progressColor,
                            nodeName,
                            $composer,
                            0
                    );

                    itemIndex = index + 1;
                    // The spacer is added only while index is below nodes.size() - 1, so a list of
                    // three nodes gets two spacers.
                    if (index < this.nodes.size() - 1) {
                        $composer.U(108289571);
                        y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifierCompanion, spacing), $composer);
                    } else {
                        $composer.U(89275380);
                    }
                    $composer.p(false);
                } else {
                    n0.c_2.P();
                    throw null;
                }
            }
            $composer.p(false);
            $composer.p(true);
        }
        return x7.m_2.a;
    }
}
