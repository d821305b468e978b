/*
 * Maps a list index to the id of the item at that index, for use as an item key. Kind 0 reads the
 * entry as a ProfileUi, and any other kind reads it as a RuleSet from the same list.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.ProfileUi;
import com.brivetia.ralsavo.model.RuleSet;

import functions.ComposeFunction1;
import snapshots.SelectionSet;

public final class IdLookup implements ComposeFunction1 {
    public final int kind;

    public final SelectionSet list;

    public IdLookup(SelectionSet list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int kind = this.kind;
        int index = (Integer) indexArg;

        if (kind != 0) {
            return ((RuleSet) list.get(index)).getId();
        } else {
            return ((ProfileUi) list.get(index)).getId();
        }
    }
}
