/*
 * Builds a composable lambda that calls OptionRow when op is 0 and OptionCard otherwise, with the
 * same arguments. The changed flags get bit 1 set and are passed through bitSpread first.
 */
package unnamed

fun ComposableCallLambda(
    op: Int,
    focusable: Boolean,
    onClick: ClickAction,
    icon: ComposableContent?,
    dropdown: ChainedModifier?,
    title: String,
    info: InfoContent,
    changed: Int,
    default: Int,
): (Composer, Int) -> Unit = { composer, _ ->
    val isNull = ComposeHelpers2.bitSpread(changed or 1)
    when (op) {
        0 -> PaintFactory.OptionRow(focusable, onClick, icon, dropdown, title, info, composer, isNull, default)
        else -> PaintFactory.OptionCard(focusable, onClick, icon, dropdown, title, info, composer, isNull, default)
    }
}
