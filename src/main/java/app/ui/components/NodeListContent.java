package app.ui.components;

import app.ui.rules.NodeListItemContent;

import com.brivetia.ralsavo.model.NodeUi;
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel;

import java.util.List;

/**
 * The nodes screen's list: one row per node of the shown list (NodeListItemContent), keyed by the
 * node's id. selectedId holds the current node's id, testingIds the ids of the nodes under test.
 */
public final class NodeListContent implements l8.c_2 {
    public final s0.z1_2 nodes;
    public final s0.z1_2 selectedId;
    public final s0.z1_2 testingIds;
    public final NodeTestViewModel viewModel;
    public final i4.a0_2 navigator;
    public final b9.e_2 scope;
    public final s0.s0_2 menuState;

    public NodeListContent(s0.z1_2 nodes, s0.z1_2 selectedId, s0.z1_2 testingIds, NodeTestViewModel viewModel,
            i4.a0_2 navigator, b9.e_2 scope, s0.s0_2 menuState) {
        this.nodes = nodes;
        this.selectedId = selectedId;
        this.testingIds = testingIds;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.scope = scope;
        this.menuState = menuState;
    }

    @Override
    public final Object k(Object obj) {
        z.g_2 lazyListScope = (z.g_2) obj;
        List list = (List) this.nodes.getValue();
        kotlin.jvm.functions.Function1<Integer, Object> key = index -> ((NodeUi) list.get(index)).getId();
        NodeListItemContent row = new NodeListItemContent(list, this.selectedId, this.testingIds, this.viewModel,
                this.navigator, this.scope, this.menuState);
        z.g_2.o(lazyListScope, list.size(), key, new a1.c_2(-1431706128, row, true));
        return x7.m_2.a;
    }
}
