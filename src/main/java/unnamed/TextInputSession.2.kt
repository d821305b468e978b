/*
 * Starts a platform text input session for a modifier node by handing the block to the owner's
 * textInputSession. The node must be attached, and a non-null sessionContext value in the layout
 * node's composition locals makes the call throw instead.
 */
package unnamed

val sessionContext = staticCompositionLocalOf<Any?> { null }

suspend fun PlatformTextInputModifierNode.establishTextInputSession(
    block: suspend PlatformTextInputSessionScope.() -> Nothing
): Nothing {
    require(node.isAttached) { "establishTextInputSession called from an unattached node" }
    val owner = requireOwner()
    val compositionLocalMap = requireLayoutNode().compositionLocalMap

    // A session provided through the composition local cannot be served here.
    if (compositionLocalMap[sessionContext] != null) {
        throw NullPointerException()
    }

    runSession(owner, block)
}

private suspend fun runSession(
    owner: Owner,
    block: suspend PlatformTextInputSessionScope.() -> Nothing
): Nothing {
    owner.textInputSession(block)
}
