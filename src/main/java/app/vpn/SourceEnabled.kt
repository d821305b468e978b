package app.vpn

/** The enabled state of a [ModelSource]. */
object SourceEnabled
