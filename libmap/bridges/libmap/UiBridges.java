package libmap;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.ChevronRightKt;
import androidx.compose.material.icons.rounded.RadioButtonCheckedKt;
import androidx.compose.material.icons.rounded.RadioButtonUncheckedKt;
import androidx.compose.material.icons.rounded.RefreshKt;
import androidx.compose.material.icons.rounded.SaveKt;
import androidx.compose.material.icons.rounded.SearchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Bridges for Compose UI, graphics and text names (libmap/compose-ui.map): receiver first, served types. */
public final class UiBridges {
    private UiBridges() {}

    // Alignment.Companion constants (e1.b_2)
    public static Alignment alignmentTopStart() { return Alignment.Companion.getTopStart(); }
    public static Alignment alignmentCenter() { return Alignment.Companion.getCenter(); }
    public static Alignment alignmentBottomEnd() { return Alignment.Companion.getBottomEnd(); }
    public static Alignment.Vertical alignmentTop() { return Alignment.Companion.getTop(); }
    public static Alignment.Vertical alignmentCenterVertically() { return Alignment.Companion.getCenterVertically(); }
    public static Alignment.Horizontal alignmentStart() { return Alignment.Companion.getStart(); }
    public static Alignment.Horizontal alignmentCenterHorizontally() { return Alignment.Companion.getCenterHorizontally(); }
    public static Alignment.Horizontal alignmentEnd() { return Alignment.Companion.getEnd(); }

