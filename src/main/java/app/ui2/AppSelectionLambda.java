/*
 * Callback that takes one Boolean and either adds or removes an app's package name in a set held
 * by a state object (kind 0) or calls the target's j with a node id and the flag (any other kind).
 */
package app.ui2;

import com.brivetia.ralsavo.model.NodeUi;

import java.util.Set;

public final class AppSelectionLambda implements l8.c_2 {
    public final int kind;
    public final Object target;
    public final Object item;

    public AppSelectionLambda(Object target, int kind, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final Object k(Object arg) {
        switch (this.kind) {
            case 0: {
                boolean booleanValue = (Boolean) arg;
                s0.s0_2 selectedState = (s0.s0_2) this.target;
                // The result of y7.k_2.A0, not the set read from the state, is edited and then
                // written back through setValue.
                Set selection = y7.k_2.A0((Iterable) (Set) selectedState.getValue());
                String packageName = ((EnhancedApp) this.item).packageName;
                if (booleanValue) {
                    selection.add(packageName);
                } else {
                    selection.remove(packageName);
                }
                selectedState.setValue(selection);
                return x7.m_2.a;
            }
            default: {
                Boolean enabled = (Boolean) arg;
                enabled.getClass();
                ((l8.e_2) this.target).j(((NodeUi) this.item).getId(), enabled);
                return x7.m_2.a;
            }
        }
    }
}
