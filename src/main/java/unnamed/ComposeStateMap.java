/*
 * Wraps a state registry (ListMapSource, built from a map and the remember predicate) together
 * with another ViewHost. Registry calls go to store and holder calls go to sink. provideState
 * delegates to sink inside its own restart group and remembers a per-key disposable effect built
 * by SwitchLambda1(27, this, key). Before the registry saves, performSave removes from sink every
 * key still present in activeKeys.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeStateMap implements NodeFilterPredicate, ViewHost {
    public final ListMapSource store;
    public final ViewHost sink;
    public final SnapshotNode activeKeys;

    public ComposeStateMap(NodeFilterPredicate remember, Map map, ViewHost remove) {
        // The remember predicate reaches the store only through this DispatchFunction1 wrapper,
        // which becomes the store's canSave check.
        DispatchFunction1 canSave = new DispatchFunction1(27, remember);
        RegistryLocal local = StateRegistryDefaults.local;
        this.store = new ListMapSource(map, canSave);
        this.sink = remove;
        SnapshotNode empty = ScatterSets.EMPTY;
        this.activeKeys = new SnapshotNode();
    }

    @Override public final boolean canBeSaved(Object obj) { return this.store.canBeSaved(obj); }

    @Override public final Map performSave() {
        SessionJob keys = this.activeKeys;
        Object[] elements = keys.elements;
        long[] metadata = keys.metadata;
        // The metadata holds eight one-byte slot markers per long. Scanning runs over groups 0 to
        // length-2.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int groupIndex = 0;
            // Every key still held is dropped from the wrapped holder before the registry saves.
            while (true) {
                long group = metadata[groupIndex];
                // The right-hand constant has the same bit pattern as 0x8080808080808080L. Groups
                // whose test gives that value hold no full slot and are skipped whole.
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    // slotCount is 8 for every group before lastIndex and 7 for the last one. For
                    // example, groupIndex 2 with lastIndex 3 gives ~(-1)>>>31 = 0, so 8;
                    // groupIndex 3 gives ~0>>>31 = 1, so 7.
                    int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A marker byte below 128, meaning its high bit is clear, marks a slot
                        // that holds a key. The key is at index groupIndex*8 + slot.
                        if ((0xffL & group) < 128L) {
                            Object key = elements[(groupIndex << 3) + slot];
                            this.sink.removeState(key);
                        }
                        group >>= 8;
                    }
                    // Only the shortened last group has fewer than 8 slots, so finishing it ends
                    // the scan.
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (groupIndex == lastIndex) {
                    break;
                }
                groupIndex++;
            }
        }
        return this.store.performSave();
    }

    @Override public final Object consumeRestored(String str) { return this.store.consumeRestored(str); }

    @Override public final RegistryEntry registerProvider(String str, Function0 function0) {
        return this.store.registerProvider(str, function0);
    }

    @Override public final void removeState(Object obj) { this.sink.removeState(obj); }

    @Override
    public final void provideState(Object obj, ComposableContent composableContent, Composer composer, int changed) {
        composer.startRestartGroup(-858296452);
        int dirty;
        // Each parameter has a three-bit field in changed. 4 means changed and 2 means unchanged;
        // the fields for content and this sit at 16/32 and 128/256.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(obj) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) dirty |= composer.changedInstance(composableContent) ? 32 : 16;
        if ((changed & 384) == 0) dirty |= composer.changedInstance(this) ? 256 : 128;
        // 147 masks bit 0 and the three fields' low bits. The body is skipped only when all three
        // report unchanged (2|16|128 = 146).
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // dirty & 126 passes on only the fields for obj and composableContent.
            this.sink.provideState(obj, composableContent, composer, dirty & 126);
            boolean invalid = composer.changedInstance(this) | composer.changedInstance(obj);
            Object effect = composer.rememberedValue();
            // The effect is rebuilt when this or obj changes, or when nothing was remembered yet.
            if (invalid || effect == DispatcherHolder.defaultDispatcher) {
                effect = new SwitchLambda1(27, this, obj);
                composer.updateRememberedValue(effect);
            }
            PlaceholderEffect.disposableEffect(obj, (Function1) effect, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ClosableEvent scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart callback calls this method again with the same arguments and the
            // original changed bits.
            scope.restartCallback = new RecomposeCallback(this, obj, composableContent, changed, 12);
        }
    }
}
