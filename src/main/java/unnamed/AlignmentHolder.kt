/*
 * Resolves the start and end text alignments once, when the object is first used, by matching
 * Layout.Alignment constants by name.
 */
package unnamed

import android.text.Layout

internal object AlignmentHolder {
    val startAlignment: Layout.Alignment
    val endAlignment: Layout.Alignment

    init {
        // Looked up by name, falling back to ALIGN_NORMAL when absent.
        val entries = Layout.Alignment.entries
        startAlignment = entries.find { it.name == "ALIGN_LEFT" } ?: Layout.Alignment.ALIGN_NORMAL
        endAlignment = entries.find { it.name == "ALIGN_RIGHT" } ?: Layout.Alignment.ALIGN_NORMAL
    }
}
