/*
 * Registered under "dialog". d passes each entry to b().f, and e calls b().e and then hands every
 * entry after it in b().f's list to b().c, using an index read after b().e runs.
 */
package unnamed

@r12("dialog")
class qn0 : s12() {

    override fun a(): c02 {
        m20.a
        return pn0(this)
    }

    override fun d(list: List<lz1>, options: u02?) {
        list.forEach { entry ->
            b().f(entry)
        }
    }

    override fun e(entry: lz1, saveState: Boolean) {
        b().e(entry, saveState)
        val entryIndex = (b().f.value as Iterable<Any?>).indexOf(entry)

        (b().f.value as Iterable<Any?>).forEachIndexed { index, item ->
            if (index > entryIndex) {
                b().c(item as lz1)
            }
        }
    }
}
