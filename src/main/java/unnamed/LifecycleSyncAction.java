/*
 * Brings one observer entry (an EventSource key with its CacheValue) to the registry's current
 * state one step at a time, dispatching one lifecycle event per step. Mode 0 walks the observer
 * down while its state is above currentState, and any other mode walks it up while its state is
 * below. Each step pushes a state onto registry.parentStates before dispatchEvent and pops it
 * afterwards, so the list holds the states being dispatched during nested calls. Both walks stop
 * early once registry.isSyncing is set or the key has left the primary ObserverStore, because a
 * callback may have changed the registry partway through.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class LifecycleSyncAction implements Function1 {

    /**
     * 0 selects the downward walk; any other value selects the upward walk.
     */
    public final int mode;

    public final LifecycleRegistry2 registry;

    public final LifecycleOwner owner;

    public LifecycleSyncAction(LifecycleRegistry2 registry, LifecycleOwner owner, int i) {
        this.mode = i;
        this.registry = registry;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        LifecycleEvent event;
        int mode = this.mode;
        LifecycleOwner owner = this.owner;
        LifecycleRegistry2 registry = this.registry;
        Unit unit = null;
        switch (mode) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                EventSource key = (EventSource) entry.getKey();
                CacheValue value = (CacheValue) entry.getValue();
                // The loop only ends when value.state no longer compares greater than
                // currentState, so it relies on dispatchEvent changing value.state on each pass.
                while (true) {
                    int compareTo2 = value.state.compareTo(registry.currentState);
                    ArrayList arrayList = registry.parentStates;
                    if (compareTo2 > 0 && !registry.isSyncing) {
                        MultiHolder multiHolder = registry.observerMap;
                        // Checked again on every pass because the dispatched callback may have
                        // removed this observer.
                        if (((ObserverStore) multiHolder.primary).contains(key)) {
                            // Moves the observer one state down towards the registry's state
                            event = LifecycleStateMapper.downFrom(value.state);
                            // A state with no downward event is reported through
                            // ErrorReporter.fail, and the walk then returns null instead of Unit.
                            if (event == null) {
                                ErrorReporter.fail(value.state, "no event down from ");
                                return unit;
                            }
                            // The pushed entry is the event's target state, whereas the upward
                            // walk pushes the state the observer starts from.
                            arrayList.add(event.getTargetState());
                            value.dispatchEvent(owner, event);
                            CollectionsKt.removeLastOrNull(arrayList);
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                }
                return Unit.INSTANCE;
            default:
                Map.Entry entry2 = (Map.Entry) obj;
                EventSource key2 = (EventSource) entry2.getKey();
                CacheValue value2 = (CacheValue) entry2.getValue();
                while (true) {
                    int compareTo = value2.state.compareTo(registry.currentState);
                    ArrayList arrayList2 = registry.parentStates;
                    if (compareTo < 0 && !registry.isSyncing) {
                        MultiHolder multiHolder2 = registry.observerMap;
                        if (((ObserverStore) multiHolder2.primary).contains(key2)) {
                            // Ordinals 1, 2 and 3 map to ON_CREATE, ON_START and ON_RESUME. For
                            // example, an observer at ordinal 1 with the registry at ordinal 3
                            // gets ON_CREATE on the first pass and, once its state has advanced,
                            // ON_START on the next.
                            arrayList2.add(value2.state);
                            // Event that moves the observer one state up
                            switch (value2.state.ordinal()) {
                                case 1:
                                    event = LifecycleEvent.ON_CREATE;
                                    break;

                                case 2:
                                    event = LifecycleEvent.ON_START;
                                    break;

                                case 3:
                                    event = LifecycleEvent.ON_RESUME;
                                    break;

                                default:
                                    event = null;
                                    break;
                            }
                            // Any other ordinal has no upward event, so the walk ends with a
                            // failure report and a null return.
                            if (event == null) {
                                ErrorReporter.fail(value2.state, "no event up from ");
                                return unit;
                            }
                            value2.dispatchEvent(owner, event);
                            CollectionsKt.removeLastOrNull(arrayList2);
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
