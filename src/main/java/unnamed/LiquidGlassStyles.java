/*
 * Provides Compose helpers that restyle modifiers and colors when LocalGlassStyle holds
 * AppThemeStyle.LIQUID_GLASS, and otherwise return their input. Each composer-taking helper first
 * calls isLiquidGlassStyle. It then opens a replace group for the chosen branch and ends it before
 * returning, so every path leaves the composer's groups balanced. Drawing functions are built from
 * theme colors read through ThemeLocals.LocalColors. They are kept in remembered slots and rebuilt
 * only when their keyed inputs change. glassOverlay calls glassSurface, which stacks a shadow
 * draw, a backdrop or flat fill, and glassHighlight's clipped gradient onto the caller's modifier.
 */
package unnamed;

import android.view.View;

import com.brivetia.ralsavo.model.AppThemeStyle;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Liquid Glass composition locals and Modifier helpers.
 * Each helper leaves its input unchanged unless the Liquid Glass style is active.
 */
public abstract class LiquidGlassStyles {

    /**
     * isLiquidGlassStyle compares this local by identity with AppThemeStyle.LIQUID_GLASS. Any
     * other value makes every composer-taking helper hand back its input.
     */
    public static final ClassificationConfig LocalGlassStyle = new ClassificationConfig(new DefaultProvider(8));

    /**
     * Only glassSurface reads this local. When it yields null, the surface falls back to a flat
     * background fill in the shape instead of a backdrop modifier.
     */
    public static final ClassificationConfig LocalGlassBackdrop = new ClassificationConfig(new DefaultProvider(9));

