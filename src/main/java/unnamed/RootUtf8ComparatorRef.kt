/*
 * Function object that compares two strings by delegating to compareRootUtf8.
 */
package unnamed

import com.brivetia.ralsavo.model.compareRootUtf8
import kotlin.jvm.functions.Function2

object RootUtf8ComparatorRef : Function2<String, String, Int> {
    override fun invoke(a: String, b: String): Int = compareRootUtf8(a, b)
}
