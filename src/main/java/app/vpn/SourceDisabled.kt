package app.vpn

/** The disabled state of a [ModelSource]. */
object SourceDisabled
