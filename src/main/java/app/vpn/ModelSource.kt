package app.vpn

/** A source whose state ValueMapper reports: kind 5 maps it to [SourceEnabled], kind 6 to [SourceDisabled]. */
interface ModelSource
