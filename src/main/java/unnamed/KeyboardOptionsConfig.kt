/*
 * Holds keyboard options in which only the keyboard type and IME action vary, both chosen by bits
 * of a defaults mask; equality, hashing and text output use just those two values.
 */
package unnamed

class KeyboardOptionsConfig(defaultsMask: Int) {
    // Only the keyboard type and IME action are stored; every other option is fixed.
    val keyboardType: Int = if ((defaultsMask and 4) != 0) 0 else 3
    val imeAction: Int = if ((defaultsMask and 8) != 0) -1 else 3

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardOptionsConfig) return false
        return keyboardType == other.keyboardType && imeAction == other.imeAction
    }

    override fun hashCode(): Int {
        // The seed is constant, so the hash depends only on the two fields that equals compares.
        val seed = (-1).hashCode() * 961
        val result = HashCombiner.combine(keyboardType, seed, 31)
        return HashCombiner.combine(imeAction, result, 29791)
    }

    companion object {
        @JvmField
        val Default = KeyboardOptionsConfig(127)
    }

    override fun toString(): String {
        return "KeyboardOptions(capitalization=Unspecified, autoCorrectEnabled=null, keyboardType=${KeyboardTypes.describe(keyboardType)}, imeAction=${ImeActions.describe(imeAction)}, platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)"
    }
}
