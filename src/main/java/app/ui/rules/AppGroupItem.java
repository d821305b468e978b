/*
 * Draws one app group as a clickable card. An outer column holds a row with a round tinted icon
 * badge, a weighted text column for the name and subtitle, an edit button and an enable toggle.
 * When the group has apps, a horizontal lazy list of them sits below the row. Each layout node is
 * set up the same way (measure policy, composition locals, key hash, modifier) and closed by
 * endGroup(true) in the reverse order of opening: the box closes before the text column, which
 * closes before the row and then the outer column.
 */
package app.ui.rules;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppGroup;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;

import draw.ClipModifiers;
import errors.CoroutineErrors;
import font.TextWeight;
import functions.ActionCallback;
import functions.ComposeFunction1;
import functions.ComposeFunction3;
import graphics.BorderDefaults;
import graphics.RectangleShapes;
import app.config.LambdaHandler;
import helpers.StyleFields;
import kotlin.jvm.internal.Intrinsics;
import lambda.ComposableLambda;
import layout.Arrangement;
import layout.BoxLayout;
import layout.ColumnLayout;
import layout.RowLayout;
import layout.SpacedArrangement;
import layout.SpacerLayout;
import layout.VerticalArrangement;
import material.ColorScheme;
import material.IconComponents;
import material.LocalColorScheme;
import material.MaterialComponents;
import material.MaterialText;
import material.Typography;
import material.TypographyLocals;
import node.ComposeUiNode;
import node.NodeCompanion;
import node.NodeFactory;
import node.NodeSetter;
import resources.StringResources;
import runtime.ComposeEmptyValue;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.CompositionLocal;
import runtime.NodeUpdater;
import shape.RoundedShapes;
import stdlib.Unit;
import style.TextStyle;
import support.LayoutHelpers;
import app.theme.ErrorColor;
import ui.Alignment;
import ui.AlignmentHorizontal;
import ui.ColumnAlignment;
import ui.ComposedModifiers;
import ui.Modifier;
import ui.ModifierCompanion;
import vector.ImageVector;

/**
 * Fields are set once at construction and read during invoke, so each instance carries one group's
 * callbacks, color, icon, outbound mode and tag.
 */
public final class AppGroupItem implements ComposeFunction3 {
    public final ActionCallback onClick;

    public final AppGroup group;

    /**
     * Tints the icon and the subtitle text; passed through withAlpha with 0.15, it also fills the
     * badge background.
     */
    public final long contentColor;

    public final ActionCallback onEdit;

    public final ActionCallback onToggle;

    public final ImageVector icon;

    public final RuleSetOutboundMode outboundMode;

    public final String tag;

