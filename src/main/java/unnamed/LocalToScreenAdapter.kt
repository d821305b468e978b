/*
 * A one-argument function that writes the given ScreenTransformNode's matrix through the layout
 * node held by the ScopeHandler. It does so only when that node exists and is attached; otherwise
 * the call does nothing.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

private class LocalToScreenAdapter(val scopeHandler: ScopeHandler) :
        FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "localToScreen", "startInput\$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter\$LegacyPlatformTextInputNode;[F)V", 0), Function1<ScreenTransformNode, Unit> {
    override fun invoke(localToScreenMatrix: ScreenTransformNode) {
        val node = scopeHandler.layoutNodeState.value?.takeIf { it.isAttached }
        node?.run { writeMatrix(localToScreenMatrix.matrix) }
    }
}