    /** e1.a_2.c(modifier, composer): the served function takes the composer first. */
    public static Modifier materializeModifier(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    // ComposeUiNode.Companion getters (d2.i_2)
    public static Function0 nodeConstructor() { return ComposeUiNode.Companion.getConstructor(); }
    public static Function2 nodeSetModifier() { return ComposeUiNode.Companion.getSetModifier(); }
    public static Function2 nodeSetResolvedCompositionLocals() { return ComposeUiNode.Companion.getSetResolvedCompositionLocals(); }
    public static Function2 nodeSetMeasurePolicy() { return ComposeUiNode.Companion.getSetMeasurePolicy(); }
    public static Function2 nodeSetCompositeKeyHash() { return ComposeUiNode.Companion.getSetCompositeKeyHash(); }

    /** l1.u_2.b(alpha, color): Color.copy(alpha = alpha). */
    public static long colorWithAlpha(float alpha, long color) {
        return ComposeNames.colorCopy(color, alpha, 0f, 0f, 0f, 14, null);
    }

    // Java cannot see Kotlin's synthetic constructors (value-class or default arguments); the bridges below reach
    // them through the alias stubs' constructors of the same descriptor, which the remap turns into the served ones.

    public static l1.t0_2 solidColor(long color) { return new l1.t0_2(color, null); }

    /** new r1.d_2(..., mask): ImageVector.Builder's default-argument constructor (R8 dropped its marker). */
    public static r1.d_2 imageVectorBuilder(String name, float width, float height, float viewportWidth,
            float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int mask) {
        return new r1.d_2(name, width, height, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror,
                mask, null);
    }

    /** r1.d_2.a(builder, nodes, fill): the material icons' path(): default fill type, alpha 1, no stroke. */
    public static void addFilledPath(ImageVector.Builder builder, List nodes, SolidColor fill) {
        // stroke cap 0 = StrokeCap.Butt, stroke join 2 = StrokeJoin.Bevel (materialPath's defaults)
        ComposeNames.addPath(builder, nodes, VectorKt.getDefaultFillType(), "", fill, 1f, null, 1f, 1f, 0, 2, 1f,
                0f, 1f, 0f, 0, null);
    }

    /** k1.c_2.a(offset, value, mask): Offset.copy with the masked coordinate left as it is and the other set. */
    public static long offsetCopy(long offset, float value, int mask) {
        return ComposeNames.offsetCopy(offset, value, value, mask, null);
    }

    // Icons.Rounded getters that R8 merged into the n0 holders
    public static ImageVector iconRefresh() { return RefreshKt.getRefresh(Icons.Rounded.INSTANCE); }
    public static ImageVector iconSearch() { return SearchKt.getSearch(Icons.Rounded.INSTANCE); }
    public static ImageVector iconSave() { return SaveKt.getSave(Icons.Rounded.INSTANCE); }
    public static ImageVector iconChevronRight() { return ChevronRightKt.getChevronRight(Icons.Rounded.INSTANCE); }
    public static ImageVector iconRadioButtonChecked() { return RadioButtonCheckedKt.getRadioButtonChecked(Icons.Rounded.INSTANCE); }
    public static ImageVector iconRadioButtonUnchecked() { return RadioButtonUncheckedKt.getRadioButtonUnchecked(Icons.Rounded.INSTANCE); }

    // Icons the code builds itself (ImageVector.Builder) and caches in the n0 holders' static fields
    private static ImageVector shareIcon, sortIcon, storageIcon, syncIcon, scheduleIcon, updateIcon, visibilityIcon,
            vpnKeyIcon;
    public static ImageVector shareIcon() { return shareIcon; }
    public static void setShareIcon(ImageVector icon) { shareIcon = icon; }
    public static ImageVector sortIcon() { return sortIcon; }
    public static void setSortIcon(ImageVector icon) { sortIcon = icon; }
    public static ImageVector storageIcon() { return storageIcon; }
    public static void setStorageIcon(ImageVector icon) { storageIcon = icon; }
    public static ImageVector syncIcon() { return syncIcon; }
    public static void setSyncIcon(ImageVector icon) { syncIcon = icon; }
    public static ImageVector scheduleIcon() { return scheduleIcon; }
    public static void setScheduleIcon(ImageVector icon) { scheduleIcon = icon; }
    public static ImageVector updateIcon() { return updateIcon; }
    public static void setUpdateIcon(ImageVector icon) { updateIcon = icon; }
    public static ImageVector visibilityIcon() { return visibilityIcon; }
    public static void setVisibilityIcon(ImageVector icon) { visibilityIcon = icon; }
    public static ImageVector vpnKeyIcon() { return vpnKeyIcon; }
    public static void setVpnKeyIcon(ImageVector icon) { vpnKeyIcon = icon; }

    /** l1.m0.h(): Path(), which is an AndroidPath on Android. */
    public static AndroidPath newPath() { return (AndroidPath) AndroidPath_androidKt.Path(); }

    /**
     * graphics.a_2.b: graphicsLayer with the parameters R8 kept (the rest are always defaulted: the mask marks them,
     * so the values passed for them here are not read).
     */
    public static Modifier graphicsLayer(Modifier modifier, float scaleX, float scaleY, float alpha, float translationX,
            float translationY, float shadowElevation, Shape shape, boolean clip, int mask) {
        return ComposeNames.graphicsLayer(modifier, scaleX, scaleY, alpha, translationX, translationY, shadowElevation,
                0f, 0f, 0f, 0f, 0L, shape, clip, null, 0L, 0L, 0, mask, null);
    }

    /** new n1.h_2(width, miter, cap, join, mask): Stroke's default-argument constructor (R8 dropped pathEffect). */
    public static n1.h_2 stroke(float width, float miter, int cap, int join, int mask) {
        return new n1.h_2(width, miter, cap, join, null, mask, null);
    }

    // FontWeight.Companion constants (r2.k_2)
    public static FontWeight fontWeightLight() { return FontWeight.Companion.getLight(); }
    public static FontWeight fontWeightNormal() { return FontWeight.Companion.getNormal(); }
    public static FontWeight fontWeightMedium() { return FontWeight.Companion.getMedium(); }
    public static FontWeight fontWeightSemiBold() { return FontWeight.Companion.getSemiBold(); }
    public static FontWeight fontWeightBold() { return FontWeight.Companion.getBold(); }
}
