/*
 * Holds many small UI bodies in one Function2, and the index given at construction picks which
 * body invoke runs. Case 0 combines a String with a CoroutineContext.Element through
 * CombinedContext.b and returns that result. Every other case takes a Composer and an Integer mask
 * and asks the composer whether to execute. If it should, the case renders a text, an icon, a
 * divider or a layout node; if not, it skips the group. Cases 20, 21 and 25 build vector icons on
 * first use and keep them in static fields, so later calls share one instance. Every Composer case
 * returns Unit.INSTANCE.
 */
package unnamed;

import java.util.List;

import com.brivetia.ralsavo.R;

import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Each instance stands for one body, chosen only by index, so a caller creates one object per body
 * and does not need a separate class for each.
 */
public final class ComposeSlotLambda2 implements Function2 {
    /**
     * Read only by invoke. The values 0 through 28 each select their own case, and any other
     * value, including a negative one, falls through to the default case.
     */
    public final int index;

    public ComposeSlotLambda2(int i) {
        this.index = i;
    }

    /**
     * The argument types depend on index. Case 0 expects a String and a CoroutineContext.Element,
     * and every other case expects a Composer and a boxed Integer. A wrong type throws
     * ClassCastException, and a null second argument in a Composer case throws
     * NullPointerException when it is unboxed.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // These locals are shared by all Composer cases. Each case assigns both before using them,
        // so nothing carries over from one call to the next.
        Composer c;
        int i;
        switch (this.index) {
            case 0: {
                // This is the only case that renders nothing: it passes both arguments to
                // CombinedContext.b and returns that value directly instead of Unit.
                return CombinedContext.b((String) arg0, (CoroutineContext.Element) arg1);
            }
            case 1: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                // The composer receives bit 0 of the mask and whether the low two bits differ from
                // 2. A mask of 2 gives (0, false), 3 gives (1, true) and 0 gives (0, true). The
                // same check guards every Composer case below.
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    // The string is resolved through the composer, and the same composer is passed
                    // last, so the text is emitted into the current group.
                    ComposeText.render(NodeTraversal.resourceString(R.string.common_system, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, c, 0, 24576, 245758);
                    break;
                } else {
                    // On this branch nothing is drawn. skipToGroupEnd moves the composer past the
                    // group's contents instead of emitting them again.
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 2: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    // This is the same call as case 1; only the string resource changes, to
                    // common_background.
                    ComposeText.render(NodeTraversal.resourceString(R.string.common_background, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, c, 0, 24576, 245758);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 3: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    // This is the same text call again, with the app_list_quick_select string.
                    ComposeText.render(NodeTraversal.resourceString(R.string.app_list_quick_select, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, c, 0, 24576, 245758);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 4: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    // The delete icon is sized 18 and coloured with the danger colour of the
                    // AppTheme read from AppThemeLocal through consume.
                    ComposeIcon.render(ClearIcons.delete(), NodeTraversal.resourceString(R.string.common_delete, c), Foundation.size(BaseModifier.instance, 18.0f), ((AppTheme) c.consume(AppThemeLocal.local)).danger, c, 384, 0);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 5: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    // The label is resolved first and then drawn in the theme's accent colour at
                    // medium weight.
                    String text = NodeTraversal.resourceString(R.string.common_ok, c);
                    // The text style is the buttonStyle of the SnackbarSettings read from
                    // SnackbarLocal, unlike the plain labels of cases 1 to 3.
                    DimensSpec d = ((SnackbarSettings) c.consume(SnackbarLocal.local)).buttonStyle;
                    TextWeight textWeight = TextWeight.medium;
                    ComposeText.render(text, null, ((AppTheme) c.consume(AppThemeLocal.local)).accent, 0L, textWeight, null, 0L, null, 0L, 0, false, 0, 0, d, c, 1572864, 0, 131002);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 6: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    // This shows the same common_system text as case 1, but styled with the
                    // snackbar's labelStyle instead of no style.
                    ComposeText.render(NodeTraversal.resourceString(R.string.common_system, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, ((SnackbarSettings) c.consume(SnackbarLocal.local)).labelStyle, c, 0, 24576, 114686);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 7: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    // The add icon takes the accent colour and no size modifier, so its size is
                    // left to ComposeIcon.render. Cases 14 and 17 repeat this exact call.
                    ComposeIcon.render(AddIcons.add(), NodeTraversal.resourceString(R.string.common_add, c), null, ((AppTheme) c.consume(AppThemeLocal.local)).accent, c, 0, 4);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 8: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                // Cases 8 and 9 emit nothing on the executing path; only the skipping path does
                // any work.
                if (!c.shouldExecute(1 & i, (i & 3) != 2)) {
                    c.skipToGroupEnd();
                    break;
                }
                break;
            }
            case 9: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (!c.shouldExecute(1 & i, (i & 3) != 2)) {
                    c.skipToGroupEnd();
                    break;
                }
                break;
            }
            case 10: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    // The close icon is sized 14 and given 0L as its colour, with the
                    // close_connection string as its description.
                    ComposeIcon.render(DashboardUtils.getCloseIcon(), NodeTraversal.resourceString(R.string.connection_info_close_connection, c), Foundation.size(BaseModifier.instance, 14.0f), 0L, c, 384, 8);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 11: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    // This plain label uses the connection_info_close_all string and passes no
                    // style or colour.
                    ComposeText.render(NodeTraversal.resourceString(R.string.connection_info_close_all, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 12: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    // LiquidGlassHost runs with the same composer before the text, so whatever it
                    // emits comes before the confirmation label in this group.
                    LiquidGlassStyles.LiquidGlassHost(0, c);
                    ComposeText.render(NodeTraversal.resourceString(R.string.connection_info_close_all_confirm, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 13: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    // The clear icon is sized 16 and tinted by LiquidGlassStyles.glassTint for
                    // defaultTint rather than by a theme colour. Case 18 is identical.
                    ComposeIcon.render(DashboardUtils.getCloseIcon(), NodeTraversal.resourceString(R.string.common_clear, c), Foundation.size(BaseModifier.instance, 16.0f), LiquidGlassStyles.glassTint(TintKeys.defaultTint, c), c, 384, 0);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 14: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    ComposeIcon.render(AddIcons.add(), NodeTraversal.resourceString(R.string.common_add, c), null, ((AppTheme) c.consume(AppThemeLocal.local)).accent, c, 0, 4);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 15: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    // Case 15 shows the mascot setting title and case 16 its subtitle, both as
                    // plain labels.
                    ComposeText.render(NodeTraversal.resourceString(R.string.settings_dashboard_mascot, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 16: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    ComposeText.render(NodeTraversal.resourceString(R.string.settings_dashboard_mascot_subtitle, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 17: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    ComposeIcon.render(AddIcons.add(), NodeTraversal.resourceString(R.string.common_add, c), null, ((AppTheme) c.consume(AppThemeLocal.local)).accent, c, 0, 4);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 18: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    ComposeIcon.render(DashboardUtils.getCloseIcon(), NodeTraversal.resourceString(R.string.common_clear, c), Foundation.size(BaseModifier.instance, 16.0f), LiquidGlassStyles.glassTint(TintKeys.defaultTint, c), c, 384, 0);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 19: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    LiquidGlassStyles.LiquidGlassHost(0, c);
                    // This draws a full-width element padded by 16, using the card shape read from
                    // ThemeShapesLocal and centre alignment. LiquidGlassHost runs first, as in
                    // case 12.
                    DividerKt.draw(PaintFactory.padding(Foundation.fill(BaseModifier.instance, 1.0f), 16.0f), ((ThemeShapes) c.consume(ThemeShapesLocal.local)).card, false, true, 0L, AlignmentValues.center, c, 199686, 20);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 20: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    // Build the icon once and cache it for later compositions.
                    IconVector iconVector = Globals.arrowBackIcon;
                    // Globals.arrowBackIcon is static shared state. Only the first call finds it
                    // null and builds the path; every later call for index 20 reuses the stored
                    // instance.
                    if (iconVector == null) {
                        // The icon is named AutoMirrored.Rounded.ArrowBack and all four size
                        // arguments are 24. The true flag is the only argument that differs from
                        // the share and clear icons below.
                        IconBuilder iconBuilder = new IconBuilder("AutoMirrored.Rounded.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        List list = TintBlender.defaultNodes;
                        SolidBrush solidBrush = new SolidBrush(BaseColors.iconFill);
                        // The path traces a left-pointing arrow. It starts at (19, 11), runs left
                        // to x 7.83, angles up into the head and down its other side, then returns
                        // through (7.83, 13) to (19, 13) and closes with a rounded end.
                        PathBuilder pathBuilder = new PathBuilder(2);
                        pathBuilder.moveTo(19.0f, 11.0f);
                        pathBuilder.horizontalLineTo(7.83f);
                        pathBuilder.lineToRelative(4.88f, -4.88f);
                        pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.42f);
                        pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        pathBuilder.lineToRelative(-6.59f, 6.59f);
                        pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                        pathBuilder.lineToRelative(6.59f, 6.59f);
                        pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                        pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        pathBuilder.lineTo(7.83f, 13.0f);
                        pathBuilder.horizontalLineTo(19.0f);
                        pathBuilder.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        pathBuilder.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                        pathBuilder.close();
                        // close() has already sealed the shape, so the complete node list is added
                        // with the fill brush. build() then produces the IconVector that is
                        // stored.
                        IconBuilder.addPath(iconBuilder, pathBuilder.nodes, solidBrush);
                        iconVector = iconBuilder.build();
                        // Storing the icon here is what makes the null check above skip the path
                        // work on later calls.
                        Globals.arrowBackIcon = iconVector;
                    }
                    // The cached arrow is drawn with the common_back description in the accent
                    // colour.
                    ComposeIcon.render(iconVector, NodeTraversal.resourceString(R.string.common_back, c), null, ((AppTheme) c.consume(AppThemeLocal.local)).accent, c, 0, 4);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 21: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    // This uses the same lazy cache as case 20, held in SnapshotNode.shareIcon,
                    // with the first point set by StringUtils.startPath instead of a new
                    // PathBuilder.
                    IconVector iconVector2 = SnapshotNode.shareIcon;
                    if (iconVector2 == null) {
                        IconBuilder iconBuilder2 = new IconBuilder("Rounded.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        List list2 = TintBlender.defaultNodes;
                        SolidBrush solidBrush2 = new SolidBrush(BaseColors.iconFill);
                        // The outline joins three rounded ends, centred near (18, 5), (6, 12) and
                        // (18, 19), with two slanted strokes between them.
                        PathBuilder pathBuilder2 = StringUtils.startPath(18.0f, 16.08f);
                        pathBuilder2.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                        pathBuilder2.lineTo(8.91f, 12.7f);
                        pathBuilder2.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                        pathBuilder2.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f);
                        pathBuilder2.lineToRelative(7.05f, -4.11f);
                        pathBuilder2.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                        pathBuilder2.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                        pathBuilder2.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
                        pathBuilder2.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f);
                        pathBuilder2.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                        pathBuilder2.lineTo(8.04f, 9.81f);
                        pathBuilder2.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
                        pathBuilder2.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        pathBuilder2.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                        pathBuilder2.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                        pathBuilder2.lineToRelative(7.12f, 4.16f);
                        pathBuilder2.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                        pathBuilder2.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                        pathBuilder2.reflectiveCurveToRelative(2.92f, -1.31f, 2.92f, -2.92f);
                        pathBuilder2.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f);
                        pathBuilder2.close();
                        IconBuilder.addPath(iconBuilder2, pathBuilder2.nodes, solidBrush2);
                        iconVector2 = iconBuilder2.build();
                        SnapshotNode.shareIcon = iconVector2;
                    }
                    // The share icon is labelled with the logs_export string in the accent colour.
                    ComposeIcon.render(iconVector2, NodeTraversal.resourceString(R.string.logs_export, c), null, ((AppTheme) c.consume(AppThemeLocal.local)).accent, c, 0, 4);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 22: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    // The delete icon here uses the accent colour and no size, unlike case 4,
                    // which uses the danger colour and size 18.
                    ComposeIcon.render(ClearIcons.delete(), NodeTraversal.resourceString(R.string.logs_clear, c), null, ((AppTheme) c.consume(AppThemeLocal.local)).accent, c, 0, 4);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 23: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    ComposeText.render(NodeTraversal.resourceString(R.string.logs_search_hint, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 24: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    // This leading icon has no description, no modifier and colour 0L.
                    ComposeIcon.render(AppIcons.leadingIcon(), null, null, 0L, c, 48, 12);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 25: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    // This uses the same lazy cache again, in ComposeHelpers.clearIcon. The path
                    // draws two crossed strokes with rounded ends that meet at (12, 12).
                    IconVector iconVector3 = ComposeHelpers.clearIcon;
                    if (iconVector3 == null) {
                        IconBuilder iconBuilder3 = new IconBuilder("Rounded.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        List list3 = TintBlender.defaultNodes;
                        SolidBrush solidBrush3 = new SolidBrush(BaseColors.iconFill);
                        PathBuilder pathBuilder3 = StringUtils.startPath(18.3f, 5.71f);
                        pathBuilder3.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        pathBuilder3.lineTo(12.0f, 10.59f);
                        pathBuilder3.lineTo(7.11f, 5.7f);
                        pathBuilder3.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        pathBuilder3.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                        pathBuilder3.lineTo(10.59f, 12.0f);
                        pathBuilder3.lineTo(5.7f, 16.89f);
                        pathBuilder3.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                        pathBuilder3.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                        pathBuilder3.lineTo(12.0f, 13.41f);
                        pathBuilder3.lineToRelative(4.89f, 4.89f);
                        pathBuilder3.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                        pathBuilder3.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        pathBuilder3.lineTo(13.41f, 12.0f);
                        pathBuilder3.lineToRelative(4.89f, -4.89f);
                        pathBuilder3.curveToRelative(0.38f, -0.38f, 0.38f, -1.02f, 0.0f, -1.4f);
                        pathBuilder3.close();
                        IconBuilder.addPath(iconBuilder3, pathBuilder3.nodes, solidBrush3);
                        iconVector3 = iconBuilder3.build();
                        ComposeHelpers.clearIcon = iconVector3;
                    }
                    // The cached clear icon is drawn with the same argument shape as case 24, with
                    // no description or colour.
                    ComposeIcon.render(iconVector3, null, null, 0L, c, 48, 12);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 26: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    // The body is delegated entirely to PlaceholderContent.render, with the same
                    // composer.
                    PlaceholderContent.render(0, c);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 27: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    ComposeText.render(NodeTraversal.resourceString(R.string.nodes_add_new_profile_name_hint, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            case 28: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    // The more icon uses the fixed literal "More" as its description instead of a
                    // string resource. It is sized 20 in the theme's muted colour.
                    ComposeIcon.render(MoreIcons.more(), "More", Foundation.size(BaseModifier.instance, 20.0f), ((AppTheme) c.consume(AppThemeLocal.local)).muted, c, 432, 0);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
            // Index 29 and any value outside 0 to 28 land here. This case emits its own layout
            // node and places a muted common_edit label inside it.
            default: {
                c = (Composer) arg0;
                i = ((Integer) arg1).intValue();
                if (c.shouldExecute(1 & i, (i & 3) != 2)) {
                    // The node fills the full width and uses a policy built from
                    // ColumnMeasurePolicy.start, with false as the second argument.
                    Modifier fillModifier = Foundation.fill(BaseModifier.instance, 1.0f);
                    LayoutPolicy policy = LayoutPolicies.forAlignment(ColumnMeasurePolicy.start, false);
                    // The hash is read before startReusableNode, so it reflects the composer's
                    // position at this call; it is set on the node below.
                    int hashCode = Long.hashCode(c.compoundKeyHash);
                    ComposeScopeContext locals = c.currentLocals();
                    Modifier groupedModifier = DashboardUtils.applyModifierWithGroup(c, fillModifier);
                    ComposeNodeCompanion.instance.getClass();
                    CompositionLocalDefault factory = Composables.nodeFactory;
                    // Emit a layout node: create it when inserting, otherwise reuse the existing one.
                    c.startReusableNode();
                    // When inserting, a new node is made from nodeFactory; otherwise the existing
                    // node at this position is reused, so the setters below update it instead of
                    // replacing it.
                    if (c.inserting) {
                        c.createNode(factory);
                    } else {
                        c.useNode();
                    }
                    // These setters target the current node, so they must run after createNode or
                    // useNode and before the child text.
                    ComposeNodeSetter.set(c, policy, Composables.setPolicy);
                    ComposeNodeSetter.set(c, locals, Composables.setLocals);
                    ComposeNodeSetter.set(c, hashCode, Composables.setKeyHash);
                    ComposeNodeSetter.update(c, Composables.updateKeyHash);
                    ComposeNodeSetter.set(c, groupedModifier, Composables.setModifier);
                    // The label is rendered while the node is still open, so it becomes the node's
                    // child.
                    ComposeText.render(NodeTraversal.resourceString(R.string.common_edit, c), null, ((AppTheme) c.consume(AppThemeLocal.local)).muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262138);
                    // This closes the node opened by startReusableNode; without it the composer's
                    // node nesting would stay open.
                    c.end(true);
                    break;
                } else {
                    c.skipToGroupEnd();
                    break;
                }
            }
        }
        // Every Composer case ends here with Unit; only case 0 returns a different value.
        return Unit.INSTANCE;
    }
}
