package sorting

/** A group ordered by its key (SortComparator mode 15). */
class SortableGroup(@JvmField val key: Comparable<*>?)
