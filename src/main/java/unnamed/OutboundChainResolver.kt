/*
 * Decides whether one outbound tag leads to another by following each outbound's detour and, for
 * selector and urltest groups, the member resolveMember picks, carrying a visited set so loops
 * end.
 */
package unnamed

import com.brivetia.ralsavo.model.Outbound

/**
 * 出站链解析：统一沿 [com.brivetia.ralsavo.model.Outbound.detour] 与 group 成员关系遍历可达目标。
 */
object OutboundChainResolver {

    val builtinTags: Set<String> = setOf("direct", "block", "dns")

    /**
     * Callers pass the type already trimmed and lowercased.
     */
    fun isGroupType(type: String): Boolean = type == "selector" || type == "urltest" || type == "url-test"

    fun reachesTag(
        sourceTag: String,
        targetTag: String,
        byTag: Map<String, Outbound>,
        resolveMember: (String) -> String?,
        visited: Set<String>
    ): Boolean {
        // Tested before visited, so a source equal to the target succeeds even when revisited; an
        // unknown tag otherwise yields false.
        if (sourceTag == targetTag) return true
        if (sourceTag in visited) return false
        val source = byTag[sourceTag] ?: return false
        val next = buildList {
            source.detour?.trim()?.takeIf { it.isNotBlank() }?.let(::add)
            if (isGroupType(source.type.trim().lowercase())) {
                resolveMember(sourceTag)?.trim()?.takeIf { it.isNotBlank() }?.let(::add)
            }
        }
        if (next.isEmpty()) return false
        // Visited grows per path, so a tag reachable by two branches is walked once on each.
        val nextVisited = visited + sourceTag
        for (member in next) {
            if (reachesTag(member, targetTag, byTag, resolveMember, nextVisited)) return true
        }
        return false
    }

    fun reaches(
        sourceTag: String,
        targetTag: String,
        byTag: Map<String, Outbound>,
        resolveMember: (String) -> String?
    ): Boolean = reachesTag(sourceTag, targetTag, byTag, resolveMember, emptySet())

    /** 沿成员连续为 selector 的层数。 */
    fun selectorDepth(
        tag: String,
        resolveMember: (String) -> String?,
        byTag: Map<String, Outbound>,
        visited: Set<String>
    ): Int {
        if (tag in visited) return 0
        // Stops at the first non-selector pick: X picks S1, S1 picks S2, S2 picks a plain node,
        // giving 2.
        val first = resolveMember(tag)?.trim()?.takeIf { it.isNotBlank() } ?: return 0
        val firstType = byTag[first]?.type?.trim()?.lowercase().orEmpty()
        return if (firstType == "selector") {
            1 + selectorDepth(first, resolveMember, byTag, visited + tag)
        } else {
            0
        }
    }
}
