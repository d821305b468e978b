/*
 * Lookup tables from enum ordinal to a fixed 1-based case number for FilterMode and NodeSortType,
 * filled once when the class loads. Each entry is set in its own try block that catches
 * NoSuchFieldError, so a constant missing at run time leaves its slot at 0 instead of stopping
 * class loading.
 */
package com.brivetia.ralsavo.viewmodel;

import com.brivetia.ralsavo.model.FilterMode;
import com.brivetia.ralsavo.model.NodeSortType;

public abstract class ViewModelSwitchMaps {
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$FilterMode;
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$NodeSortType;

    static {
        // Arrays are sized from values(), so every ordinal has a slot, and slots for constants not
        // listed stay 0. For example, LATENCY maps to 2 whatever its ordinal is.
        int[] is = new int[FilterMode.values().length];
        try {
            is[FilterMode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FilterMode.INCLUDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FilterMode.EXCLUDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$kunk$ralsavo$model$FilterMode = is;
        int[] is1 = new int[NodeSortType.values().length];
        try {
            is1[NodeSortType.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[NodeSortType.LATENCY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[NodeSortType.NAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[NodeSortType.REGION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[NodeSortType.CUSTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$kunk$ralsavo$model$NodeSortType = is1;
    }
}
