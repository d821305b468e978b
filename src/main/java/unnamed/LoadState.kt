package unnamed

/** Where the installed-app list load stands (see com.brivetia.ralsavo.repository.AppRepository). */
sealed class LoadState {
    object Idle : LoadState()
    object Loading : LoadState()
    data class Loaded(val count: Int) : LoadState()
    data class Error(val message: String) : LoadState()
}
