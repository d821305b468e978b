/*
 * Gives Java callers fixed, typed entry points into Compose foundation layout, modifiers, lazy
 * lists, scrolling and drawing. Each method forwards to ComposeNames, ArrangementNames or the
 * library itself, and fills the trailing arguments the call sites leave out: a null marker after a
 * defaults mask, 0 for a changed-bits argument, or a constant default. No state is kept here.
 * Methods that take a Composer read or remember composition state, so they belong inside a
 * composable call with that Composer.
 */
package libmap;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Bridges for Compose foundation names (libmap/compose-foundation.map): receiver first, served types. Where R8
 * dropped the trailing marker of a {@code $default} function, the bridge passes it; where it dropped {@code $changed},
 * the bridge passes 0.
 */
public final class FoundationBridges {
    /**
     * Only static members; never instantiated.
     */
    private FoundationBridges() {}

    // Arrangement constants (y.j)
    public static Arrangement.Horizontal arrangementStart() { return Arrangement.INSTANCE.getStart(); }
    public static Arrangement.Horizontal arrangementEnd() { return Arrangement.INSTANCE.getEnd(); }
    public static Arrangement.Vertical arrangementTop() { return Arrangement.INSTANCE.getTop(); }
    public static Arrangement.HorizontalOrVertical arrangementCenter() { return Arrangement.INSTANCE.getCenter(); }
    public static Arrangement.HorizontalOrVertical arrangementSpaceEvenly() { return Arrangement.INSTANCE.getSpaceEvenly(); }
    public static Arrangement.HorizontalOrVertical arrangementSpaceBetween() { return Arrangement.INSTANCE.getSpaceBetween(); }

    /** new y.g_2(space): Arrangement.spacedBy(space). */
    public static Arrangement.SpacedAligned spacedBy(float space) {
        // The cast throws ClassCastException if ArrangementNames returns an Arrangement that is
        // not SpacedAligned.
        return (Arrangement.SpacedAligned) ArrangementNames.INSTANCE.spacedBy(space);
    }

    public static WindowInsetsHolder windowInsetsHolder(Composer composer) {
        // Passing 0 as changed bits means the composer compares no arguments before reading the
        // holder.
        return WindowInsetsHolder.Companion.current(composer, 0);
    }

    public static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static PaddingValues asPaddingValues(WindowInsets insets, Composer composer) {
        // Reads the insets during composition, so the padding follows inset changes.
        return WindowInsetsKt.asPaddingValues(insets, composer, 0);
    }

    /** new y.l0(...): PaddingValuesImpl, through the alias stub's constructor (Java cannot see the served one). */
    public static y.l0 paddingValues(float start, float top, float end, float bottom) {
        // The trailing null fills the constructor's marker argument; the four values pass through
        // unchanged.
        return new y.l0(start, top, end, bottom, null);
    }

    /** a_2.a(mask, horizontal): PaddingValues(horizontal, vertical) with the vertical left to its default. */
    public static PaddingValuesImpl paddingValuesHV(int mask, float horizontal) {
        // The caller's mask is forwarded as is, so it decides which parameters take their
        // defaults; the vertical slot only ever receives 0f.
        return (PaddingValuesImpl) ComposeNames.paddingValues(horizontal, 0f, mask, null);
    }

    /** a_2.c(start, end, bottom, mask): PaddingValues(start, top, end, bottom) with the top left to its default. */
    public static PaddingValuesImpl paddingValuesSEB(float start, float end, float bottom, int mask) {
        // Same scheme as paddingValuesHV: the top slot is 0f and the mask picks the defaulted
        // parameters.
        return (PaddingValuesImpl) ComposeNames.paddingValues(start, 0f, end, bottom, mask, null);
    }

    /** b_2.c and b_2.d(): Modifier.fillMaxSize(). */
    public static Modifier fillMaxSize() { return SizeKt.fillMaxSize(Modifier.Companion, 1f); }

    public static Modifier fillMaxWidth(Modifier modifier) { return SizeKt.fillMaxWidth(modifier, 1f); }

    public static Modifier heightIn(Modifier modifier, float min, float max, int mask) {
        // min and max are used or replaced by their defaults according to the mask bits.
        return ComposeNames.heightIn(modifier, min, max, mask, null);
    }

    /** b_2.r(width): Modifier.width(width). */
    public static Modifier width(float width) { return ComposeNames.width(Modifier.Companion, width); }

