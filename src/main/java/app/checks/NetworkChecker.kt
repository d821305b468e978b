package app.checks

/** A network check; ServiceProvider's constructor takes one for its kind 14 (a value that is only the unit). */
class NetworkChecker
