/*
 * Stores the text around the cursor, with selection offsets, in an EditorInfo. On API 30 and up,
 * EditorInfoApi30 does the work. Below that, the text is trimmed to a budget and written into
 * extras under the androidx EditorInfoCompat keys by putSurroundingExtras. The selection offsets
 * are rewritten to match the stored slice.
 */
package app.inputmethod;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoHelper {

    public static final String[] EMPTY = new String[0];

    /**
     * Puts the text around the initial selection of {@code editorInfo} into its
     * {@link EditorInfo#extras}, cut down to at most 2048 characters. Password fields and
     * selections outside of {@code text} get no surrounding text.
     *
     * @param editorInfo the {@link EditorInfo} to which we put the surrounding text.
     * @param text       the surrounding text around the cursor.
     */
    public static void setInitialSurroundingText(EditorInfo editorInfo, CharSequence text) {
        if (Build.VERSION.SDK_INT < 30) {
            // Throws NullPointerException for null text.
            text.getClass();

            if (Build.VERSION.SDK_INT >= 30) {
                EditorInfoApi30.setSurroundingText(editorInfo, text);
                return;
            }
            int selStart = editorInfo.initialSelStart;
            int selEnd = editorInfo.initialSelEnd;
            int newStart = selStart;
            int newEnd = selEnd;
            // Orders the range so newStart <= newEnd; for example, a start of 10 and an end of 4
            // become 4 and 10.
            if (selStart > selEnd) {
                newStart = selEnd;
                newEnd = selStart;
            }
            int length = text.length();
            // Keeps the class and variation bits (TYPE_MASK_CLASS | TYPE_MASK_VARIATION) and drops
            // the flag bits.
            int variation = editorInfo.inputType & 0xFFF;
            // A selection reaching outside the text stores null text with both offsets 0.
            if (newStart < 0 || newEnd > length) {
                putSurroundingExtras(editorInfo, null, 0, 0);
                return;
            } else if (variation == 129 || variation == 225 || variation == 18) {
                // Password input types get no surrounding text.
                putSurroundingExtras(editorInfo, null, 0, 0);
                return;
            } else if (length <= 2048) {
                putSurroundingExtras(editorInfo, text, newStart, newEnd);
                return;
            } else {
                // Example: 5000 characters with the selection at 3000..3010 give selLen 10 and rem
                // 2038, so at most 1630 go before the selection and 408 after. That gives offset
                // 1370, selection 1630..1640, and a 2048-character slice.
                int fullSelLen = newEnd - newStart;
                int selLen = fullSelLen;
                // A selection longer than 1024 characters is left out of the stored text entirely,
                // leaving an empty selection where the before and after parts join.
                if (selLen > 1024) {
                    selLen = 0;
                }
                int rem = 2048 - selLen;
                int kept = Math.min(text.length() - newEnd,
                        rem - Math.min(newStart, (int) (((rem) * 0.8))));
                int newBeforeTextLength = Math.min(newStart, rem - kept);
                int offset = newStart - newBeforeTextLength;
                // The cut must not split a surrogate pair, so a leading low surrogate is dropped
                // from the front and a trailing high surrogate from the back.
                if (Character.isLowSurrogate(text.charAt(offset))) {
                    offset++;
                    newBeforeTextLength--;
                }
                if (Character.isHighSurrogate(text.charAt((newEnd + kept) - 1))) {
                    kept--;
                }
                int newSelectionEnd = newBeforeTextLength + selLen;
                int newSelectedTextLength = newSelectionEnd + kept;
                // When the selection was dropped, the before and after parts are joined without
                // it; otherwise one contiguous slice is taken.
                CharSequence subSequence = selLen != fullSelLen
                        ? TextUtils.concat(
                        text.subSequence(offset, newBeforeTextLength + offset),
                        text.subSequence(newEnd, kept + newEnd))
                        : text.subSequence(offset, newSelectedTextLength + offset);
                putSurroundingExtras(editorInfo, subSequence,
                        newBeforeTextLength, newSelectionEnd);
                return;
            }
        }
        EditorInfoApi30.setSurroundingText(editorInfo, text);
    }

    public static void putSurroundingExtras(EditorInfo editorInfo, CharSequence text,
                                            int selStart, int selEnd) {
        // Creates extras on first use, so an EditorInfo without a Bundle still works.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        // Copies the text with its spans. Null text stores null under the key, which overwrites
        // any earlier text.
        SpannableStringBuilder spannableStringBuilder = text != null ? new SpannableStringBuilder(text) : null;
        editorInfo.extras.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                spannableStringBuilder);
        // Offsets are relative to the stored text, not to the original.
        editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selStart);
        editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selEnd);
    }

}
