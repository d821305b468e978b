/*
 * Implements one two-argument function whose behaviour is chosen by the kind fixed at
 * construction. Kinds 0 and 1 are fold steps over coroutine context elements: 0 joins element text
 * for CombinedContext.toString, and 1 merges one element into an accumulated context for
 * CombinedContext.plus. Every other listed kind is a composable body that takes a Composer and an
 * Integer change mask, emits one label, icon, card or boxed label through the Compose runtime, and
 * returns Unit. Any kind outside 0 to 28 falls to the default branch, which draws a back-arrow
 * icon.
 */
package app.ui.nodes;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;

import app.dispatch.ComposeNodeLinker;
import app.ui2.ItemRowHelper;

import kotlin.Unit;

import com.brivetia.ralsavo.R;

import common.IconsOutlined;
import common.TextUnits;

import coroutines.ContinuationInterceptor;

import font.FontWeight;

import foundation.BoxMeasurer;

import functions.Function2;

import glyphs.DefaultIcons;

import graphics.Colors;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;

import layout.MeasurePolicy;


import material.ColorScheme;
import material.Image;
import material.LocalColorScheme;
import material.LocalShapes;
import material.LocalTypography;
import material.MaterialComponents;
import material.Shapes;
import material.Text;
import material.Typography;

import menu.MenuIcons;

import node.ComposeNodeCompanion;
import node.ComposeNodeFactory;
import node.ComposeNodeSetter;
import node.ComposeUiNode;

import resources.StringResources;

import runtime.ComposeUpdater;
import runtime.Composer;

import text.TextStyle;

import theme.ThemeColors;

import ui.Alignment;
import ui.ComposedModifiers;
import ui.Modifier;
import ui.ModifierCompanion;

import vector.ImageVector;

public final class NodeComposer implements Function2 {

    /**
     * Branch selector read on every invoke. It is final, so one instance always performs the same
     * job.
     */
    public final int kind;

