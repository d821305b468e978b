/*
 * Comparator whose behavior is chosen by mode and driven by a LinkedHashMap. Modes 0 and 1 compare
 * NodeUi items by the Integer that the map gives their id, and any id missing from the map gets
 * Integer.MAX_VALUE, the largest rank. Other modes compare f_2 pairs by the String that the map
 * gives their d value, falling back to d itself. Each result comes from t_2.t.
 */
package com.brivetia.ralsavo.viewmodel;

import b5.t_2;
import com.brivetia.ralsavo.model.NodeUi;
import x7.f_2;

import java.util.Comparator;
import java.util.LinkedHashMap;

public final class NodeOrderComparator implements Comparator {
    public final int mode;
    public final LinkedHashMap orderMap;

    public NodeOrderComparator(LinkedHashMap linkedHashMap, int i) {
        this.mode = i;
        this.orderMap = linkedHashMap;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            // Modes 0 and 1 run identical code. For example, with the map {a=0, b=1}, the ids b
            // and z give ranks 1 and Integer.MAX_VALUE to t_2.t.
            case 0:
                String id = ((NodeUi) obj).getId();
                LinkedHashMap map = this.orderMap;
                Integer numValueOf = (Integer) map.get(id);
                int iIntValue = numValueOf != null ? numValueOf.intValue() : Integer.MAX_VALUE;
                Integer numValueOf2 = (Integer) map.get(((NodeUi) obj2).getId());
                return t_2.t(iIntValue, numValueOf2 != null ? numValueOf2.intValue() : Integer.MAX_VALUE);
            case 1:
                String id2 = ((NodeUi) obj).getId();
                LinkedHashMap map2 = this.orderMap;
                Integer numValueOf3 = (Integer) map2.get(id2);
                int iIntValue2 = numValueOf3 != null ? numValueOf3.intValue() : Integer.MAX_VALUE;
                Integer numValueOf4 = (Integer) map2.get(((NodeUi) obj2).getId());
                return t_2.t(iIntValue2, numValueOf4 != null ? numValueOf4.intValue() : Integer.MAX_VALUE);
            default:
                // Pairs are ordered by the label mapped to their first value, or by that value itself
                String str = (String) ((f_2) obj).d;
                LinkedHashMap map3 = this.orderMap;
                String str2 = (String) map3.get(str);
                if (str2 == null) {
                    str2 = str;
                }
                // For example, with the map {x=Alpha}, pairs whose d values are x and y compare as
                // Alpha against y.
                String str3 = (String) ((f_2) obj2).d;
                String str4 = (String) map3.get(str3);
                return t_2.t(str2, str4 != null ? str4 : str3);
        }
    }
}
