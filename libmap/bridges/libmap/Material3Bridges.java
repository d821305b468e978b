/*
 * Adapts composable calls to Material 3 and foundation functions that take more parameters than
 * the callers supply. Each static method forwards its arguments in order and fills each extra slot
 * with null, 0L, 0f, false or 0. It passes the caller's $changed and $default words through, or
 * supplies a constant mask. In a $default word, a set bit i makes the callee compute parameter i
 * itself and ignore the value passed, so a placeholder stays unused only while its bit is set.
 * Colour tokens travel as ordinal + 1 ints, made by the navigation token getters and read back by
 * fromToken. No method keeps state.
 */
package libmap;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Bridges for material3 names (libmap/material3.map). Generation A was compiled against material3 1.3: its
 * $changed/$default masks fit the 1.3 signatures, so each bridge calls that overload with the removed
 * arguments filled in (their default bits are set in the masks).
 */
public final class Material3Bridges {
    private Material3Bridges() {}

    /** p0.g5_2.b: Text without fontStyle, textAlign and onTextLayout. */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily,
                            long letterSpacing, TextDecoration textDecoration, long lineHeight, int overflow, boolean softWrap,
                            int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // The three nulls sit in the fontStyle, textAlign and onTextLayout slots (5th, 10th and
        // 16th). Later arguments therefore keep the positions that the caller's changed, changed1
        // and defaults words count.
        libmap.m3.TextKt.text(text, modifier, color, fontSize, null, fontWeight, fontFamily, letterSpacing, textDecoration, null,
            lineHeight, overflow, softWrap, maxLines, minLines, null, style, composer, changed, changed1, defaults);
    }

    /** p0.w3_2.o: MaterialTheme.colorScheme. */
    public static ColorScheme colorScheme(Composer composer) {
        // 6 is the fixed $changed word for the MaterialTheme singleton receiver, as in typography
        // below.
        return MaterialTheme.INSTANCE.getColorScheme(composer, 6);
    }

    /** p0.w3_2.r: MaterialTheme.typography. */
    public static Typography typography(Composer composer) {
        // Reads the theme's typography the same way colorScheme reads its colour scheme.
        return MaterialTheme.INSTANCE.getTypography(composer, 6);
    }

    /** p0.w3_2.i: TextButton without elevation, border and interactionSource. */
    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                                  PaddingValues contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        // The casts on each null pick the parameter types for elevation, border and
        // interactionSource. The caller's defaults word is passed on unchanged, so it must mark
        // those three slots as defaulted.
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, (ButtonElevation) null, (BorderStroke) null, contentPadding,
            (MutableInteractionSource) null, content, composer, changed, defaults);
    }

    /** p0.w3_2.g: IconButton (1.3) without interactionSource. */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, Function2 content,
                                  Composer composer, int changed, int defaults) {
        // The null fills the fifth slot, interactionSource. The caller's changed and defaults
        // words pass through untouched.
        libmap.m3.IconButtonKt.iconButton(onClick, modifier, enabled, colors, (MutableInteractionSource) null, content, composer, changed, defaults);
    }

    /** p0.w.a (field): ButtonDefaults.ContentPadding. */
    public static PaddingValues buttonContentPadding() {
        // A plain property read; it takes no Composer, so it can run outside composition.
        return ButtonDefaults.INSTANCE.getContentPadding();
    }

    /** p0.w.a: ButtonDefaults.buttonColors(containerColor, contentColor). */
    public static ButtonColors buttonColors(long containerColor, long contentColor, Composer composer) {
        // Mask 12 is 0b1100, which sets bits 2 and 3. The two 0L placeholders (third and fourth
        // colours) therefore take their defaults, and only the container and content colours given
        // here are used.
        return libmap.m3.ButtonDefaults.INSTANCE.buttonColors(containerColor, contentColor, 0L, 0L, composer, 0, 12);
    }

    /** p0.w.d: ButtonDefaults.textButtonColors(contentColor). */
    public static ButtonColors textButtonColors(long contentColor, Composer composer) {
        // Mask 13 is 0b1101, which sets bits 0, 2 and 3. Only bit 1, contentColor, is clear, so
        // that is the one colour taken from the caller.
        return libmap.m3.ButtonDefaults.INSTANCE.textButtonColors(0L, contentColor, 0L, 0L, composer, 0, 13);
    }

    /** material.ThemeColorsLocal.fromToken: the token arrives as R8's unboxed enum value (ordinal + 1). */
    public static long fromToken(ColorScheme colorScheme, int token) {
        // Undoes the ordinal + 1 encoding: token 1 selects the first constant of
        // ColorSchemeKeyTokens. A token of 0, or one above the number of constants, throws
        // ArrayIndexOutOfBoundsException. values() builds a fresh array on each call.
        return androidx.compose.material3.ColorSchemeKt.fromToken(colorScheme,
            androidx.compose.material3.tokens.ColorSchemeKeyTokens.values()[token - 1]);
    }

    /** new material.TextStyleColors(...): NavigationBarItemColors. */
    public static libmap.m3.NavigationBarItemColors navigationBarItemColors(long selectedIconColor, long selectedTextColor,
            long indicatorColor, long unselectedIconColor, long unselectedTextColor, long disabledIconColor, long disabledTextColor) {
        // The seven colours keep their order. The trailing null fills the constructor's extra last
        // parameter.
        return new libmap.m3.NavigationBarItemColors(selectedIconColor, selectedTextColor, indicatorColor, unselectedIconColor,
            unselectedTextColor, disabledIconColor, disabledTextColor, null);
    }

    /** tokens.NavigationTokens.ELEVATION. */
    public static float navigationBarElevation() {
        // Returns the bar's container elevation as a float Dp value.
        return libmap.m3.NavigationBarTokens.INSTANCE.containerElevation();
    }

    /** tokens.NavigationTokens.INACTIVE_ICON_COLOR. */
    public static int navigationBarInactiveIconToken() {
        // Encodes the token as ordinal + 1, the form fromToken decodes. For example, a constant at
        // ordinal 4 becomes 5 and fromToken reads index 4.
        return androidx.compose.material3.tokens.NavigationBarTokens.INSTANCE.getItemInactiveIconColor().ordinal() + 1;
    }

    /** tokens.NavigationTokens.INACTIVE_LABEL_COLOR. */
    public static int navigationBarInactiveLabelToken() {
        // Same ordinal + 1 encoding as the icon token, here for the inactive label text colour.
        return androidx.compose.material3.tokens.NavigationBarTokens.INSTANCE.getItemInactiveLabelTextColor().ordinal() + 1;
    }

    /** p0.w3_2.b: Button without interactionSource. */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                              ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content,
                              Composer composer, int changed, int defaults) {
        // The null fills the ninth slot, interactionSource; everything else, including both masks,
        // passes through.
        libmap.m3.ButtonKt.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, content,
            composer, changed, defaults);
    }

    /** p0.w3_2.j: CardDefaults.cardColors(containerColor). */
    public static androidx.compose.material3.CardColors cardColors(long containerColor, Composer composer) {
        // Mask 14 is 0b1110, so bits 1 to 3 mark the three 0L colours as defaulted, and only
        // containerColor comes from the caller.
        return libmap.m3.Defaults.INSTANCE.cardColors(containerColor, 0L, 0L, 0L, composer, 0, 14);
    }

    /** p0.w3_2.e: HorizontalDivider(color = ...); R8 dropped the constant mask (modifier and thickness default). */
    public static void horizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed) {
        // Mask 3 is 0b011, so modifier (bit 0) and thickness (bit 1) take the callee's defaults.
        // The modifier and thickness passed here are then ignored, and only color and changed
        // reach the divider.
        libmap.m3.Widgets.horizontalDivider(modifier, thickness, color, composer, changed, 3);
    }

    /** p0.w3_2.l: CheckboxDefaults.colors(checked, unchecked, checkmark), the others by the mask. */
    public static androidx.compose.material3.CheckboxColors checkboxColors(long checkedColor, long uncheckedColor, long checkmarkColor,
                                                                         Composer composer, int defaults) {
        // The three 0L placeholders fill the fourth to sixth colour slots. They are ignored only
        // if the caller's defaults word sets bits 3 to 5.
        return libmap.m3.CheckboxDefaults.INSTANCE.colors(checkedColor, uncheckedColor, checkmarkColor, 0L, 0L, 0L, composer, 0, defaults);
    }

    /** p0.w3_2.m: SwitchDefaults.colors with the checked and unchecked thumb and track colours. */
    public static androidx.compose.material3.SwitchColors switchColors(long checkedThumbColor, long checkedTrackColor,
            long uncheckedThumbColor, long uncheckedTrackColor, long unused, Composer composer, int defaults) {
        // The caller's four colours land in slots 0, 1, 4 and 5 of sixteen, and the parameter
        // named unused is not forwarded. The other twelve 0L slots rely on the caller's defaults
        // bits, and the second changed word is 0.
        return libmap.m3.SwitchDefaults.INSTANCE.colors(checkedThumbColor, checkedTrackColor, 0L, 0L, uncheckedThumbColor,
            uncheckedTrackColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 0, defaults);
    }

    /** p0.w3_2.n: RadioButtonDefaults.colors(selectedColor). */
    public static androidx.compose.material3.RadioButtonColors radioButtonColors(long selectedColor, Composer composer) {
        // Mask 14 sets bits 1 to 3, so only selectedColor, bit 0, comes from the caller.
        return libmap.m3.RadioButtonDefaults.INSTANCE.colors(selectedColor, 0L, 0L, 0L, composer, 0, 14);
    }

    /** p0.r3_2.a: CircularProgressIndicator(progress lambda, ...). */
    public static void circularProgress(Function0 progress, Modifier modifier, long color, float strokeWidth, long trackColor,
                                        int strokeCap, float gapSize, Composer composer, int changed) {
        // A defaults word of 0 means every argument is used as given, so the caller must supply
        // real values for all of them. strokeCap travels as its raw int.
        libmap.m3.ProgressIndicatorKt.circular(progress, modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer,
            changed, 0);
    }

    /** p0.r3_2.d: LinearProgressIndicator(progress value, ...). */
    public static void linearProgress(float progress, Modifier modifier, long color, long trackColor, int strokeCap,
                                      Composer composer, int changed) {
        // As with circularProgress, mask 0 makes every passed argument count, including the raw
        // strokeCap int.
        libmap.m3.ProgressIndicatorKt.linear(progress, modifier, color, trackColor, strokeCap, composer, changed, 0);
    }

    /** p0.n0_2.a: Switch without thumbContent and interactionSource. */
    public static void switchControl(boolean checked, kotlin.jvm.functions.Function1 onCheckedChange, Modifier modifier, boolean enabled,
                                     androidx.compose.material3.SwitchColors colors, Composer composer, int changed, int defaults) {
        // Calls the androidx Switch directly, with null in the thumbContent (4th) and
        // interactionSource (7th) slots. The caller's defaults word must mark both.
        androidx.compose.material3.SwitchKt.Switch(checked, onCheckedChange, modifier, null, enabled, colors, null, composer,
            changed, defaults);
    }

    /** p0.u3_2.a: RadioButton; the modifier, enabled and interactionSource take their defaults. */
    public static void radioButton(boolean selected, Function0 onClick, Modifier modifier, boolean enabled,
                                   androidx.compose.material3.RadioButtonColors colors, Composer composer, int changed) {
        // The mask is 4 | 8 | 32 = 44, which sets bits 2, 3 and 5: modifier, enabled and
        // interactionSource. The modifier and enabled passed here are therefore ignored, while
        // colors (bit 4) is used.
        androidx.compose.material3.RadioButtonKt.RadioButton(selected, onClick, modifier, enabled, colors, null, composer, changed,
            4 | 8 | 32);
    }

    /** p0.u_2.b: TopAppBar without scrollBehavior. */
    public static void topAppBar(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, float expandedHeight,
                                 androidx.compose.foundation.layout.WindowInsets windowInsets,
                                 androidx.compose.material3.TopAppBarColors colors, Composer composer, int changed, int defaults) {
        // The null fills the eighth slot, scrollBehavior; masks pass through.
        libmap.m3.AppBarKt.topAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, null, composer,
            changed, defaults);
    }

    /** p0.k5_2.a: TopAppBarDefaults.topAppBarColors(containerColor). */
    public static androidx.compose.material3.TopAppBarColors topAppBarColors(long containerColor, Composer composer) {
        // Mask 30 is 0b11110, which sets bits 1 to 4. The four 0L colours take their defaults, and
        // containerColor is the only one used.
        return libmap.m3.TopAppBarDefaults.INSTANCE.colors(containerColor, 0L, 0L, 0L, 0L, composer, 0, 30);
    }

    /** p0.u1_2.a: FloatingActionButton without interactionSource. */
    public static void floatingActionButton(Function0 onClick, Modifier modifier, Shape shape, long containerColor, long contentColor,
                                            androidx.compose.material3.FloatingActionButtonElevation elevation, Function2 content,
                                            Composer composer, int changed, int defaults) {
        // The null fills the seventh slot, interactionSource, before content; masks pass through.
        libmap.m3.FloatingActionButtonKt.fab(onClick, modifier, shape, containerColor, contentColor, elevation, null, content,
            composer, changed, defaults);
    }

    /** p0.d3_2.a: OutlinedTextField (1.3) with prefix, suffix, isError and interactionSource at their defaults. */
    public static void outlinedTextField(String value, kotlin.jvm.functions.Function1 onValueChange, Modifier modifier, boolean enabled,
            boolean readOnly, TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
            Function2 supportingText, androidx.compose.ui.text.input.VisualTransformation visualTransformation,
            androidx.compose.foundation.text.KeyboardOptions keyboardOptions, androidx.compose.foundation.text.KeyboardActions keyboardActions,
            boolean singleLine, int maxLines, int minLines, Shape shape, androidx.compose.material3.TextFieldColors colors,
            Composer composer, int changed, int changed1, int defaults) {
        // The placeholders fill prefix and suffix (null, slots 10 and 11), isError (false, slot
        // 13) and interactionSource (null, slot 20). A third changed word of 0 is appended before
        // the caller's defaults.
        libmap.m3.OutlinedTextFieldKt.field(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon,
            trailingIcon, null, null, supportingText, false, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines,
            minLines, null, shape, colors, composer, changed, changed1, 0, defaults);
    }

    /**
     * p0.w2_2.c: OutlinedTextFieldDefaults.colors (1.3, 43 colours). The app passes 13 of them; the mask covers the first
     * 31 parameters, and parameters 31 to 42 always take their defaults.
     */
    public static androidx.compose.material3.TextFieldColors outlinedTextFieldColors(long focusedTextColor, long unfocusedTextColor,
            long c2, long c3, long c4, long cursorColor, long focusedBorderColor, long unfocusedBorderColor, long c13, long c14,
            long focusedLabelColor, long unfocusedLabelColor, long c25, Composer composer, int defaults) {
        // The caller's colours keep their slots, and the null fills slot 10, a non-colour
        // parameter. Five zero changed words follow. Then the caller's defaults word covers
        // parameters 0 to 30, and 0xFFF (bits 0 to 11, twelve bits) marks parameters 31 to 42 as
        // defaulted.
        return libmap.m3.OutlinedTextFieldDefaults.INSTANCE.colors(focusedTextColor, unfocusedTextColor, c2, c3, c4, 0L, 0L, 0L,
            cursorColor, 0L, null, focusedBorderColor, unfocusedBorderColor, c13, c14, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            focusedLabelColor, unfocusedLabelColor, c25, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            composer, 0, 0, 0, 0, 0, defaults, 0xFFF);
    }

    /** material.MaterialComponents.alertDialog and p0.w3_2.a: AlertDialog without icon and its second $changed. */
    public static void alertDialog(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton,
            Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor, long titleContentColor,
            long textContentColor, float tonalElevation, androidx.compose.ui.window.DialogProperties properties, Composer composer,
            int changed, int defaults) {
        // The null fills the fifth slot, icon, and a 0 second changed word comes before the
        // caller's defaults.
        libmap.m3.AlertDialogKt.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, null, title, text, shape,
            containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, composer, changed, 0,
            defaults);
    }

    /** material.ActionButtons.small: SmallFloatingActionButton; interactionSource and the mask were dropped (a null is a default). */
    public static void smallFloatingActionButton(Function0 onClick, Modifier modifier, Shape shape, long containerColor, long contentColor,
            androidx.compose.material3.FloatingActionButtonElevation elevation, Function2 content, Composer composer, int changed) {
        // Builds the mask from what is missing. Bit 1 is set for a null modifier, bit 2 for a null
        // shape and bit 5 for a null elevation, and bit 6 is always set for the null
        // interactionSource. For example, a null modifier and elevation with a shape given gives 2
        // | 32 | 64 = 98.
        int defaults = (modifier == null ? 2 : 0) | (shape == null ? 4 : 0) | (elevation == null ? 32 : 0) | 64;
        // Bits 3 and 4 are never set, so containerColor and contentColor are always taken from the
        // caller.
        libmap.m3.SmallFabKt.smallFab(onClick, modifier, shape, containerColor, contentColor, elevation, null, content, composer,
            changed, defaults);
    }

    /** material.Checkbox.render: Checkbox without interactionSource. */
    public static void checkbox(boolean checked, kotlin.jvm.functions.Function1 onCheckedChange, Modifier modifier, boolean enabled,
            androidx.compose.material3.CheckboxColors colors, Composer composer, int changed, int defaults) {
        // Calls the androidx Checkbox directly with null in the sixth slot, interactionSource; the
        // caller's masks pass through.
        androidx.compose.material3.CheckboxKt.Checkbox(checked, onCheckedChange, modifier, enabled, colors, null, composer, changed, defaults);
    }

    /**
     * material.NavigationBarItems.NavigationBarItem: without label and interactionSource; R8 dropped the constant mask, in
     * which modifier, enabled, label and interactionSource take their defaults (the mask counts value parameters, not the receiver).
     */
    public static void navigationBarItem(androidx.compose.foundation.layout.RowScope scope, boolean selected, Function0 onClick,
            Function2 icon, Modifier modifier, boolean enabled, boolean alwaysShowLabel,
            androidx.compose.material3.NavigationBarItemColors colors, Composer composer, int changed) {
        // The mask is 8 + 16 + 32 + 256 = 312, which sets bits 3, 4, 5 and 8 counted from
        // selected. The modifier and enabled passed here are ignored. selected, onClick, icon,
        // alwaysShowLabel and colors are used.
        androidx.compose.material3.NavigationBarKt.NavigationBarItem(scope, selected, onClick, icon, modifier, enabled, null,
            alwaysShowLabel, colors, null, composer, changed, (1 << 3) | (1 << 4) | (1 << 5) | (1 << 8));
    }

    /** new p0.e4_2(13 colours): SelectableChipColors. */
    public static libmap.m3.SelectableChipColors selectableChipColors(long containerColor, long labelColor, long leadingIconColor, long trailingIconColor, long disabledContainerColor, long disabledLabelColor, long disabledLeadingIconColor, long disabledTrailingIconColor, long selectedContainerColor, long disabledSelectedContainerColor, long selectedLabelColor, long selectedLeadingIconColor, long selectedTrailingIconColor) {
        // Passes the thirteen colours in order; the trailing null fills the constructor's extra
        // last parameter.
        return new libmap.m3.SelectableChipColors(containerColor, labelColor, leadingIconColor, trailingIconColor, disabledContainerColor, disabledLabelColor, disabledLeadingIconColor, disabledTrailingIconColor, selectedContainerColor, disabledSelectedContainerColor, selectedLabelColor, selectedLeadingIconColor, selectedTrailingIconColor, null);
    }

    /** p0.e4_2 fields: the served class keeps its colours private; each is read through the state it applies to. */
    public static long chip_containerColor(libmap.m3.SelectableChipColors colors) {
        // Each chip_ getter asks for one colour by state: the first argument is enabled and the
        // second is selected. Here (true, false) gives the enabled, unselected container colour.
        return colors.container(true, false);
    }

    public static long chip_labelColor(libmap.m3.SelectableChipColors colors) {
        return colors.label(true, false);
    }

    public static long chip_leadingIconColor(libmap.m3.SelectableChipColors colors) {
        return colors.leading(true, false);
    }

    public static long chip_trailingIconColor(libmap.m3.SelectableChipColors colors) {
        return colors.trailing(true, false);
    }

    public static long chip_disabledContainerColor(libmap.m3.SelectableChipColors colors) {
        // (false, false) reads the disabled, unselected state; the three getters after this one
        // read the other slots in that state.
        return colors.container(false, false);
    }

    public static long chip_disabledLabelColor(libmap.m3.SelectableChipColors colors) {
        return colors.label(false, false);
    }

    public static long chip_disabledLeadingIconColor(libmap.m3.SelectableChipColors colors) {
        return colors.leading(false, false);
    }

    public static long chip_disabledTrailingIconColor(libmap.m3.SelectableChipColors colors) {
        return colors.trailing(false, false);
    }

    public static long chip_selectedContainerColor(libmap.m3.SelectableChipColors colors) {
        // (true, true) reads the enabled, selected state.
        return colors.container(true, true);
    }

    public static long chip_disabledSelectedContainerColor(libmap.m3.SelectableChipColors colors) {
        // (false, true) reads the disabled, selected state.
        return colors.container(false, true);
    }

    public static long chip_selectedLabelColor(libmap.m3.SelectableChipColors colors) {
        return colors.label(true, true);
    }

    public static long chip_selectedLeadingIconColor(libmap.m3.SelectableChipColors colors) {
        return colors.leading(true, true);
    }

    public static long chip_selectedTrailingIconColor(libmap.m3.SelectableChipColors colors) {
        return colors.trailing(true, true);
    }

    /** p0.m1_2.a (field): FilterChipDefaults.Height. */
    public static float filterChipHeight() {
        // Returns the chip height as a float Dp value.
        return libmap.m3.FilterChipDefaults.INSTANCE.height();
    }

    /** p0.m1_2.a: the colour scheme's default filter-chip colours. */
    public static androidx.compose.material3.SelectableChipColors defaultFilterChipColors(ColorScheme colorScheme) {
        // Calls a Kotlin internal member through its mangled JVM name ending in $material3, which
        // Java code can reach.
        return androidx.compose.material3.FilterChipDefaults.INSTANCE.getDefaultFilterChipColors$material3(colorScheme);
    }

    /** p0.v0_2.a: FilterChip (1.3) with the dropped icon, shape, elevation and border arguments at their defaults. */
    public static void filterChip(boolean selected, Function0 onClick, Function2 label, Modifier modifier, boolean enabled,
            Function2 leadingIcon, androidx.compose.material3.SelectableChipColors colors,
            androidx.compose.material3.SelectableChipElevation elevation, BorderStroke border, Composer composer, int changed, int defaults) {
        // The nulls fill trailingIcon, shape and interactionSource. A 0 second changed word comes
        // before the caller's defaults, which must mark those slots.
        androidx.compose.material3.ChipKt.FilterChip(selected, onClick, label, modifier, enabled, leadingIcon, null, null, colors,
            elevation, border, null, composer, changed, 0, defaults);
    }

    /** p0.b5_2.a: TabRow; R8 dropped the constant mask, in which only the modifier takes its default. */
    public static void tabRow(int selectedTabIndex, Modifier modifier, long containerColor, long contentColor, Function3 indicator,
                              Function2 divider, Function2 tabs, Composer composer, int changed) {
        // Mask 2 sets bit 1, so the modifier passed here is ignored and every other argument is
        // used.
        libmap.m3.TabRowKt.tabRow(selectedTabIndex, modifier, containerColor, contentColor, indicator, divider, tabs, composer, changed, 2);
    }

    /** p0.u4_2.b: Tab; R8 dropped icon, interactionSource and the constant mask (modifier, enabled, icon and colours default). */
    public static void tab(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, Function2 text,
                           long selectedContentColor, long unselectedContentColor, Composer composer, int changed) {
        // The mask is 4 + 8 + 32 + 64 + 128 + 256 = 492, which sets bits 2, 3, 5, 6, 7 and 8. That
        // covers modifier, enabled, icon, both content colours and interactionSource, so only
        // selected, onClick and text take effect.
        libmap.m3.TabKt.tab(selected, onClick, modifier, enabled, text, null, selectedContentColor, unselectedContentColor, null,
            composer, changed, (1 << 2) | (1 << 3) | (1 << 5) | (1 << 6) | (1 << 7) | (1 << 8));
    }

    /** p0.x4_2.a: TabRowDefaults.SecondaryIndicator; R8 dropped the constant mask (the height takes its default). */
    public static void secondaryIndicator(androidx.compose.material3.TabRowDefaults defaults, Modifier modifier, float height, long color,
                                          Composer composer, int changed) {
        // The TabRowDefaults argument is not forwarded; the call goes to libmap's singleton. Mask
        // 2 sets bit 1, so the height passed here is ignored while modifier and color are used.
        libmap.m3.TabRowDefaults.INSTANCE.secondaryIndicator(modifier, height, color, composer, changed, 2);
    }

    /** icons.IconsOutlined.image: Image(bitmap, contentDescription, modifier) (foundation 1.7, defaults by the mask). */
    public static void image(androidx.compose.ui.graphics.ImageBitmap bitmap, String contentDescription, Modifier modifier,
                             Composer composer, int changed, int defaults) {
        // The alignment, contentScale and colorFilter nulls, the 0f alpha and the 0 filter quality
        // are placeholders. They are ignored only if the caller's defaults word sets bits 3 to 7.
        // Otherwise, for example, a 0f alpha would be used as given.
        libmap.fd.ImageKt.image(bitmap, contentDescription, modifier, null, null, 0f, null, 0, composer, changed, defaults);
    }

    /** icons.IconsOutlined.image: as image, with the contentScale the app passed as a constant (ContentScale.Crop). */
    public static void croppedImage(androidx.compose.ui.graphics.ImageBitmap bitmap, String contentDescription, Modifier modifier,
                                    Composer composer, int changed, int defaults) {
        // Crop applies only while bit 4 of the defaults word is clear; if that bit is set, the
        // callee computes the default scale instead.
        libmap.fd.ImageKt.image(bitmap, contentDescription, modifier, null, androidx.compose.ui.layout.ContentScale.Companion.getCrop(),
            0f, null, 0, composer, changed, defaults);
    }
}
