/*
 * An edit command that removes a given number of code points before and after the cursor. A
 * surrogate pair counts as one code point, so a single step may remove two chars. Counts that run
 * past either end of the text are clamped to that end.
 */
package unnamed;

public final class DeleteSurroundingInCodePointsCommand implements EditCommand {
    public final int lengthAfterCursor;
    public final int lengthBeforeCursor;

    public DeleteSurroundingInCodePointsCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // Negative lengths are rejected when the command is built, so apply can assume counts of
        // zero or more.
        if (!(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0)) {
            Preconditions.fail("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor
                    + " respectively.");
        }
    }

    @Override
    public final void apply(EditingBuffer editingBuffer) {
        // Surrogate pairs count as a single code point on either side of the cursor
        int beforeCount = 0;
        // Each step walks one code point back from selectionStart. Example: with a surrogate pair at
        // chars 2 and 3 and the cursor at 4, one step checks chars 2 and 3, finds a pair, and
        // makes beforeCount 2.
        for (int i2 = 0; i2 < this.lengthBeforeCursor; i2++) {
            int next = beforeCount + 1;
            int cursor = editingBuffer.selectionStart;
            // Reaching or passing the start of the text clamps the count to the whole prefix and
            // stops early.
            if (cursor <= next) {
                beforeCount = cursor;
                break;
            }
            char high = editingBuffer.charAt(cursor - next - 1);
            char low = editingBuffer.charAt(editingBuffer.selectionStart - next);
            if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                beforeCount += 2;
            } else {
                beforeCount = next;
            }
        }
        int afterCount = 0;
        for (int i6 = 0; i6 < this.lengthAfterCursor; i6++) {
            int next = afterCount + 1;
            int cursor = editingBuffer.selectionEnd;
            TextBuffer textBuffer = editingBuffer.text;
            // The same walk forward from selectionEnd, clamped to the remaining length when it
            // would reach the end of the buffer.
            if (cursor + next >= textBuffer.length()) {
                afterCount = textBuffer.length() - editingBuffer.selectionEnd;
                break;
            }
            char high = editingBuffer.charAt(editingBuffer.selectionEnd + next - 1);
            char low = editingBuffer.charAt(editingBuffer.selectionEnd + next);
            if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                afterCount += 2;
            } else {
                afterCount = next;
            }
        }
        int end = editingBuffer.selectionEnd;
        // The text after the selection is deleted first; the preceding span is then found from
        // selectionStart as read after that delete.
        editingBuffer.delete(end, afterCount + end);
        int start = editingBuffer.selectionStart;
        editingBuffer.delete(start - beforeCount, start);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingInCodePointsCommand)) {
            return false;
        }
        DeleteSurroundingInCodePointsCommand deleteSurroundingInCodePointsCommand = (DeleteSurroundingInCodePointsCommand) obj;
        return this.lengthBeforeCursor == deleteSurroundingInCodePointsCommand.lengthBeforeCursor && this.lengthAfterCursor == deleteSurroundingInCodePointsCommand.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal commands hash alike.
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=");
        sb.append(this.lengthBeforeCursor);
        sb.append(", lengthAfterCursor=");
        return HashHelper.finishString(sb, this.lengthAfterCursor, ')');
    }
}
