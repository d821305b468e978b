/*
 * Bundles many small two-argument callbacks into one class, with kind choosing which body invoke
 * runs. Kinds 0 to 14 are composable bodies that draw a single icon or text label. Kinds 23, 26
 * and 27 forward the Composer to other composables, and 15 to 21 pass both arguments on to merge,
 * select and coroutine-context helpers. The rest build small lists, classify a pair of counts,
 * apply a block or create a Duration. Every branch casts its arguments without checks, so a
 * mismatched type throws ClassCastException.
 */
package unnamed;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.repository.ConfigRepositoryStatics1Kt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap;

public final class ActionButtonsLambda implements Function2 {
    // Selects which lambda body invoke runs
    public final int kind;

    /**
     * This constructor stores the kind directly.
     */
    public ActionButtonsLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Each composable branch gates its work the same way. Bit 0 of the second argument
                // becomes the first flag, and the second flag is false only when the low two bits
                // equal 2. For 2 that gives 0 and false, for 3 it gives 1 and true, and for 0 it
                // gives 0 and true. When shouldExecute refuses, skipToGroupEnd is called instead
                // of drawing.
                if (composer.shouldExecute((intValue & 1) != 0 ? 1 : 0, (intValue & 3) != 2)) {
                    // Draws the search icon tinted with the theme's primary color, read from the
                    // Composer through AppThemeLocal.
                    ComposeIcon.show(AppIcons.search(), "Search", null, ((AppTheme) composer.consume(AppThemeLocal.current)).primary, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 1) != 0 ? 1 : 0, (intValue2 & 3) != 2)) {
                    // Unlike the other icon branches this one passes 0L as the color with
                    // different trailing values, so no theme lookup happens here.
                    ComposeIcon.show(AddIcons.add(), "Add Profile", null, 0L, composer2, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 1) != 0 ? 1 : 0, (intValue3 & 3) != 2)) {
                    int i2 = R.string.common_refresh;
                    // The description comes from a string resource resolved through the Composer
                    // rather than a literal.
                    ComposeIcon.show(MoreIcons.refresh(), NodeTraversal.stringResource(i2, composer3), null, ((AppTheme) composer3.consume(AppThemeLocal.current)).primary, composer3, 0, 4);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute((intValue4 & 1) != 0 ? 1 : 0, (intValue4 & 3) != 2)) {
                    // Draws the search label as text in the theme's secondary color.
                    TextUtils.text(NodeTraversal.stringResource(R.string.common_search, composer4), null, ((AppTheme) composer4.consume(AppThemeLocal.current)).secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262138);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.shouldExecute((intValue5 & 1) != 0 ? 1 : 0, (intValue5 & 3) != 2)) {
                    ComposeIcon.show(AppIcons.search(), NodeTraversal.stringResource(R.string.common_search, composer5), null, ((AppTheme) composer5.consume(AppThemeLocal.current)).secondary, composer5, 0, 4);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer6.shouldExecute((intValue6 & 1) != 0 ? 1 : 0, (intValue6 & 3) != 2)) {
                    int i3 = R.string.common_outbound;
                    // Passes 0L for the color, so this label reads nothing from the theme.
                    TextUtils.text(NodeTraversal.stringResource(i3, composer6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composer7.shouldExecute((intValue7 & 1) != 0 ? 1 : 0, (intValue7 & 3) != 2)) {
                    // More-actions icon in the theme's secondary color.
                    ComposeIcon.show(MoreIcons.more(), "More actions", null, ((AppTheme) composer7.consume(AppThemeLocal.current)).secondary, composer7, 48, 4);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                // Kind 7 draws nothing; it only skips the group when shouldExecute refuses.
                if (!composer8.shouldExecute((intValue8 & 1) != 0 ? 1 : 0, (intValue8 & 3) != 2)) {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (composer9.shouldExecute((intValue9 & 1) != 0 ? 1 : 0, (intValue9 & 3) != 2)) {
                    String label = NodeTraversal.stringResource(R.string.rulesets_add_default, composer9);
                    TransitionState transition = TransitionState.DEFAULT;
                    // Tertiary color, with TransitionState.DEFAULT passed in the fifth position
                    // and flag values that differ from the plain text branches.
                    TextUtils.text(label, null, ((AppTheme) composer9.consume(AppThemeLocal.current)).tertiary, 0L, transition, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 1572864, 0, 262074);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if (composer10.shouldExecute((intValue10 & 1) != 0 ? 1 : 0, (intValue10 & 3) != 2)) {
                    int i5 = R.string.rulesets_select_inbound;
                    TextUtils.text(NodeTraversal.stringResource(i5, composer10), null, ((AppTheme) composer10.consume(AppThemeLocal.current)).tertiary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262138);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if (composer11.shouldExecute((intValue11 & 1) != 0 ? 1 : 0, (intValue11 & 3) != 2)) {
                    // Build the icon once and cache it
                    IconVector iconVector = ComposeHelpers.iconCacheD;
                    // The cache is a static field in ComposeHelpers, so the path is built on the
                    // first draw only, and every later call, from any instance, reuses the same
                    // vector.
                    if (iconVector == null) {
                        IconBuilder iconBuilder = new IconBuilder("Rounded.CloudDownload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        List list = PathNodes.NODES;
                        SolidBrush solidBrush = new SolidBrush(Color2.DEFAULT_FILL);
                        // Path commands are recorded in order into path.nodes; the first close
                        // ends one subpath, and moveTo starts the second, which is closed
                        // separately.
                        PathBuilder path = StringUtils.startPath(19.35f, 10.04f);
                        path.curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f);
                        path.curveTo(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f);
                        path.curveTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f);
                        path.curveToRelative(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
                        path.horizontalLineToRelative(13.0f);
                        path.curveToRelative(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
                        path.curveToRelative(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f);
                        path.close();
                        path.moveTo(17.0f, 13.0f);
                        path.lineToRelative(-4.65f, 4.65f);
                        path.curveToRelative(-0.2f, 0.2f, -0.51f, 0.2f, -0.71f, 0.0f);
                        path.lineTo(7.0f, 13.0f);
                        path.horizontalLineToRelative(3.0f);
                        path.verticalLineTo(9.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.verticalLineToRelative(4.0f);
                        path.horizontalLineToRelative(3.0f);
                        path.close();
                        // The finished node list is added with the solid brush before build
                        // produces the vector that gets stored in the cache.
                        IconBuilder.addPath(iconBuilder, path.nodes, solidBrush);
                        iconVector = iconBuilder.build();
                        ComposeHelpers.iconCacheD = iconVector;
                    }
                    // Shown in the primary color with a fixed "Download" description.
                    ComposeIcon.show(iconVector, "Download", null, ((AppTheme) composer11.consume(AppThemeLocal.current)).primary, composer11, 48, 4);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if (composer12.shouldExecute((intValue12 & 1) != 0 ? 1 : 0, (intValue12 & 3) != 2)) {
                    // Same add icon as kind 1, but tinted with the theme's primary color.
                    ComposeIcon.show(AddIcons.add(), "Add", null, ((AppTheme) composer12.consume(AppThemeLocal.current)).primary, composer12, 48, 4);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if (composer13.shouldExecute((intValue13 & 1) != 0 ? 1 : 0, (intValue13 & 3) != 2)) {
                    int i6 = R.string.nodes_add_to_profile;
                    TextUtils.text(NodeTraversal.stringResource(i6, composer13), null, 0L, 0L, TransitionState.DEFAULT, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 1572864, 0, 262078);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if (composer14.shouldExecute((intValue14 & 1) != 0 ? 1 : 0, (intValue14 & 3) != 2)) {
                    // The hint text uses the theme's secondary color at half alpha through
                    // Color2.withAlpha.
                    TextUtils.text(NodeTraversal.stringResource(R.string.nodes_add_new_profile_name_hint, composer14), null, Color2.withAlpha(0.5f, ((AppTheme) composer14.consume(AppThemeLocal.current)).secondary), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262138);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if (composer15.shouldExecute((intValue15 & 1) != 0 ? 1 : 0, (intValue15 & 3) != 2)) {
                    int i7 = R.string.traffic_stats_clear_title;
                    // The clear icon takes its description from the traffic-stats clear title
                    // resource and uses the primary color.
                    ComposeIcon.show(ClearIcons.clear(), NodeTraversal.stringResource(i7, composer15), null, ((AppTheme) composer15.consume(AppThemeLocal.current)).primary, composer15, 0, 4);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                // Kinds 15 and 16 pass both raw arguments straight to ConcurrentWeakMap helpers
                // and return whatever they return.
                return ConcurrentWeakMap.b(obj, obj2);
            case 16:
                return ConcurrentWeakMap.a(obj, obj2);
            case 17:
                // Both arguments must be Strings; the helper's result is returned unchanged.
                return ConfigRepositoryStatics1Kt.mergeValues((String) obj, (String) obj2);
            case 18:
                return ConfigRepositoryStatics1Kt.selectValue((String) obj, (String) obj2);
            case 19:
                // Kinds 19 to 21 cast their pair to a context or flag plus a
                // CoroutineContext.Element and return the helper's result.
                return CoroutineContext.DefaultImpls.a((CoroutineContext) obj, (CoroutineContext.Element) obj2);
            case 20:
                return CoroutineContextKt.b((Boolean) obj, (CoroutineContext.Element) obj2);
            case 21:
                return CoroutineContextKt.a((CoroutineContext) obj, (CoroutineContext.Element) obj2);
            case 22:
                ListScope scope = (ListScope) obj;
                // The three fields of the triple are copied in order, first, second, third, into a
                // fixed-size list.
                Float[] values = new Float[3];
                FloatTriple triple = (FloatTriple) obj2;
                values[0] = triple.first;
                values[1] = triple.second;
                values[2] = triple.third;
                return CollectionsKt.listOf(values);
            case 23:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kinds 23, 26 and 27 only unbox the integer argument and call a fixed composable
                // with the Composer.
                CompositionKeys.setup(ComposeHelpers2.bitSpread(1), composer16);
                return Unit.INSTANCE;
            case 24:
                Integer observed = (Integer) obj;
                Integer baseline = (Integer) obj2;
                // A null in either count gives "proc_unavailable". Otherwise the result is
                // "native_preconnect_gap" only when observed exceeds baseline by at least 64 and
                // also reaches twice the baseline, with that threshold never below 128. Example:
                // 200 against 100 gives a gap, since 100 is at least 64 and 200 reaches 200, while
                // 150 against 100 gives "attributed". 200 against 40 gives a gap because the floor
                // of 128 replaces 80.
                if (observed == null || baseline == null || observed.intValue() - baseline.intValue() < 64 || observed.intValue() < RangesKt.coerceAtLeast(baseline.intValue() * 2, 128)) {
                    return (observed == null || baseline == null) ? "proc_unavailable" : "attributed";
                }
                return "native_preconnect_gap";
            case 25:
                ParentTypeImpl target = (ParentTypeImpl) obj;
                Function1 block = (Function1) obj2;
                // Runs the block on the target for its side effects and always returns Unit.
                block.invoke(target);
                return Unit.INSTANCE;
            case 26:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeLambdas.apply(ComposeHelpers2.bitSpread(1), composer17);
                return Unit.INSTANCE;
            case 27:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                ChartFactory.create(ComposeHelpers2.bitSpread(1), composer18);
                return Unit.INSTANCE;
            case 28:
                ContextHolder holder = (ContextHolder) obj;
                ((Integer) obj2).intValue();
                // Both arguments are cast or unboxed, but the result is always a Duration built
                // from toNanos(1).
                long nanos = ButtonHelper.toNanos(1);
                return new Duration(nanos);
            default:
                ListScope scope2 = (ListScope) obj;
                // Any kind from 29 up lands here, packing the condition's min and max into a
                // two-element list.
                Integer[] numArr = new Integer[2];
                Condition condition = (Condition) obj2;
                numArr[0] = condition.getMin();
                numArr[1] = condition.getMax();
                return CollectionsKt.listOf(numArr);
        }
    }

    public ActionButtonsLambda(int i, int kind) {
        this.kind = kind;
    }
}
