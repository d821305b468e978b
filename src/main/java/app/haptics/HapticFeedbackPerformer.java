package app.haptics;

import app.tile.TileView;

/**
 * A [HapticFeedback] implementation that performs haptic feedback using a [View].
 */
public final class HapticFeedbackPerformer implements HapticFeedback {

    public final TileView view;

    public HapticFeedbackPerformer(TileView view) {
        this.view = view;
    }

    @Override
    public void performHaptic(int type) {
        // 0 and 9 are HapticFeedbackConstants.LONG_PRESS and TEXT_HANDLE_MOVE.
        if (type == 0) {
            view.performHapticFeedback(0);
            return;
        }
        if (type == 9) {
            view.performHapticFeedback(9);
        }
    }
}
