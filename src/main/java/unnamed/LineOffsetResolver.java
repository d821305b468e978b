/*
 * Picks which end of the word at startOffset a selection snaps to, limited to the line held in
 * offsetLazy, and resolves that offset through the TextLayoutHolder. Nothing is computed until
 * invoke is called, so the lazy line value and the layout are read at that time.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LineOffsetResolver implements Function0 {
    public final ConnectionUpdate direction;
    public final TextLayoutHolder layoutHolder;
    public final int startOffset;
    public final Lazy offsetLazy;
    public final int targetOffset;

    public LineOffsetResolver(final TextLayoutHolder layoutHolder, final int startOffset, final int targetOffset, final ConnectionUpdate direction, final Lazy offsetLazy) {
        this.layoutHolder = layoutHolder;
        this.startOffset = startOffset;
        this.targetOffset = targetOffset;
        this.direction = direction;
        this.offsetLazy = offsetLazy;
    }

    @Override
    public final Object invoke() {
        final TextLayoutHolder layoutHolder = this.layoutHolder;
        final KeyboardActions keyboardActions = (KeyboardActions)layoutHolder.layout;
        final int intValue = ((Number)this.offsetLazy.getValue()).intValue();
        final ConnectionUpdate direction = this.direction;
        final boolean b = direction.isStartHandle;
        final boolean b2 = direction.crossStatus() == CrossStatus.CROSSED;
        final int startOffset = this.startOffset;
        final long k = keyboardActions.wordBoundary(startOffset);
        int n = TextRange.marker;
        // wordBoundary packs the word's start into the high 32 bits and its end into the low 32;
        // for (3L << 32) | 9 the start is 3 and the end is 9.
        int n2 = (int)(k >> 32);
        final ParagraphLines b3 = keyboardActions.lines;
        final int lineCount = b3.lineCount;
        // Clamp the word boundaries to the requested line
        if (b3.lineForOffset(n2) != intValue) {
            // If the word's start lies on another line, the start of the requested line is used; a
            // line index at or past lineCount falls back to the last line.
            n2 = intValue >= lineCount ? keyboardActions.lineStart(lineCount - 1) : keyboardActions.lineStart(intValue);
        }
        int n3 = (int)(k & 0xFFFFFFFFL);
        if (b3.lineForOffset(n3) != intValue) {
            final ParagraphLines b4 = keyboardActions.lines;
            // The end is clamped the same way, using the end of the requested line or of the last
            // line.
            n3 = intValue >= lineCount ? b4.lineEnd(lineCount - 1, false) : b4.lineEnd(intValue, false);
        }
        final int targetOffset = this.targetOffset;
        // When one boundary equals targetOffset, the other boundary is returned.
        if (n2 == targetOffset) {
            return layoutHolder.resolve(n3);
        }
        if (n3 == targetOffset) {
            return layoutHolder.resolve(n2);
        }
        // Otherwise the start-handle flag XOR the crossed status picks the comparison. For
        // boundaries 3 and 9, startOffset 5 and a false XOR, 5 >= 3 holds and 9 is chosen.
        return layoutHolder.resolve((b ^ b2 ? startOffset > n3 : startOffset >= n2) ? n3 : n2);
    }
}
