/*
 * Whether the running core must be restarted for a change to take effect; NeedRestart is the case that
 * requires a restart, carrying its reason.
 */
package unnamed

abstract class RestartStatus
