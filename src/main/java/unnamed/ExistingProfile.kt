package unnamed

/**
 * Profile exists instance.
 */
data class ExistingProfile(
    val profileId: String
) : ProfileStatus()
