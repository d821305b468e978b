package app.config

import com.brivetia.ralsavo.repository.ConfigRepository

/** The config the start generates (the file the core runs): the repository's [ConfigRepository.ConfigGenerationResult]. */
typealias GeneratedConfig = ConfigRepository.ConfigGenerationResult
