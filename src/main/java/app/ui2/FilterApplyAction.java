/*
 * Builds a filter or a node selector from UI state and hands it to callback.k, with variant
 * choosing which. Variant 0 reads two comma-separated texts and a FilterMode and sends a
 * NodeFilter. Any other variant reads a Boolean flag and sends either a NodeResolver built from
 * text or a NameSelector built from a name. It sends nothing when the flag is false and the name
 * is null.
 */
package app.ui2;

import com.brivetia.ralsavo.model.FilterMode;
import com.brivetia.ralsavo.model.NodeFilter;

import java.util.ArrayList;

import app.dispatch.ComposeNodeLinker;

public final class FilterApplyAction implements l8.a_2 {
    public final int variant;
    public final l8.c_2 callback;
    public final s0.s0_2 enabledState;
    public final s0.s0_2 includeText;
    public final s0.s0_2 modeState;

    public FilterApplyAction(l8.c_2 callback, s0.s0_2 enabledState, s0.s0_2 includeText, s0.s0_2 modeState, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.enabledState = enabledState;
        this.includeText = includeText;
        this.modeState = modeState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // In variant 0, enabledState holds the first comma-separated text, which
                    // becomes the NodeFilter's first list, ahead of the list taken from
                    // includeText.
                    String string = (String) this.enabledState.getValue();
                    String[] delimiters = {",", "，"};
                    // Split on ASCII and full-width commas, trim the parts and drop empty ones.
                    Iterable parts = u8.j.s0(string, delimiters, 0, 6);
                    ArrayList trimmed = new ArrayList(y7.l_2.T(parts, 10));
                    for (String filterText : (Iterable<String>) parts) {
                        ComposeNodeLinker.add(filterText, trimmed);
                    }
                    // Entries whose length is zero after the add step are dropped, so empty pieces
                    // between adjacent commas never reach the NodeFilter.
                    ArrayList nonEmpty = new ArrayList();
                    for (Object obj : trimmed) {
                        String filterText = (String) obj;
                        if (filterText.length() > 0) {
                            nonEmpty.add(obj);
                        }
                    }
                    Iterable parts2 = u8.j.s0((String) this.includeText.getValue(), new String[]{",", "，"}, 0, 6);
                    ArrayList trimmed2 = new ArrayList(y7.l_2.T(parts2, 10));
                    for (String filterText : (Iterable<String>) parts2) {
                        ComposeNodeLinker.add(filterText, trimmed2);
                    }
                    ArrayList nonEmpty2 = new ArrayList();
                    for (Object obj : trimmed2) {
                        String filterText = (String) obj;
                        if (filterText.length() > 0) {
                            nonEmpty2.add(obj);
                        }
                    }
                    // modeState must hold a FilterMode here, since its value is cast before the
                    // NodeFilter is built.
                    NodeFilter nodeFilter = new NodeFilter((FilterMode) this.modeState.getValue(), nonEmpty, nonEmpty2, null, 8, null);
                    this.callback.k(nodeFilter);
                    break;
                }
            default:
                {
                    NodeSelector selector;
                    // In this variant enabledState holds a Boolean that chooses between a resolver
                    // built from includeText and a selector built from the name in modeState.
                    // Unboxing throws if it holds null.
                    if ((Boolean) this.enabledState.getValue()) {
                        selector = new NodeResolver(u8.j.C0((String) this.includeText.getValue()).toString());
                        this.callback.k(selector);
                    } else {
                        String name = (String) this.modeState.getValue();
                        // A null name means callback.k is not called at all, and the action only
                        // returns.
                        if (name != null) {
                            selector = new NameSelector(name);
                            this.callback.k(selector);
                        }
                    }
                    break;
                }
        }
        return x7.m_2.a;
    }
}
