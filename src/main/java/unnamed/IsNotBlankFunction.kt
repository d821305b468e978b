package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to `isNotBlank`, used as a string filter. */
val IsNotBlankFunction: (String) -> Boolean = String::isNotBlank

/*
 * A Function1 telling whether a string has any non-whitespace character, exposed as one shared
 * reference describing the standard isNotBlank.
 */
private class IsNotBlankReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<String, Any?> {
    companion object {
        @JvmStatic
        val IS_NOT_BLANK = IsNotBlankReference(
            1,
            // kotlin.text.StringsKt is a file facade and cannot be referenced as a class from Kotlin
            Class.forName("kotlin.text.StringsKt"),
            "isNotBlank",
            "isNotBlank(Ljava/lang/CharSequence;)Z",
            1,
        )
    }

    /**
     * Empty and all-whitespace strings give false: "  " gives false, " a" gives true.
     */
    override fun invoke(p1: String) = !p1.isBlank()
}
