package unnamed

/** Function reference to `isNotBlank`, used as a string filter. */
val IsNotBlankFunction: (String) -> Boolean = String::isNotBlank
