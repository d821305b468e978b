/*
 * Links a legacy text field's state and selection manager to a text input service adapter. Compose
 * creates the node from the element once, then calls update with each new element. Update moves
 * the node's registration over to the current adapter. equals and hashCode over all three
 * properties decide whether a new element counts as changed.
 */
package unnamed

internal class LegacyAdaptingPlatformTextInputModifierElement(
    val serviceAdapter: TextInputServiceAdapter,
    val legacyTextFieldState: TextFieldState,
    val textFieldSelectionManager: TextFieldSelectionManager
) : ModifierNodeElement<LegacyAdaptingPlatformTextInputModifierNode>() {

    override fun create(): LegacyAdaptingPlatformTextInputModifierNode =
        LegacyAdaptingPlatformTextInputModifierNode(
            serviceAdapter, legacyTextFieldState, textFieldSelectionManager,
        )

    /**
     * An attached node first stops input on its old adapter and unregisters from it. It then
     * becomes the new adapter's node, and the new adapter must not already hold one, or an
     * exception is thrown. A detached node only has its fields replaced.
     */
    override fun update(node: LegacyAdaptingPlatformTextInputModifierNode) {
        // Move the node's registration from its old adapter to the new one
        if (node.isAttached) {
            node.serviceAdapter.stopInput()
            node.serviceAdapter.unregisterModifier(node)
        }
        node.serviceAdapter = serviceAdapter
        if (node.isAttached) {
            if (serviceAdapter.textInputModifierNode != null) {
                throwIllegalStateException("Expected textInputModifierNode to be null")
            }
            serviceAdapter.textInputModifierNode = node
        }
        node.legacyTextFieldState = legacyTextFieldState
        node.textFieldSelectionManager = textFieldSelectionManager
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyAdaptingPlatformTextInputModifierElement) return false

        if (serviceAdapter != other.serviceAdapter) return false
        if (legacyTextFieldState != other.legacyTextFieldState) return false
        if (textFieldSelectionManager != other.textFieldSelectionManager) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash combines the same three properties that equals compares, using the usual factor
        // of 31.
        var result = serviceAdapter.hashCode()
        result = 31 * result + legacyTextFieldState.hashCode()
        result = 31 * result + textFieldSelectionManager.hashCode()
        return result
    }

    override fun toString(): String {
        return "LegacyAdaptingPlatformTextInputModifier(" +
            "serviceAdapter=$serviceAdapter, " +
            "legacyTextFieldState=$legacyTextFieldState, " +
            "textFieldSelectionManager=$textFieldSelectionManager" +
            ")"
    }
}
