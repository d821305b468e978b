package libmap;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;
import libmap.genb.ColorCompanion;
import libmap.genb.Dashed;
import libmap.genb.Solid;
import libmap.genb.VectorBuilder;

/**
 * Bridges of generation B's flat names (libmap/genb-*.map), each named after what it serves. Generation B
 * was compiled against Compose runtime >= 1.9 and material3 1.4: its $changed/$default values go to the
 * overloads of those versions unchanged.
 */
public final class GenBBridges {
    private GenBBridges() {}

    /* ---------------------------------------------------------------- runtime */

    /** f31.S(flags, changed): Composer.shouldExecute(changed, flags), its arguments swapped by R8. */
    public static boolean shouldExecute(Composer c, int flags, boolean changed) {
        return c.shouldExecute(changed, flags);
    }

    /** f31.p(isNode): ComposerImpl.end(isNode), inlined by R8; a node group ends with endNode, any other with endReplaceGroup. */
    public static void end(Composer c, boolean isNode) {
        if (isNode) c.endNode();
        else c.endReplaceGroup();
    }

    /** y30.a: Composer.Empty. */
    public static Object empty() {
        return Composer.Companion.getEmpty();
    }

    /** ClosableEvent.d is only ever written (updateScope); a scope does not give its block back. */
    public static Function2 scopeBlock(ScopeUpdateScope scope) {
        throw new UnsupportedOperationException("ScopeUpdateScope has no readable block");
    }

    /** o43.b(c, m): Spacer(m) without its $changed. */
    public static void spacer(Composer c, Modifier modifier) {
        SpacerKt.Spacer(modifier, c, 0);
    }

    /* ---------------------------------------------------------------- ComposeUiNode.Companion */

    public static Object nodeCompanion() {
        return ComposeUiNode.Companion;
    }

    public static Function0 nodeConstructor() {
        return ComposeUiNode.Companion.getConstructor();
    }

    public static Function2 setModifier() {
        return ComposeUiNode.Companion.getSetModifier();
    }

