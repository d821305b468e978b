/*
 * Function-reference object whose invoke trims a String argument through StringTrim.trimmed,
 * passing the input as both arguments; a non-String argument throws ClassCastException. The
 * companion instance is the shared reference.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class TrimFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val input = p1 as String
        return StringTrim.trimmed(input, input)
    }

    companion object {
        // Reference object for kotlin.text.trim(String)
        @JvmField
        val instance = TrimFunction(
            1,
            Class.forName("kotlin.text.StringsKt"),
            "trim",
            "trim(Ljava/lang/String;)Ljava/lang/String;",
            1
        )
    }
}
