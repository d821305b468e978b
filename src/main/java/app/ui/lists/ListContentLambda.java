package app.ui.lists;

import app.ui.rules.ProbeStrategy;

import com.brivetia.ralsavo.model.NodeUi;
import com.brivetia.ralsavo.model.Outbound;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;

/**
 * The lazy list of ProbeStrategy kind 0 (the node editor as a list): while the edited outbound is
 * set, one item with its common settings card (ProbeStrategy kind 1), the states handed on in the
 * order ProbeStrategy kind 2 uses for that card.
 */
public final class ListContentLambda implements l8.c_2 {
    public final int kind;
    public final s0.s0_2 outboundState;
    public final s0.z1_2 profilesState;
    public final RuleSetViewModel viewModel;
    public final s0.z1_2 sourceProfileIdState;
    public final s0.z1_2 nodeState;
    public final s0.s0_2 detourState;
    public final s0.s0_2 nodesState;
    public final s0.s0_2 contextState;
    public final s0.s0_2 extraState;

    public ListContentLambda(s0.s0_2 outboundState, s0.z1_2 profilesState, RuleSetViewModel viewModel,
            s0.z1_2 sourceProfileIdState, s0.z1_2 nodeState, s0.s0_2 detourState, s0.s0_2 nodesState,
            s0.s0_2 contextState, s0.s0_2 extraState, int kind) {
        this.kind = kind;
        this.outboundState = outboundState;
        this.profilesState = profilesState;
        this.viewModel = viewModel;
        this.sourceProfileIdState = sourceProfileIdState;
        this.nodeState = nodeState;
        this.detourState = detourState;
        this.nodesState = nodesState;
        this.contextState = contextState;
        this.extraState = extraState;
    }

    @Override
    public final Object k(Object scope) {
        Outbound outbound = (Outbound) this.outboundState.getValue();
        if (outbound != null) {
            ProbeStrategy card = new ProbeStrategy(outbound, this.outboundState, this.nodesState, this.profilesState,
                    this.contextState, (NodeUi) this.nodeState.getValue(), this.sourceProfileIdState, this.extraState,
                    this.detourState);
            z.g_2.m((z.g_2) scope, null, new a1.c_2(-1184966189, card, true), 3);
        }
        return x7.m_2.a;
    }
}