    public static Function2 setLocalMap() {
        return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    public static Function2 setMeasurePolicy() {
        return ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    public static Function2 setKeyHash() {
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    public static Function1 nodeAssertion() {
        return ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
    }

    /* ---------------------------------------------------------------- Alignment, Arrangement */

    public static Alignment topStart() { return Alignment.Companion.getTopStart(); }
    public static Alignment topCenter() { return Alignment.Companion.getTopCenter(); }
    public static Alignment topEnd() { return Alignment.Companion.getTopEnd(); }
    public static Alignment centerStart() { return Alignment.Companion.getCenterStart(); }
    public static Alignment center() { return Alignment.Companion.getCenter(); }
    public static Alignment centerEnd() { return Alignment.Companion.getCenterEnd(); }
    public static Alignment bottomStart() { return Alignment.Companion.getBottomStart(); }
    public static Alignment bottomCenter() { return Alignment.Companion.getBottomCenter(); }
    public static Alignment bottomEnd() { return Alignment.Companion.getBottomEnd(); }
    public static Alignment.Vertical top() { return Alignment.Companion.getTop(); }
    public static Alignment.Vertical centerVertically() { return Alignment.Companion.getCenterVertically(); }
    public static Alignment.Vertical bottom() { return Alignment.Companion.getBottom(); }
    public static Alignment.Horizontal start() { return Alignment.Companion.getStart(); }
    public static Alignment.Horizontal centerHorizontally() { return Alignment.Companion.getCenterHorizontally(); }
    public static Alignment.Horizontal end() { return Alignment.Companion.getEnd(); }

    public static Arrangement.Horizontal arrangeStart() { return Arrangement.INSTANCE.getStart(); }
    public static Arrangement.Horizontal arrangeEnd() { return Arrangement.INSTANCE.getEnd(); }
    public static Arrangement.Vertical arrangeTop() { return Arrangement.INSTANCE.getTop(); }
    public static Arrangement.Vertical arrangeBottom() { return Arrangement.INSTANCE.getBottom(); }
    public static Arrangement.HorizontalOrVertical arrangeCenter() { return Arrangement.INSTANCE.getCenter(); }
    public static Arrangement.HorizontalOrVertical arrangeSpaceEvenly() { return Arrangement.INSTANCE.getSpaceEvenly(); }
    public static Arrangement.HorizontalOrVertical arrangeSpaceBetween() { return Arrangement.INSTANCE.getSpaceBetween(); }
    public static Arrangement.HorizontalOrVertical arrangeSpaceAround() { return Arrangement.INSTANCE.getSpaceAround(); }

    /* ---------------------------------------------------------------- modifiers */

    /** vf3.r(m, align): wrapContentSize(align) with unbounded = false, which R8 dropped. */
    public static Modifier wrapContentSize(Modifier m, Alignment align) {
        return SizeKt.wrapContentSize(m, align, false);
    }

    /** a84.P(m, h, v, mask): padding(horizontal, vertical) with its default mask and no marker object. */
    public static Modifier paddingHV(Modifier m, float horizontal, float vertical, int mask) {
        return Dashed.paddingHV(m, horizontal, vertical, mask, null);
    }

    /** a84.R(m, start, top, end, bottom, mask): padding(start, top, end, bottom) with its default mask. */
    public static Modifier paddingEdges(Modifier m, float start, float top, float end, float bottom, int mask) {
        return Dashed.paddingEdges(m, start, top, end, bottom, mask, null);
    }

    /* ---------------------------------------------------------------- text */

    /** w53.A(id, c): stringResource(id) without its $changed. */
    public static String stringResource(int id, Composer c) {
        return StringResources_androidKt.stringResource(id, c, 0);
    }

    /** w53.B(id, args, c): stringResource(id, args) without its $changed. */
    public static String stringResource(int id, Object[] args, Composer c) {
        return StringResources_androidKt.stringResource(id, args, c, 0);
    }

    public static FontWeight weightMedium() { return FontWeight.Companion.getMedium(); }
    public static FontWeight weightSemiBold() { return FontWeight.Companion.getSemiBold(); }
    public static FontWeight weightBold() { return FontWeight.Companion.getBold(); }

    /**
     * er3.b: material3 1.4 Text(String) with the always-default autoSize, fontStyle, textAlign and
     * onTextLayout dropped by R8. The $changed and $default values were computed for the full 18-parameter
     * layout (their default bits are set), so they pass through unchanged.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, TextStyle style, Composer c, int changed, int changed1,
            int defaults) {
        Dashed.text(text, modifier, color, null, fontSize, null, fontWeight, fontFamily, letterSpacing, textDecoration,
            null, lineHeight, overflow, softWrap, maxLines, minLines, null, style, c, changed, changed1, defaults);
    }

    /* ---------------------------------------------------------------- colors and vectors */

    private static ColorCompanion colors() {
        return (ColorCompanion) (Object) Color.Companion;
    }

    public static long black() { return colors().black(); }
    public static long white() { return colors().white(); }
    public static long transparent() { return colors().transparent(); }
    public static long unspecified() { return colors().unspecified(); }

    /** vx.b(alpha, color): color.copy(alpha = alpha). */
    public static long withAlpha(float alpha, long color) {
        return Dashed.colorCopy(color, alpha, 0f, 0f, 0f, 14, null);
    }

    public static float luminance(long color) {
        return Dashed.luminance(color);
    }

    /** SolidColor(color): its constructor takes the Color value class as a long. */
    public static SolidColor solidColor(long color) {
        return (SolidColor) (Object) new Solid(color, null);
    }

    /** ImageVector.Builder(name, sizes, tint, blend mode, autoMirror) through its $default constructor. */
    public static ImageVector.Builder vectorBuilder(String name, float width, float height, float viewportWidth,
            float viewportHeight, long tint, int tintMode, boolean autoMirror, int mask) {
        return (ImageVector.Builder) (Object) new VectorBuilder(name, width, height, viewportWidth, viewportHeight, tint,
            tintMode, autoMirror, mask, null);
    }

    /**
     * R8's outline of the icons' path call: addPath(nodes, fill) with the material icon path's constant
     * stroke settings (non-zero fill, no stroke, butt cap, bevel join, miter 1).
     */
    public static void addPath(ImageVector.Builder builder, List nodes, Brush fill) {
        ((VectorBuilder) (Object) builder).addPath(nodes, 0, "", fill, 1f, null, 1f, 1f, 0, 2, 1f, 0f, 1f, 0f);
    }

    /** new PathBuilder(int): the int is R8's class-merging marker. */
    public static PathBuilder pathBuilder(int merged) {
        return new PathBuilder();
    }

    /** yp.g0(key, block, c): rememberComposableLambda(key, tracked = true, block) without its $changed. */
    public static ComposableLambda composableLambda(int key, Object block, Composer c) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, c, 0);
    }

    /* ---------------------------------------------------------------- R8 outlines (pb2) */

    /** pb2.w: set(keyHash, SetCompositeKeyHash) then reconcile(ApplyOnDeactivatedNodeAssertion) on a new node. */
    public static void keyHashAndReconcile(int keyHash, Composer c, Function2 setKeyHash, Composer c2, Function1 assertion) {
        Dashed.set(c, Integer.valueOf(keyHash), setKeyHash);
        Dashed.reconcile(c2, assertion);
    }

    /** pb2.j: a Spacer of the given height, then the string resource the next Text shows. */
    public static String spacerThenString(Modifier m, float height, Composer c, int id, Composer c2) {
        SpacerKt.Spacer(Dashed.height(m, height), c, 0);
        return StringResources_androidKt.stringResource(id, c2, 0);
    }

    /** pb2.e(x, y): a new path that starts with moveTo(x, y). */
    public static PathBuilder startPath(float x, float y) {
        return new PathBuilder().moveTo(x, y);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }
}
