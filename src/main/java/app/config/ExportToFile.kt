/*
 * Either writes the repository's JSON export to the given Uri or checks and validates the file
 * there, depending on kind. Both paths log any exception and return it as a failed Result instead
 * of throwing.
 */
package app.config

import android.net.Uri
import android.util.Log
import com.brivetia.ralsavo.R

internal class ExportToFile(private val kind: Int, private val repository: DataExportRepository, private val uri: Uri) {
    /**
     * Only kind 0 exports; every other value validates.
     */
    suspend operator fun invoke(): Any? = if (kind == 0) export() else validate()

    private suspend fun export(): Result<Unit> {
        val context = repository.context
        return try {
            val exported = repository.exportToJson()
            if (exported.isFailure) {
                // Keeps the export's own exception, or uses a localized message if it has none.
                return Result.failure(
                    exported.exceptionOrNull() ?: Exception(context.getString(R.string.export_failed))
                )
            }
            val json = exported.getOrThrow()
            val stream = context.contentResolver.openOutputStream(uri)
                ?: throw Exception("Could not open file for writing")
            // use closes the stream even when the write throws.
            stream.use {
                it.write(json.toByteArray(Charsets.UTF_8))
                it.flush()
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("DataExportRepository", "Export to file failed", e)
            Result.failure(e)
        }
    }

    private suspend fun validate(): Result<Any?> = try {
        repository.checkFile(uri)
        repository.validateJson(repository.readFile(uri))
    } catch (e: Exception) {
        Log.e("DataExportRepository", "Validate from file failed", e)
        Result.failure(e)
    }
}
