package app.converter

import com.brivetia.ralsavo.model.Outbound

/**
 * The outbounds with trimmed tags, each one distinct: a blank tag becomes "<type>-<n>" (n counting from 1), and a
 * tag already taken gets "_1", "_2" and so on, as nodes added by hand do.
 */
fun normalizeOutbounds(outbounds: List<Outbound>): List<Outbound> {
    val taken = HashSet<String>()
    return outbounds.mapIndexed { index, outbound ->
        // Gson leaves a tag the JSON lacks as null, whatever the Kotlin type says.
        val given: String? = outbound.tag
        val base = given?.trim().orEmpty().ifEmpty { "${outbound.type}-${index + 1}" }
        var tag = base
        var suffix = 1
        while (!taken.add(tag)) {
            tag = base + "_" + suffix
            suffix++
        }
        if (tag == given) outbound else outbound.copy(tag = tag)
    }
}
