/*
 * Turns requested (source, tag) outbound references into a consistent set of outbounds. Each
 * source's list is loaded lazily, every outbound gets a unique tag, and references to detours,
 * group members and defaults are rewritten to the new tags. resolve assigns tags to all requested
 * keys first, then resolves each one recursively through resolveKey. A key moves from inProgress
 * to either resolved or failed; reaching a key that is still in progress marks it failed, which
 * breaks cycles. A failure spreads upward, so a group with a failed member or default is dropped.
 */
package unnamed

import com.brivetia.ralsavo.model.Outbound
import java.util.Locale

class OutboundResolver(
    initialOutbounds: Map<String, List<Outbound>>,
    initialTags: Set<String>,
    val strictMode: Boolean,
    val skipPredicate: (String, String) -> Boolean,
    val outboundLoader: (String) -> List<Outbound>?,
) {
    /**
     * Cache keyed by source tag, filled from outboundLoader on first lookup.
     */
    val outboundsByGroup: MutableMap<String, List<Outbound>> = initialOutbounds.toMutableMap()
    /**
     * Tags that may be referenced as they are, without matching a loaded outbound.
     */
    val validTags: Set<String> = initialTags.toSet()
    val assignedTags: MutableMap<Pair<String, String>, String> = mutableMapOf()
    /**
     * Seeded with initialTags so that new tags never collide with them.
     */
    val usedTags: MutableSet<String> = initialTags.toMutableSet()
    val inProgress: MutableSet<Pair<String, String>> = mutableSetOf()
    val resolved: MutableMap<Pair<String, String>, Outbound> = mutableMapOf()
    val failed: MutableSet<Pair<String, String>> = mutableSetOf()
    val groupTypes: Set<String> = setOf("selector", "urltest", "url-test")
    var finalTags: Set<Pair<String, String>> = emptySet()

    fun resolve(tags: List<Pair<String, String>>): ResolvedOutbounds {
        // Removing duplicates keeps first-appearance order, and each key is handled once.
        val allTags = tags.distinct()
        finalTags = allTags.toSet()

        // Assigning tags to every requested key first gives them first claim on their original
        // names; dependencies found later get suffixed names.
        allTags.forEach { tag -> assignTag(tag) }
        allTags.forEach { tag -> resolveKey(tag) }

        // Requested outbounds come first in request order, then dependencies in insertion order,
        // because mutableMapOf keeps insertion order.
        val ordered = buildList {
            allTags.forEach { tag -> if (resolved[tag] != null) add(resolved[tag]!!) }
            resolved.forEach { (key, value) -> if (key !in finalTags) add(value) }
        }

        // Renames are returned only for keys that resolved.
        val finalRenamedTags = mutableMapOf<Pair<String, String>, String>().apply {
            assignedTags.forEach { (key, value) ->
                if (resolved[key] != null) put(key, value)
            }
        }

        return ResolvedOutbounds(ordered, finalRenamedTags)
    }

    fun resolveKey(key: Pair<String, String>): String? {
        if (key in failed) return null
        // Re-entering a key that is still in progress means a cycle: if A detours to B and B
        // detours to A, A is marked failed.
        if (key in inProgress) {
            markFailed(key)
            return null
        }

        resolved[key]?.tag?.let { return it }

        val (sourceTag, originalTag) = key
        val outbounds = outboundsByGroup.getOrPut(sourceTag) {
            // A null loader result marks the key failed and returns null from resolveKey; nothing
            // is cached for that source.
            outboundLoader(sourceTag) ?: return null.also { markFailed(key) }
        }
        val existing = outbounds.find { it.tag == originalTag } ?: run {
            markFailed(key)
            return null
        }

        // In strict mode, requested entries are kept even when the predicate would skip them
        if (!(strictMode && key in finalTags) && skipPredicate(sourceTag, originalTag)) {
            markFailed(key)
            return null
        }

        // The tag is fixed and the key marked in progress before any recursion into the detour or
        // members.
        val newTag = assignTag(key)
        inProgress.add(key)

        // A blank detour counts as none; a detour that skipPredicate rejects fails the whole
        // outbound.
        val detour = existing.detour?.takeIf { it.isNotBlank() }?.also {
            if (skipPredicate(sourceTag, it)) {
                markFailed(key)
                return null
            }
        }
        val detourKey = detour?.let { findOutboundKey(sourceTag, it) }
        // A detour that names no loaded outbound is kept only if it is a valid plain tag.
        if (detour != null && detourKey == null && !isValidTag(detour)) {
            markFailed(key)
            return null
        }
        // The resolved detour is either the detour's new tag or, for a plain valid tag, the raw
        // tag.
        val resolvedDetour = detourKey?.let { resolveKey(it) } ?: detour?.takeIf { isValidTag(it) }
        if (detourKey != null && detourKey in failed) {
            markFailed(key)
            return null
        }

        // Selector and urltest/url-test groups, matched case-insensitively, get their member and
        // default references rewritten; other types pass through unchanged.
        val resolvedOutbound = when (existing.type.lowercase(Locale.ROOT)) {
            in groupTypes -> {
                val members = run {
                    val list = ArrayList<String>()
                    for (tag in existing.outbounds.orEmpty()) {
                        // If any member fails, members becomes null for the whole group.
                        list.add(OutboundResolver.resolveTag(this, sourceTag, tag) ?: return@run null)
                    }
                    list
                }

                val defaultOutbound = if (members != null) {
                    existing.default?.let { OutboundResolver.resolveTag(this, sourceTag, it) }
                } else {
                    null
                }
                // The group survives only if every member resolved and, when a default is set, the
                // default resolved too.
                if (members != null && (existing.default == null || defaultOutbound != null)) {
                    existing.copy(outbounds = members, default = defaultOutbound)
                } else {
                    null
                }
            }
            else -> existing
        }

        return resolvedOutbound?.let { outbound ->
            resolved[key] = outbound.copy(tag = newTag, detour = resolvedDetour)
            inProgress.remove(key)
            newTag
        } ?: run {
            markFailed(key)
            null
        }
    }

    fun assignTag(key: Pair<String, String>): String {
        assignedTags[key]?.let { return it }

        val (sourceTag, originalTag) = key
        // If "proxy" is already used and the source is "abcdefghij", the tag becomes
        // "proxy#abcdefgh", then "proxy#abcdefgh-2" and "-3" if those are taken. A blank prefix
        // becomes "profile".
        val newTag = if (originalTag in usedTags) {
            val suffix = sourceTag.take(8).takeIf { it.isNotBlank() } ?: "profile"
            val base = "$originalTag#$suffix"
            var candidate = base
            var counter = 2
            while (candidate in usedTags) {
                candidate = "$base-$counter"
                counter++
            }
            candidate
        } else originalTag

        // Storing the tag means a key always gets the same tag.
        assignedTags[key] = newTag
        usedTags.add(newTag)
        return newTag
    }

    /**
     * Clearing any stored result keeps failed keys out of the output.
     */
    fun markFailed(key: Pair<String, String>) {
        inProgress.remove(key)
        resolved.remove(key)
        failed.add(key)
    }

    /**
     * Tags containing "::" are never valid plain tags, because that form names a source.
     */
    fun isValidTag(tag: String): Boolean = !tag.contains("::") && tag in validTags

    /**
     * A tag like "b::x" looked up from source "a" gives the key ("b", "x"); without "::", the
     * caller's source is used.
     */
    fun findOutboundKey(initialSourceTag: String, tag: String): Pair<String, String>? {
        var sourceTag = initialSourceTag
        var actualName = tag

        // Check for "::" syntax
        val parts = tag.split("::", limit = 2)
        if (parts.size == 2) {
            sourceTag = parts[0]
            actualName = parts[1]
        }

        if (sourceTag.isBlank() || actualName.isBlank()) return null

        // A loaded list is cached, but a null result is not, so a later lookup calls the loader
        // again.
        val outbounds = outboundsByGroup[sourceTag] ?: outboundLoader(sourceTag)?.also {
            outboundsByGroup[sourceTag] = it
        }

        return (sourceTag to actualName).takeIf { outbounds?.any { it.tag == actualName } == true }
    }

    companion object {
        /**
         * A skipped tag gives null. A tag found in no source passes through only if it is valid; a
         * found key yields its new tag, or null once that key has failed.
         */
        fun resolveTag(resolver: OutboundResolver, sourceTag: String, tag: String): String? {
            if (resolver.skipPredicate(sourceTag, tag)) return null
            val key = resolver.findOutboundKey(sourceTag, tag)
            return if (key == null) {
                if (resolver.isValidTag(tag)) tag else null
            } else {
                resolver.resolveKey(key)?.takeIf { key !in resolver.failed }
            }
        }
    }
}
