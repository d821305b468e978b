/*
 * Pairs a float with a KeyedState and compares pairs by both parts.
 */
package unnamed

/**
 * state is mutable and feeds both equals and hashCode, so changing it while the pair sits in a
 * hashed collection breaks lookups.
 */
class FloatKeyPair(
    val value: Float,
    var state: KeyedState
) {
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        return other is FloatKeyPair && other.value.equals(value) && other.state == state
    }

    override fun hashCode(): Int {
        // Equal pairs have equal value and state hashes, so they always produce the same sum.
        return state.hashCode() + HashMixer.mix(0, value.hashCode() * 31, 31)
    }
}
