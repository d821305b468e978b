/*
 * Renders one row of an installed-app list for a composable item callback that receives an item
 * scope, an index, the composer and the caller's change flags. kind picks one of two row builds
 * over the same fields. Kind 0 composes the row inline: a checkbox bound to selectedSet, an icon
 * taken from iconCache or loaded through the IconLoader into per-row remembered state, the app
 * name, the package name and an optional tag. Kind 1 passes the row data, a remembered toggle
 * action and onSelect to ComposableFunctions.appListItem. Both branches read apps by index, so the
 * list must still hold that index when the item is composed.
 */
package unnamed;

import android.graphics.Bitmap;

import com.brivetia.ralsavo.model.AppInfo;
import com.brivetia.ralsavo.model.InstalledAppUi;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;

public final class AppListItemLambda implements Function4 {
    /**
     * Chooses the branch in invoke: 0 for the inline row, anything else for the appListItem row.
     * Each constructor fixes it, so it always matches what state holds.
     */
    public final int kind;
    /**
     * Holds the IconLoader when kind is 0 and a Set of package names when kind is 1; invoke casts
     * it differently in each branch, so the two must never be mixed.
     */
    public final Object state;
    public final List apps;
    /**
     * Kind 0 uses this set only to decide whether an icon load is wanted. Kind 1 uses it as the
     * row's selected state.
     */
    public final Set selectedPackages;
    public final Function2 onSelect;
    /**
     * Kind 0 reads the checkbox state from this set. Kind 1 only hands it to the remembered toggle
     * action.
     */
    public final MutableState selectedSet;
    /**
     * Map from package name to Bitmap. A hit here wins over any bitmap loaded into the row's own
     * state.
     */
    public final MutableState iconCache;
    /**
     * Set of package names that is checked together with iconCache to set the loading flag.
     */
    public final MutableState loadedIcons;

    /**
     * Builds the kind 0 row. The IconLoader is kept in state, and kind 0 is the only branch that
     * starts an icon load.
     */
    public AppListItemLambda(List apps, Set selectedPackages, IconLoader iconLoader, Function2 onSelect, MutableState selectedSet, MutableState iconCache, MutableState loadedIcons) {
        this.kind = 0;
        this.apps = apps;
        this.selectedPackages = selectedPackages;
        this.state = iconLoader;
        this.onSelect = onSelect;
        this.selectedSet = selectedSet;
        this.iconCache = iconCache;
        this.loadedIcons = loadedIcons;
    }

