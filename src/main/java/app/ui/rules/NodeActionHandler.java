/*
 * Callback bound to one node and a NodeTestViewModel, whose kind picks one of three actions on
 * that node's id. Kind 0 launches a NodeTestAction coroutine in the view model's scope. Kind 1
 * adds the id to the progressState set and launches a NodeActionCoroutine only if the id was newly
 * added. Any other kind deletes the node from the repository and then launches a
 * NodeActionCoroutine with a different trailing argument.
 */
package app.ui.rules;

import app.dispatch.NodeTestAction;
import collections.SetUtils;
import com.brivetia.ralsavo.model.NodeUi;
import com.brivetia.ralsavo.viewmodel.NodeActionCoroutine;
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel;
import coroutines.CoroutineScopes;
import flow.MutableStateValue;
import functions.ActionCallback;
import kotlin.Unit;
import scope.ViewModelScope;

import java.util.Set;

public final class NodeActionHandler implements ActionCallback {
    public final int kind;
    public final NodeUi nodeUi;
    public final NodeTestViewModel viewModel;

    public NodeActionHandler(NodeTestViewModel nodeTestViewModel, NodeUi nodeUi, int kind) {
        this.kind = kind;
        this.viewModel = nodeTestViewModel;
        this.nodeUi = nodeUi;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String id = this.nodeUi.getId();
                // Throws NullPointerException here if the node has no id, before any coroutine is
                // launched.
                id.getClass();
                NodeTestViewModel nodeTestViewModel = this.viewModel;
                ViewModelScope scope = androidx.lifecycle.o0_2.j(nodeTestViewModel);
                CoroutineScopes.launch(3, null, new NodeTestAction(nodeTestViewModel, id, null, 9), scope);
                return Unit.INSTANCE;
            }
            case 1: {
                String id = this.nodeUi.getId();
                id.getClass();
                NodeTestViewModel nodeTestViewModel = this.viewModel;
                MutableStateValue mutableStateValue = nodeTestViewModel.progressState;
                boolean added = false;
                Object value;
                Set set;
                // Add the id atomically, retrying until the state update succeeds
                do {
                    value = mutableStateValue.getValue();
                    set = (Set) value;
                    // Reset on every retry: if another writer added the id between attempts, this
                    // pass sees it as present and leaves added false.
                    added = false;
                    if (!set.contains(id)) {
                        set = SetUtils.plus(set, id);
                        added = true;
                    }
                } while (!mutableStateValue.compareAndSet(value, set));
                // Launching only on a fresh insert means a second trigger for an id already in
                // progressState starts no duplicate coroutine.
                if (added) {
                    ViewModelScope scope = androidx.lifecycle.o0_2.j(nodeTestViewModel);
                    CoroutineScopes.launch(3, null, new NodeActionCoroutine(nodeTestViewModel, id, null, 1), scope);
                }
                return Unit.INSTANCE;
            }
            default: {
                String id = this.nodeUi.getId();
                id.getClass();
                NodeTestViewModel nodeTestViewModel = this.viewModel;
                // The repository delete runs synchronously, before the coroutine is launched.
                nodeTestViewModel.repository.deleteNode(id);
                ViewModelScope scope = androidx.lifecycle.o0_2.j(nodeTestViewModel);
                CoroutineScopes.launch(3, null, new NodeActionCoroutine(nodeTestViewModel, id, null, 0), scope);
                return Unit.INSTANCE;
            }
        }
    }
}
