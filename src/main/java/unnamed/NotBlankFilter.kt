/*
 * Wraps String.isNotBlank as a shared one-argument function object. It can then filter strings by
 * whether they have any non-whitespace character.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to String.isNotBlank; its owner is the kotlin.text facade class, which Kotlin code cannot name directly.
class NotBlankFilter : FunctionReferenceImpl(1, Class.forName("kotlin.text.StringsKt"), "isNotBlank", "isNotBlank(Ljava/lang/CharSequence;)Z", 1), Function1<String, Any?> {
    override fun invoke(text: String): Boolean {
        // Negating isBlank gives the same answer: " " yields false and "a" yields true.
        return (!text.isBlank())
    }
    companion object {
        val notBlankInstance: NotBlankFilter = NotBlankFilter()
    }
}
