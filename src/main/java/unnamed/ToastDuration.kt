package unnamed

/** How long the app's toasts stay: Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
enum class ToastDuration { Short, Long }
