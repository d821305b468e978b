/*
 * Checks whether an element node matches the element currently held in a shared reference at a
 * fixed index. The reference is read on every test, so a change to its contents between calls
 * changes the result.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ElementMatcher(
    @JvmField val owner: ElementNode,
    @JvmField val ref: Ref.ObjectRef<*>,
    @JvmField val index: Int
) : ModifierMatcher {
    /**
     * Returns true if the node matches.
     */
    override fun test(): Boolean {
        // Fails with a cast exception if the reference holds something other than a NodeElement.
        return this.owner.matches(this.ref.element as NodeElement, this.index)
    }
}
