/*
 * Moves a cursor handle by dragging and keeps all state in a TextClassificationHolder. onStart
 * records the starting offset n from the handle's layout position and resets the accumulated drag
 * p. onDrag folds each delta into p and pushes a new collapsed range only when the mapped offset
 * changes. onEnd and onRelease both clear q and r. onCancel and onDown do nothing.
 */
package unnamed;

public final class SelectionDragHandler implements SelectionDragListener {
    public final TextClassificationHolder selectionState;

    public SelectionDragHandler(final TextClassificationHolder selectionState) {
        super();
        this.selectionState = selectionState;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDown() {
    }

    @Override
    public void onDrag(long delta) {
        TextClassificationHolder state = this.selectionState;
        // p is reset to 0 in onStart and updated from each delta here, so it reflects every drag
        // since the start.
        state.p = OffsetFormatter.f(state.p, delta);
        Provider textState = state.d;
        if (textState != null) {
            Offsets layoutResult = textState.d();
            if (layoutResult != null) {
                long position = OffsetFormatter.f(state.n, state.p);
                OffsetFormatter positionValue = new OffsetFormatter(position);
                state.r.setValue(positionValue);
                IndexMapper offsetMapping = state.b;
                OffsetFormatter current = state.i();
                current.getClass();
                // The offset comes from the layout's b(..., true) result mapped through
                // offsetMapping.e. It is passed twice to IconCache.e, giving a range whose start
                // and end are equal.
                int offset = offsetMapping.e(layoutResult.b(current.a, true));
                long range = IconCache.e(offset, offset);
                // The callback c and the update of v run only when pr3.b is false for the new
                // range and n().b.
                if (!pr3.b(range, state.n().b)) {
                    Provider latestState = state.d;
                    // Haptics fire with 9 when j is non-null and there is either no text state or
                    // its q value is true.
                    if (latestState == null || (Boolean) latestState.q.getValue()) {
                        Handle haptics = state.j;
                        if (haptics != null) {
                            ((jh2) haptics).a(9);
                        }
                    }
                    state.c.invoke(TextClassificationHolder.e(state.n().a, range));
                    state.v = new pr3(range);
                }
            }
        }
    }

    @Override
    public void onEnd() {
        TextClassificationHolder state = this.selectionState;
        state.q.setValue(null);
        state.r.setValue(null);
    }

    @Override
    public void onRelease() {
        TextClassificationHolder state = this.selectionState;
        state.q.setValue(null);
        state.r.setValue(null);
    }

    @Override
    public void onStart(long l, final RootDecodeLog touchedTextRange) {
        TextClassificationHolder state = this.selectionState;
        long handlePosition = p93.a(state.l(true));
        Provider textState = state.d;
        if (textState != null) {
            Offsets layoutResult = textState.d();
            if (layoutResult != null) {
                // n, r and p change only when both the text state and its layout result exist.
                // Otherwise n keeps its earlier value and q is not set to Cursor.
                long start = state.n = layoutResult.e(handlePosition);
                OffsetFormatter startValue = new OffsetFormatter(start);
                state.r.setValue(startValue);
                state.p = 0L;
                y41 handle = y41.Cursor;
                state.q.setValue(handle);
                state.t(false);
            }
        }
    }
}
