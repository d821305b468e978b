/*
 * Adapts several unrelated bodies to one two-argument function, choosing the body by the integer
 * kind fixed at construction. The kind selects how target and flag are read in invoke. Composable
 * kinds treat p1 as the composer and p2 as the changed bit mask. Kind 2 instead folds a coroutine
 * context element into a shared reference. Every composable branch returns Unit, while kind 2
 * returns whatever the fold call returns.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineContextKt

// Runs one of several composable or context-folding bodies, selected by kind.
class DynamicLambda : Function2<Any?, Any?, Any?> {
    /**
     * Branch selector for invoke; any value other than 0 to 3, including 4, falls into the last
     * branch.
     */
    @JvmField
    val kind: Int
    /**
     * Payload cast in invoke to the type the kind expects, so a mismatched kind and target fails
     * with a ClassCastException.
     */
    @JvmField
    val target: Any?
    @JvmField
    val flag: Boolean

    /**
     * Always sets kind 1 whatever the third argument is, so this form can only build the
     * state-content branch.
     */
    constructor(state: ContentState, flag: Boolean, ignored: Int) {
        kind = 1
        target = state
        this.flag = flag
    }

    /**
     * The only constructor that takes the kind from the caller, and so the only way to reach kinds
     * 0 and 2.
     */
    constructor(target: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.target = target
        this.flag = flag
    }

    constructor(flag: Boolean, onClick: Function0<*>) {
        kind = 3
        this.flag = flag
        target = onClick
    }

    constructor(flag: Boolean, content: Function2<*, *, *>, ignored: Int) {
        kind = 4
        this.flag = flag
        target = content
    }

    /**
     * Each branch casts its arguments itself; callers must pass a Composer and an Int for every
     * kind except 2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val item = target as IconItem
            val composer = p1 as Composer
            val changed = p2 as Int
            // Both bits of the changed mask feed the decision, e.g. changed = 2 passes 0 and
            // false, while changed = 3 passes 1 and true; otherwise the group is skipped.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val modifier = EmptyModifier.INSTANCE
                val boxModifier = SizeModifiers.size(modifier, 48f)
                val policy = BoxPolicies.boxPolicy(Alignments.CENTER, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ComposeUtils.materializeModifier(composer, boxModifier)
                val factory = UiNodeSetters.factory
                // The node has to be started and either created or reused before any setter runs,
                // because the setters below write to the current node.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, policy, UiNodeSetters.setMeasurePolicy)
                NodeUpdater.set(composer, locals, UiNodeSetters.setLocals)
                NodeUpdater.set(composer, keyHash, UiNodeSetters.setKeyHash)
                NodeUpdater.apply(composer, UiNodeSetters.applyKeyHash)
                NodeUpdater.set(composer, materialized, UiNodeSetters.setModifier)
                // The 24-unit icon sits inside the 48-unit centred box built above, and flag picks
                // the icon variant together with the item.
                IconContent.icon(IconSelector.iconFor(item, flag), item.description, SizeModifiers.size(modifier, 24f), 0L, composer, 384, 8)
                composer.endNode(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val state = target as ContentState
            val composer = p1 as Composer
            StateContent.content(state, flag, composer, ChangedFlags.update(1))
            Unit
        }
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val ref = target as Ref.ObjectRef<CoroutineContext>
            CoroutineContextKt.c(ref, flag, p1 as CoroutineContext, p2 as CoroutineContext.Element)
        }
        3 -> {
            val onClick = target as Function0<*>
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The button is passed the negation of flag, so a true flag yields the opposite
                // value in that argument.
                ComposeUtils.iconButton(onClick, null, !flag, null, null, null, ComposableLambdas.buttonContent, composer, 0x30000000, 506)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            val content = target as Function2<*, *, *>
            val composer = p1 as Composer
            ToggleContent.content(flag, content, composer, ChangedFlags.update(1))
            Unit
        }
    }
}
