package app.core

import android.content.Context
import java.io.File

/**
 * Prepares what the generated config points the core at before it starts: the directories under
 * filesDir that hold the core's cache file and the local rule-set files (rule_sets/).
 */
object ConfigAugmentor {
    @JvmStatic
    fun prepare(context: Context) {
        val files = context.filesDir
        check(files.isDirectory || files.mkdirs()) { "cannot create $files" }
        val ruleSets = File(files, "rule_sets")
        check(ruleSets.isDirectory || ruleSets.mkdirs()) { "cannot create $ruleSets" }
    }
}