    public static final void LiquidGlassHost(int changed, Composer composer) {
        composer.startRestartGroup(427681521);
        // When shouldExecute reports no reason to run, skipToGroupEnd keeps the groups recorded on
        // the previous pass instead of rebuilding them.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            if (isLiquidGlassStyle(composer)) {
                composer.startReplaceGroup(-2107696472);
                View view = (View) composer.consume(ViewLocal.LocalView);
                boolean viewChanged = composer.changedInstance(view);
                Object value = composer.rememberedValue();
                // The ViewEffectFunction is rebuilt when a different View instance arrives, or
                // when the slot still holds the sentinel that marks a slot being filled for the
                // first time.
                if (viewChanged || value == SentinelHolder.defaultDispatcher) {
                    value = new ViewEffectFunction(view, null, 1);
                    composer.updateRememberedValue(value);
                }
                PlaceholderEffect.launch(composer, view, (Function2) value);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2107165039);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ClosableEvent scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.onUpdate = new ScopeUpdate(changed, 2);
    }

    public static final boolean isLiquidGlassStyle(Composer composer) {
        return composer.consume(LocalGlassStyle) == AppThemeStyle.LIQUID_GLASS;
    }

    public static final ChainedModifier liquidGlassBackground(Composer composer, ChainedModifier modifier) {
        // getClass throws NullPointerException on a null modifier before any group is opened, so a
        // bad argument never leaves a group unended.
        modifier.getClass();
        composer.startReplaceGroup(-1393488740);
        if (!isLiquidGlassStyle(composer)) {
            composer.end(false);
            return modifier;
        }
        ClassificationConfig colorsLocal = ThemeLocals.LocalColors;
        long surface = ((AppTheme) composer.consume(colorsLocal)).surface;
        long onSurface = ((AppTheme) composer.consume(colorsLocal)).onSurface;
        // The non-short-circuit | makes both changedLong calls run on every pass, so the composer
        // sees the same sequence of checks each time. With ||, the surface check would be skipped
        // whenever onSurface changed.
        boolean invalid = composer.changedLong(onSurface) | composer.changedLong(surface);
        Object value = composer.rememberedValue();
        if (invalid || value == SentinelHolder.defaultDispatcher) {
            value = new GlassTintFunction(onSurface, surface);
            composer.updateRememberedValue(value);
        }
        ChainedModifier result = Globals.drawWith(modifier, (Function1) value);
        composer.end(false);
        return result;
    }

    /**
     * Yields Color.Transparent under the glass style and the theme's onSurface otherwise. The
     * glass branch still records an empty group, so both branches record one.
     */
    public static final long glassContentColor(Composer composer) {
        long color;
        if (isLiquidGlassStyle(composer)) {
            composer.startReplaceGroup(-678486426);
            composer.end(false);
            color = Color.Transparent;
        } else {
            composer.startReplaceGroup(-678447242);
            color = ((AppTheme) composer.consume(ThemeLocals.LocalColors)).onSurface;
            composer.end(false);
        }
        return color;
    }

    /**
     * Attaches a GlassClipFunction for the shape and blur radius. Bit 1 of defaults swaps in
     * 28-unit corners and bit 2 sets the blur to 24. So defaults 3 discards both passed values,
     * and defaults 0 keeps both.
     */
    public static final ChainedModifier glassClip(ChainedModifier modifier, Shape shape, float blurRadius, int defaults) {
        modifier.getClass();
        if ((defaults & 1) != 0) {
            shape = CornerDefaults.cornersOf(28.0F);
        }
        if ((defaults & 2) != 0) {
            blurRadius = 24.0F;
        }
        return StatusLabelHolder.attach(modifier, new GlassClipFunction(shape, blurRadius));
    }

    /**
     * Clips the modifier to the shape and adds a tint fill for a selected, non-solid highlight. It
     * then draws a ShimmerBrushFunction with a four-stop linear gradient whose colors come from
     * the flags and from whether the surface is dark.
     */
    public static final ChainedModifier glassHighlight(ChainedModifier modifier, Shape shape, boolean selected, boolean subtle, boolean solid, boolean bordered, Composer composer, int defaults) {
        modifier.getClass();
        shape.getClass();
        composer.startReplaceGroup(1237951304);
        // Bits in defaults mark parameters that take their default value.
        if ((defaults & 2) != 0) {
            selected = false;
        }
        if ((defaults & 4) != 0) {
            subtle = false;
        }
        if ((defaults & 8) != 0) {
            // selected and subtle default to false, and solid and bordered default to true.
            // glassSurface passes defaults 0, so every value it supplies is used.
            solid = true;
        }
        if ((defaults & 0x10) != 0) {
            bordered = true;
        }
        if (!isLiquidGlassStyle(composer)) {
            composer.end(false);
            return modifier;
        }
        boolean darkTheme;
        // Surface luminance under 0.5 counts as dark. isDark below repeats the same test, so it
        // always matches darkTheme.
        if (ColorConverter.luminance(ComposeHelpers2.colors(composer).surface) < 0.5F) {
            darkTheme = true;
        } else {
            darkTheme = false;
        }
        ChainedModifier background = Dp.EMPTY;
        int isDark;
        // Only a selected highlight that is not solid gets a fill. It is white at 10% alpha on a
        // dark surface or black at 10% on a light one, drawn inside the shape.
        if (selected && !solid) {
            long tint = Color.withAlpha(0.1F, darkTheme ? Color.White : Color.Black);
            isDark = 1;
            background = ModifierBackgrounds.background(background, tint, shape);
        } else {
            isDark = 1;
        }
        ChainedModifier alternateModifier = CompositionKeys.clip(modifier, shape).then(background);
        if (!(ColorConverter.luminance(ComposeHelpers2.colors(composer).surface) < 0.5F)) {
            isDark = 0;
        }
        List colors;
        // Branches are tried in order and the first match wins: subtle, solid with selected,
        // solid, bordered, selected, then the plain case, each split by dark or light surface.
        // Because subtle is tested first, it overrides solid. For example, glassSurface passes
        // solid and bordered as true. An untinted selected surface on a dark theme therefore gets
        // black at alphas 0.96, 0.9, 0.84 and 0.92, while a tinted one takes a subtle branch.
        if (subtle && isDark != 0) {
            composer.startReplaceGroup(1258756183);
            colors = CollectionsKt.listOf(new Color[]{new Color(Color.withAlpha(0.018F, Color.White)), new Color(Color.withAlpha(0.024F, ComposeHelpers2.colors(composer).onSurface)), new Color(Color.Transparent), new Color(Color.withAlpha(0.008F, Color.White))});
            composer.end(false);
        } else if (subtle) {
            composer.startReplaceGroup(1258764183);
            colors = CollectionsKt.listOf(new Color[]{new Color(Color.withAlpha(0.055F, Color.White)), new Color(Color.withAlpha(0.025F, ComposeHelpers2.colors(composer).onSurface)), new Color(Color.Transparent), new Color(Color.withAlpha(0.015F, Color.White))});
            composer.end(false);
        } else if (solid && selected && isDark != 0) {
            // The solid branches end their group before building the list because their colors are
            // constants and read nothing through the composer.
            composer.startReplaceGroup(1258772940);
            composer.end(false);
            colors = CollectionsKt.listOf(new Color[]{new Color(Color.withAlpha(0.96F, Color.Black)), new Color(Color.withAlpha(0.9F, Color.Black)), new Color(Color.withAlpha(0.84F, Color.Black)), new Color(Color.withAlpha(0.92F, Color.Black))});
        } else if (solid && selected) {
            composer.startReplaceGroup(1258781036);
            composer.end(false);
            colors = CollectionsKt.listOf(new Color[]{new Color(Color.withAlpha(0.96F, Color.White)), new Color(Color.withAlpha(0.9F, Color.White)), new Color(Color.withAlpha(0.84F, Color.White)), new Color(Color.withAlpha(0.92F, Color.White))});
        } else if (solid && isDark != 0) {
            composer.startReplaceGroup(1258789068);
            composer.end(false);
            colors = CollectionsKt.listOf(new Color[]{new Color(Color.withAlpha(0.9F, Color.Black)), new Color(Color.withAlpha(0.84F, Color.Black)), new Color(Color.withAlpha(0.76F, Color.Black)), new Color(Color.withAlpha(0.86F, Color.Black))});
        } else if (solid) {
            composer.startReplaceGroup(1258796780);
            composer.end(false);
            colors = CollectionsKt.listOf(new Color[]{new Color(Color.withAlpha(0.9F, Color.White)), new Color(Color.withAlpha(0.84F, Color.White)), new Color(Color.withAlpha(0.76F, Color.White)), new Color(Color.withAlpha(0.86F, Color.White))});
        } else if (bordered && isDark != 0) {
            composer.startReplaceGroup(1258805047);
            colors = CollectionsKt.listOf(new Color[]{new Color(Color.withAlpha(0.025F, Color.White)), new Color(Color.withAlpha(0.035F, ComposeHelpers2.colors(composer).onSurface)), new Color(Color.Transparent), new Color(Color.withAlpha(0.012F, Color.White))});
            composer.end(false);
        } else if (bordered) {
            composer.startReplaceGroup(1258813334);
            colors = CollectionsKt.listOf(new Color[]{new Color(Color.withAlpha(0.08F, Color.White)), new Color(Color.withAlpha(0.035F, ComposeHelpers2.colors(composer).onSurface)), new Color(Color.Transparent), new Color(Color.withAlpha(0.025F, Color.White))});
            composer.end(false);
        } else if (selected && isDark != 0) {
            composer.startReplaceGroup(1258821728);
            colors = CollectionsKt.listOf(new Color[]{new Color(Color.withAlpha(0.11F, Color.White)), new Color(Color.withAlpha(0.2F, ComposeHelpers2.colors(composer).onSurface)), new Color(Color.withAlpha(0.055F, Color.White)), new Color(Color.withAlpha(0.1F, ComposeHelpers2.colors(composer).accentColor))});
            composer.end(false);
        } else if (selected) {
            composer.startReplaceGroup(1258831103);
            colors = CollectionsKt.listOf(new Color[]{new Color(Color.withAlpha(0.31F, Color.White)), new Color(Color.withAlpha(0.18F, ComposeHelpers2.colors(composer).onSurface)), new Color(Color.withAlpha(0.15F, Color.White)), new Color(Color.withAlpha(0.08F, ComposeHelpers2.colors(composer).accentColor))});
            composer.end(false);
        } else if (isDark != 0) {
            composer.startReplaceGroup(1258840384);
            colors = CollectionsKt.listOf(new Color[]{new Color(Color.withAlpha(0.065F, Color.White)), new Color(Color.withAlpha(0.18F, ComposeHelpers2.colors(composer).onSurface)), new Color(Color.withAlpha(0.1F, ComposeHelpers2.colors(composer).accentColor)), new Color(Color.withAlpha(0.03F, Color.White))});
            composer.end(false);
        } else {
            composer.startReplaceGroup(1258849631);
            colors = CollectionsKt.listOf(new Color[]{new Color(Color.withAlpha(0.24F, Color.White)), new Color(Color.withAlpha(0.16F, ComposeHelpers2.colors(composer).onSurface)), new Color(Color.withAlpha(0.08F, ComposeHelpers2.colors(composer).accentColor)), new Color(Color.withAlpha(0.1F, Color.White))});
            composer.end(false);
        }
        // The gradient runs from the origin to an unbounded end point.
        long infiniteEnd = (long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32
                | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
        LinearGradientShader linearGradShader = new LinearGradientShader(colors, null, 0L, infiniteEnd);
        // The shimmer is chained onto the clipped modifier, not the original one, and receives the
        // dark, solid and selected flags along with the shader.
        ChainedModifier result = Globals.drawWith(alternateModifier, new ShimmerBrushFunction(shape, darkTheme, solid, selected, linearGradShader));
        composer.end(false);
        return result;
    }

    /**
     * Under the glass style the passed color is ignored and the theme's contentColor at 85% alpha
     * is returned. Otherwise the color comes back unchanged.
     */
    public static final long glassTint(long color, Composer composer) {
        long tint;
        if (isLiquidGlassStyle(composer)) {
            composer.startReplaceGroup(2076400306);
            tint = Color.withAlpha(0.85F, ((AppTheme) composer.consume(ThemeLocals.LocalColors)).contentColor);
            composer.end(false);
        } else {
            composer.startReplaceGroup(2076475357);
            composer.end(false);
            tint = color;
        }
        return tint;
    }

    /**
     * Under the glass style, builds a panel from a shadow draw, then a backdrop or flat fill, then
     * glassHighlight, dimmed when disabled. Otherwise it returns the modifier as passed.
     */
    public static final ChainedModifier glassSurface(ChainedModifier modifier, Shape shape, boolean selected, boolean enabled, float radius, Composer composer, int changed, int defaults) {
        modifier.getClass();
        composer.startReplaceGroup(1990364540);
        // Bits of defaults: 2 forces selected to false, and 4 makes tinted false (tinted has no
        // parameter and is true otherwise). 8 forces enabled to true, and 0x10 sets radius to 12.
        boolean isSelected = (defaults & 2) != 0 ? false : selected;
        boolean tinted;
        if ((defaults & 4) != 0) {
            tinted = false;
        } else {
            tinted = true;
        }
        boolean isEnabled = (defaults & 8) != 0 ? true : enabled;
        if ((defaults & 0x10) != 0) {
            radius = 12.0F;
        }
        if (!isLiquidGlassStyle(composer)) {
            composer.end(false);
            return modifier;
        }
        ClassificationConfig colorsLocal = ThemeLocals.LocalColors;
        int darkTheme;
        if (ColorConverter.luminance(((AppTheme) composer.consume(colorsLocal)).surface) < 0.5F) {
            darkTheme = 1;
        } else {
            darkTheme = 0;
        }
        GlassBackdrop backdrop = (GlassBackdrop) composer.consume(LiquidGlassStyles.LocalGlassBackdrop);
        // The untinted fill is black at 84% alpha on dark surfaces and white at 88% on light ones.
        // A tinted surface replaces it with the theme's overlayColor at 8%.
        long fillColor = Color.withAlpha(darkTheme != 0 ? 0.84F : 0.88F, darkTheme != 0 ? Color.Black : Color.White);
        long overlayColor = ((AppTheme) composer.consume(colorsLocal)).overlayColor;
        float shadowAlpha = 0.08F;
        long tintedFill = Color.withAlpha(0.08F, overlayColor);
        if (tinted) {
            fillColor = tintedFill;
        }
        long shadowColor;
        if (darkTheme != 0) {
            shadowColor = Color.White;
        } else {
            shadowColor = Color.Black;
        }
        if (darkTheme == 0) {
            shadowAlpha = 0.12F;
        }
        // Dark surfaces cast a white shadow at 0.08 alpha with blur radius/2 and offset -radius/3.
        // Light ones cast a black shadow at 0.12 with blur radius and offset radius/2. With radius
        // 12 that gives blur 6 and offset -4 on dark, and blur 12 and offset 6 on light.
        float shadowBlur = darkTheme != 0 ? radius / 2.0F : radius;
        float shadowOffset = darkTheme != 0 ? 0.0F - radius / 3.0F : radius / 2.0F;
        ChainedModifier backdropModifier;
        if (backdrop != null) {
            composer.startReplaceGroup(1479914957);
            // Remembered values are recreated when the shape, tint flag or fill color changes.
            int shapeChanged = (changed & 0x70 ^ 0x30) > 32 && composer.changed(shape) || (changed & 0x30) == 32 ? 1 : 0;
            Object shapeValue = composer.rememberedValue();
            Sentinel empty = SentinelHolder.defaultDispatcher;
            if (shapeChanged != 0 || shapeValue == empty) {
                shapeValue = new DispatchingFunction0(23, shape);
                composer.updateRememberedValue(shapeValue);
            }
            Function0 shapeProvider = (Function0) shapeValue;
            int tintedChanged = (changed & 0x1c00 ^ 0xc00) > 2048 && composer.changedBoolean(tinted) || (changed & 0xc00) == 2048 ? 1 : 0;
            // The three remember steps read consecutive slots. Reordering or skipping one would
            // hand later steps the wrong cached value.
            Object effectsValue = composer.rememberedValue();
            if (tintedChanged != 0 || effectsValue == empty) {
                effectsValue = new DispatchingFunction(0, tinted);
                composer.updateRememberedValue(effectsValue);
            }
            Function1 effects = (Function1) effectsValue;
            boolean fillChanged = composer.changedLong(fillColor);
            Object fillValue = composer.rememberedValue();
            if (fillChanged || fillValue == empty) {
                fillValue = new JobCleanupHandler(fillColor, 5);
                composer.updateRememberedValue(fillValue);
            }
            backdropModifier = ModifierBackgrounds.backdrop(backdrop, shapeProvider, effects, (Function1) fillValue, 3040);
            composer.end(false);
        } else {
            composer.startReplaceGroup(1479960928);
            composer.end(false);
            backdropModifier = ModifierBackgrounds.background(Dp.EMPTY, fillColor, shape);
        }
        shape.getClass();
        // Layer order is shadow, then backdrop or fill, then highlight. glassHighlight gets subtle
        // as the tinted flag, solid and bordered as true, and defaults 0, so none of these are
        // overridden. Disabled surfaces keep every layer but draw at 56% alpha.
        ChainedModifier highlighted = glassHighlight(Globals.drawWith(modifier, new GlassSurfaceLambda(shape, shadowBlur, shadowOffset, shadowColor, shadowAlpha)).then(backdropModifier), shape, isSelected, tinted, true, true, composer, 0);
        ChainedModifier result = !isEnabled ? PaintFactory.alpha(highlighted, 0.56F) : highlighted;
        composer.end(false);
        return result;
    }

    /**
     * Returns Color.Transparent under the glass style and the passed color otherwise.
     * glassSurfaceColor below follows the same rule.
     */
    public static final long glassTintOrTransparent(long color, Composer composer) {
        return isLiquidGlassStyle(composer) ? Color.Transparent : color;
    }

    public static final long glassSurfaceColor(long color, Composer composer) {
        return isLiquidGlassStyle(composer) ? Color.Transparent : color;
    }

    /**
     * Under the glass style, delegates to glassSurface with defaults 110, whose set bits 2, 4 and
     * 8 give selected false, tinted false and enabled true. Bit 0x10 is clear, so the passed
     * radius 0 is kept, making shadow blur and offset both 0.
     */
    public static final ChainedModifier glassOverlay(ChainedModifier modifier, Shape shape, Composer composer) {
        modifier.getClass();
        if (isLiquidGlassStyle(composer)) {
            composer.startReplaceGroup(1560424158);
            ChainedModifier surface = glassSurface(modifier, shape, false, false, 0.0F, composer, 6, 110);
            composer.end(false);
            return surface;
        }
        composer.startReplaceGroup(1560509532);
        composer.end(false);
        return modifier;
    }
}
