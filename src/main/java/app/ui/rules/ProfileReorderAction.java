/*
 * Completes a drag of one profile in a reorderable list. It turns the accumulated drag offset into
 * a whole number of item heights and moves the profile in the SelectionSet to the clamped target
 * index. If the profile moved, it persists the new profile config through the settings store. It
 * captures the list's scroll position before the move and launches a BackgroundTask with that
 * position afterward, then clears the drag states and launches two follow-up tasks on flagState
 * and idState. A null indexState means no drag is active, so invoke changes nothing.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.ProfileUi;
import com.brivetia.ralsavo.viewmodel.BackgroundTask;
import com.brivetia.ralsavo.viewmodel.ConnectionViewModel;
import coroutines.CoroutineScope;
import coroutines.CoroutineScopes;
import flow.MutableStateValue;
import functions.ActionCallback;
import immutable.ProfileConfig;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import lazylist.DragState;
import app.config.AppSettingsStore;
import snapshot.SelectionSet;
import state.MutableState;

public final class ProfileReorderAction implements ActionCallback {
    public final ConnectionViewModel viewModel;
    public final CoroutineScope scope;
    public final SelectionSet profiles;
    public final DragState dragState;
    public final ProfileUi profile;
    public final MutableState indexState;
    public final MutableState itemHeightState;
    public final MutableState offsetState;
    public final MutableState targetState;
    public final MutableState draggingState;
    public final MutableState idState;
    public final MutableState flagState;

    public ProfileReorderAction(MutableState indexState, SelectionSet profiles,
                                ProfileUi profile, DragState dragState,
                                ConnectionViewModel viewModel, CoroutineScope scope,
                                MutableState draggingState, MutableState itemHeightState,
                                MutableState offsetState, MutableState idState,
                                MutableState flagState, MutableState targetState) {
        this.indexState = indexState;
        this.profiles = profiles;
        this.profile = profile;
        this.dragState = dragState;
        this.viewModel = viewModel;
        this.scope = scope;
        this.draggingState = draggingState;
        this.itemHeightState = itemHeightState;
        this.offsetState = offsetState;
        this.idState = idState;
        this.flagState = flagState;
        this.targetState = targetState;
    }

    @Override
    public final Object invoke() {
        MutableState indexState = this.indexState;
        Integer num = (Integer) indexState.getValue();
        if (num == null) {
            return Unit.INSTANCE;
        }
        int fromIndex = num.intValue();
        MutableState itemHeightState = this.itemHeightState;
        // Shift rounds offset divided by item height to the nearest integer: offset 130 with
        // height 50 gives 2.6, so shift is 3. A zero height yields 0 instead of dividing by it.
        int shift = BooleanStateUtil.readFloat(itemHeightState) > 0.0f
                ? (int) (float) Math.rint((((Number) this.offsetState.getValue()).floatValue() / ((Number) itemHeightState.getValue()).floatValue()))
                : 0;
        SelectionSet selectionSet = this.profiles;
        // The target index is kept between 0 and the last index.
        int toIndex = RangesKt.coerceIn(shift + fromIndex, 0, CollectionsKt.getLastIndex(selectionSet));
        String id = this.profile.getId();
        MutableState idState = this.idState;
        idState.setValue(id);
        this.flagState.setValue(true);
        // Current scroll position in pixels, derived from the first visible item and its offset
        Float offset = ((Number) itemHeightState.getValue()).floatValue() > 0.0f
                ? Float.valueOf(this.dragState.getFirstIndex() * ((Number) itemHeightState.getValue()).floatValue()
                        + this.dragState.scrollPosition.offsetState.getIntValue())
                : null;
        // Equal indexes skip both the list edit and the save. For example, fromIndex 4, shift 3
        // and last index 5 clamp to toIndex 5, so the item moves. Removing before inserting keeps
        // toIndex valid for the shortened list, because it is at most the old last index.
        if (fromIndex != toIndex) {
            selectionSet.add(toIndex, (ProfileUi) selectionSet.remove(fromIndex));
            AppSettingsStore settingsStore = this.viewModel.settingsStore;
            settingsStore.getClass();
            MutableStateValue mutableStateValue = settingsStore.state;
            // The config is read from the SelectionSet state after the move, so the saved order
            // matches the list just edited.
            ProfileConfig config = selectionSet.getState().config;
            config.getClass();
            mutableStateValue.updateState(null, config);
            settingsStore.save();
        }
        CoroutineScope coroutineScope = this.scope;
        // The position is split back into a first visible index and a pixel remainder: offset 260
        // with height 100 gives index 2 and remainder 60. The index is clamped to the list bounds
        // and the remainder to at least 0.
        if (offset != null && ((Number) itemHeightState.getValue()).floatValue() > 0.0f) {
            int firstIndex = RangesKt.coerceIn((int) (offset.floatValue() / ((Number) itemHeightState.getValue()).floatValue()), 0, selectionSet.size() - 1);
            CoroutineScopes.launch(3, null, new BackgroundTask(this.dragState, firstIndex, Math.max(0, (int) (offset.floatValue() - (firstIndex * ((Number) itemHeightState.getValue()).floatValue()))), null, 1), coroutineScope);
        }
        // Drag state is reset synchronously, so the next drag starts from a null index, zero
        // offset, no target and dragging false.
        indexState.setValue(null);
        this.offsetState.setValue(Float.valueOf(0.0f));
        this.targetState.setValue(null);
        this.draggingState.setValue(Boolean.FALSE);
        CoroutineScopes.launch(3, null, new ResetFlagTask(0, null, this.flagState), coroutineScope);
        CoroutineScopes.launch(3, null, new DelayedClearTask(id, idState, null, 0), coroutineScope);
        return Unit.INSTANCE;
    }
}
