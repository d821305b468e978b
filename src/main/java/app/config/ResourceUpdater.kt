package app.config

/** The rule set files' updater under the name ConfigActionJob gives it: update(allowNetwork, forceRefresh, logSink). */
typealias ResourceUpdater = com.brivetia.ralsavo.repository.RuleSetRepository
