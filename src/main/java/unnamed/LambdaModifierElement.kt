/*
 * A modifier element that creates or updates a LambdaModifierNode carrying a Density callback.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Density

internal class LambdaModifierElement(
    private val block: (Density) -> Unit
) : ModifierNodeElement<LambdaModifierNode>() {

    override fun create(): LambdaModifierNode = LambdaModifierNode().apply {
        block = this@LambdaModifierElement.block
    }

    override fun update(node: LambdaModifierNode) {
        node.block = block
    }

    override fun hashCode(): Int = block.hashCode()

    /**
     * Equality is by identity of block, so a new lambda instance on each composition makes the
     * elements unequal and triggers update; hashCode follows the same block.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LambdaModifierElement) return false
        return block === other.block
    }

}
