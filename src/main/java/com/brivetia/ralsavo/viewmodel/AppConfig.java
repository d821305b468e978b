/*
 * Builds static lookup tables that turn enum ordinals into small case numbers starting at 1, so
 * other code can branch on a ModeKind or NodeSortType value through an int array. The static
 * initializer fills each table once, and after that the tables are only read. A slot left at 0 has
 * no case number.
 */
package com.brivetia.ralsavo.viewmodel;

import com.brivetia.ralsavo.model.FilterMode;
import com.brivetia.ralsavo.model.NodeSortType;

import enums.ModeKind;

public abstract
class AppConfig {

    public static final int[] $SwitchMap$enums$ModeKind;
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$NodeSortType;

    static {
        // Slots here are set by fixed position instead of by ordinal(): slot 2 gets 1, slot 1 gets
        // 2, slot 3 gets 3 and slot 0 gets 4. So the constant at ordinal 0 maps to case 4.
        int[] modeKindMap = new int[ModeKind.values().length];
        try {
            modeKindMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeKindMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeKindMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modeKindMap[0] = 4;
        } catch (NoSuchFieldError e) {}
        int[] filterModeMap = new int[FilterMode.values().length];
        // Each assignment has its own catch. If a constant is missing from the enum at runtime,
        // NoSuchFieldError leaves that one slot at 0 and class initialization still completes.
        try {
            filterModeMap[FilterMode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterModeMap[FilterMode.INCLUDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            filterModeMap[FilterMode.EXCLUDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$enums$ModeKind = modeKindMap;
        // Whatever their position in the enum, DEFAULT, LATENCY, NAME, REGION and CUSTOM map to 1
        // through 5 in that order, e.g. LATENCY always reads 2.
        int[] sortTypeMap = new int[NodeSortType.values().length];
        try {
            sortTypeMap[NodeSortType.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sortTypeMap[NodeSortType.LATENCY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sortTypeMap[NodeSortType.NAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sortTypeMap[NodeSortType.REGION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sortTypeMap[NodeSortType.CUSTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$kunk$ralsavo$model$NodeSortType = sortTypeMap;
    }
}
