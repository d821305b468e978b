package app.config

/** The stage of the config parser that turns outbounds into node entries. */
interface ParserStage
