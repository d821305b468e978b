/*
 * Reads a file's whole text; modes 0 and 1 return null when the file is missing.
 */
package unnamed

import java.io.File

class FileTextLoader(
    private val mode: Int,
    private val file: File,
) {
    fun load(): String? =
        when (mode) {
            0, 1 -> if (file.exists()) file.readText() else null
            else -> file.readText(Charsets.UTF_8)
        }
}
