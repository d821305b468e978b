/* Orders map entries by key (AppRulesKt.formatEntries lists a map one entry a line). */
package com.brivetia.ralsavo.viewmodel

class EntryComparator(@Suppress("UNUSED_PARAMETER") kind: Int) : Comparator<Map.Entry<String, *>> {
    override fun compare(a: Map.Entry<String, *>, b: Map.Entry<String, *>): Int = a.key.compareTo(b.key)
}
