/*
 * The restart of LiquidGlassStyles.LiquidGlassHost ([kind] 2, the one kind its caller builds):
 * recomposes the host with the caller's changed flags, low bit set.
 */
package unnamed


class ScopeUpdate(
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        LiquidGlassStyles.LiquidGlassHost(ComposeHelpers2.updateChangedFlags(changed or 1), composer as Composer)
    }
}
