/*
 * Re-runs SwitchTileContent with the stored modifier and content, passing the saved changed flags
 * with the low bit set through ChangedFlags.update.
 */
package unnamed

class SwitchTileRestartLambda(
    private val modifier: UiModifier,
    private val content: Function2<Composer?, Int, Unit>,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        val flags = ChangedFlags.update(changed or 0x1)
        SwitchTileContent(modifier, content, p1, flags)
    }
}
