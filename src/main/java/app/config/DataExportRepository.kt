package app.config

import android.content.Context
import android.net.Uri
import android.util.Log
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.ExportData
import com.brivetia.ralsavo.model.ExportedProfile
import com.brivetia.ralsavo.model.ImportOptions
import com.brivetia.ralsavo.model.ImportResult
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.SettingsRepository
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Exports all of the app's data (settings with their rules and rule sets, every profile with its config) to one
 * JSON file and imports such a file back. Reading a file checks it first ([checkFile]) and refuses what is not an
 * export of this or an older version ([validateJson]); the checked data is what an import applies.
 */
class DataExportRepository(@JvmField val context: Context) {
    @JvmField
    val gson = Gson()

    /** The export of the current data, as JSON. */
    suspend fun exportToJson(): Result<String> = withContext(Dispatchers.IO) {
        try {
            val repository = ConfigRepository.getInstance(context)
            val settings = SettingsRepository.getInstance(context).settings.value
            val profiles = repository._profiles.value.mapNotNull { profile ->
                repository.loadConfig(profile.id)?.let { ExportedProfile(profile, it) }
            }
            Result.success(gson.toJson(ExportData(EXPORT_VERSION, System.currentTimeMillis(), appVersion(), settings, profiles)))
        } catch (e: Exception) {
            Log.e(TAG, "Export failed", e)
            Result.failure(e)
        }
    }

    /** Writes the export to [uri]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun exportToFile(uri: Uri): Result<Unit> =
        withContext(Dispatchers.IO) { ExportToFile(0, this@DataExportRepository, uri)() as Result<Unit> }

    /** Reads the file at [uri] and checks that it is an export; its data on success. */
    @Suppress("UNCHECKED_CAST")
    suspend fun validateFile(uri: Uri): Result<ExportData> =
        withContext(Dispatchers.IO) { ExportToFile(1, this@DataExportRepository, uri)() as Result<ExportData> }

    /** Refuses a file too large to be an export before it is read. */
    fun checkFile(uri: Uri) {
        val size = context.contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize }
            ?: throw Exception("Could not open file for reading")
        if (size > MAX_IMPORT_BYTES) throw Exception("Import rejected: payload exceeds 2048KB")
    }

    fun readFile(uri: Uri): String {
        val stream = context.contentResolver.openInputStream(uri) ?: throw Exception("Could not open file for reading")
        return stream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /**
     * The data of an export: refused when it is over 2048KB, is not JSON of an export, is of a newer version, has
     * no settings or holds more than 64 profiles.
     */
    suspend fun validateJson(content: String): Result<ExportData> = withContext(Dispatchers.Default) {
        try {
            if (content.toByteArray(Charsets.UTF_8).size > MAX_IMPORT_BYTES) {
                throw Exception("Import rejected: payload exceeds 2048KB")
            }
            val data = gson.fromJson(content, ExportData::class.java)
            when {
                data.version > EXPORT_VERSION ->
                    Result.failure(Exception("Data version too high (v${data.version}), please update app and try again"))
                data.settings == null -> Result.failure(Exception("Data format error: missing settings info"))
                data.profiles.size > MAX_PROFILES ->
                    Result.failure(Exception("Import rejected: profile count exceeds limit ($MAX_PROFILES)"))
                else -> Result.success(data)
            }
        } catch (e: JsonSyntaxException) {
            Log.e(TAG, "Invalid JSON format", e)
            Result.failure(Exception("Data format error, please check file validity"))
        } catch (e: Exception) {
            Log.e(TAG, "Validation failed", e)
            Result.failure(e)
        }
    }

    /** Imports the export in the file at [uri]. */
    suspend fun importFromFile(uri: Uri, options: ImportOptions): Result<ImportResult> = withContext(Dispatchers.IO) {
        try {
            validateSource(this@DataExportRepository, uri)
            importContent(readSource(this@DataExportRepository, uri), options)
        } catch (e: Exception) {
            Log.e(TAG, "Import from file failed", e)
            Result.failure(e)
        }
    }

    suspend fun importProfile(uri: Uri, options: ImportOptions): Result<ImportResult> = importFromFile(uri, options)

    /**
     * Applies an export: the settings and the rules as [options] choose, then its profiles. A profile whose id is
     * already here is replaced when [ImportOptions.overwrite] is set and skipped otherwise.
     */
    suspend fun importContent(content: String, options: ImportOptions): Result<ImportResult> {
        val data = validateJson(content).getOrElse { return Result.failure(it) }
        val imported = data.settings!!
        if (options.importSettings || options.importRules) {
            SettingsRepository.getInstance(context).updateSettings { current ->
                val base = if (options.importSettings) imported else current
                val rules = if (options.importRules) imported else current
                base.withRulesOf(rules)
            }
        }
        var profileCount = 0
        var nodeCount = 0
        var skipped = 0
        var updated = false
        if (options.importProfiles) {
            val repository = ConfigRepository.getInstance(context)
            for ((profile, config) in data.profiles) {
                val exists = repository._profiles.value.any { it.id == profile.id }
                if (exists && !options.overwrite) {
                    skipped++
                    continue
                }
                repository.writeConfigFileOrThrow(profile.id, config)
                repository.cacheConfig(profile.id, config)
                val nodes = repository.extractNodesFromConfig(config, profile.id)
                repository.profileNodes[profile.id] = nodes
                repository._profiles.update { list -> if (exists) list.map { if (it.id == profile.id) profile else it } else list + profile }
                updated = updated || exists
                profileCount++
                nodeCount += nodes.size
            }
            repository.updateAllNodesAndGroups()
            repository.saveProfiles()
            if (repository._activeProfileId.value == null) {
                repository._profiles.value.firstOrNull()?.let { repository.setActiveProfile(it.id) }
            }
        }
        return Result.success(ImportResult.Success(profileCount, nodeCount, skipped > 0, skipped, updated))
    }

    private fun appVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    private fun AppSettings.withRulesOf(rules: AppSettings): AppSettings = copy(
        customRules = rules.customRules,
        appRules = rules.appRules,
        appGroups = rules.appGroups,
        ruleSets = rules.ruleSets,
    )

    companion object {
        private const val TAG = "DataExportRepository"
        private const val EXPORT_VERSION = 1
        private const val MAX_IMPORT_BYTES = 2L * 1024 * 1024
        private const val MAX_PROFILES = 64

        @JvmField
        @Volatile
        var instance: DataExportRepository? = null

        @JvmStatic
        fun validateSource(repository: DataExportRepository, uri: Uri) = repository.checkFile(uri)

        @JvmStatic
        fun readSource(repository: DataExportRepository, uri: Uri): String = repository.readFile(uri)
    }
}
