/*
 * Renders list rows, and one navigation entry, through a single four-argument function object
 * whose branch value picks the layout. The constructor stores three untyped values, and invoke
 * casts them according to branch, so a wrong type fails with a ClassCastException only when a row
 * is composed. Every branch but 0 follows one shape. It derives dirty flags from the item scope
 * and index and skips when the composer allows. Otherwise it reads the item at index, caches click
 * and toggle callbacks in remembered slots keyed on their inputs, and emits the row, keeping each
 * start paired with its end. Branch 0 instead resolves a screen entry against a back stack and
 * hands it to an entry owner.
 */
package app.ui.lists;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.saveable.SaveableStateHolder;


import app.ui2.EnhancedApp;
import app.ui2.AppSelectionLambda;
import apps.SelectionToggle;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppInfo;
import com.brivetia.ralsavo.model.InstalledApp;
import com.brivetia.ralsavo.model.NodeUi;

import composable.ComposableLambdas;

import errors.Requirements;

import functions.ActionCallback;
import functions.ComposeFunction1;
import functions.ComposeFunction2;
import functions.ComposeFunction4;

import graphics.BitmapImage;
import graphics.Colors;
import graphics.Shapes;

import handlers.ClickHandler;

import app.dispatch.ComposeNodeLinker;

import icons.IconsFilled;
import icons.IconsOutlined;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import lambdas.ContentLambda;

import layout.Arrangements;
import layout.Boxes;
import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.RowPolicies;
import layout.RowPolicy;
import layout.Spacers;

import material.IconViews;
import material.Palette;
import material.PaletteLocal;
import material.Texts;
import material.Toggles;
import material.TypeScale;
import material.TypeScaleLocal;

import modifier.Alignments;
import modifier.ComposedModifiers;
import modifier.Modifier;
import modifier.ModifierCompanion;
import modifier.VerticalAlignment;

import app.navigation.ScreenState;

import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;

import owners.EntryOwners;

import platform.CompositionLocals;

import app.ui.rules.AppRulesKt;
import app.ui.rules.AppFilterAction;

import runtime.ComposeEmptyValue;
import runtime.ComposeSession;
import runtime.ComposeUpdater;
import runtime.ComposerEmpty;
import runtime.LocalKey;
import runtime.MutableStateHolder;
import runtime.StateHolder;


import scaffold.ContentScaffold;

import shape.RoundedShapes;

import support.FunctionBase;

import text.TextStyleSpec;

import unit.DensityScale;

import util.DrawableUtils;

import vector.VectorImage;

/**
 * Row content lambdas; {@code branch} selects which kind of row is rendered.
 */
public final class ListItemLambda extends FunctionBase implements ComposeFunction4 {
    /**
     * Field roles depend on branch: 0 uses items as a SaveableStateHolder, state as a Boolean state and
     * source as a state holding the back stack list. 1 uses a list of EnhancedApp, a state holding
     * the selected package set and a PackageManager. 2 uses a list of InstalledApp, a selection
     * state and a set of AppInfo. 3 uses a list of NodeUi, the selected key string and a
     * one-argument callback. Any other value uses a list of NodeUi, a list of selected ids and a
     * two-argument callback.
     */
    public final int branch;
    public final Object items, source;
    public final Object state;

    /**
     * Argument order is items, state, source, unlike the three-argument constructor below, which
     * takes source before state.
     */
    public ListItemLambda(Object obj, Object obj2, Object obj3, int i) {
        super(4);
        this.branch = i;
        this.items = obj;
        this.state = obj2; // 将 state 赋值为 obj2
        this.source = obj3;
    }

