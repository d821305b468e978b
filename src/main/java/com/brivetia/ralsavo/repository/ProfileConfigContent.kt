package com.brivetia.ralsavo.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The stored config JSON of a profile, as text (the profile editor shows it); a missing or unreadable file fails. */
suspend fun readProfileConfigContent(repository: ConfigRepository, profileId: String): Result<String> =
    withContext(Dispatchers.IO) { runCatching { repository.configFile(profileId).readText() } }
