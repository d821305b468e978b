package unnamed

/**
 * The settings view model under generation B's name (RuleSetHubScreen resolves it and reads [RuleSetUpdater.g],
 * the tags of the rule sets being downloaded).
 */
typealias ec3 = RuleSetUpdater
