/*
 * Finds cursor break positions in a fixed text. Both directions delegate to GraphicsLayerHelper's
 * text-run cursor lookups, using the stored paint and always passing the full text length as the
 * end of the run.
 */
package unnamed;

import android.text.TextPaint;

public final class TextBreakHelper extends ComposeLambdas {
    public final CharSequence text;
    public final TextPaint paint;

    public TextBreakHelper(CharSequence text, TextPaint paint) {
        this.text = text;
        this.paint = paint;
    }

    @Override
    public final int findFollowingBreak(int pos) {
        CharSequence str = this.text;
        int len = str.length();
        TextPaint paint = this.paint;
        return GraphicsLayerHelper.findTextRunCursorNext(paint, str, len, pos);
    }

    @Override
    public final int findPrecedingBreak(int pos) {
        CharSequence str = this.text;
        int len = str.length();
        TextPaint paint = this.paint;
        return GraphicsLayerHelper.findTextRunCursorPrev(paint, str, len, pos);
    }
}
