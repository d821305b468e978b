/*
 * Drives one selection handle, start or end as chosen by isStartHandle, through a drag gesture,
 * keeping all gesture state in the shared TextClassificationHolder. onDown marks the handle as
 * dragging, turns its position into decoration coordinates as the drag start and resets the
 * running distance. onDrag adds each delta to that distance and feeds start plus distance to
 * updateSelection. onRelease and onEnd clear the dragging state and refresh the toolbar with true.
 * onDown must come before onDrag, because onDrag builds on dragStartPosition and dragDistance.
 */
package unnamed;

public final class SelectionGestureListener implements SelectionDragListener {
   public final TextClassificationHolder holder;
   public final boolean isStartHandle;

   public SelectionGestureListener(TextClassificationHolder holder, boolean isStartHandle) {
      this.holder = holder;
      this.isStartHandle = isStartHandle;
   }

   @Override
   public final void onEnd() {
      TextClassificationHolder holder = this.holder;
      holder.draggingHandle.setValue(null);
      holder.dragPosition.setValue(null);
      holder.updateToolbar(true);
   }

   /**
    * Nothing happens here. State is set only in onDown and cleared only in onRelease or onEnd.
    */
   @Override
   public final void onStart(long position, RootDecodeLog adjustment) {
   }

   @Override
   public final void onRelease() {
      TextClassificationHolder holder = this.holder;
      holder.draggingHandle.setValue(null);
      holder.dragPosition.setValue(null);
      holder.updateToolbar(true);
   }

   @Override
   public final void onCancel() {
   }

   @Override
   public final void onDown() {
      boolean isStart = this.isStartHandle;
      SelectionHandleKind handle;
      if (isStart) {
         handle = SelectionHandleKind.SelectionStart;
      } else {
         handle = SelectionHandleKind.SelectionEnd;
      }

      TextClassificationHolder holder = this.holder;
      holder.draggingHandle.setValue(handle);
      long position = HandleOffsets.adjust(holder.handlePosition(isStart));
      um1 state = holder.fieldState;
      // If fieldState or its mapper is null, only draggingHandle is set. dragStartPosition and
      // dragDistance keep the values from the previous gesture.
      if (state != null) {
         SelectionOffsetMapper mapper = state.d();
         if (mapper != null) {
            position = holder.dragStartPosition = mapper.toDecoration(position);
            OffsetFormatter start = new OffsetFormatter(position);
            holder.dragPosition.setValue(start);
            // Resetting per gesture makes later drags measure from this handle's own start.
            holder.dragDistance = 0L;
            holder.previousOffset = -1;
            state = holder.fieldState;
            if (state != null) {
               state.q.setValue(true);
            }

            // The toolbar is refreshed with false during the gesture and with true once it ends.
            holder.updateToolbar(false);
         }
      }
   }

   @Override
   public final void onDrag(long delta) {
      TextClassificationHolder holder = this.holder;
      // Deltas build up in dragDistance, so each new position is the start plus the total
      // distance, not the last position plus one delta.
      long distance = OffsetFormatter.plus(holder.dragDistance, delta);
      holder.dragDistance = distance;
      long position = OffsetFormatter.plus(holder.dragStartPosition, distance);
      OffsetFormatter current = new OffsetFormatter(position);
      holder.dragPosition.setValue(current);
      tq3 value = holder.currentValue();
      current = holder.currentDragPosition();
      // getClass() throws NullPointerException if currentDragPosition returned null, so position
      // is never read from a missing value.
      current.getClass();
      position = current.packed;
      RootDecodeLog adjustment = IconPainter.defaultAdjustment;
      TextClassificationHolder.updateSelection(holder, value, position, false, this.isStartHandle, adjustment, true, new TextLambdas(9));
      holder.updateToolbar(false);
   }
}
