/*
 * Begins a drag of one profile row. k ignores its argument and sets draggingIndex to the row's
 * index, draggingId to the profile's id, dragOffset to 0 and isDragging to true. After that it
 * calls hapticFeedback.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.ProfileUi;

public final class ProfileSelectAction implements l8.c_2 {
    public final int index;
    public final ProfileUi profile;
    public final s0.s0_2 isDragging;
    public final t1.a_2 hapticFeedback;
    public final s0.s0_2 draggingIndex;
    public final s0.s0_2 draggingId;
    public final s0.s0_2 dragOffset;

    public ProfileSelectAction(int index, ProfileUi profile, s0.s0_2 isDragging, t1.a_2 hapticFeedback,
            s0.s0_2 draggingIndex, s0.s0_2 draggingId, s0.s0_2 dragOffset) {
        this.index = index;
        this.profile = profile;
        this.isDragging = isDragging;
        this.hapticFeedback = hapticFeedback;
        this.draggingIndex = draggingIndex;
        this.draggingId = draggingId;
        this.dragOffset = dragOffset;
    }

    @Override
    public final Object k(Object startOffset) {
        Integer boxedIndex = index;
        draggingIndex.setValue(boxedIndex);
        String id = profile.getId();
        draggingId.setValue(id);
        Float zero = 0.0F;
        dragOffset.setValue(zero);
        Boolean dragging = Boolean.TRUE;
        this.isDragging.setValue(dragging);
        ((t1.b_2) hapticFeedback).a(0);
        return x7.m_2.a;
    }
}