    public AppGroupItem(ActionCallback onClick, AppGroup group, long contentColor, ActionCallback onEdit, ActionCallback onToggle, ImageVector icon, RuleSetOutboundMode outboundMode, String tag) {
        this.onClick = onClick;
        this.group = group;
        this.contentColor = contentColor;
        this.onEdit = onEdit;
        this.onToggle = onToggle;
        this.icon = icon;
        this.outboundMode = outboundMode;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;

        scope.getClass();

        // The card is rebuilt unless the change flags mask to 16 and the composer allows skipping.
        // For example, changed 16 gives 16 & 17 = 16 and skips, while changed 17 gives 17 and
        // recomposes.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion modifier = ModifierCompanion.instance;
            // This is the only modifier that receives onClick; the inner row, box and text column
            // get their own modifiers without it.
            Modifier columnModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.b_2.e(modifier,
                    1.0F), false, null, this.onClick, 7), 16);
            VerticalArrangement top = Arrangement.top;
            ColumnAlignment start = Alignment.start;
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int columnHash = composer.compoundKeyHash;
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifiers.materialize(columnModifier, composer);
            ComposeUiNode.companion.getClass();
            NodeFactory nodeFactory = NodeCompanion.nodeFactory;
            // Reusable node protocol: a fresh node is created while inserting, otherwise the node
            // already in the slot table is reused, and the setters below bring it up to date.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            NodeSetter setMeasurePolicy = NodeCompanion.setMeasurePolicy;
            NodeUpdater.set(columnPolicy, setMeasurePolicy, composer);
            NodeSetter setLocals = NodeCompanion.setCompositionLocalMap;
            NodeUpdater.set(columnLocals, setLocals, composer);
            NodeSetter setHash = NodeCompanion.setCompositeKeyHash;
            // The key hash is written only on insert or when the remembered hash differs, so a
            // reused node whose hash is unchanged is left alone.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                StyleFields.applyCompositeKeyHash(columnHash, composer, columnHash, setHash);
            }

            NodeSetter setModifier = NodeCompanion.setModifier;
            NodeUpdater.set(columnMaterialized, setModifier, composer);

            AlignmentHorizontal centerVertically = Alignment.centerVertically;
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangement.start, centerVertically, composer, 48);
            int rowHash = composer.compoundKeyHash;
            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            // The row gets the plain companion modifier, so it adds no click or drawing behaviour
            // of its own; it repeats the same node protocol as the column, using the factory and
            // setters fetched above.
            Modifier rowMaterialized = ComposedModifiers.materialize(modifier, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(rowPolicy, setMeasurePolicy, composer);
            NodeUpdater.set(rowLocals, setLocals, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                StyleFields.applyCompositeKeyHash(rowHash, composer, rowHash, setHash);
            }

            NodeUpdater.set(rowMaterialized, setModifier, composer);

            // Round icon badge tinted with the group's color
            Modifier iconClip = ClipModifiers.clip(androidx.compose.foundation.layout.b_2.m(modifier, 36), RoundedShapes.circleShape);
            long contentColor = this.contentColor;
            // The background is drawn after the circle clip in the modifier chain, so the 15%
            // alpha tint fills a circle even though the background shape is a rectangle.
            Modifier iconBackground = androidx.compose.foundation.a_2.b(iconClip, BorderDefaults.withAlpha(0.15F, contentColor), RectangleShapes.rectangle);
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignment.center, false);
            int boxHash = composer.compoundKeyHash;
            CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifiers.materialize(iconBackground, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(boxPolicy, setMeasurePolicy, composer);
            NodeUpdater.set(boxLocals, setLocals, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                StyleFields.applyCompositeKeyHash(boxHash, composer, boxHash, setHash);
            }

            NodeUpdater.set(boxMaterialized, setModifier, composer);
            Modifier iconModifier = androidx.compose.foundation.layout.b_2.m(modifier, 18);
            // The icon has no content description (null) and uses the same contentColor as the
            // badge tint.
            IconComponents.icon(this.icon, null, iconModifier, contentColor, composer, 432, 0);
            // Closes the badge box; the following spacer and text column are children of the row
            // again.
            composer.endGroup(true);

            float spacing = 12;
            // spacing is reused further down for the gap above the apps list, so changing it moves
            // both gaps.
            SpacerLayout.spacer(androidx.compose.foundation.layout.b_2.q(modifier, spacing), composer);

            // A layout weight must be greater than zero; with the constant 1.0 the check passes
            // and the weight element is built.
            if (!(1.0f > 0.0)) {
                CoroutineErrors.illegalArgument("invalid weight 1.0; must be greater than zero");
                return null;
            }

            // Weight 1.0 with fill true gives the text column the row width left after the badge,
            // spacer, button and toggle are measured, which pushes the button and toggle to the
            // end.
            LayoutWeightElement weightElement = new LayoutWeightElement(1.0F, true);
            MeasurePolicy textPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int textHash = composer.compoundKeyHash;
            CompositionLocalMap textLocals = composer.currentCompositionLocalMap();
            Modifier textMaterialized = ComposedModifiers.materialize(weightElement, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(textPolicy, setMeasurePolicy, composer);
            NodeUpdater.set(textLocals, setLocals, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), textHash)) {
                StyleFields.applyCompositeKeyHash(textHash, composer, textHash, setHash);
            }

            NodeUpdater.set(textMaterialized, setModifier, composer);

            AppGroup group = this.group;
            String name = group.getName();
            CompositionLocal localTypography = TypographyLocals.localTypography;
            TextStyle titleStyle = ((Typography) composer.consume(localTypography)).titleStyle;
            long nameColor;
            // Disabled groups show their name in onSurfaceVariant instead of onSurface. Each
            // branch opens a replace group with its own key so the composer can tell which branch
            // ran last time.
            if (group.getEnabled()) {
                composer.startReplaceGroup(-196076440);
                nameColor = ((ColorScheme) composer.consume(LocalColorScheme.local)).onSurface;
            } else {
                composer.startReplaceGroup(-196075121);
                nameColor = ((ColorScheme) composer.consume(LocalColorScheme.local)).onSurfaceVariant;
            }

            composer.endGroup(false);

            androidx.compose.ui.text.font.FontWeight semiBold = TextWeight.semiBold;
            // This one-slot argument array is filled with the app count just before the count
            // string is formatted.
            Object[] countArgs = new Object[1];
            MaterialText.text(name, null, nameColor, 0L, semiBold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65498);

            composer.startReplaceGroup(-196070107);
            // Subtitle layout is the outbound mode's display name, " · ", the tag, " · ", then the
            // formatted item count. With tag "t" and 5 apps, "t" sits between the two dots and 5
            // is the count argument.
            StringBuilder builder = new StringBuilder()
                    .append(StringResources.stringResource(outboundMode.getDisplayNameRes(), composer) + " \u00b7 " + tag + " \u00b7 ");
            // The app list size is boxed into the array, so an empty group still prints a count of
            // 0.
            countArgs[0] = group.getApps().size();
            String subtitle = builder.append(StringResources.formattedStringResource(R.string.import_count_items, countArgs, composer)).toString();
            composer.endGroup(false);
            // The subtitle always uses contentColor and the theme's caption style, whereas the
            // name color follows the enabled state.
            MaterialText.text(subtitle, null, contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(localTypography)).captionStyle, composer, 0, 0,
                    65530);

            // Closes the weighted text column.
            composer.endGroup(true);

            Modifier buttonModifier = androidx.compose.foundation.layout.b_2.m(modifier, 32);
            ComposableLambda buttonContent = AppRulesKt.iconButtonContent;
            // The edit button calls onEdit, and its icon content is the shared iconButtonContent
            // lambda.
            MaterialComponents.iconButton(onEdit, buttonModifier, false, null, buttonContent, composer, 196656, 28);

            boolean enabled = group.getEnabled();
            ActionCallback onToggle = this.onToggle;
            // The toggle adapter is remembered and rebuilt only when onToggle is a different value
            // or the slot is still empty. Recompositions with the same callback therefore reuse
            // one adapter.
            boolean toggleChanged = composer.changed(onToggle);
            Object toggleAction = composer.rememberedValue();
            ComposeEmptyValue empty = ComposerEmpty.empty;
            if (toggleChanged || toggleAction == empty) {
                toggleAction = new adapters.ClickAdapter(3, onToggle);
                composer.updateRememberedValue(toggleAction);
            }

            ComposeFunction1 onCheckedChange = (ComposeFunction1) toggleAction;
            CompositionLocal localColors = LocalColorScheme.local;
            // The checked state is the group's enabled flag. Colors come from the theme's
            // onPrimary and primary plus ErrorColor's unchecked thumb and track values.
            androidx.compose.material3.a_2.a(enabled, onCheckedChange, null, false,
                    MaterialComponents.switchColors(((ColorScheme) composer.consume(localColors)).onPrimary, ((ColorScheme) composer.consume(localColors)).primary, ErrorColor.uncheckedThumb, ErrorColor.uncheckedTrack, 0L, composer, 65484), composer, 0,
                    92);

            // Closes the row; anything after this sits below it in the outer column.
            composer.endGroup(true);

            // The apps list is added only when the group has apps. The empty branch still opens a
            // group with a different key, so both paths are closed by the same endGroup.
            if (!group.getApps().isEmpty()) {
                composer.startReplaceGroup(-1188947108);

                SpacerLayout.spacer(androidx.compose.foundation.layout.b_2.g(modifier, spacing), composer);

                // Items in the lazy row are spaced by 8.
                SpacedArrangement arrangement = new SpacedArrangement(8);

                // The list content is remembered per group instance and rebuilt when
                // changedInstance reports a different group object.
                boolean groupChanged = composer.changedInstance(group);
                Object appsContent = composer.rememberedValue();
                if (groupChanged || appsContent == empty) {
                    appsContent = new LambdaHandler(group, 24);
                    composer.updateRememberedValue(appsContent);
                }

                LayoutHelpers.lazyRow(null, null, null, arrangement, null, null, false, (ComposeFunction1) appsContent, composer, 24576);
            } else {
                composer.startReplaceGroup(-1212516439);
            }

            composer.endGroup(false);
            // Closes the outer column, the first node opened in this method.
            composer.endGroup(true);
        }

        return Unit.instance;
    }
}
