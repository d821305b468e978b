/*
 * One class stands for twelve single-argument callbacks: caseIndex chooses the behaviour, and the
 * companion holds one shared instance per case. Cases 0 to 2 act on a ConnectionController only
 * while it is attached, and case 4 refreshes a view only while it is attached to a window. Cases 6
 * and 7 return a StateChangeEvent's value or read its state. The rest only cast the argument and
 * return Unit.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Lambda

/** Indexed lambda. One class, index selects behaviour. */
class IndexedLambda(arity: Int, val caseIndex: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> { val h = p1 as ConnectionController
        if (h.isAttached()) ConnectionController.requestUpdate(h, false, 7)
        Unit }
            1 -> { val h = p1 as ConnectionController
        if (h.isAttached()) ConnectionController.requestLayoutUpdate(h, false, 7)
        Unit }
            2 -> { val h = p1 as ConnectionController
        if (h.isAttached()) h.invalidateState()
        Unit }
            3 -> { p1 as BuilderScope?; Unit }
            4 -> { val f = p1 as AttachableView; if (f.isAttachedToWindow()) f.refresh(); Unit }
            5 -> { p1 as DrawScope?; Unit }
            6 -> (p1 as StateChangeEvent).value
            7 -> (p1 as StateChangeEvent).state.read()
            8 -> {val st = p1 as List<*>?; Unit}
            9 -> {val st = p1 as ImeActionNames; val a = st.value; Unit}
            10 -> {val st = p1 as List<*>?; Unit}
            else -> {val st = p1 as ImeActionNames; val a = st.value; Unit}
        }
    }

    companion object {
        /**
         * Indexes 11 and higher all reach the else branch, and CASE_11 is the only instance built
         * for it here.
         */
        val CASE_0 = IndexedLambda(1, 0)
        val CASE_1 = IndexedLambda(1, 1)
        val CASE_2 = IndexedLambda(1, 2)
        val CASE_3 = IndexedLambda(1, 3)
        val CASE_4 = IndexedLambda(1, 4)
        val CASE_5 = IndexedLambda(1, 5)
        val CASE_6 = IndexedLambda(1, 6)
        val CASE_7 = IndexedLambda(1, 7)
        val CASE_8 = IndexedLambda(1, 8)
        val CASE_9 = IndexedLambda(1, 9)
        val CASE_10 = IndexedLambda(1, 10)
        val CASE_11 = IndexedLambda(1, 11)
    }
}
