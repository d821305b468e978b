/*
 * Provides a shared empty PointerEventBatch and a helper that appends a PointerInputElement, built
 * from a key and a handler, to a modifier chain.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.collections.CollectionsKt;

/**
 * Helpers and shared constants for pointer input.
 */
public abstract class PointerInputModifiers {

    /**
     * A pre-allocated empty {@link PointerEventBatch}.
     */
    public static final PointerEventBatch emptyPointerData =
            new PointerEventBatch(CollectionsKt.emptyList(), null);

    /**
     * Appends a pointer-input element to {@code modifier}.
     *
     * @param key          the key of the pointer-input element
     * @param pointerInput processes the pointer input events
     * @return a new {@link ChainedModifier} with the pointer-input element appended
     */
    public static final ChainedModifier pointerInput(
            ChainedModifier modifier,
            Object key,
            PointerInputEventHandler pointerInput) {
        // Only key and pointerInput come from the caller; the element's second argument is always
        // null and the last is always 6.
        return modifier.chain(new PointerInputElement(key, null, pointerInput, 6));
    }
}
