/*
 * Defines the data of a backup and the outcomes of an import or a subscription update. ExportData
 * is the backup itself: optional settings plus a list of ExportedProfile entries.
 * ExportDataSummary describes a backup for preview, and ImportOptions picks which parts an import
 * applies. An import reports an ImportResult and a subscription refresh reports a
 * SubscriptionUpdateResult. Both are sealed, so a when over either covers every case without an
 * else.
 */
package com.brivetia.ralsavo.model

/** The backup file: settings plus every profile with its config. */
data class ExportData(
    val version: Int = 1,
    val exportTime: Long = 0L,
    val appVersion: String = "",
    val settings: AppSettings? = null,
    val profiles: List<ExportedProfile> = emptyList(),
)

/**
 * Pairs a profile with its own config, so each backup entry carries both.
 */
data class ExportedProfile(val profile: ProfileUi, val config: RalsaVoConfig)

/** What a backup holds, shown before it is imported. */
data class ExportDataSummary(
    val version: Int,
    val exportTime: Long,
    val appVersion: String,
    val profileCount: Int,
    val totalNodeCount: Int,
    val hasSettings: Boolean,
    val hasAppRules: Boolean,
    val hasCustomRules: Boolean,
    val hasRuleSets: Boolean,
)

/** Which parts of a backup an import restores. */
data class ImportOptions(
    val importSettings: Boolean = true,
    val importProfiles: Boolean = true,
    val importRules: Boolean = true,
    val overwrite: Boolean = false,
) {
    /** The constructor compiled Java callers use: mask bit n set means parameter n takes its default. */
    constructor(
        importSettings: Boolean, importProfiles: Boolean, importRules: Boolean, overwrite: Boolean,
        mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(
        if (mask and 1 != 0) true else importSettings,
        if (mask and 2 != 0) true else importProfiles,
        if (mask and 4 != 0) true else importRules,
        if (mask and 8 != 0) false else overwrite,
    )
}

sealed class ImportResult {
    data class Success(
        val profileCount: Int,
        val nodeCount: Int,
        val hasWarnings: Boolean = false,
        val skippedCount: Int = 0,
        val isUpdate: Boolean = false,
    ) : ImportResult() {
        /**
         * Counts profiles only: Success(profileCount = 3, nodeCount = 40).importedCount is 3, not
         * 43.
         */
        val importedCount: Int get() = profileCount
    }

    data class Failed(val message: String) : ImportResult()
}

sealed class SubscriptionUpdateResult {
    /**
     * Declared on the base class, so every case can be labelled by its profile without matching on
     * the case first.
     */
    abstract val profileName: String

    data class SuccessWithChanges(
        override val profileName: String,
        val addedCount: Int,
        val removedCount: Int,
        val totalCount: Int,
        val backgroundDns: Boolean = false,
    ) : SubscriptionUpdateResult()

    data class SuccessNoChanges(
        override val profileName: String,
        val totalCount: Int,
        val backgroundDns: Boolean = false,
    ) : SubscriptionUpdateResult()

    /**
     * Carries the error text instead of any counts.
     */
    data class Failed(override val profileName: String, val error: String) : SubscriptionUpdateResult()
}
