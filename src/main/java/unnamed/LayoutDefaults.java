/*
 * Shared layout constants: a default shape and text style, a five-line limit, float sizes for
 * icons, paddings, border and spacing, two text sizes built by AppIcons.sp from 14 and 20, and a
 * packed overlay value.
 */
package unnamed;

public abstract class LayoutDefaults {
    public static final CommandAlignment shape = Alignment.defaultShape;
    public static final int maxLines = 5;
    public static final float iconSize = 12.0f;
    public static final float paddingSmall = 8.0f;
    public static final float paddingLarge = 24.0f;
    public static final float borderWidth = 1.0f;
    public static final float spacing = 8.0f;
    public static final long textSize = AppIcons.sp(14);
    public static final TransitionState textStyle = TransitionState.defaultStyle;
    public static final long iconPadding = AppIcons.sp(20);
    public static final long overlayColor = AppIcons.packUnit(0.1f, 4294967296L);
}
