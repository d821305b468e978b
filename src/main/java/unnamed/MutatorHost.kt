/*
 * Holds content that is drawn only once currentState holds a UnitSignal, plus a Mutator used to
 * run actions. handle wraps the action in a UnitSignal and a HostBlock and runs them in a child
 * coroutine scope through MutatorScopeBlock. renderContent reads currentState during composition
 * and registers a ContentRestart so the group runs again with the same arguments when recomposed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class MutatorHost(val content: ComposableContent) :
    SuspendCallback {
    val mutator = Mutator()
    val currentState = StateFactory.createState(null)

    override suspend fun handle(action: ActionCallback) {
        val signal = UnitSignal(action)
        val block = HostBlock(this, signal, null, 1)
        val priority = MutationPriority.Default
        val mutator = this.mutator
        @Suppress("UNCHECKED_CAST")
        coroutineScope(MutatorScopeBlock(mutator, block, null) as suspend CoroutineScope.() -> Unit)
    }

    fun renderContent(body: () -> Unit, composer: ComposerHandle, changed: Int) {
        composer.startGroup(723898654)
        // Bits reflecting whether this host changed are merged with the caller's changed flags,
        // and shouldExecute decides from them whether the body runs or the group is skipped.
        val dirty = (if (composer.changed(this)) 32 else 16) or changed
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val current = currentState.value as UnitSignal?
            if (current == null) {
                // Re-run with the same arguments when this group is recomposed
                val scope = composer.endGroup()
                if (scope != null) {
                    scope.block = ContentRestart(this, body, changed, 0)
                }
                return
            }
            // Content receives the stored signal together with its parent.
            content.invoke(current, current.parent, body, composer, 384)
        } else {
            composer.skipToGroupEnd()
        }
        // Both exit paths register ContentRestart: the early return passes 0 as the last argument
        // and this path passes 1.
        val scope = composer.endGroup()
        if (scope != null) {
            scope.block = ContentRestart(this, body, changed, 1)
        }
    }

}
