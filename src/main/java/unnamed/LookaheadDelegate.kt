/*
 * Keeps its own position, measure result and alignment-line map for a wrapped l42, and forwards
 * b(), o(), j() and the layout direction to the wrapper. Parent and child delegates are reached
 * through wrapper.w and wrapper.x via Z0(). Placement runs n0, then setPosition, then
 * applyPlacement. The companion's setMeasureResult must have stored a result first, because J0()
 * throws while none is set.
 */
package unnamed

abstract class LookaheadDelegate(private val wrapper: l42) : yr1(), nt1 {
    /**
     * Stays null until setMeasureResult stores a result. F0() reports whether one exists.
     */
    private var measureResult: tt1? = null
    private var position = 0L
    /**
     * Created on the first alignment-line change and then reused, cleared and refilled rather than
     * replaced.
     */
    private var alignmentLines: LinkedHashMap<Any?, Any?>? = null
    private val coordinates: bs1 = bs1(this)
    private val cache: ey1

    init {
        @Suppress("UNUSED_VARIABLE")
        val empty: ey1 = l82.a
        cache = ey1()
    }

    final override fun x(): Boolean {
        return true
    }

    final override fun C0(): eh1 {
        return this.coordinates
    }

    final override fun A0(): yr1? {
        val parent = this.wrapper.w
        return parent?.Z0()
    }

    final override fun K0(): yr1? {
        val child = this.wrapper.x
        return child?.Z0()
    }

    final override fun F0(): Boolean {
        return this.measureResult != null
    }

    final override fun J0(): tt1 {
        val result = this.measureResult
        if (result == null) {
            throw pb2.u("LookaheadDelegate has not been measured yet when measureResult is requested.")
        }
        return result
    }

    final override fun G0(): yh1 {
        return this.wrapper.v
    }

    final override fun b(): Float {
        return this.wrapper.b()
    }

    final override fun o(): Float {
        return this.wrapper.o()
    }

    final override fun L0(): Long {
        return this.position
    }

    final override fun P0() {
        // Re-places at the current position with zIndex 0 and no layer block.
        n0(this.position, 0f, null)
    }

    open fun applyPlacement() {
        this.J0().b()
    }

    final override fun getLayoutDirection(): fh1 {
        return this.wrapper.v.F
    }

    final override fun j(): Any? {
        return this.wrapper.j()
    }

    final override fun n0(position: Long, zIndex: Float, layerBlock: Function1<*, *>?) {
        this.setPosition(position)
        // When p is set, the position is still recorded but applyPlacement is skipped.
        if (this.p) {
            return
        }
        this.applyPlacement()
    }

    fun setPosition(position: Long) {
        // The owner notification and yr1.N0 happen only when od1.b reports a different position.
        if (!od1.b(this.position, position)) {
            this.position = position
            val layoutNodeWrapper = this.wrapper
            val owner: es1? = layoutNodeWrapper.v.M.q
            if (owner != null) {
                owner.v0()
            }
            yr1.N0(layoutNodeWrapper)
        }
        // Unless q is set, this calls J0(), so setPosition before any measure result would throw.
        if (!this.q) {
            this.v0(this.J0())
        }
    }

    /**
     * Adds up positions from this delegate, following wrapper.w, until the ancestor is reached.
     * Delegates with o set are skipped when ignoreOrientation is true. Passing this returns 0. The
     * ancestor must lie on the chain, or the !! throws NullPointerException at its end.
     */
    fun distanceTo(ancestor: LookaheadDelegate, ignoreOrientation: Boolean): Long {
        var distance = 0L
        var delegate: LookaheadDelegate = this
        while (delegate != ancestor) {
            if (!delegate.o || !ignoreOrientation) {
                distance = od1.d(distance, delegate.position)
            }
            val next = delegate.wrapper.w
            delegate = next!!.Z0()!!
        }
        return distance
    }

    companion object {
        @JvmStatic
        fun setMeasureResult(lookahead: LookaheadDelegate, measureResult: tt1?) {
            // Masking c() to 32 bits stops a negative value's sign bits from overwriting e(). For
            // example, e()=3 and c()=5 give 3·2^32+5 = 12884901893. A null result sets 0L.
            if (measureResult != null) {
                // Packs both dimensions into one long: e() in the high bits, c() in the low bits
                lookahead.o0(measureResult.c().toLong() and 4294967295L or (measureResult.e().toLong() shl 32))
            } else {
                lookahead.o0(0L)
            }
            // Alignment lines are compared only for a new non-null result, and only when either
            // the old or the new map is non-empty. In that case the node must have an owner, or
            // the !! throws.
            if (lookahead.measureResult != measureResult && measureResult != null) {
                val alignmentLines = lookahead.alignmentLines
                if ((alignmentLines != null && !alignmentLines.isEmpty()) || !measureResult.a().isEmpty()) {
                    if (measureResult.a() != lookahead.alignmentLines) {
                        val owner: es1 = lookahead.wrapper.v.M.q!!
                        owner.x.f()
                        var alignmentLinesMutableMap2 = lookahead.alignmentLines
                        if (alignmentLinesMutableMap2 == null) {
                            alignmentLinesMutableMap2 = LinkedHashMap()
                            lookahead.alignmentLines = alignmentLinesMutableMap2
                        }
                        alignmentLinesMutableMap2.clear()
                        alignmentLinesMutableMap2.putAll(measureResult.a())
                    }
                }
            }
            // The result is stored last, so the checks above compare against the previous result.
            lookahead.measureResult = measureResult
        }
    }
}
