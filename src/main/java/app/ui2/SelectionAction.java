/*
 * Click callback that flips one item's selection, with switchId fixed by whichever constructor is
 * used. The state-and-app constructor sets 0: invoke builds a set from the state's value with
 * y7.k_2.A0, removes or adds the app's package name and writes the set back. The callback-and-node
 * constructor sets 1: invoke passes the node's id and the negated flag to the callback's j method.
 * Both paths return x7.m_2.a.
 */
package app.ui2;

import com.brivetia.ralsavo.model.NodeUi;

import java.util.Set;

public final class SelectionAction implements l8.a_2 {
    public final int switchId;
    public final Object target;
    public final Object item;
    public final boolean selected;

    public SelectionAction(l8.e_2 callback, NodeUi node, boolean selected) {
        super();
        this.switchId = 1;
        this.target = callback;
        this.item = node;
        this.selected = selected;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                {
                    // Toggle the app's package name in the selected set
                    s0.s0_2 mutableState = (s0.s0_2) this.target;
                    Set packageName = y7.k_2.A0((Iterable) (Set) mutableState.getValue());
                    String str = ((EnhancedApp) this.item).packageName;
                    // selected is the state at construction time, so one click removes a package
                    // name that was selected and adds one that was not.
                    if (this.selected) {
                        packageName.remove(str);
                    } else {
                        packageName.add(str);
                    }
                    mutableState.setValue(packageName);
                    return x7.m_2.a;
                }
            default:
                {
                    ((l8.e_2) this.target).j(((NodeUi) this.item).getId(), !this.selected);
                    return x7.m_2.a;
                }
        }
    }

    public SelectionAction(s0.s0_2 state, boolean selected, EnhancedApp app) {
        this.switchId = 0;
        this.target = state;
        this.selected = selected;
        this.item = app;
    }
}
