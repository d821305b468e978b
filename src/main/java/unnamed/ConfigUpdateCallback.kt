/*
 * Handles three callbacks on owner, chosen by variant: 0 appends a copy of the last layout result,
 * restyled with owner.style, to the given list. 1 installs or updates a substitute text together
 * with its layout cache, and any other value switches whether that substitution is showing.
 * Variants 1 and 2 end by calling AppIcons.invalidate, AndroidContextUtil.resetState and
 * ComposeLambdas.refresh on owner, and every variant returns a Boolean telling whether it did
 * anything.
 */
package unnamed

class ConfigUpdateCallback(
    val owner: HubState,
    val variant: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val list = p1 as MutableList<Any?>
                val lastResult = owner.layoutState().lastResult
                // Nothing is added when there is no layout result yet, and the lambda then returns
                // false.
                val copy: KeyboardActions? = if (lastResult != null) {
                    val input = lastResult.input
                    // Every input field is kept except the style, which is taken from
                    // DimensSpec.copy of owner.style; the old layout and size are reused as they
                    // are.
                    val restyled = BorderSpec(
                        input.text,
                        DimensSpec.copy(owner.style, FallbackValue.Unspecified, 0L, null, null, 0L, 0, 0L, 16777214),
                        input.placeholders,
                        input.maxLines,
                        input.softWrap,
                        input.overflow,
                        input.density,
                        input.layoutDirection,
                        input.resolver,
                        input.constraints,
                    )
                    val size = lastResult.size
                    KeyboardActions(restyled, lastResult.layout, size).also { list.add(it) }
                } else {
                    null
                }
                return copy != null
            }
            1 -> {
                val text = p1 as ClassificationInfo
                val state = owner.substitutionState
                if (state != null) {
                    // The same text leaves the cache alone, yet the refresh calls below still run
                    // and TRUE is returned.
                    if (text != state.substitution) {
                        state.substitution = text
                        val cache = state.cache
                        if (cache != null) {
                            cache.update(text, owner.style, owner.fontResolver, owner.overflow, owner.softWrap, owner.maxLines, owner.minLines, emptyList())
                        }
                    }
                } else {
                    val newState = DetailState(owner.original, text)
                    val cache = LayoutCache(text, owner.style, owner.fontResolver, owner.overflow, owner.softWrap, owner.maxLines, owner.minLines, emptyList<Any?>())
                    // The new cache is configured with the layout state's config before it is
                    // stored on owner.
                    cache.configure(owner.layoutState().config)
                    newState.cache = cache
                    owner.substitutionState = newState
                }
                AppIcons.invalidate(owner)
                AndroidContextUtil.resetState(owner)
                ComposeLambdas.refresh(owner)
                return java.lang.Boolean.TRUE
            }
            else -> {
                val booleanValue = p1 as Boolean
                val state = owner.substitutionState
                val handled: Boolean
                // Without substitution state there is nothing to switch, so the callback and the
                // refresh calls are skipped and the result is false.
                if (state == null) {
                    handled = false
                } else {
                    val callback = owner.onSubstitutionToggle
                    callback?.invoke(state)
                    // Re-read after the callback, which was given the previous state; if it is now
                    // null, showing is not set but the refresh calls still run.
                    val current = owner.substitutionState
                    if (current != null) {
                        current.showing = booleanValue
                    }
                    AppIcons.invalidate(owner)
                    AndroidContextUtil.resetState(owner)
                    ComposeLambdas.refresh(owner)
                    handled = true
                }
                return handled
            }
        }
    }
}
