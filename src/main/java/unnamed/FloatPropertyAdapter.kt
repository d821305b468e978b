/*
 * Wraps a property reference as a function adapter that reads it as a Float and compares by the
 * wrapped reference.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.PropertyReference0Impl

class FloatPropertyAdapter(val property: PropertyReference0Impl) : FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = property

    /**
     * Any Number works, so an Int value of 3 reads as 3.0f.
     */
    fun invokeFloat(): Float = (property.invoke() as Number).toFloat()

    override fun equals(other: Any?): Boolean {
        if (other is FloatPropertyAdapter) {
            return property == (other as FunctionAdapter).getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = property.hashCode()
}
