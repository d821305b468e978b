package app.dns2

import android.util.Log
import io.nekohasekai.libbox.Libbox
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * The core's pause/resume functions, reached by name on the core's package class ([Libbox]): not every core
 * build has them, so a missing one is null and is skipped.
 */
object CoreReflection {
    /** The core's "is the service paused" function, or null. */
    @JvmField
    val pausedStateMethod: Method? = find("isPaused")

    private val resumeMethod: Method? = find("resumeService")

    /** Calls [method] (a function without arguments); its Boolean answer, or null when there is none or it fails. */
    fun invokeBoolean(method: Method?): Boolean? =
        try {
            method?.invoke(null) as? Boolean
        } catch (e: Exception) {
            Log.w("CoreReflection", "${method?.name} failed", e)
            null
        }

    /** Resumes a paused core. */
    fun wakeCore() {
        try {
            resumeMethod?.invoke(null)
        } catch (e: Exception) {
            Log.w("CoreReflection", "resumeService failed", e)
        }
    }

    private fun find(name: String): Method? =
        Libbox::class.java.methods.firstOrNull { it.name == name && it.parameterCount == 0 && Modifier.isStatic(it.modifiers) }
}
