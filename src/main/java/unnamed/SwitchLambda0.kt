/*
 * A Function0 reads the captured ValueHolder and turns its current value into a result chosen by
 * caseIndex. The results are a filtered navigation stack, a number converted to a float or a
 * positive check, a profile selection, or a repacked vector. The holder is read on every invoke,
 * so the result follows whatever it holds at that moment.
 */
package unnamed

import com.brivetia.ralsavo.model.ProfileUi
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Intrinsics

class SwitchLambda0(val source: ValueHolder, val caseIndex: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        val branch = caseIndex
        val state = source
        when (branch) {
            0 -> {
                val value = state.getValue() as List<*>
                val list = ArrayList<Any?>()
                for (entry in value) {
                    val current = entry
                    val candidate = current
                    // Only entries whose destination navigator is named "composable" are kept, in
                    // stack order; an empty stack yields an empty list.
                    if (Intrinsics.areEqual((current as StackEntry).destination.navigatorName, "composable")) {
                        list.add(candidate)
                    }
                }
                return list
            }
            1 -> return (state.getValue() as Number).toFloat()
            2 -> return (state.getValue() as Number).toFloat()
            3 -> {
                // Only the first profile counts; an empty list passes a null id to selectionFor.
                val ui = (state.getValue() as List<*>).firstOrNull() as ProfileUi?
                return ProfileStore.selectionFor(ui?.id)
            }
            4 -> {
                val packed = (state.getValue() as PackedVector).packedValue
                // A new PackedVector is built from the same packed bits.
                return PackedVector(packed)
            }
            5 -> {
                val spec = MotionDefaults.spec
                val packed = (state.getValue() as PackedVector).packedValue
                return PackedVector(packed)
            }
            // This is true only for strictly positive values, so 0 and negatives give false.
            6 -> return (state.getValue() as Number).toFloat() > 0.0f
            7 -> return (state.getValue() as Number).toFloat() > 0.0f
            else -> return (state.getValue() as Number).toFloat()
        }
    }
}
