package unnamed

/**
 * Where a profile import stands: loading (with a progress message), cancelled, failed or done. The profiles screen
 * reads it as ImportState (Loading, Error, Success), the states extend it as ProfileResult (nested names are not
 * reached through a type alias); no import running is null.
 */
sealed class ImportState {
    typealias Loading = LoadingState2
    typealias Error = ErrorState2
    typealias Success = ProfileSuccess
}

typealias ProfileResult = ImportState

typealias ProfileLoading = LoadingState2

typealias ProfileError = ErrorState2

/** The import was cancelled before it finished. */
object ProfileCancelled : ProfileResult() {
    override fun toString(): String = "Cancelled"
}
