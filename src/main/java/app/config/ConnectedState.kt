package app.config

/** A repository state that stands for a live connection (BackgroundTask kind 10 starts its task only then). */
interface ConnectedState
