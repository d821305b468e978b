/*
 * Draws a full-width row that pushes a node-count label and an optional subtitle to opposite ends,
 * as a content lambda called with a Composer and change flags. The label shows "count / total"
 * plus a suffix string when the two differ, and only the total plus the suffix when they are
 * equal. A non-null subtitle sits in a nested row: a small primary-colored dot, a 6-wide spacer,
 * then the text. Every layout node follows one fixed sequence: startNode, create or reuse the
 * node, set measure policy, locals, key hash and modifier, emit children, then end(true). Each
 * branch is wrapped in its own replace group.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class NodeCountSection implements Function2 {
    public final int count;
    public final int total;
    /**
     * Null hides the whole subtitle part; count and total only feed the label text.
     */
    public final String subtitle;

    public NodeCountSection(final String subtitle, final int count, final int total) {
        this.count = count;
        this.total = total;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final Composer composer = (Composer) o;
        final int changed = (Integer) o2;
        // The body runs only when shouldExecute returns true for the low change bits;
        // otherwise the composer skips to the group end and keeps the nodes it emitted before. For
        // changed = 2, bit 0 is 0 and (2 & 3) != 2 is false.
        if (composer.shouldExecute(changed & 0x1, (changed & 0x3) != 2)) {
            // Row holding the node count and, when present, the subtitle
            final EmptyModifier modifier = EmptyModifier.INSTANCE;
            final UiModifier rowModifier = SizeModifiers.fillWidth(modifier, 1.0F);
            final VerticalAlignment centerVertically = Alignments.centerVertically;
            final RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.spaceBetween, centerVertically, composer, 54);
            // The 64-bit compound key hash is folded to an int with Long.hashCode and stored on
            // the node through setKeyHash below.
            final int keyHash = Long.hashCode(composer.compoundKeyHash);
            final LocalValues locals = composer.currentLocals();
            final UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            final NodeConstructor constructor = NodeOps.constructor;
            composer.startNode();
            // While inserting, a new node is built from the shared constructor; otherwise the
            // existing node at this position is reused, so the setters below only update it.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            final NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            ComposeUtils.set(composer, rowPolicy, setMeasurePolicy);
            final NodeSetter setLocals = NodeOps.setLocals;
            ComposeUtils.set(composer, locals, setLocals);
            final Integer keyHashValue = keyHash;
            final NodeSetter setKeyHash = NodeOps.setKeyHash;
            ComposeUtils.set(composer, keyHashValue, setKeyHash);
            final TextInputDefaults applyKeyHash = NodeOps.applyKeyHash;
            ComposeUtils.updateKeyHash(composer, applyKeyHash);
            final NodeSetter setModifier = NodeOps.setModifier;
            ComposeUtils.set(composer, rowMaterialized, setModifier);
            final int count = this.count;
            final int total = this.total;
            final String countText;
            // For count 5 and total 12 the label is "5 / 12 " followed by the suffix string; for
            // 12 of 12 it is "12 " followed by the suffix.
            if (count != total) {
                // Each branch opens a replace group with its own constant key, so the composer can
                // tell which branch produced the content; every such group is closed with
                // end(false).
                composer.startReplaceGroup(1124791448);
                countText = count + " / " + total + " " + StringResources.stringResource(com.brivetia.ralsavo.R.string.nodes_count_suffix, composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1124912937);
                countText = total + " " + StringResources.stringResource(com.brivetia.ralsavo.R.string.nodes_count_suffix, composer);
                composer.end(false);
            }
            final CompositionKey typographyKey = TypographyKeys.localTypography;
            final TextAppearance countStyle = ((TypeScale) composer.consume(typographyKey)).bodyMedium;
            TextViews.text(countText, null, GlassEffects.color(ColorTokens.secondary, composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, countStyle, composer, 0, 0, 131066);
            final String subtitle = this.subtitle;
            // A null subtitle emits only an empty replace group, which leaves the count label as
            // the row's sole child.
            if (subtitle != null) {
                composer.startReplaceGroup(1125250124);
                // The nested row gets an 8.0 padding value and start arrangement, so the dot and
                // the text stay packed together in the second slot of the outer row.
                final UiModifier subtitlePadding = PaddingModifiers.padding(modifier, 8.0F, 0.0F, 0.0F, 0.0F, 14);
                final RowPolicy subtitlePolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48);
                final int subtitleKeyHash = Long.hashCode(composer.compoundKeyHash);
                final LocalValues subtitleLocals = composer.currentLocals();
                final UiModifier subtitleMaterialized = ModifierMaterializer.materialize(composer, subtitlePadding);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeUtils.set(composer, subtitlePolicy, setMeasurePolicy);
                ComposeUtils.set(composer, subtitleLocals, setLocals);
                KeyHashUpdater.setKeyHash(subtitleKeyHash, composer, setKeyHash, composer, applyKeyHash);
                ComposeUtils.set(composer, subtitleMaterialized, setModifier);
                final BoxAlignment center = Alignments.center;
                // Indicator dot in front of the subtitle
                final UiModifier dotModifier;
                // With glass effects on, the dot is a 10-wide glass shape with corner 5 that holds
                // a 4-wide primary inner dot with corner 2. With them off, it is a single 6-wide
                // primary background with corner 3, so the corner value is half the size in every
                // case.
                if (GlassEffects.isEnabled(composer)) {
                    composer.startReplaceGroup(-99330277);
                    dotModifier = GlassEffects.glassModifier(SizeModifiers.size(modifier, 10.0F), CornerShapes.rounded(5.0F), true, false, 3.0F, composer, 196992, 108);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-99192110);
                    dotModifier = ChartDataFactory.background(SizeModifiers.size(modifier, 6.0F), ((ColorPalette) composer.consume(PaletteKeys.localPalette)).primary, CornerShapes.rounded(3.0F));
                    composer.end(false);
                }
                final MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(center, false);
                final int dotKeyHash = Long.hashCode(composer.compoundKeyHash);
                final LocalValues dotLocals = composer.currentLocals();
                final UiModifier dotMaterialized = ModifierMaterializer.materialize(composer, dotModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeUtils.set(composer, boxPolicy, setMeasurePolicy);
                ComposeUtils.set(composer, dotLocals, setLocals);
                KeyHashUpdater.setKeyHash(dotKeyHash, composer, setKeyHash, composer, applyKeyHash);
                ComposeUtils.set(composer, dotMaterialized, setModifier);
                if (GlassEffects.isEnabled(composer)) {
                    composer.startReplaceGroup(-1381419007);
                    BoxLayouts.box(ChartDataFactory.background(SizeModifiers.size(modifier, 4.0F), ((ColorPalette) composer.consume(PaletteKeys.localPalette)).primary, CornerShapes.rounded(2.0F)), composer, 0);
                    composer.end(false);
                } else {
                    // The empty group gives both branches the same group structure.
                    composer.startReplaceGroup(-1381002894);
                    composer.end(false);
                }
                // Closes the dot box node; each end(true) here matches one startNode.
                composer.end(true);
                ComposeUtils.spacer(composer, SizeModifiers.width(modifier, 6.0F));
                final TextAppearance subtitleStyle = ((TypeScale) composer.consume(typographyKey)).bodySmall;
                final long primary = ((ColorPalette) composer.consume(PaletteKeys.localPalette)).primary;
                // coerceAtMost(1.0F, Float.MAX_VALUE) yields 1.0, so the subtitle text takes a
                // weight of 1.0 and the width left over after the dot and the spacer.
                TextViews.text(subtitle, new WeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), false), primary, 0L, null, null, 0L, null, 0L,
                        2, false, 1, 0, subtitleStyle, composer, 0, 24960, 110584);
                // Closes the nested subtitle row node, then the replace group opened for the
                // non-null branch.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1126556557);
                composer.end(false);
            }
            // Closes the outer row node opened at the top.
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
