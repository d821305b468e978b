package app.ui.rules;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppGroup;
import com.brivetia.ralsavo.model.AppInfo;
import com.brivetia.ralsavo.model.InstalledApp;
import com.brivetia.ralsavo.model.NodeUi;
import com.brivetia.ralsavo.model.ProfileUi;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;
import com.brivetia.ralsavo.viewmodel.EntryComparator;

import adapters.ClickAdapter;
import checks.Intrinsics;
import collections.CollectionUtils;
import collections.CollectionsKt;
import composables.ComposableLambda;
import composables.ComposableLambdas;
import composables.ComposeOwner;
import errors.CoroutineErrors;
import functions.ActionCallback;
import functions.ComposeFunction1;
import geometry.ShapeSpec;
import graphics.BorderDefaults;
import graphics.Shapes;
import graphics.ThemeProvider;
import app.dispatch.ComposeNodeLinker;
import icons.ConnectionUtils;
import iconsets.ComposeLazyHelper;
import layouts.Arrangement;
import layouts.BoxMeasurer;
import layouts.ColumnHelper;
import layouts.MeasurePolicy;
import layouts.RowMeasurer;
import layouts.RowPlacement;
import layouts.Spacer;
import material.Checkbox;
import material.CheckboxDefaults;
import material.ColorScheme;
import material.Image;
import material.LocalColorScheme;
import material.Text;
import measure.ContentAlignment;
import modifiers.ContentScaffold;
import nodes.ComposeNodeCompanion;
import nodes.ComposeNodeFactories;
import nodes.ComposeNodeSetter;
import nodes.NodeFactory;
import runtime.ComposeUpdater;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerEmptyValue;
import runtime.ComposerScope;
import runtime.CompositionLocal;
import app.ui2.InstalledAppLambda;
import app.ui2.ItemRowHelper;
import app.ui2.ScreenLambda;
import app.ui2.ScreenLambda3;
import app.ui2.ValueMapper;
import shapes.DpFactory;
import strings.HtmlParser;
import text.FontWeight;
import theme.ErrorColor;
import tuples.Pair;
import ui.Alignment;
import ui.ComposedModifiers;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;
import utils.CoroutineUtils;
import utils.StringResources;
import vectors.ImageVector;
import widgets.CollectionsHelper;
import widgets.Icons;
import widgets.IconsOutlined;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AppRulesKt {

    public static final ComposableLambda DividerStyle;
    public static final ComposableLambda CaptionStyle;
    public static final ComposableLambda ChipStyle;
    public static final ComposableLambda RoutingLocalB;
    public static final ComposableLambda TitleStyle;
    public static final ComposableLambda ErrorStyle;
    public static final ComposableLambda WarningStyle;
    public static final ComposableLambda InfoStyle;
    public static final ComposableLambda HintStyle;
    public static final ComposableLambda RoutingLocalJ;
    public static final ComposableLambda HeaderStyle;
    public static final ComposableLambda ButtonStyle;
    public static final ComposableLambda LabelStyle;
    public static final ComposableLambda ContentStyle;

    public static final void AppItem(InstalledApp installedApp, boolean selected, ActionCallback onClick, Composer composer, int flags) {
        composer.startRestartGroup(1160907691);
        int dirty = flags | (composer.changed(installedApp) ? 4 : 2) | (composer.changedBoolean(selected) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        // Each parameter takes a pair of bits in dirty: installedApp sets 4 when changed or 2 when
        // unchanged, selected 32 or 16, and onClick 256 or 128. The mask 147 is 128+16+2+1, so 146
        // means all three report unchanged and bit 0 of flags is clear; only then is the body
        // skipped.
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            boolean packageChanged = composer.changed(installedApp.getPackageName());
            Object cachedIcon = composer.rememberedValue();
            ComposerEmptyValue composerEmptyValue = ComposerEmpty.empty;
            // The icon is loaded once per package name and kept across recompositions. A failed
            // load stores null, so the placeholder is shown and the load is not retried until the
            // package name changes.
            if (packageChanged || cachedIcon == composerEmptyValue) {
                // The icon stays null when the package icon cannot be loaded.
                ThemeProvider icon = null;
                try {
                    Drawable applicationIcon = context.getPackageManager().getApplicationIcon(installedApp.getPackageName());
                    // Icons are always drawn into a 96 by 96 bitmap, whatever size they are shown
                    // at (32 dp here).
                    Bitmap bitmap = CoroutineUtils.toBitmap(applicationIcon, 96, 96);
                    icon = new ThemeProvider(bitmap);
                } catch (Exception ignored) {
                }
                composer.updateRememberedValue(icon);
                cachedIcon = icon;
            }
            ThemeProvider themeProvider = (ThemeProvider) cachedIcon;
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier clipped = ContentScaffold.clip(androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0f), DpFactory.rounded(8));
            long background;
            if (selected) {
                // Both branches open and close their own group, even the empty one, so switching
                // between selected and unselected keeps the groups that follow in step with what
                // the composer remembers.
                composer.startReplaceGroup(-1059188482);
                background = BorderDefaults.withAlpha(0.12f, ((ColorScheme) composer.consume(LocalColorScheme.local)).primary);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1059187498);
                composer.end(false);
                background = BorderDefaults.transparent;
            }
            ShapeSpec rectangle = Shapes.rectangle;
            // The whole row is clickable with onClick; the checkbox's change handler below is
            // built from the same callback.
            Modifier clickable = androidx.compose.foundation.a_2.e(androidx.compose.foundation.a_2.b(clipped, background, rectangle), false, null, onClick, 7);
            VerticalAlignment alignment = Alignment.centerVertically;
            Modifier padded = androidx.compose.foundation.layout.a_2.k(clickable, 8, 6);
            RowPlacement rowPlacement = RowMeasurer.measurePolicy(Arrangement.start, alignment, composer, 48);
            int keyHash = composer.compoundKeyHash;
            ComposeOwner localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(padded, composer);
            ComposeNodeCompanion.instance.getClass();
            NodeFactory constructor = ComposeNodeFactories.constructor;
            // The node has to be created on first composition, or reused afterwards, before the
            // setters below run against it. Each such node is closed by end(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.update(rowPlacement, ComposeNodeFactories.setMeasurePolicy, composer);
            ComposeUpdater.update(localMap, ComposeNodeFactories.setLocalMap, composer);
            ComposeNodeSetter setKeyHash = ComposeNodeFactories.setKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids a repeated write on every recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeNodeLinker.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeUpdater.update(materialized, ComposeNodeFactories.setModifier, composer);
            // Mask 896 covers onClick's bits 128, 256 and 512. The result equals 256 only when
            // onClick is a new instance, so the ClickAdapter is rebuilt then or when nothing is
            // remembered yet, and is reused otherwise.
            boolean onClickChanged = (dirty & 896) == 256;
            Object checkedChange = composer.rememberedValue();
            if (onClickChanged || checkedChange == composerEmptyValue) {
                checkedChange = new ClickAdapter(1, onClick);
                composer.updateRememberedValue(checkedChange);
            }
            CompositionLocal colorSchemeLocal = LocalColorScheme.local;
            long muted = ErrorColor.muted;
            // Shifting dirty right by 3 and masking with 14 moves selected's unchanged and changed
            // bits (16 and 32) into the first parameter's slots (2 and 4) of the checkbox call, so
            // its own skip check sees whether selected changed.
            Checkbox.render(selected, (ComposeFunction1) checkedChange, androidx.compose.foundation.layout.b_2.m(modifierCompanion, 20), false, CheckboxDefaults.colors(((ColorScheme) composer.consume(colorSchemeLocal)).primary, muted, ((ColorScheme) composer.consume(colorSchemeLocal)).onPrimary, composer, 56), composer, ((dirty >> 3) & 14) | 384, 40);
            Spacer.render(androidx.compose.foundation.layout.b_2.q(modifierCompanion, 8), composer);
            // Without a loaded icon, a rounded 32 dp box holding a generic app icon takes its
            // place, so rows keep the same layout.
            if (themeProvider != null) {
                composer.startReplaceGroup(-664634486);
                IconsOutlined.image(themeProvider, installedApp.getAppName(), ContentScaffold.clip(androidx.compose.foundation.layout.b_2.m(modifierCompanion, 32), DpFactory.rounded(6)), composer, 0, 248);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-664480292);
                Modifier placeholderClip = ContentScaffold.clip(androidx.compose.foundation.layout.b_2.m(modifierCompanion, 32), DpFactory.rounded(6));
                Modifier placeholderBackground = androidx.compose.foundation.a_2.b(placeholderClip, ErrorColor.background, rectangle);
                ContentAlignment boxPolicy = BoxMeasurer.measurePolicy(Alignment.center, false);
                int boxKeyHash = composer.compoundKeyHash;
                ComposeOwner boxLocalMap = composer.currentCompositionLocalMap();
                Modifier boxModifier = ComposedModifiers.materialize(placeholderBackground, composer);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.update(boxPolicy, ComposeNodeFactories.setMeasurePolicy, composer);
                ComposeUpdater.update(boxLocalMap, ComposeNodeFactories.setLocalMap, composer);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                    ComposeNodeLinker.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                }
                ComposeUpdater.update(boxModifier, ComposeNodeFactories.setModifier, composer);
                Image.icon(ComposeLazyHelper.appIcon(), null, androidx.compose.foundation.layout.b_2.m(modifierCompanion, 18), muted, composer, 3504, 0);
                composer.end(true);
                composer.end(false);
            }
            Spacer.render(androidx.compose.foundation.layout.b_2.q(modifierCompanion, 8), composer);
            if (1.0f <= 0.0d) {
                CoroutineErrors.illegalArgument("invalid weight 1.0; must be greater than zero");
                return;
            }
            // Weight 1 lets the text column take the width left over after the checkbox, spacers
            // and icon.
            LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0f, true);
            MeasurePolicy columnPolicy = ColumnHelper.measurePolicy(Arrangement.top, Alignment.start, composer, 0);
            int columnKeyHash = composer.compoundKeyHash;
            ComposeOwner columnLocalMap = composer.currentCompositionLocalMap();
            Modifier columnModifier = ComposedModifiers.materialize(layoutWeightElement, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.update(columnPolicy, ComposeNodeFactories.setMeasurePolicy, composer);
            ComposeUpdater.update(columnLocalMap, ComposeNodeFactories.setLocalMap, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                ComposeNodeLinker.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            ComposeUpdater.update(columnModifier, ComposeNodeFactories.setModifier, composer);
            String appName = installedApp.getAppName();
            long nameSize = CollectionsHelper.sp(13);
            Text.render(appName, null, ((ColorScheme) composer.consume(colorSchemeLocal)).onSurface, nameSize, FontWeight.medium, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 199680, 3120, 120786);
            Text.render(installedApp.getPackageName(), null, muted, CollectionsHelper.sp(10), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3456, 3120, 120818);
            composer.end(true);
            // The system tag comes after the column, so it sits at the end of the row.
            if (installedApp.isSystemApp()) {
                composer.startReplaceGroup(-663760782);
                Text.render(StringResources.stringResource(R.string.common_system, composer), null, muted, CollectionsHelper.sp(9), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-691648165);
                composer.end(false);
            }
            composer.end(true);
        }
        // A non-null scope lets this row recompose on its own. The lambda reruns it with the same
        // arguments and the caller's flags, not the computed dirty bits.
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updater = new InstalledAppLambda(installedApp, selected, onClick, flags);
        }
    }

    public static final void AppRemoveRow(AppInfo appInfo, ActionCallback onRemove, Composer composer, int flags) {
        composer.startRestartGroup(1068109851);
        int dirty = flags | (composer.changed(appInfo) ? 4 : 2) | (composer.changedInstance(onRemove) ? 32 : 16);
        // This follows the same scheme as AppItem with two parameters: 19 is 16+2+1, and 18 means
        // both report unchanged and bit 0 of flags is clear.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            boolean packageChanged = composer.changed(appInfo.getPackageName());
            Object cachedIcon = composer.rememberedValue();
            // The icon is cached as in AppItem, but when loading fails no image is drawn at all
            // and the spacer comes first.
            if (packageChanged || cachedIcon == ComposerEmpty.empty) {
                // The icon stays null when the package icon cannot be loaded.
                ThemeProvider icon = null;
                try {
                    Drawable applicationIcon = context.getPackageManager().getApplicationIcon(appInfo.getPackageName());
                    Bitmap bitmap = CoroutineUtils.toBitmap(applicationIcon, 96, 96);
                    icon = new ThemeProvider(bitmap);
                } catch (Exception ignored) {
                }
                composer.updateRememberedValue(icon);
                cachedIcon = icon;
            }
            ThemeProvider themeProvider = (ThemeProvider) cachedIcon;
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier background = androidx.compose.foundation.a_2.b(ContentScaffold.clip(modifierCompanion, DpFactory.rounded(20)), ErrorColor.background, Shapes.rectangle);
            Modifier padded = androidx.compose.foundation.layout.a_2.m(background, 4, 4, 8, 4);
            VerticalAlignment alignment = Alignment.centerVertically;
            RowPlacement rowPlacement = RowMeasurer.measurePolicy(Arrangement.start, alignment, composer, 48);
            int keyHash = composer.compoundKeyHash;
            ComposeOwner localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(padded, composer);
            ComposeNodeCompanion.instance.getClass();
            NodeFactory constructor = ComposeNodeFactories.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.update(rowPlacement, ComposeNodeFactories.setMeasurePolicy, composer);
            ComposeUpdater.update(localMap, ComposeNodeFactories.setLocalMap, composer);
            ComposeNodeSetter setKeyHash = ComposeNodeFactories.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeNodeLinker.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeUpdater.update(materialized, ComposeNodeFactories.setModifier, composer);
            if (themeProvider != null) {
                composer.startReplaceGroup(-413398682);
                IconsOutlined.image(themeProvider, null, ContentScaffold.clip(androidx.compose.foundation.layout.b_2.m(modifierCompanion, 24), DpFactory.circle), composer, 48, 248);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-438557693);
                composer.end(false);
            }
            Spacer.render(androidx.compose.foundation.layout.b_2.q(modifierCompanion, 6), composer);
            String appName = appInfo.getAppName();
            long nameSize = CollectionsHelper.sp(12);
            long textColor = ((ColorScheme) composer.consume(LocalColorScheme.local)).onSurface;
            // The name is capped at 80 dp so a long app name cannot push the remove icon out of
            // the chip.
            Modifier widthLimit = androidx.compose.foundation.layout.b_2.r(80);
            Text.render(appName, widthLimit, textColor, nameSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3120, 3120, 120816);
            Spacer.render(androidx.compose.foundation.layout.b_2.q(modifierCompanion, 4), composer);
            ImageVector removeIcon = ConnectionUtils.removeIcon();
            String removeLabel = StringResources.stringResource(R.string.app_groups_remove, composer);
            long muted = ErrorColor.muted;
            // Only the 16 dp remove icon reacts to clicks, not the whole chip.
            Image.icon(removeIcon, removeLabel, androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.b_2.m(modifierCompanion, 16), false, null, onRemove, 7), muted, composer, 3072, 0);
            composer.end(true);
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updater = new ScreenLambda3(flags, 2, appInfo, onRemove);
        }
    }

    /**
     * Each app becomes one "packageName\tappName" string, in the set's iteration order.
     */
    public static final List formatAppInfoList(Set set) {
        Iterable iterable = (Iterable) set;
        ArrayList arrayList = new ArrayList(CollectionsKt.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(formatAppInfo((AppInfo) it.next()));
        }
        return CollectionUtils.toList(arrayList);
    }

    public static final String formatAppInfo(AppInfo appInfo) {
        return appInfo.getPackageName() + "\t" + appInfo.getAppName();
    }

    /**
     * A null map gives an empty string. Otherwise the entries are sorted with the comparator,
     * mapped, and joined with "\n".
     */
    public static final String formatEntries(Map map) {
        String joined;
        return (map == null || (joined = CollectionUtils.joinToString(CollectionUtils.sortedWith((Iterable) map.entrySet(), new EntryComparator(11)), "\n", null, null, new ValueMapper(11), 30)) == null) ? "" : joined;
    }

    /**
     * Strings that parse to equal AppInfo values end up as one entry; an empty list gives an empty
     * set.
     */
    public static final Set parseAppInfoSet(List list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.sizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(parseAppInfo((String) it.next()));
        }
        return CollectionUtils.toSet(arrayList);
    }

    // Parses "packageName\tappName"; a missing or blank app name falls back to the package name.
    public static final AppInfo parseAppInfo(String str) {
        // The limit of 2 splits at the first tab only, so "com.x\tMy\tApp" gives package "com.x"
        // and name "My\tApp". "com.x" alone gives AppInfo("com.x", "com.x").
        List parts = HtmlParser.split(str, new String[]{"\t"}, 2, 2);
        String packageName = (String) CollectionUtils.firstOrNull(parts);
        // With no first part, the package name becomes empty instead of null.
        if (packageName == null) {
            packageName = "";
        }
        String rawName = (String) CollectionUtils.getOrNull(1, parts);
        String appName = (rawName == null || HtmlParser.isBlank(rawName)) ? null : rawName;
        if (appName == null) {
            appName = packageName;
        }
        return new AppInfo(packageName, appName);
    }

    /**
     * Builds the display label for a mode and its target. DIRECT, BLOCK and PROXY map to fixed
     * strings and ignore target, nodes and profiles; NODE and PROFILE look the target up in the
     * given lists.
     */
    public static final String getOutboundLabel(RuleSetOutboundMode ruleSetOutboundMode, String target, List nodes, List profiles, Composer composer) {
        int groupKey;
        int labelRes;
        switch (ruleSetOutboundMode) {
            case DIRECT:
                groupKey = 131427614;
                labelRes = R.string.outbound_tag_direct;
                break;
            case BLOCK:
                groupKey = 131430237;
                labelRes = R.string.outbound_tag_block;
                break;
            case PROXY:
                groupKey = 131432829;
                labelRes = R.string.outbound_tag_proxy;
                break;
            case NODE: {
                composer.startReplaceGroup(-220451294);
                Object obj;
                // A node target is either "profileId::nodeName", a node id or a node name.
                List parts = target != null ? HtmlParser.split(target, new String[]{"::"}, 2, 2) : null;
                // Only a target that splits into exactly two parts is matched by profile and name
                // together. Anything else, including null or blank, is tried first as a node id
                // and then as a node name, and the first match wins.
                if (target == null || HtmlParser.isBlank(target) || parts == null || parts.size() != 2) {
                    Iterator byId = nodes.iterator();
                    while (true) {
                        if (!byId.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = byId.next();
                        if (Intrinsics.areEqual(((NodeUi) obj).getId(), target)) {
                            break;
                        }
                    }
                    if (obj == null) {
                        Iterator byName = nodes.iterator();
                        while (true) {
                            if (!byName.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = byName.next();
                            if (Intrinsics.areEqual(((NodeUi) obj).getName(), target)) {
                                break;
                            }
                        }
                    }
                } else {
                    String profileId = (String) parts.get(0);
                    String nodeName = (String) parts.get(1);
                    Iterator byProfileAndName = nodes.iterator();
                    while (true) {
                        if (!byProfileAndName.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = byProfileAndName.next();
                        NodeUi candidate = (NodeUi) obj;
                        // "p1::HK" matches only the node named "HK" whose source profile id is
                        // "p1", so nodes with the same name from other profiles are not picked.
                        if (Intrinsics.areEqual(candidate.getSourceProfileId(), profileId) && Intrinsics.areEqual(candidate.getName(), nodeName)) {
                            break;
                        }
                    }
                }
                NodeUi nodeUi = (NodeUi) obj;
                Iterator profileIt = profiles.iterator();
                while (true) {
                    if (!profileIt.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = profileIt.next();
                    // The profile is looked up by the node's source profile id; when no node was
                    // found, the id compared is null.
                    if (Intrinsics.areEqual(((ProfileUi) obj).getId(), nodeUi != null ? nodeUi.getSourceProfileId() : null)) {
                        break;
                    }
                }
                ProfileUi profileUi = (ProfileUi) obj;
                String profileName = profileUi != null ? profileUi.getName() : null;
                String label;
                // Both the node and its profile have to be found, giving a label like "HK (Profile
                // A)". A node whose profile is missing from the list is still shown as not
                // selected.
                if (nodeUi != null && profileName != null) {
                    composer.startReplaceGroup(131453359);
                    composer.end(false);
                    label = nodeUi.getName() + " (" + profileName + ")";
                } else {
                    label = ComposeNodeLinker.stringGroup(composer, 131454497, R.string.app_rules_not_selected, composer, false);
                }
                composer.end(false);
                return label;
            }
            case PROFILE: {
                composer.startReplaceGroup(-219780268);
                Object obj;
                Iterator profileIt = profiles.iterator();
                while (true) {
                    if (!profileIt.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = profileIt.next();
                    // PROFILE targets are profile ids; an id that is not in the list shows the
                    // unknown-profile text.
                    if (Intrinsics.areEqual(((ProfileUi) obj).getId(), target)) {
                        break;
                    }
                }
                ProfileUi profileUi = (ProfileUi) obj;
                String name = profileUi != null ? profileUi.getName() : null;
                if (name == null) {
                    name = ComposeNodeLinker.stringGroup(composer, 131458948, R.string.app_rules_unknown_profile, composer, false);
                } else {
                    composer.startReplaceGroup(131457646);
                    composer.end(false);
                }
                composer.end(false);
                return name;
            }
            default:
                composer.startReplaceGroup(131426993);
                composer.end(false);
                CoroutineErrors.noWhenBranchMatched();
                return null;
        }
        return ComposeNodeLinker.stringGroup(composer, groupKey, labelRes, composer, false);
    }

    public static final void AppGroupCard(AppGroup appGroup, String label, ActionCallback onClick, ActionCallback onEdit, ActionCallback onToggle, Composer composer, int flags) {
        composer.startRestartGroup(717076795);
        int dirty = flags | (composer.changedInstance(appGroup) ? 4 : 2) | (composer.changed(label) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changedInstance(onEdit) ? 2048 : 1024) | (composer.changedInstance(onToggle) ? 16384 : 8192);
        // With five parameters, 9363 is 8192+1024+128+16+2+1, and 9362 means all five report
        // unchanged and bit 0 of flags is clear.
        if ((dirty & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RuleSetOutboundMode outboundMode = appGroup.getOutboundMode();
            // A group with no outbound mode is shown as DIRECT.
            RuleSetOutboundMode mode = outboundMode == null ? RuleSetOutboundMode.DIRECT : outboundMode;
            Pair iconAndColor;
            switch (mode) {
                // Proxy, single node and profile routing all share the proxy icon and the primary
                // color.
                case PROXY:
                case NODE:
                case PROFILE: {
                    composer.startReplaceGroup(1916044180);
                    ImageVector proxyIcon = Icons.proxyIcon();
                    long primary = ((ColorScheme) composer.consume(LocalColorScheme.local)).primary;
                    // The color is wrapped so it can travel in the Pair, and it is unwrapped with
                    // .value when the card content is built.
                    iconAndColor = new Pair(proxyIcon, new BorderDefaults(primary));
                    composer.end(false);
                    break;
                }
                case DIRECT: {
                    composer.startReplaceGroup(1916047253);
                    ImageVector directIcon = ComposeLazyHelper.directIcon();
                    long secondary = ((ColorScheme) composer.consume(LocalColorScheme.local)).secondary;
                    iconAndColor = new Pair(directIcon, new BorderDefaults(secondary));
                    composer.end(false);
                    break;
                }
                case BLOCK: {
                    composer.startReplaceGroup(1916050321);
                    ImageVector blockIcon = CoroutineUtils.blockIcon();
                    long error = ((ColorScheme) composer.consume(LocalColorScheme.local)).error;
                    iconAndColor = new Pair(blockIcon, new BorderDefaults(error));
                    composer.end(false);
                    break;
                }
                default:
                    composer.startReplaceGroup(1916041089);
                    composer.end(false);
                    CoroutineErrors.noWhenBranchMatched();
                    return;
            }
            ItemRowHelper.card(null, null, ComposableLambdas.remember(626484911, new RuleQuery(onClick, appGroup, ((BorderDefaults) iconAndColor.second).value, onToggle, onEdit, (ImageVector) iconAndColor.first, mode, label), composer), composer, 384, 3);
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updater = new ScreenLambda(appGroup, label, onClick, onEdit, onToggle, flags, 7);
        }
    }
}
