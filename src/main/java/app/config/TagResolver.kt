package app.config

/**
 * Finds which of a selector's member names a typed query means: the member equal to it ignoring case, else the
 * first member that contains it; null when none does.
 */
object TagResolver {
    @JvmStatic
    fun resolve(@Suppress("UNUSED_PARAMETER") selectorTag: String, query: String, members: List<String>): String? =
        members.firstOrNull { it.equals(query, ignoreCase = true) }
            ?: members.firstOrNull { it.contains(query, ignoreCase = true) }
}