    // Always selects case 20; the argument is ignored.
    public NodeComposer(int ignored) {
        this.kind = 20;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Reads kind once and hoists the base Modifier companion and Unit. Composable branches use
        // the companion as the start of their modifier chains and return Unit.
        int kind = this.kind;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // Composable branches cast first to Composer and second to Integer, so other argument
        // types throw ClassCastException. Kind 0 instead expects a String and a ContextElement,
        // and kind 1 expects a CoroutineContext and a ContextElement.
        switch (kind) {
            case 0: {
                String accumulated = (String) first;
                ContextElement element = (ContextElement) second;
                // The first element is returned alone so no leading separator appears; later ones
                // follow a comma. With A, B, C the accumulator goes A, then A, B, then A, B, C.
                if (accumulated.length() == 0) {
                    return element.toString();
                }
                return accumulated + ", " + element;
            }
            case 1: {
                CoroutineContext accumulated = (CoroutineContext) first;
                ContextElement element = (ContextElement) second;
                CoroutineContext result = element;
                // Removes any element already stored under the incoming key, so the incoming
                // element replaces it instead of duplicating the key.
                CoroutineContext remaining = accumulated.minusKey(element.getKey());
                EmptyContext empty = EmptyContext.INSTANCE;
                if (remaining != empty) {
                    DefaultKey interceptorKey = DefaultKey.INSTANCE;
                    // The cast assumes whatever is stored under DefaultKey is a
                    // ContinuationInterceptor.
                    ContinuationInterceptor interceptor = (ContinuationInterceptor) remaining.get(interceptorKey);
                    if (interceptor == null) {
                        // With no interceptor, the incoming element simply becomes the newest
                        // node.
                        result = new CombinedContext(element, remaining);
                    } else {
                        // Takes the interceptor out of the remainder so it is not stored twice
                        // once it is re-added on top.
                        CoroutineContext rest = remaining.minusKey(interceptorKey);
                        if (rest == empty) {
                            // Only the interceptor remained, so the result is the incoming element
                            // with the interceptor placed after it.
                            result = new CombinedContext(interceptor, result);
                        } else {
                            result = new CombinedContext(interceptor, new CombinedContext(element, rest));
                        }
                    }
                }
                return result;
            }
            case 2:
                // Ignores both arguments and returns Unit.
                return unit;
            case 3: {
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                // Composes unless the low two bits of the change mask equal 2 and the composer
                // allows skipping; in that case skipToGroupEnd keeps what the group emitted
                // before. With mask 2 on a skipping composer nothing is drawn, while masks 0 or 1
                // always draw. This branch draws the nodes_add string at the title font weight.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    Text.text(StringResources.stringResource(R.string.nodes_add, composer), null, 0L, 0L, FontWeight.titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) first;
                // Same skip rule as case 3. Draws nodes_add_hint in onSurfaceVariant at half
                // alpha, the dimmed look also used by cases 5, 13 and 19.
                if ((((Integer) second).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Text.text(StringResources.stringResource(R.string.nodes_add_hint, composer), null, Colors.withAlpha(0.5f, ((ColorScheme) composer.consume(LocalColorScheme.local)).onSurfaceVariant), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) first;
                // Draws nodes_add_new_profile_name_hint with the same half-alpha onSurfaceVariant
                // tint; case 19 draws the same string the same way.
                if ((((Integer) second).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Text.text(StringResources.stringResource(R.string.nodes_add_new_profile_name_hint, composer), null, Colors.withAlpha(0.5f, ((ColorScheme) composer.consume(LocalColorScheme.local)).onSurfaceVariant), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    String hint = StringResources.stringResource(R.string.app_list_search_hint, composer);
                    // Like case 4 but with app_list_search_hint, and it also applies the
                    // bodyMedium style read from LocalTypography.
                    TextStyle bodyStyle = ((Typography) composer.consume(LocalTypography.local)).bodyMedium;
                    Text.text(hint, null, Colors.withAlpha(0.5f, ((ColorScheme) composer.consume(LocalColorScheme.local)).onSurfaceVariant), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Emits a full-width card padded by 16, shaped with the theme's large shape,
                    // whose body is ItemRowHelper.cardContent.
                    MaterialComponents.card(PaddingKt.padding(SizeKt.fillMaxWidth(modifier, 1.0f), 16), ((Shapes) composer.consume(LocalShapes.local)).large, null, null, null, ItemRowHelper.cardContent, composer, 196614, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Draws the MenuIcons.more icon at 20 by 20, described as More and tinted
                    // onSurfaceVariant.
                    ImageVector icon = MenuIcons.more();
                    long tint = ((ColorScheme) composer.consume(LocalColorScheme.local)).onSurfaceVariant;
                    Image.icon(icon, "More", SizeKt.size(modifier, 20), tint, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Emits a full-width box node directly. The box measure policy, compound key
                    // hash, current composition locals and materialized modifier are all read from
                    // composer state before the node is started.
                    Modifier fillModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
                    MeasurePolicy measurePolicy = BoxMeasurer.boxPolicy(Alignment.contentAlignment, false);
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap locals = composer.currentLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(fillModifier, composer);
                    ComposeUiNode.COMPANION.getClass();
                    ComposeNodeFactory factory = ComposeNodeCompanion.constructor;
                    // The node must be started before its properties are set. A new node is
                    // created only while inserting; otherwise the existing node is reused.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy and locals are applied to the node started just above.
                    ComposeUpdater.set(measurePolicy, ComposeNodeCompanion.setMeasurePolicy, composer);
                    ComposeUpdater.set(locals, ComposeNodeCompanion.setLocals, composer);
                    ComposeNodeSetter setKeyHash = ComposeNodeCompanion.setCompositeKeyHash;
                    // The key hash is written only on insert or when the remembered value differs,
                    // so an unchanged hash causes no update on recomposition.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposeNodeLinker.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeUpdater.set(materialized, ComposeNodeCompanion.setModifier, composer);
                    // The label is composed inside the box, so it must come before end(true),
                    // which closes the node. Here the label is common_edit.
                    Text.text(StringResources.stringResource(R.string.common_edit, composer), null, ((ColorScheme) composer.consume(LocalColorScheme.local)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Same box-and-label steps as case 9, labelled common_export.
                    Modifier fillModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
                    MeasurePolicy measurePolicy = BoxMeasurer.boxPolicy(Alignment.contentAlignment, false);
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap locals = composer.currentLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(fillModifier, composer);
                    ComposeUiNode.COMPANION.getClass();
                    ComposeNodeFactory factory = ComposeNodeCompanion.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(measurePolicy, ComposeNodeCompanion.setMeasurePolicy, composer);
                    ComposeUpdater.set(locals, ComposeNodeCompanion.setLocals, composer);
                    ComposeNodeSetter setKeyHash = ComposeNodeCompanion.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposeNodeLinker.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeUpdater.set(materialized, ComposeNodeCompanion.setModifier, composer);
                    Text.text(StringResources.stringResource(R.string.common_export, composer), null, ((ColorScheme) composer.consume(LocalColorScheme.local)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Same box-and-label steps as case 9, labelled common_latency.
                    Modifier fillModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
                    MeasurePolicy measurePolicy = BoxMeasurer.boxPolicy(Alignment.contentAlignment, false);
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap locals = composer.currentLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(fillModifier, composer);
                    ComposeUiNode.COMPANION.getClass();
                    ComposeNodeFactory factory = ComposeNodeCompanion.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(measurePolicy, ComposeNodeCompanion.setMeasurePolicy, composer);
                    ComposeUpdater.set(locals, ComposeNodeCompanion.setLocals, composer);
                    ComposeNodeSetter setKeyHash = ComposeNodeCompanion.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposeNodeLinker.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeUpdater.set(materialized, ComposeNodeCompanion.setModifier, composer);
                    Text.text(StringResources.stringResource(R.string.common_latency, composer), null, ((ColorScheme) composer.consume(LocalColorScheme.local)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Same box-and-label steps as case 9, labelled common_delete.
                    Modifier fillModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
                    MeasurePolicy measurePolicy = BoxMeasurer.boxPolicy(Alignment.contentAlignment, false);
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap locals = composer.currentLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(fillModifier, composer);
                    ComposeUiNode.COMPANION.getClass();
                    ComposeNodeFactory factory = ComposeNodeCompanion.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(measurePolicy, ComposeNodeCompanion.setMeasurePolicy, composer);
                    ComposeUpdater.set(locals, ComposeNodeCompanion.setLocals, composer);
                    ComposeNodeSetter setKeyHash = ComposeNodeCompanion.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposeNodeLinker.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeUpdater.set(materialized, ComposeNodeCompanion.setModifier, composer);
                    Text.text(StringResources.stringResource(R.string.common_delete, composer), null, ((ColorScheme) composer.consume(LocalColorScheme.local)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Half-alpha dimmed text with node_filter_keywords_hint, the same look as case
                    // 4.
                    Text.text(StringResources.stringResource(R.string.node_filter_keywords_hint, composer), null, Colors.withAlpha(0.5f, ((ColorScheme) composer.consume(LocalColorScheme.local)).onSurfaceVariant), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // MenuIcons.more icon described as More and tinted onSurfaceVariant, but with
                    // a null modifier instead of case 8's 20 by 20 size.
                    Image.icon(MenuIcons.more(), "More", null, ((ColorScheme) composer.consume(LocalColorScheme.local)).onSurfaceVariant, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Same box-and-label steps as case 9, labelled common_update.
                    Modifier fillModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
                    MeasurePolicy measurePolicy = BoxMeasurer.boxPolicy(Alignment.contentAlignment, false);
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap locals = composer.currentLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(fillModifier, composer);
                    ComposeUiNode.COMPANION.getClass();
                    ComposeNodeFactory factory = ComposeNodeCompanion.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(measurePolicy, ComposeNodeCompanion.setMeasurePolicy, composer);
                    ComposeUpdater.set(locals, ComposeNodeCompanion.setLocals, composer);
                    ComposeNodeSetter setKeyHash = ComposeNodeCompanion.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposeNodeLinker.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeUpdater.set(materialized, ComposeNodeCompanion.setModifier, composer);
                    Text.text(StringResources.stringResource(R.string.common_update, composer), null, ((ColorScheme) composer.consume(LocalColorScheme.local)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Same box-and-label steps as case 9, labelled common_edit, matching case 9
                    // exactly.
                    Modifier fillModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
                    MeasurePolicy measurePolicy = BoxMeasurer.boxPolicy(Alignment.contentAlignment, false);
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap locals = composer.currentLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(fillModifier, composer);
                    ComposeUiNode.COMPANION.getClass();
                    ComposeNodeFactory factory = ComposeNodeCompanion.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(measurePolicy, ComposeNodeCompanion.setMeasurePolicy, composer);
                    ComposeUpdater.set(locals, ComposeNodeCompanion.setLocals, composer);
                    ComposeNodeSetter setKeyHash = ComposeNodeCompanion.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposeNodeLinker.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeUpdater.set(materialized, ComposeNodeCompanion.setModifier, composer);
                    Text.text(StringResources.stringResource(R.string.common_edit, composer), null, ((ColorScheme) composer.consume(LocalColorScheme.local)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Same box-and-label steps as case 9, labelled common_delete, matching case
                    // 12.
                    Modifier fillModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
                    MeasurePolicy measurePolicy = BoxMeasurer.boxPolicy(Alignment.contentAlignment, false);
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap locals = composer.currentLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(fillModifier, composer);
                    ComposeUiNode.COMPANION.getClass();
                    ComposeNodeFactory factory = ComposeNodeCompanion.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(measurePolicy, ComposeNodeCompanion.setMeasurePolicy, composer);
                    ComposeUpdater.set(locals, ComposeNodeCompanion.setLocals, composer);
                    ComposeNodeSetter setKeyHash = ComposeNodeCompanion.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposeNodeLinker.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeUpdater.set(materialized, ComposeNodeCompanion.setModifier, composer);
                    Text.text(StringResources.stringResource(R.string.common_delete, composer), null, ((ColorScheme) composer.consume(LocalColorScheme.local)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Title-weight text with nodes_add_to_profile, styled like case 3.
                    Text.text(StringResources.stringResource(R.string.nodes_add_to_profile, composer), null, 0L, 0L, FontWeight.titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Same output as case 5: nodes_add_new_profile_name_hint at half-alpha
                    // onSurfaceVariant.
                    Text.text(StringResources.stringResource(R.string.nodes_add_new_profile_name_hint, composer), null, Colors.withAlpha(0.5f, ((ColorScheme) composer.consume(LocalColorScheme.local)).onSurfaceVariant), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                Composer composer = (Composer) first;
                // Runs no skip check and ignores the second argument. It passes
                // ItemRowHelper.renderRow a mask built by ComposeUpdater.changedFlags from 1.
                ItemRowHelper.renderRow(ComposeUpdater.changedFlags(1), composer);
                return unit;
            }
            case 21: {
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Delete icon at 20 by 20, tinted with the scheme's error colour and described
                    // by common_delete; case 27 is the same at 18.
                    ImageVector icon = DefaultIcons.delete();
                    String description = StringResources.stringResource(R.string.common_delete, composer);
                    long tint = ((ColorScheme) composer.consume(LocalColorScheme.local)).error;
                    Image.icon(icon, description, SizeKt.size(modifier, 20), tint, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Draws common_search in ThemeColors.accent at 13 sp; case 25 is identical at
                    // 14 sp.
                    Text.text(StringResources.stringResource(R.string.common_search, composer), null, ThemeColors.accent, TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Outlined search icon at 18 by 18 in the accent colour, with no content
                    // description; case 26 is the same at 20.
                    ImageVector icon = IconsOutlined.search();
                    long tint = ThemeColors.accent;
                    Image.icon(icon, null, SizeKt.size(modifier, 18), tint, composer, 3504, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer) first;
                // Performs only the skip check and emits nothing either way.
                if ((((Integer) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Same as case 22 but at 14 sp.
                    Text.text(StringResources.stringResource(R.string.common_search, composer), null, ThemeColors.accent, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    ImageVector icon = IconsOutlined.search();
                    long tint = ThemeColors.accent;
                    // Same as case 23 but sized 20 by 20.
                    Image.icon(icon, null, SizeKt.size(modifier, 20), tint, composer, 3504, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    ImageVector icon = DefaultIcons.delete();
                    String description = StringResources.stringResource(R.string.common_delete, composer);
                    long tint = ((ColorScheme) composer.consume(LocalColorScheme.local)).error;
                    // Same as case 21 but sized 18 by 18.
                    Image.icon(icon, description, SizeKt.size(modifier, 18), tint, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Draws app_rules_title tinted onBackground.
                    Text.text(StringResources.stringResource(R.string.app_rules_title, composer), null, ((ColorScheme) composer.consume(LocalColorScheme.local)).onBackground, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Any kind not listed, including 29 and negative values, draws the back-arrow
                    // icon described by common_back and tinted onBackground.
                    Image.icon(DefaultIcons.arrowBack(), StringResources.stringResource(R.string.common_back, composer), null, ((ColorScheme) composer.consume(LocalColorScheme.local)).onBackground, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * The byte is never read. It only gives this constructor a signature distinct from the
     * one-argument constructor, which forces kind 20. CombinedContext passes 0 for joining text
     * and 1 for merging.
     */
    public NodeComposer(int kind, byte unused) {
        this.kind = kind;
    }
}
