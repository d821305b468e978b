/*
 * Acts as a one-argument callback that keeps six captured objects as Any and casts them back
 * according to caseIndex. Case 0 receives a ChildPlacementScope and places each LayoutBox together
 * with the measurable at the same index, the layout direction, two integer refs and a
 * SettingsWriter value. Any other case receives MascotCropBounds and starts BackgroundTaskLambda2
 * in the captured scope.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Either places the child boxes or starts the mascot task, chosen by [caseIndex].
 */
internal class ComposeDrawAction(
    private val elements: Any,
    private val nodes: Any,
    private val layoutDirection: Any,
    private val contextHolder: Any,
    private val stateA: Any,
    private val stateB: Any,
    private val caseIndex: Int,
) : (Any) -> Unit {
    override fun invoke(o: Any) {
        when (caseIndex) {
            0 -> {
                val drawScope = o as ChildPlacementScope
                val placeables = elements as Array<LayoutBox>
                val measurables = nodes as List<MeasurableChild>
                val measureScope = layoutDirection as MeasureScope2
                val widthRef = contextHolder as Ref.IntRef
                val out = stateA as Ref.IntRef
                val candidateImports = stateB as SettingsWriter
                var index = 0
                // Placeables and measurables are paired by position, so measurables needs at least
                // as many entries as placeables, or the lookup throws IndexOutOfBoundsException.
                for (placeable in placeables) {
                    Foundation.drawPlaceable(drawScope, placeable, measurables[index], measureScope.layoutDirection, widthRef.element, out.element, candidateImports.value)
                    ++index
                }
            }
            else -> {
                val mascot = elements as MascotPhoto
                val scope = nodes as CoroutineScope
                val dieingLoading = layoutDirection as MutableState<Boolean>
                val context = contextHolder as Context
                val draw = stateA as MutableState<Boolean>
                val intPointer = stateB as MutableState<Boolean>
                val intRef = o as MascotCropBounds
                // dieingLoading is set true before the launch, so further calls do nothing while
                // it stays true; the same state object is also passed to the task.
                if (!dieingLoading.value) {
                    dieingLoading.value = true
                    scope.launch { BackgroundTaskLambda2(context, mascot, intRef, draw, intPointer, dieingLoading).run() }
                }
            }
        }
    }
}
