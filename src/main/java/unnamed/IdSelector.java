/*
 * Maps a list index to an item id. kind 0 reads ProfileUi ids from items, and any other kind reads
 * RuleSet ids.
 */
package unnamed;

import com.brivetia.ralsavo.model.ProfileUi;
import com.brivetia.ralsavo.model.RuleSet;

import kotlin.jvm.functions.Function1;

public final class IdSelector implements Function1 {
    public final int kind;
    public final dh3 items;

    public IdSelector(dh3 items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object p0) {
        int kind = this.kind;
        // p0 must be an Integer. A kind that does not match the items' element type fails with
        // ClassCastException.
        int index = (Integer) p0;
        switch (kind) {
            case 0:
                return ((ProfileUi) items.get(index)).getId();
            default:
                return ((RuleSet) items.get(index)).getId();
        }
    }
}
