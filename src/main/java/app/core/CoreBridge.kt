package app.core

import io.nekohasekai.libbox.Libbox
import java.lang.reflect.Method

/** Entry points of the core library that not every core build has, found by name; a missing one is null. */
object CoreBridge {
    @JvmStatic
    fun lookupMethod(name: String, vararg parameterTypes: Class<*>): Method? =
        try {
            Libbox::class.java.getMethod(name, *parameterTypes)
        } catch (e: NoSuchMethodException) {
            null
        }

    /** A setter: one parameter of the given type. */
    @JvmStatic
    fun lookupSetter(name: String, type: Class<*>): Method? = lookupMethod(name, type)
}
