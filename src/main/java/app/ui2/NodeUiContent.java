/*
 * Draws one node row by passing the stored node, both flags and the click callback to
 * SettingsItems.NodeItem, together with the composer and s0.d_2.X(1). The trailing int given to
 * the constructor is never stored.
 */
package app.ui2;

import com.brivetia.ralsavo.model.NodeUi;

public final class NodeUiContent implements l8.e_2 {
    public final NodeUi node;
    public final boolean arg1;
    public final boolean arg2;
    public final l8.a_2 onClick;

    public NodeUiContent(NodeUi nodeUi, boolean z, boolean z2, l8.a_2 actionCallback, int i) {
        this.node = nodeUi;
        this.arg1 = z;
        this.arg2 = z2;
        this.onClick = actionCallback;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        s0.o_2 composer = (s0.o_2) obj;
        ((Integer) obj2).getClass();
        SettingsItems.NodeItem(this.node, this.arg1, this.arg2, this.onClick, composer, s0.d_2.X(1));
        return x7.m_2.a;
    }
}
