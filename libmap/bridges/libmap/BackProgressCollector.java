package libmap;

import androidx.activity.BackEventCompat;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * app.ui.a1_2 (kind 3, libmap/H7.map): the predictive-back collector of NavHost's back handler: each back event marks the
 * gesture in progress and records how far it went.
 */
public final class BackProgressCollector implements FlowCollector<Object> {
    private final MutableState<Object> inProgress;
    private final MutableFloatState progress;

    @SuppressWarnings("unchecked")
    public BackProgressCollector(MutableState<?> inProgress, int kind, MutableFloatState progress) {
        this.inProgress = (MutableState<Object>) inProgress;
        this.progress = progress;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        inProgress.setValue(true);
        progress.setFloatValue(((BackEventCompat) value).getProgress());
        return Unit.INSTANCE;
    }
}