    /**
     * Builds the kind 1 row. knownPackages goes into state and is used only for the loading flag
     * that appListItem receives.
     */
    public AppListItemLambda(List apps, Set selectedPackages, Function2 onSelect, Set knownPackages, MutableState selectedSet, MutableState iconCache, MutableState loadedIcons) {
        this.kind = 1;
        this.apps = apps;
        this.selectedPackages = selectedPackages;
        this.onSelect = onSelect;
        this.state = knownPackages;
        this.selectedSet = selectedSet;
        this.iconCache = iconCache;
        this.loadedIcons = loadedIcons;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int kind = this.kind;
        // Every rememberedValue() result is compared with this value. A match means the slot holds
        // nothing yet, so the value is built and stored.
        Counter counter = DispatcherHolder.defaultDispatcher;
        ValueHolder loadedIcons = this.loadedIcons;
        Object state = this.state;
        Set selectedPackages = this.selectedPackages;
        List apps = this.apps;
        // Bit value ORed into dirty when the item scope differs from the last composition; 2 marks
        // it as unchanged.
        int changedFlag = 4;
        ValueHolder iconCache = this.iconCache;
        MutableState selectedSet = this.selectedSet;
        switch (kind) {
            case 0: {
                IconLoader iconLoader = (IconLoader) state;
                CornerShapeHolder itemScope = (CornerShapeHolder) obj;
                int index = ((Number) obj2).intValue();
                Composer f = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                // The caller's bits 1–2 (mask 6) describe the scope. When they are zero the
                // composer compares it itself, e.g. changed=0 with the same scope gives dirty=2.
                if ((changed & 6) == 0) {
                    dirty = changed | (!f.changed(itemScope) ? 2 : changedFlag);
                } else {
                    dirty = changed;
                }
                // Same check for the index in bits 4–5 (mask 48): 32 if it changed, 16 if not. So
                // changed=0 with nothing changed ends at dirty=18.
                if ((changed & 48) == 0) {
                    dirty |= f.changed(index) ? 32 : 16;
                }
                // The second argument is false only when dirty & 147 equals 146, i.e. bits 2, 16
                // and 128 are set and bit 1 is clear. Example: changed=146 keeps dirty=146, which
                // allows a skip. dirty=18 from the trace above lacks bit 128, so the body runs.
                if (f.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
                    // Throws IndexOutOfBoundsException if apps no longer has this index.
                    InstalledAppUi app = (InstalledAppUi) apps.get(index);
                    // Opens the item group. It is closed at the end of this branch, and every
                    // group opened in between must be closed in reverse order.
                    f.startReplaceableGroup(1511204573);
                    boolean selected = ((Set) selectedSet.getValue()).contains(app.getPackageName());
                    Bitmap iconBmp = (Bitmap) ((Map) iconCache.getValue()).get(app.getPackageName());
                    boolean isLoadingIcon;
                    // The flag is false only when the package is in selectedPackages and either it
                    // is not yet in loadedIcons or a bitmap is cached. Example: selected, already
                    // in loadedIcons, no cache entry gives true. Any package not in
                    // selectedPackages also gives true.
                    if (selectedPackages.contains(app.getPackageName())
                            && (!((Set) loadedIcons.getValue()).contains(app.getPackageName()) || iconBmp != null)) {
                        isLoadingIcon = false;
                    } else {
                        isLoadingIcon = true;
                    }
                    boolean keyChanged = f.changed(app.getPackageName());
                    Object rememberedState = f.rememberedValue();
                    // The per-row bitmap state is keyed on the package name, so a recycled slot
                    // showing another app starts from null and does not keep the old icon.
                    if (keyChanged || rememberedState == counter) {
                        rememberedState = StateFactory.mutableStateOf(null);
                        f.updateRememberedValue(rememberedState);
                    }
                    MutableState iconBitmap = (MutableState) rememberedState;
                    String packageName = app.getPackageName();
                    Boolean loadKey = isLoadingIcon;
                    // The effect object is rebuilt when the flag, the state holder, the loader or
                    // the app instance changes. Otherwise the same object is passed on.
                    boolean effectChanged = f.changed(isLoadingIcon) | f.changed(iconBitmap) | f.changedInstance(iconLoader) | f.changedInstance(app);
                    Object rememberedEffect = f.rememberedValue();
                    if (effectChanged || rememberedEffect == counter) {
                        ConfigOutboundLoader loader = new ConfigOutboundLoader(isLoadingIcon, iconLoader, app, iconBitmap, null);
                        f.updateRememberedValue(loader);
                        rememberedEffect = loader;
                    }
                    // Runs the remembered effect with the package name and the flag as extra
                    // arguments. The effect receives iconBitmap so it can store a loaded bitmap
                    // there.
                    Effects.runEffect(packageName, loadKey, (Function2) rememberedEffect, f);
                    // The cached bitmap takes priority. The row's own state is used only when
                    // iconCache has no entry for this package.
                    if (iconBmp == null) {
                        iconBmp = (Bitmap) iconBitmap.getValue();
                    }
                    boolean bitmapChanged = f.changed(iconBmp);
                    Object rememberedPainter = f.rememberedValue();
                    // The painter is recreated only when the bitmap changes. A null bitmap stores
                    // a null painter, which selects the placeholder below.
                    if (bitmapChanged || rememberedPainter == counter) {
                        BitmapPainter painter = iconBmp != null ? new BitmapPainter(iconBmp) : null;
                        f.updateRememberedValue(painter);
                        rememberedPainter = painter;
                    }
                    BitmapPainter iconPainter = (BitmapPainter) rememberedPainter;
                    ModifierRoot root = ModifierRoot.INSTANCE;
                    Modifier rowBase = UiElements.clip(SizeModifiers.fillMaxWidth(root, 1.0F), Shapes.rounded(12.0F));
                    Function2 onSelect = this.onSelect;
                    // The click action captures selected, so it must be rebuilt when selection
                    // flips, not only when onSelect or app changes.
                    boolean clickChanged = f.changed(onSelect) | f.changedInstance(app) | f.changed(selected);
                    Object rememberedClick = f.rememberedValue();
                    if (clickChanged || rememberedClick == counter) {
                        rememberedClick = new AppItemClick(onSelect, app, selected);
                        f.updateRememberedValue(rememberedClick);
                    }
                    // The press-scaled, clickable row is then padded by 4 horizontally and 8
                    // vertically.
                    Modifier rowModifier = ComposableFunctions.padding(MoreIcons.pressScale(rowBase, false, false, 0.0F,
                            "liquid_glass_app_select_item_scale", null, null, null, (Function0) rememberedClick, f, 24576, 119),
                            4.0F, 8.0F);
                    VerticalAlignment centerVertically = Alignment.CenterVertically;
                    MeasurePolicyState rowMeasurePolicy = MeasurePolicyFactory.rowMeasurePolicy(Arrangement.Start, centerVertically, f, 48);
                    // The key hash and local scope are read before the node starts, so the values
                    // pushed below describe this row's position.
                    int currentCompositeKeyHash = Long.hashCode(f.compositeKeyHash);
                    ComposeScopeContext compositeContext = f.localScope();
                    Modifier materialized = DashboardUtils.applyModifierWithGroup(f, rowModifier);
                    ComposeNodeCompanion.Companion.getClass();
                    CompositionLocalDefault nodeFactory = Composables.nodeFactory;
                    f.startReusableNode();
                    // Creates the layout node on first insertion and reuses the existing node on
                    // later compositions; the setters then push policy, scope, key hash and
                    // modifier.
                    if (f.inserting) {
                        f.createNode(nodeFactory);
                    } else {
                        f.useNode();
                    }
                    Block setMeasurePolicy = Composables.setMeasurePolicy;
                    ComposeNodeSetter.set(f, rowMeasurePolicy, setMeasurePolicy);
                    Block setLocalScope = Composables.setLocalScope;
                    ComposeNodeSetter.set(f, compositeContext, setLocalScope);
                    Integer keyHash = currentCompositeKeyHash;
                    Block setKeyHash = Composables.setKeyHash;
                    ComposeNodeSetter.set(f, keyHash, setKeyHash);
                    NodeAction keyHashAction = Composables.keyHashAction;
                    ComposeNodeSetter.update(f, keyHashAction);
                    Block setModifier = Composables.setModifier;
                    ComposeNodeSetter.set(f, materialized, setModifier);
                    // Unlike the row click, the checkbox action does not capture selected, because
                    // the checkbox passes the new value itself.
                    boolean checkChanged = f.changed(onSelect) | f.changedInstance(app);
                    Object rememberedCheck = f.rememberedValue();
                    if (checkChanged || rememberedCheck == counter) {
                        rememberedCheck = new AppItemCheckedChange(0, onSelect, app);
                        f.updateRememberedValue(rememberedCheck);
                    }
                    UiElements.checkbox(selected, (Function1) rememberedCheck, null, false, CheckboxColorsFactory.colors(0L, 0L, 0L, f, 7), f, 0, 44);
                    ComposeNodeSetter.spacer(f, SizeModifiers.width(root, 12.0F));
                    // The real icon and the placeholder sit in separate groups, so switching
                    // between them replaces that slot content cleanly.
                    if (iconPainter != null) {
                        f.startReplaceableGroup(1020802565);
                        ComposeLambdas.image(iconPainter, null, UiElements.clip(SizeModifiers.size(root, 40.0F), Shapes.rounded(10.0F)), f, 24624, 232);
                        f.endReplaceableGroup(false);
                    } else {
                        f.startReplaceableGroup(1021206712);
                        Modifier iconBox = SizeModifiers.size(root, 40.0F);
                        RoundedShape iconShape = Shapes.rounded(10.0F);
                        Modifier placeholder;
                        // With the glass effect on, the 40-unit box gets the glass treatment.
                        // Otherwise it is filled with primaryText at 0.08 alpha.
                        if (GlassEffect.isEnabled(f)) {
                            f.startReplaceableGroup(-2027844730);
                            placeholder = GlassEffect.apply(iconBox, iconShape, false, false, 6.0F, f, 196614, 110);
                            f.endReplaceableGroup(false);
                        } else {
                            f.startReplaceableGroup(-2027767757);
                            placeholder = BoxWrapperManager.background(iconBox,
                                    ColorUtils.withAlpha(0.08F, ((AppTheme) f.consume(AppThemeLocal.local)).primaryText), iconShape);
                            f.endReplaceableGroup(false);
                        }
                        Placeholder.box(placeholder, f, 0);
                        f.endReplaceableGroup(false);
                    }
                    ComposeNodeSetter.spacer(f, SizeModifiers.width(root, 12.0F));
                    // coerceAtMost(1, MAX_VALUE) is always 1, so the text column takes all width
                    // left over beside the checkbox and icon.
                    WeightElement weight = new WeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
                    ColumnPolicy columnMeasurePolicy = ColumnPolicyFactory.columnMeasurePolicy(Arrangement.Top, Alignment.Start, f, 0);
                    int columnKeyHash = Long.hashCode(f.compositeKeyHash);
                    ComposeScopeContext columnContext = f.localScope();
                    Modifier columnModifier = DashboardUtils.applyModifierWithGroup(f, weight);
                    f.startReusableNode();
                    if (f.inserting) {
                        f.createNode(nodeFactory);
                    } else {
                        f.useNode();
                    }
                    ComposeNodeSetter.set(f, columnMeasurePolicy, setMeasurePolicy);
                    ComposeNodeSetter.set(f, columnContext, setLocalScope);
                    StringUtils.setKeyHash(columnKeyHash, f, setKeyHash, f, keyHashAction);
                    ComposeNodeSetter.set(f, columnModifier, setModifier);
                    String appName = app.getAppName();
                    LocalKey themeLocal = AppThemeLocal.local;
                    long primaryText = ((AppTheme) f.consume(themeLocal)).primaryText;
                    LocalKey typographyLocal = SnackbarLocal.local;
                    ComposeText.text(appName, null, primaryText, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                            ((SnackbarSettings) f.consume(typographyLocal)).titleStyle, f, 0, 24960, 110586);
                    ComposeText.text(app.getPackageName(), null, ((AppTheme) f.consume(themeLocal)).secondaryText, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                            ((SnackbarSettings) f.consume(typographyLocal)).captionStyle, f, 0, 24960, 110586);
                    // Closes the text column node opened above.
                    f.endReplaceableGroup(true);
                    // No tag is shown for a non-system app that has a launcher. The empty group
                    // keeps the group structure the same in both branches.
                    if (!app.isSystemApp() && app.hasLauncher()) {
                        f.startReplaceableGroup(1022811644);
                        f.endReplaceableGroup(false);
                    } else {
                        f.startReplaceableGroup(1022354208);
                        // A system app is tagged with common_system. A non-system app without a
                        // launcher is tagged with common_background.
                        ComposeText.text(app.isSystemApp() ? StringUtils.stringResource(f, -2045227252, com.brivetia.ralsavo.R.string.common_system, f, false)
                                : StringUtils.stringResource(f, -2045224720, com.brivetia.ralsavo.R.string.common_background, f, false),
                                null, ((AppTheme) f.consume(themeLocal)).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((SnackbarSettings) f.consume(typographyLocal)).captionStyle, f, 0, 0, 131066);
                        f.endReplaceableGroup(false);
                    }
                    // Closes the row node and then the item group from the start of this branch,
                    // in that order.
                    f.endReplaceableGroup(true);
                    f.endReplaceableGroup(false);
                } else {
                    // Nothing the row reads was reported changed, so the composer reuses the
                    // previous output.
                    f.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 takes this path. The dirty computation is the same as in kind
            // 0.
            default: {
                CornerShapeHolder itemScope = (CornerShapeHolder) obj;
                int index = ((Number) obj2).intValue();
                Composer f = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (!f.changed(itemScope) ? 2 : changedFlag);
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= f.changed(index) ? 32 : 16;
                }
                if (f.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
                    InstalledAppUi app = (InstalledAppUi) apps.get(index);
                    f.startReplaceableGroup(495345790);
                    // A new AppInfo with the package and app name is built on every composition
                    // and captured by the toggle action.
                    AppInfo appInfo = new AppInfo(app.getPackageName(), app.getAppName());
                    boolean isSelected = selectedPackages.contains(app.getPackageName());
                    Bitmap iconBmp = (Bitmap) ((Map) iconCache.getValue()).get(app.getPackageName());
                    // True when the package is not in the state set, or when it is in loadedIcons
                    // but iconCache has no key for it. Example: a known package that was loaded
                    // but failed to cache gives true.
                    boolean isLoadingIcon = !((Set) state).contains(app.getPackageName())
                            || ((Set) loadedIcons.getValue()).contains(app.getPackageName()) && !((Map) iconCache.getValue()).containsKey(app.getPackageName());
                    // Any change among these inputs rebuilds the toggle action, so it always
                    // captures the current selection and the current set holder.
                    boolean changedAny = f.changedInstance(appInfo) | f.changed(selectedSet) | f.changed(isSelected) | f.changedInstance(app);
                    Object remembered = f.rememberedValue();
                    if (changedAny || remembered == counter) {
                        remembered = new FactoryRegistry(appInfo, isSelected, selectedSet, app);
                        f.updateRememberedValue(remembered);
                    }
                    Function0 onToggle = (Function0) remembered;
                    int stable = InstalledAppUi.$stable;
                    // onSelect is passed straight through, next to the remembered toggle. The
                    // composer flag argument is InstalledAppUi.$stable.
                    ComposableFunctions.appListItem(app, isSelected, this.onSelect, iconBmp, isLoadingIcon, onToggle, f, stable);
                    f.endReplaceableGroup(false);
                } else {
                    f.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