    /**
     * In branch 0 the arguments are the animated scope, the screen state and the composer. In
     * every other branch they are the lazy item scope, the row index, the composer and the
     * caller's changed flags.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // These are fetched once so every branch can compare remembered slots against the same
        // empty marker and return the same Unit instance.
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        ComposeEmptyValue empty = ComposerEmpty.EMPTY;
        Unit returnValue = Unit.INSTANCE;
        switch (this.branch) {
            case 0:
                {
                    AnimatedContentScope animatedScope = (AnimatedContentScope) obj;
                    ScreenState screenState = (ScreenState) obj2;
                    ComposeSession composer = (ComposeSession) obj3;
                    ((Number) obj4).intValue();
                    // When the Boolean state is true the incoming screen state is used as is. When
                    // it is false the state is replaced by a back stack entry, so a screen no
                    // longer on the stack renders nothing.
                    if (!(Boolean) ((MutableStateHolder) this.state).getValue()) {
                        // Use the last back stack entry equal to the current one, if any
                        List stack = (List) ((StateHolder) this.source).getValue();
                        // The iterator starts past the last element and moves with previous, and
                        // the loop stops at the first equal entry. On an empty stack the body
                        // never runs and found stays null.
                        ListIterator iterator = stack.listIterator(stack.size());
                        ScreenState found = null;
                        while (iterator.hasPrevious()) {
                            Object candidate = iterator.previous();
                            // areEqual is true for two nulls and otherwise defers to equals, so a
                            // match uses ScreenState's own equality, not identity.
                            if (Intrinsics.areEqual(screenState, (ScreenState) candidate)) {
                                found = (ScreenState) candidate;
                                break;
                            }
                        }
                        screenState = found;
                    }
                    // Null means no matching entry was found, and nothing is composed on this
                    // pass.
                    if (screenState != null) {
                        // The saveable holder from items and a remembered content lambda built
                        // around the resolved entry and the animated scope are passed to the entry
                        // owner together with the composer.
                        EntryOwners.provide(screenState, (SaveableStateHolder) this.items,
                                ComposableLambdas.remember(-1263531443, new ContentLambda(screenState, 9, animatedScope), composer),
                                composer, 384);
                    }
                    return returnValue;
                }
            case 1:
                {
                    LazyItemScope itemScope = (LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    ComposeSession composer = (ComposeSession) obj3;
                    int changed = ((Number) obj4).intValue();
                    MutableStateHolder selectedState = (MutableStateHolder) this.state;
                    int dirty;
                    // Bits 1 and 2 of changed describe the item scope. When both are zero the
                    // caller gave no verdict, so the composer is asked, and 4 is recorded if the
                    // scope differs or 2 if it is the same.
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.changed(itemScope) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    // Skip when neither the scope nor the index changed
                    if ((((changed & 0x30) == 0 ? dirty | (composer.changedInt(index) ? 32 : 16) : dirty) & 0x93) == 146
                            && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // index must lie inside the items list, otherwise List.get throws
                        // IndexOutOfBoundsException.
                        EnhancedApp entry = (EnhancedApp) ((List) this.items).get(index);
                        // Opens the item group that the last end(false) of this branch closes.
                        // Every start or node below must be matched by an end in the same nesting
                        // order.
                        composer.startGroup(1401447499);
                        // 读取 State 值
                        Set selected = (Set) selectedState.getValue();
                        String packageName = entry.packageName;
                        boolean isSystem = entry.isSystemApp;
                        // contains is computed once per pass and handed to both the click action
                        // and the toggle, so both act on the same selection value.
                        boolean contains = selected.contains(packageName);
                        DensityScale density = (DensityScale) composer.consume(CompositionLocals.localDensity);
                        float iconSize = 40;
                        // The 40-unit size is converted once for the bitmap dimensions and is
                        // reused unconverted as the display size of the icon or placeholder.
                        int iconPx = density.toPx(iconSize);
                        boolean packageChanged = composer.changed(packageName);
                        Object cachedIcon = composer.rememberedValue();
                        // The icon is loaded only on first composition or when the package name
                        // changes. Otherwise the remembered bitmap, or the remembered null after a
                        // failure, is reused, so a failed load is not retried for the same
                        // package.
                        if (packageChanged || cachedIcon == empty) {
                            Object loaded;
                            try {
                                // getApplicationIcon throws PackageManager.NameNotFoundException
                                // for a package that is not installed. The catch takes any
                                // Throwable, so a failure in the bitmap conversion also ends up as
                                // no icon.
                                Drawable applicationIcon = ((PackageManager) this.source).getApplicationIcon(packageName);
                                Bitmap bitmap = DrawableUtils.toBitmap(applicationIcon, iconPx, iconPx);
                                loaded = new BitmapImage(bitmap);
                            } catch (Throwable e) {
                                loaded = new Failure(e);
                            }
                            // A failed icon load is remembered as no icon
                            cachedIcon = (BitmapImage) (loaded instanceof Failure ? null : loaded);
                            composer.updateRememberedValue(cachedIcon);
                        }
                        BitmapImage icon = (BitmapImage) cachedIcon;
                        Modifier m = androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0F);
                        float f = 12;
                        m = ContentScaffold.clip(m, RoundedShapes.rounded(f));
                        // The click action is rebuilt when the state object, the membership flag
                        // or the entry changes. The non-short-circuit | makes every changed check
                        // run on every pass, whatever the earlier ones returned.
                        boolean b = composer.changed(selectedState) | composer.changedBoolean(contains) | composer.changed(entry);
                        Object z = composer.rememberedValue();
                        if (b || z == empty) {
                            z = new SelectionToggle(selectedState, contains, entry);
                            composer.updateRememberedValue(z);
                        }
                        m = androidx.compose.foundation.a_2.e(m, false, null, (ActionCallback) z, 7);
                        float padding = 4;
                        m = androidx.compose.foundation.layout.a_2.k(m, padding, padding);

                        VerticalAlignment alignmentVertical = Alignments.centerVertically;
                        RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.rowDefault, alignmentVertical, composer, 48);
                        int keyHash = composer.compositeKeyHash;
                        CompositionLocalMap localMap = composer.currentLocalMap();
                        Modifier c2 = ComposedModifiers.materialize(m, composer);
                        NodeFactory nodeFactory = NodeSetters.constructor;
                        // A node is created only while inserting. On later passes the existing
                        // node is reused, and the setters below only update it.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                        ComposeUpdater.set(rowPolicy, setMeasurePolicy, composer);
                        NodeSetter setLocalMap = NodeSetters.setLocalMap;
                        ComposeUpdater.set(localMap, setLocalMap, composer);
                        NodeSetter setKeyHash = NodeSetters.setKeyHash;
                        // The key hash is pushed only when inserting or when it differs from the
                        // remembered value, so unchanged rows skip that update.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeNodeLinker.updateKey(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = NodeSetters.setModifier;
                        ComposeUpdater.set(c2, setModifier, composer);
                        // The toggle callback is not keyed on contains. Unlike the row's click
                        // action, it survives selection changes and is rebuilt only for a new
                        // state object or entry.
                        boolean b2 = composer.changed(selectedState) | composer.changed(entry);
                        Object z3 = composer.rememberedValue();
                        if (b2 || z3 == empty) {
                            z3 = new AppSelectionLambda(selectedState, 0, entry);
                            composer.updateRememberedValue(z3);
                        }
                        // Selection can change from the whole row through SelectionToggle and from
                        // the toggle through AppSelectionLambda. Both are built on the same
                        // selected-package state.
                        Toggles.toggle(contains, (ComposeFunction1) z3, null, false, null, composer, 0, 60);

                        Spacers.spacer(androidx.compose.foundation.layout.b_2.q(modifierCompanion, f), composer);
                        // Each icon case opens its own keyed group and closes it before the shared
                        // spacer. Without a bitmap, a box of the same 40-unit size and 10-unit
                        // rounding, filled with the text colour at 8% alpha, takes the icon's
                        // place.
                        if (icon != null) {
                            composer.startGroup(-922509836);
                            IconsOutlined.image(icon, null, ContentScaffold.clip(androidx.compose.foundation.layout.b_2.m(modifierCompanion, iconSize), RoundedShapes.rounded(10)), composer, 24624, 232);
                            composer.end(false);
                        } else {
                            composer.startGroup(-922066753);
                            Boxes.box(androidx.compose.foundation.a_2.b(ContentScaffold.clip(androidx.compose.foundation.layout.b_2.m(modifierCompanion, iconSize), RoundedShapes.rounded(10)), Colors.copyWithAlpha(0.08F, ((Palette) composer.consume(PaletteLocal.current)).text), Shapes.rectangle), composer, 0);
                            composer.end(false);
                        }
                        Spacers.spacer(androidx.compose.foundation.layout.b_2.q(modifierCompanion, f), composer);
                        // The weight of 1.0 with fill true lets the text column take the width
                        // left after the toggle, icon and spacers.
                        if (1.0F > 0.0) {
                            LayoutWeightElement modifier = new LayoutWeightElement(1.0F, true);
                            ColumnPolicy measurePolicy = ColumnPolicies.columnPolicy(Arrangements.columnDefault, Alignments.start, composer, 0);
                            int keyHash1 = composer.compositeKeyHash;
                            CompositionLocalMap localMap1 = composer.currentLocalMap();
                            Modifier c3 = ComposedModifiers.materialize(modifier, composer);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeUpdater.set(measurePolicy, setMeasurePolicy, composer);
                            ComposeUpdater.set(localMap1, setLocalMap, composer);
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash1)) {
                                ComposeNodeLinker.updateKey(keyHash1, composer, keyHash1, setKeyHash);
                            }
                            ComposeUpdater.set(c3, setModifier, composer);
                            // The label uses the primary style and text colour. The package name
                            // below uses the secondary style and the subtle text colour.
                            String label = entry.label;
                            LocalKey paletteLocal = PaletteLocal.current;
                            long text = ((Palette) composer.consume(paletteLocal)).text;
                            LocalKey typeScaleLocal = TypeScaleLocal.current;
                            Texts.text(label, null, text, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(typeScaleLocal)).primaryStyle, composer, 0, 0, 65530);
                            Texts.text(entry.packageName, null, ((Palette) composer.consume(paletteLocal)).subtleText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(typeScaleLocal)).secondaryStyle, composer, 0, 0, 65530);
                            // Closes the column node, so the optional tag that follows is placed
                            // in the row after the column.
                            composer.end(true);
                            // Non-system apps with a launcher get no tag, and their group opens
                            // empty. System apps show the system string even when they have a
                            // launcher, and non-system apps without a launcher show the background
                            // string. The shared end(false) closes whichever group was opened.
                            if (!isSystem && entry.hasLauncher) {
                                composer.startGroup(-938903473);
                            } else {
                                composer.startGroup(-920936369);
                                String tag = isSystem ? ComposeNodeLinker.stringResource(composer, -168251047, R.string.common_system, composer, false) : ComposeNodeLinker.stringResource(composer, -168248387, R.string.common_background, composer, false);
                                Texts.text(tag, null, ((Palette) composer.consume(paletteLocal)).subtleText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(typeScaleLocal)).secondaryStyle, composer, 0, 0, 65530);
                            }
                            composer.end(false);
                            // Closes the row node and then the item group opened after the entry
                            // was read.
                            composer.end(true);
                            composer.end(false);
                        } else {
                            Requirements.invalidArgument("invalid weight 1.0; must be greater than zero");
                            returnValue = null;
                        }
                    }
                    return returnValue;
                }
            case 2:
                {
                    LazyItemScope itemScope = (LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    ComposeSession composer = (ComposeSession) obj3;
                    int changed = ((Number) obj4).intValue();
                    MutableStateHolder selectedState = (MutableStateHolder) this.state;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.changed(itemScope) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    if ((((changed & 0x30) == 0 ? dirty | (composer.changedInt(index) ? 32 : 16) : dirty) & 0x93) == 146
                            && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The AppInfo built from package and app name is only handed to the click
                        // action. Selection below is judged by package name alone.
                        InstalledApp app = (InstalledApp) ((List) this.items).get(index);
                        composer.startGroup(760001125);
                        AppInfo info = new AppInfo(app.getPackageName(), app.getAppName());
                        // source must be a Set, since it is cast to Set before being used as an
                        // Iterable of AppInfo.
                        Iterable selectedApps = (Iterable) (Set) this.source;
                        boolean isSelected = false;
                        // The isEmpty shortcut applies only to Collections. Otherwise the set is
                        // scanned until the first AppInfo with the same package name, so an entry
                        // with a different app name still counts as selected, and an empty set
                        // leaves isSelected false.
                        if (!(selectedApps instanceof Collection) || !((Collection) selectedApps).isEmpty()) {
                            Iterator iterator = selectedApps.iterator();
                            while (iterator.hasNext()) {
                                if (Intrinsics.areEqual(((AppInfo) iterator.next()).getPackageName(), app.getPackageName())) {
                                    isSelected = true;
                                    break;
                                }
                            }
                        }
                        // Four inputs key the click action, and the non-short-circuit | makes each
                        // changed check run on every pass.
                        boolean b = composer.changed(info) | composer.changed(selectedState) | composer.changedBoolean(isSelected) | composer.changed(app);
                        Object onClick = composer.rememberedValue();
                        if (b || onClick == empty) {
                            onClick = new AppFilterAction(info, isSelected, selectedState, app);
                            composer.updateRememberedValue(onClick);
                        }
                        // The row's look is left to AppItem, which receives the app, the computed
                        // selection and the cached action.
                        AppRulesKt.AppItem(app, isSelected, (ActionCallback) onClick, composer, 0);
                        composer.end(false);
                    }
                    return returnValue;
                }
            case 3:
                {
                    LazyItemScope itemScope = (LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    ComposeSession composer = (ComposeSession) obj3;
                    int changed = ((Number) obj4).intValue();
                    ComposeFunction1 onNodeSelected = (ComposeFunction1) this.source;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.changed(itemScope) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    if ((((changed & 0x30) == 0 ? dirty | (composer.changedInt(index) ? 32 : 16) : dirty) & 0x93) == 146
                            && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        NodeUi nodeUi = (NodeUi) ((List) this.items).get(index);
                        composer.startGroup(1760923491);
                        // The key joins profile id and name with "::". For example, profile 7 and
                        // name alpha give "7::alpha", so equal names in different profiles get
                        // different keys.
                        String nodeKey = nodeUi.getSourceProfileId() + "::" + nodeUi.getName();
                        // The concatenated key is never null, so a null selected key in state
                        // never matches and no row shows as selected.
                        boolean a6 = Intrinsics.areEqual((String) this.state, nodeKey);
                        Modifier fillWidth = androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0F);
                        // The click handler is keyed only on the callback and the node key, not on
                        // the selected flag, so a selection change reuses the same handler.
                        boolean b = composer.changed(onNodeSelected) | composer.changed(nodeKey);
                        Object onClick = composer.rememberedValue();
                        if (b || onClick == empty) {
                            onClick = new ClickHandler(onNodeSelected, 5, nodeKey);
                            composer.updateRememberedValue(onClick);
                        }
                        Modifier clickable = androidx.compose.foundation.a_2.e(fillWidth, false, null, (ActionCallback) onClick, 7);
                        long background;
                        // A selected row uses the accent colour at 10% alpha as its background and
                        // an unselected row uses the panel colour. Each palette read sits in its
                        // own group.
                        if (a6) {
                            composer.startGroup(1761338022);
                            background = Colors.copyWithAlpha(0.1F, ((Palette) composer.consume(PaletteLocal.current)).accent);
                            composer.end(false);
                        } else {
                            composer.startGroup(1761506073);
                            background = ((Palette) composer.consume(PaletteLocal.current)).panel;
                            composer.end(false);
                        }
                        // The value 10 is used for the rounding, as the last argument of the next
                        // call and for the spacer after the icon.
                        float f9 = 10;
                        Modifier g2 = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(clickable, background, RoundedShapes.rounded(f9)), 12, f9);
                        VerticalAlignment p2 = Alignments.centerVertically;
                        RowPolicy a7 = RowPolicies.rowPolicy(Arrangements.rowDefault, p2, composer, 48);
                        int keyHash = composer.compositeKeyHash;
                        CompositionLocalMap m5 = composer.currentLocalMap();
                        Modifier c5 = ComposedModifiers.materialize(g2, composer);
                        NodeFactory a8 = NodeSetters.constructor;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(a8);
                        } else {
                            composer.useNode();
                        }
                        ComposeUpdater.set(a7, NodeSetters.setMeasurePolicy, composer);
                        ComposeUpdater.set(m5, NodeSetters.setLocalMap, composer);
                        NodeSetter f11 = NodeSetters.setKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeNodeLinker.updateKey(keyHash, composer, keyHash, f11);
                        }
                        ComposeUpdater.set(c5, NodeSetters.setModifier, composer);
                        // Icon and tint follow the same flag as the background. A selected row
                        // gets the filled checked icon in accent colour and an unselected one the
                        // outlined unchecked icon in subtle text colour.
                        VectorImage icon = a6 ? IconsFilled.checked() : IconsOutlined.unchecked();
                        long tint;
                        if (a6) {
                            composer.startGroup(505236325);
                            tint = ((Palette) composer.consume(PaletteLocal.current)).accent;
                            composer.end(false);
                        } else {
                            composer.startGroup(505378460);
                            tint = ((Palette) composer.consume(PaletteLocal.current)).subtleText;
                            composer.end(false);
                        }
                        IconViews.icon(icon, null, null, tint, composer, 48, 4);

                        Spacers.spacer(androidx.compose.foundation.layout.b_2.q(modifierCompanion, f9), composer);
                        Texts.text(nodeUi.getName(), null, ((Palette) composer.consume(PaletteLocal.current)).text, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                        // end(true) closes the row node, so the 6-unit spacer that follows sits
                        // outside the row, before the item group ends.
                        composer.end(true);
                        Spacers.spacer(androidx.compose.foundation.layout.b_2.g(modifierCompanion, 6), composer);
                        composer.end(false);
                    }
                    return returnValue;
                }
            default:
                {
                    LazyItemScope itemScope = (LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    ComposeSession composer = (ComposeSession) obj3;
                    int changed = ((Number) obj4).intValue();
                    ComposeFunction2 onToggle = (ComposeFunction2) this.source;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.changed(itemScope) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    if ((((changed & 0x30) == 0 ? dirty | (composer.changedInt(index) ? 32 : 16) : dirty) & 0x93) == 146
                            && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        NodeUi nodeUi = (NodeUi) ((List) this.items).get(index);
                        composer.startGroup(784427606);
                        // Selection is a linear contains test of the node's id in the list, and
                        // duplicate ids in that list make no difference.
                        boolean contains = ((List) this.state).contains(nodeUi.getId());
                        Modifier fillWidth = androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0F);
                        long background;
                        if (contains) {
                            composer.startGroup(784625168);
                            background = Colors.copyWithAlpha(0.1F, ((Palette) composer.consume(PaletteLocal.current)).accent);
                            composer.end(false);
                        } else {
                            // The unselected path opens and closes an empty group so both paths
                            // nest groups the same way, then falls back to a transparent
                            // background.
                            composer.startGroup(784753043);
                            composer.end(false);
                            background = Colors.transparent;
                        }
                        Modifier withBackground = androidx.compose.foundation.a_2.b(fillWidth, background, Shapes.rectangle);
                        // The row's click action is keyed on the callback, the node and contains.
                        // The toggle callback below is keyed only on the callback and the node, so
                        // it is kept across selection changes.
                        boolean b = composer.changed(onToggle) | composer.changed(nodeUi) | composer.changedBoolean(contains);
                        Object onClick = composer.rememberedValue();
                        if (b || onClick == empty) {
                            onClick = new SelectionToggle(onToggle, nodeUi, contains);
                            composer.updateRememberedValue(onClick);
                        }
                        Modifier clickable = androidx.compose.foundation.a_2.e(withBackground, false, null, (ActionCallback) onClick, 7);
                        float spacing = 10;
                        Modifier padded = androidx.compose.foundation.layout.a_2.k(clickable, 12, spacing);
                        VerticalAlignment alignmentVertical = Alignments.centerVertically;
                        RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.rowDefault, alignmentVertical, composer, 48);
                        int keyHash = composer.compositeKeyHash;
                        CompositionLocalMap localMap = composer.currentLocalMap();
                        Modifier materialized = ComposedModifiers.materialize(padded, composer);
                        NodeFactory nodeFactory = NodeSetters.constructor;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                        ComposeUpdater.set(rowPolicy, setMeasurePolicy, composer);
                        NodeSetter setLocalMap = NodeSetters.setLocalMap;
                        ComposeUpdater.set(localMap, setLocalMap, composer);
                        NodeSetter setKeyHash = NodeSetters.setKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeNodeLinker.updateKey(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = NodeSetters.setModifier;
                        ComposeUpdater.set(materialized, setModifier, composer);
                        boolean b2 = composer.changed(onToggle) | composer.changed(nodeUi);
                        Object onCheckedChange = composer.rememberedValue();
                        if (b2 || onCheckedChange == empty) {
                            onCheckedChange = new AppSelectionLambda(onToggle, 1, nodeUi);
                            composer.updateRememberedValue(onCheckedChange);
                        }
                        Toggles.toggle(contains, (ComposeFunction1) onCheckedChange, null, false, null, composer, 0, 60);
                        Spacers.spacer(androidx.compose.foundation.layout.b_2.q(modifierCompanion, spacing), composer);
                        // Weight 1.0 with fill true gives the name and group column the width left
                        // after the toggle and spacer.
                        if (1.0F > 0.0) {
                            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.columnDefault, Alignments.start, composer, 0);
                            int keyHash1 = composer.compositeKeyHash;
                            CompositionLocalMap localMap1 = composer.currentLocalMap();
                            Modifier materialized1 = ComposedModifiers.materialize(element, composer);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeUpdater.set(columnPolicy, setMeasurePolicy, composer);
                            ComposeUpdater.set(localMap1, setLocalMap, composer);
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash1)) {
                                ComposeNodeLinker.updateKey(keyHash1, composer, keyHash1, setKeyHash);
                            }
                            ComposeUpdater.set(materialized1, setModifier, composer);
                            String name = nodeUi.getName();
                            LocalKey typeScaleLocal = TypeScaleLocal.current;
                            TextStyleSpec nameStyle = ((TypeScale) composer.consume(typeScaleLocal)).primaryStyle;
                            LocalKey paletteLocal = PaletteLocal.current;
                            Texts.text(name, null, ((Palette) composer.consume(paletteLocal)).text, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0, 65530);
                            String group = nodeUi.getGroup();
                            TextStyleSpec groupStyle = ((TypeScale) composer.consume(typeScaleLocal)).secondaryStyle;
                            Texts.text(group, null, ((Palette) composer.consume(paletteLocal)).subtleText, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, groupStyle, composer, 0, 3072, 57338);
                            // Closing order is the column node, then the row node, then the item
                            // group.
                            composer.end(true);
                            composer.end(true);
                            composer.end(false);
                        } else {
                            Requirements.invalidArgument("invalid weight 1.0; must be greater than zero");
                            returnValue = null;
                        }
                    }
                    return returnValue;
                }
        }
    }

    /**
     * Fixes branch to 2 and takes source before state. For that branch, source must be a Set of
     * AppInfo and state the holder passed to the click action.
     */
    public ListItemLambda(List items, Set source, MutableStateHolder state) {
        super(4);
        this.branch = 2;
        this.items = items;
        this.source = source;
        this.state = state;
    }
}
