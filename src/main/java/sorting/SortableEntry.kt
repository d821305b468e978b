package sorting

/** An entry ordered by its key (SortComparator mode 14). */
class SortableEntry(@JvmField val key: Comparable<*>?)
