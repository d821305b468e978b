/* A checkbox's change callback that runs the row's click action (AppRulesKt.AppItem). */
package adapters

class ClickAdapter(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val onClick: () -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = onClick()
}
