/*
 * Turns one of five kinds of source object into a Bundle, with kind choosing both the cast applied
 * to source and how the bundle is built. Kind 0 hands off to SavedStateWriter, kind 1 copies a map
 * of lists, kind 2 sends a stop event to a lifecycle and returns an empty bundle, and kind 3
 * snapshots a FragmentManager's saved fragments, back stack and results. Any other kind first
 * pushes current flow values and nested provider bundles into an HttpRequestBuilder and then
 * bundles its value map. Since it is itself a BundleProvider, an instance can serve as one of
 * those nested providers.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateBundler implements BundleProvider {
    // Selects which kind of source is written into the bundle.
    public final int kind;
    /**
     * Must match kind: SavedStateWriter for 0, ListMapSource for 1, ComponentActivity for 2,
     * FragmentManager for 3 and HttpRequestBuilder otherwise; a mismatch fails with
     * ClassCastException when toBundle runs.
     */
    public final Object source;

    public StateBundler(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override // unnamed.BundleProvider
    public final Bundle toBundle() {
        switch (this.kind) {
            case 0:
                return SavedStateWriter.saveState((SavedStateWriter) this.source);
            case 1:
                Map map = ((ListMapSource) this.source).getListMap();
                Bundle bundle = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    final String key = (String) entry.getKey();
                    final List list = (List) entry.getValue();
                    // putParcelableArrayList accepts only an ArrayList, so an ArrayList value is
                    // passed as is and any other List is copied; an empty map yields an empty
                    // bundle.
                    bundle.putParcelableArrayList(key, list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
                }
                return bundle;
            case 2:
                ComponentActivity lifecycleController = (ComponentActivity) this.source;
                FragmentManager manager = ((FragmentHost) lifecycleController.fragments.host).fragmentManager;
                LifecycleState2 lifecycleState2 = LifecycleState2.DESTROYED;
                Iterator activeIterator = manager.store.activeStates().iterator();
                while (activeIterator.hasNext()) {
                    if (activeIterator.next() != null) {
                        TypeChecks.fail();
                        return null;
                    }
                }
                // The stop event is sent only after the scan of active states completes, and the
                // returned bundle carries no entries.
                lifecycleController.lifecycle.handleEvent(LifecycleEvent.ON_STOP);
                return new Bundle();
            case 3:
                FragmentManager fragmentManager = (FragmentManager) this.source;
                fragmentManager.getClass();
                Bundle bundle2 = new Bundle();
                for (ActionHandler actionHandler : (HashSet<ActionHandler>) fragmentManager.controllers()) {
                    actionHandler.getClass();
                }
                Iterator it = fragmentManager.controllers().iterator();
                if (it.hasNext()) {
                    ((ActionHandler) it.next()).run();
                    throw null;
                }
                // Pending actions are executed before stateSaved is set and before the store is
                // read, so the snapshot is taken only after queued actions have run.
                fragmentManager.execPendingActions(true);
                fragmentManager.stateSaved = true;
                fragmentManager.nonConfig.getClass();
                ChipData chipData = fragmentManager.store;
                chipData.getClass();
                HashMap activeMap = (HashMap) chipData.active;
                ArrayList activeList = new ArrayList(activeMap.size());
                for (Object activeFragment : activeMap.values()) {
                    if (activeFragment != null) {
                        TypeChecks.fail();
                        return null;
                    }
                }
                ChipData chipData1 = fragmentManager.store;
                chipData1.getClass();
                // Saved states are copied out of the store's map; when there are none the method
                // returns the still empty bundle, so the caller sees no "state" key at all in that
                // case.
                ArrayList arrayList = new ArrayList(((HashMap) chipData1.savedStates).values());
                if (arrayList.isEmpty()) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "saveAllState: no fragments!");
                    }
                    return bundle2;
                }
                ChipData chipData2 = fragmentManager.store;
                ArrayList added;
                synchronized (((ArrayList) chipData2.added)) {
                    if (((ArrayList) chipData2.added).isEmpty()) {
                        added = null;
                    } else {
                        added = new ArrayList(((ArrayList) chipData2.added).size());
                        Iterator iterator = ((ArrayList) chipData2.added).iterator();
                        if (iterator.hasNext()) {
                            if (iterator.next() == null) {
                                throw null;
                            }
                            throw new ClassCastException();
                        }
                    }
                }
                ArrayList backStack = fragmentManager.backStack;
                BackStackState[] backStackStateArr = null;
                int size;
                // The back stack becomes a BackStackState array in list order, e.g. three records
                // fill indices 0 to 2; a null or empty back stack leaves the array null rather
                // than empty.
                if (backStack != null && (size = backStack.size()) > 0) {
                    backStackStateArr = new BackStackState[size];
                    for (int i2 = 0; i2 < size; i2++) {
                        backStackStateArr[i2] = new BackStackState((BackStackRecord) fragmentManager.backStack.get(i2));
                        if (FragmentManager.isLoggingEnabled(2)) {
                            Log.v("FragmentManager", StringBuilders.numbered(i2, "saveAllState: adding back stack #", ": ").append(fragmentManager.backStack.get(i2)).toString());
                        }
                    }
                }
                FragmentManagerState fragmentManagerState = new FragmentManagerState();
                fragmentManagerState.primary = null;
                ArrayList stateKeys = fragmentManagerState.backStackStateKeys = new ArrayList();
                ArrayList stateValues = fragmentManagerState.backStackStates = new ArrayList();
                fragmentManagerState.active = activeList;
                fragmentManagerState.added = added;
                fragmentManagerState.backStack = backStackStateArr;
                // The back stack index is read from its counter, and the keys and values of
                // backStackStates are stored as two parallel lists, which line up because keySet
                // and values iterate the same unmodified map in the same order.
                fragmentManagerState.backStackIndex = fragmentManager.backStackIndex.get();
                stateKeys.addAll(fragmentManager.backStackStates.keySet());
                stateValues.addAll(fragmentManager.backStackStates.values());
                fragmentManagerState.launched = new ArrayList(fragmentManager.launched);
                bundle2.putParcelable("state", fragmentManagerState);
                // Each result bundle goes under "result_" plus its key, e.g. key "pick" becomes
                // "result_pick".
                for (String resultKey : (Set<String>) fragmentManager.results.keySet()) {
                    bundle2.putBundle(StringConcat.join("result_", resultKey), (Bundle) fragmentManager.results.get(resultKey));
                }
                Iterator it3 = arrayList.iterator();
                while (it3.hasNext()) {
                    FragmentState fragmentState2 = (FragmentState) it3.next();
                    Bundle bundle5 = new Bundle();
                    bundle5.putParcelable("state", fragmentState2);
                    // Each FragmentState is wrapped in its own bundle under "state" and stored
                    // under "fragment_" plus the state's key; for equal keys only the last one
                    // remains.
                    bundle2.putBundle("fragment_" + fragmentState2.key, bundle5);
                }
                return bundle2;
            default:
                HttpRequestBuilder httpRequestBuilder = (HttpRequestBuilder) this.source;
                // Iterates a copy made by toMap, so the loop is not disturbed if set changes the
                // builder's maps; each flow's current value is written under its key.
                for (Map.Entry entry2 : (Set<Map.Entry>) MapsKt.toMap((LinkedHashMap) httpRequestBuilder.flows).entrySet()) {
                    httpRequestBuilder.set(((MutableStateFlow) entry2.getValue()).getValue(), (String) entry2.getKey());
                }
                for (Map.Entry entry3 : (Set<Map.Entry>) MapsKt.toMap((LinkedHashMap) httpRequestBuilder.providers).entrySet()) {
                    // Provider bundles are built after the flow values are written, each by
                    // calling toBundle on the nested provider.
                    httpRequestBuilder.set(((BundleProvider) entry3.getValue()).toBundle(), (String) entry3.getKey());
                }
                Map map2 = (Map) httpRequestBuilder.values;
                Pair[] pairArr;
                if (map2.isEmpty()) {
                    pairArr = new Pair[0];
                } else {
                    ArrayList arrayList3 = new ArrayList(map2.size());
                    for (Map.Entry entry4 : (Set<Map.Entry>) map2.entrySet()) {
                        MiscUtils.addEntryPair(entry4, (String) entry4.getKey(), arrayList3);
                    }
                    pairArr = (Pair[]) arrayList3.toArray(new Pair[0]);
                }
                // An empty values map gives an empty Pair array, so bundleOf receives no pairs;
                // otherwise pairs follow the map's iteration order.
                return RoomTransactions.bundleOf((Pair[]) Arrays.copyOf(pairArr, pairArr.length));
        }
    }
}
