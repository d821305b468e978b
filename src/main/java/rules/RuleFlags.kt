/*
 * The setter of a rule screen's remembered Boolean flag (its menu's open state).
 */
package rules


object RuleFlags {
    @JvmStatic
    fun setFlag(state: s0.s0_2<Boolean>, value: Boolean) {
        state.value = value
    }
}
