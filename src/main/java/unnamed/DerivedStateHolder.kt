/*
 * Holds a snapshot, input, key, extra and value, plus a dirty state and a timestamp. update
 * compares new arguments against these fields. The full constructor creates dirty as a state that
 * starts true and computes timestamp once from extra, input and key. The Function0 constructor
 * stores only the function as input and sets a CachedMeasurer that points back to this holder.
 */
package unnamed

import kotlin.jvm.functions.Function0

class DerivedStateHolder {

    var snapshot: DirectionMode? = null

    var input: Any? = null

    var key: Any? = null

    var extra: Any? = null

    var value: Any? = null

    /**
     * Assigned once per instance and never replaced. update writes true into it whenever a tracked
     * field changes.
     */
    val dirty: Any

    var timestamp: Long

    constructor(snapshot: DirectionMode, input: ScreenDensity, key: LifecycleState, extra: DimensSpec, value: Any) {
        this.snapshot = snapshot
        this.input = input
        this.key = key
        this.extra = extra
        this.value = value
        dirty = StateUtils.newState(true)
        // Computed only here. update changes the fields it was derived from but never recomputes
        // it.
        timestamp = SizeUtils.timestampOf(extra, input, key)
    }

    constructor(input: Function0<*>) {
        this.input = input
        // Two packed Float.NaN halves, marking an unspecified value
        timestamp = 9205357640488583168L
        dirty = CachedMeasurer(0, this)
    }

    companion object {

        // Each set bit of mask makes the matching argument fall back to the holder's current value.
        @JvmStatic
        fun update(
            holder: DerivedStateHolder,
            snapshot: DirectionMode?,
            input: ScreenDensity?,
            extra: DimensSpec?,
            mask: Int,
        ) {
            var newSnapshot = snapshot
            var newInput: Any? = input
            var newExtra: Any? = extra

            // For example, mask 10 (bits 2 and 8) keeps the stored input and extra and takes the
            // passed snapshot. Mask 0 takes all three passed arguments.
            if ((mask and 1) != 0)
                newSnapshot = holder.snapshot
            if ((mask and 2) != 0)
                newInput = holder.input
            val newKey = holder.key
            if ((mask and 8) != 0)
                newExtra = holder.extra

            val newValue = holder.value
            val current = holder.snapshot
            @Suppress("UNCHECKED_CAST")
            val dirtyState = holder.dirty as MutableState2<Any?>

            // snapshot is compared by identity and the other fields by equals. When every field
            // matches, none are reassigned.
            if (newSnapshot === current &&
                newInput == holder.input &&
                newKey == holder.key &&
                newExtra == holder.extra
            ) {
                if (newValue != holder.value) {
                    holder.value = newValue
                    dirtyState.value = true
                }
                return
            }

            // At least one field differs, so all four are overwritten and dirty is set to true.
            holder.snapshot = newSnapshot
            holder.input = newInput
            holder.key = newKey
            holder.extra = newExtra
            dirtyState.value = true
        }
    }
}