    public static Modifier wrapContentSize(Modifier modifier, Alignment alignment) {
        // false keeps the content bounded by the incoming constraints.
        return SizeKt.wrapContentSize(modifier, alignment, false);
    }

    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        // The mask is forwarded unchanged, so each side the caller marks takes the default instead
        // of the given value.
        return ComposeNames.padding(modifier, start, top, end, bottom, mask, null);
    }

    public static Modifier paddingHV(Modifier modifier, float horizontal, float vertical, int mask) {
        return ComposeNames.padding(modifier, horizontal, vertical, mask, null);
    }

    /** a_2.d(alignment): Modifier.align(alignment) in a Box. */
    public static Modifier boxAlign(Alignment alignment) {
        // Starts from an empty Modifier, so the result has to be chained onto any other modifier
        // by the caller.
        return BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignment);
    }

    public static Modifier clickable(Modifier modifier, boolean enabled, Role role, Function0 onClick, int mask) {
        // The slot between enabled and role is always null; the mask chooses which other arguments
        // are defaulted.
        return ComposeNames.clickable(modifier, enabled, null, role, onClick, mask, null);
    }

    public static Modifier clickableWithSource(Modifier modifier, MutableInteractionSource source, Indication indication,
            boolean enabled, Role role, Function0 onClick, int mask) {
        // Same as clickable, with the caller's interaction source and indication forwarded.
        return ComposeNames.clickable(modifier, source, indication, enabled, null, role, onClick, mask, null);
    }

    public static void lazyItem(LazyListScope scope, Object key, Function3 content, int mask) {
        // contentType is passed null and the caller's mask decides whether key is defaulted.
        ComposeNames.item(scope, key, null, content, mask, null);
    }

    /** z.g_2.o(scope, count, key, itemContent): items(count, key, contentType left to its default, itemContent). */
    public static void lazyItems(LazyListScope scope, int count, Function1 key, Function4 itemContent) {
        // Mask 4 is the bit of the third parameter, so only contentType takes its default; count,
        // key and itemContent are used as given.
        ComposeNames.items(scope, count, key, null, itemContent, 4, null);
    }

    public static LazyListState rememberLazyListState(Composer composer) {
        // Mask 3 sets the bits of both leading parameters (1 and 2), so the first visible item
        // index and its scroll offset take their defaults.
        return LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
    }

    /**
     * n0.c_2.e: LazyRow. R8 dropped reverseLayout (always false) and the defaults mask; null arguments are the
     * defaulted ones.
     */
    public static void lazyRow(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1 content, Composer composer, int changed) {
        // Bit 8 is skipped because it belongs to reverseLayout, which is always passed false;
        // userScrollEnabled has no bit and is always used as given. Example: a null modifier and a
        // null flingBehavior give 1 | 64 = 65.
        int defaults = (modifier == null ? 1 : 0) | (state == null ? 2 : 0) | (contentPadding == null ? 4 : 0)
                | (horizontalArrangement == null ? 16 : 0) | (verticalAlignment == null ? 32 : 0) | (flingBehavior == null ? 64 : 0);
        // reverseLayout sits between contentPadding and horizontalArrangement, matching the
        // skipped bit 8.
        ComposeNames.lazyRow(modifier, state, contentPadding, false, horizontalArrangement, verticalAlignment, flingBehavior,
                userScrollEnabled, content, composer, changed, defaults);
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        // Scrolling is always enabled, uses the default fling (null) and is not reversed.
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    public static Modifier horizontalScroll(Modifier modifier, ScrollState state) {
        // Same fixed arguments as verticalScroll.
        return ScrollKt.horizontalScroll(modifier, state, true, null, false);
    }

    public static ScrollState rememberScrollState(Composer composer) {
        // Mask 1 defaults the initial scroll position, so the 0 passed first is not used.
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** n0.f_2.d(changed, modifier, onDraw, composer): Canvas(modifier, onDraw, composer, changed). */
    public static void canvas(int changed, Modifier modifier, Function1 onDraw, Composer composer) {
        // Only reorders the arguments; changed moves from first to last.
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    public static MutableState collectIsPressedAsState(InteractionSource source, Composer composer) {
        // Converts the pressed state to the MutableState type the callers expect.
        return (MutableState) PressInteractionKt.collectIsPressedAsState(source, composer, 0);
    }

    /** y.t_2.a(modifier): ColumnScope weight(1f) (R8 dropped the constant weight and fill). */
    public static Modifier columnWeight(Modifier modifier) {
        // Uses the ColumnScope singleton, so no receiver is needed; weight 1 and fill true are
        // fixed.
        return ColumnScopeInstance.INSTANCE.weight(modifier, 1f, true);
    }

    public static Modifier rowWeight(RowScope scope, Modifier modifier, boolean fill) {
        // Unlike columnWeight, the scope and fill come from the caller; only the weight is fixed
        // at 1.
        return scope.weight(modifier, 1f, fill);
    }

    /**
     * Singleton scope for building ColumnScope modifiers outside a column's content lambda.
     */
    public static ColumnScope columnScope() { return ColumnScopeInstance.INSTANCE; }

    /**
     * Singleton scope for building RowScope modifiers, for example for rowWeight.
     */
    public static RowScope rowScope() { return RowScopeInstance.INSTANCE; }
}
