/*
 * Runs as a placement callback over two lists of measured items. It sets the placement's placing
 * flag, places every entry of items and then every entry of extraItems with the enabled flag,
 * clears the flag and finally reads the state value. Variant 0 treats the entries as
 * MeasuredListItem and calls placeAnimated; any other variant treats them as LazyItemPlacement and
 * calls placeItem. The two branches differ only in that element type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListInvalidator implements Function1 {
    public final int variant;
    public final MutableValue state;
    public final ArrayList items;
    public final List extraItems;
    public final boolean enabled;

    public ListInvalidator(MutableValue state, ArrayList items, List extraItems, boolean enabled, int variant) {
        this.variant = variant;
        this.state = state;
        this.items = items;
        this.extraItems = extraItems;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        LayerPlacement placement = (LayerPlacement) obj;
        switch (this.variant) {
            case 0:
                ArrayList arrayList = this.items;
                List list = this.extraItems;
                boolean z = this.enabled;
                ValueHolder valueHolder = this.state;
                // placing stays true for exactly the span of both loops, so every item in either
                // list is placed while it is set.
                placement.placing = true;
                int size = arrayList.size();
                // The loops index by position, so items are placed in list order, with items
                // placed before extraItems.
                for (int i = 0; i < size; i++) {
                    ((MeasuredListItem) arrayList.get(i)).placeAnimated(placement, z);
                }
                int size2 = list.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    ((MeasuredListItem) list.get(i2)).placeAnimated(placement, z);
                }
                Unit unit = Unit.INSTANCE;
                placement.placing = false;
                valueHolder.getValue();
                return unit;
            default:
                ArrayList arrayList2 = this.items;
                List list2 = this.extraItems;
                boolean z2 = this.enabled;
                ValueHolder valueHolder2 = this.state;
                placement.placing = true;
                int size3 = arrayList2.size();
                for (int i3 = 0; i3 < size3; i3++) {
                    ((LazyItemPlacement) arrayList2.get(i3)).placeItem(placement, z2);
                }
                int size4 = list2.size();
                for (int i4 = 0; i4 < size4; i4++) {
                    ((LazyItemPlacement) list2.get(i4)).placeItem(placement, z2);
                }
                Unit unit2 = Unit.INSTANCE;
                placement.placing = false;
                valueHolder2.getValue();
                return unit2;
        }
    }
}
