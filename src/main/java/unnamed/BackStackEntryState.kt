/*
 * Gives each back stack entry a stable id kept in its saved state store. init reads the id from
 * the store or creates and stores a UUID, and onDispose uses the id to drop the entry's saved
 * state from the holder.
 */
package unnamed

import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow

class BackStackEntryState(handle: SavedStateStore) : ScopedModel() {
    lateinit var saveableStateHolderRef: WeakHolder
    val key: String = "SaveableStateHolder_BackStackEntryKey"
    val savedId: String

    init {
        val impl = handle.impl
        val map = impl.regular as MutableMap<Any?, Any?>
        val flows = impl.flows as LinkedHashMap<Any?, Any?>
        val value: Any? = try {
            // A live flow's value wins. A null flow value or a missing flow falls back to the
            // plain map.
            val flow = flows.get(key) as MutableStateFlow<*>?
            if (flow != null) flow.value ?: map.get(key) else map.get(key)
        } catch (castException: ClassCastException) {
            // 类型不符的旧值直接丢弃
            map.remove(key)
            (impl.providers as LinkedHashMap<Any?, Any?>).remove(key)
            flows.remove(key)
            // After the key is cleared from the map, providers and flows, null sends control to
            // the generation of a fresh id below.
            null
        }
        var id = value as String?
        if (id == null) {
            val generated = UUID.randomUUID().toString()
            if (!SupportedTypes.classes.any { (it as Class<*>).isInstance(generated) }) {
                ErrorHelpers.failUnsupported(generated.javaClass, " into saved state", "Can't put value with type ")
                throw NullPointerException()
            }
            val holder = handle.liveValues.get(key) as? MutableValueHolder
            holder?.update(generated)
            // Storing the id under key lets a later instance built from the same store read the
            // same id.
            impl.set(generated, key)
            id = generated
        }
        this.savedId = id
    }

    override fun onDispose() {
        val value = saveableStateHolderRef.ref.get() as StateRegistryHolder?
        if (value != null) {
            value.removeState(this.savedId)
        }
        saveableStateHolderRef.ref.clear()
    }
}
