/*
 * Captures the arguments of one of two render calls so they can be replayed later as a (composer,
 * flags) function. The kind 0 constructor targets ChartFactory.render, and the kind 1 constructor
 * targets PaintFactory.renderTransition. Both public constructors funnel into the private one,
 * which records the kind and stores modifierState and stateHolder as Any?. invoke casts those two
 * fields back to the types that the matching constructor accepted.
 */
package unnamed

class ContentLambda : Function2<ComposerHandle, Int, Unit> {

    private constructor(
        kind: Int,
        scope: LatencyResult2,
        content: Function1<Any?, Any?>,
        nestedFnState: ChainedModifier,
        options: ComposableContent,
        changedBits: Int,
        modifierState: Any?,
        stateHolder: Any?,
    ) {
        this.kind = kind
        this.scope = scope
        this.content = content
        this.nestedFnState = nestedFnState
        this.options = options
        this.changedBits = changedBits
        this.modifierState = modifierState
        this.stateHolder = stateHolder
    }

    /**
     * The argument order differs from the kind 1 constructor: here nestedFnState comes before
     * content, and stateHolder comes before modifierState.
     */
    constructor(
        scope: LatencyResult2,
        nestedFnState: ChainedModifier,
        content: Function1<Any?, Any?>,
        stateHolder: LongInterpolator,
        modifierState: Function1<Any?, Any?>,
        options: ComposableContent,
        changedBits: Int,
    ) : this(
        0,
        scope,
        content,
        nestedFnState,
        options,
        changedBits,
        modifierState,
        stateHolder,
    )

    constructor(
        scope: LatencyResult2,
        content: Function1<Any?, Any?>,
        nestedFnState: ChainedModifier,
        modifierState: Callback,
        stateHolder: Options,
        options: ComposableContent,
        changedBits: Int,
    ) : this(
        1,
        scope,
        content,
        nestedFnState,
        options,
        changedBits,
        modifierState,
        stateHolder,
    )

    /**
     * The composer comes from the call and every other argument comes from the fields. changedBits
     * gets its lowest bit set before passing through updateChangedFlags, so 4 becomes 5 and 5
     * stays 5.
     */
    override fun invoke(p1: ComposerHandle, p2: Int) {
        when (kind) {
            0 -> {
                ChartFactory.render(
                    this.scope,
                    this.nestedFnState,
                    this.content,
                    this.stateHolder as LongInterpolator,
                    this.modifierState as Function1<Any?, Any?>,
                    this.options,
                    p1,
                    updateChangedFlags(this.changedBits or 1),
                )
            }
            else -> {
                // Every kind other than 0 takes this branch, but only the kind 1 constructor
                // produces such an instance.
                PaintFactory.renderTransition(
                    this.scope,
                    this.content,
                    this.nestedFnState,
                    this.modifierState as Callback,
                    this.stateHolder as Options,
                    this.options,
                    p1,
                    updateChangedFlags(this.changedBits or 1),
                )
            }
        }
    }

    val kind: Int
    val scope: LatencyResult2
    val content: Function1<Any?, Any?>
    val nestedFnState: ChainedModifier
    val options: ComposableContent
    val changedBits: Int
    val modifierState: Any?
    val stateHolder: Any?
}
