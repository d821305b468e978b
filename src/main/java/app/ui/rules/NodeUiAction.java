/*
 * When invoked, builds a NodeActionCoroutine from the captured NodeTestViewModel, NodeUi and state
 * with variant 25, passes it with $scope to w8.c0_2.w, then returns x7.m_2.a.
 */
package app.ui.rules;

import app.dispatch.NodeActionCoroutine;
import com.brivetia.ralsavo.model.NodeUi;
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel;

public final class NodeUiAction implements l8.a_2 {
    public final b9.e_2 $scope;
    public final NodeTestViewModel $viewModel;
    public final NodeUi $node;
    public final s0.s0_2 $state;

    public NodeUiAction(b9.e_2 scope, NodeTestViewModel viewModel, NodeUi node, s0.s0_2 state) {
        this.$scope = scope;
        this.$viewModel = viewModel;
        this.$node = node;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        s0.s0_2 state = this.$state;
        NodeTestViewModel viewModel = this.$viewModel;
        NodeUi node = this.$node;
        // Each invoke creates a fresh NodeActionCoroutine, so repeated calls hand over separate
        // objects.
        w8.c0_2.w(3, null, new NodeActionCoroutine(viewModel, node, state, null, 25), this.$scope);
        return x7.m_2.a;
    }
}
