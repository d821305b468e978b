/*
 * Measures either through a cache or through a new ImagePainter, depending on op. With op 0, the
 * DerivedStateHolder's input is read, and a changed input drops the cached result. Measuring runs
 * again only when the cache is empty or when the timestamp, the layout direction instance or the
 * density differs from the stored values. Any other op returns a new ImagePainter.
 */
package unnamed

class CachedMeasurer(
    val op: Int,
    val state: Any,
) : ColorFilter {
    override fun measure(timestamp: Long, snapshot: LayoutDirection, density: Density): ComposeFunctions {
        return when (op) {
            0 -> {
                val lastState = state as DerivedStateHolder
                val curStatus = lastState.input()
                if (lastState.key != curStatus) {
                    lastState.key = curStatus
                    lastState.extra = null
                }
                val measurable = lastState.extra
                val isSizeChanged = measurable == null || !SizeValue.equalsPacked(lastState.timestamp, timestamp)
                if (isSizeChanged || (lastState.snapshot !== snapshot || lastState.value != density.density)) {
                    lastState.timestamp = timestamp
                    lastState.snapshot = snapshot
                    lastState.value = density.density
                    lastState.extra = curStatus.measure(timestamp, snapshot, density)
                }
                lastState.extra!!
            }
            else -> {ImagePainter(state as ShaderHolder2)}
        }
    }
}
