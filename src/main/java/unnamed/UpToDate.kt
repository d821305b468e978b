/*
 * Update-check result that carries only the current version string.
 */
package unnamed

data class UpToDate(val currentVersion: String) : UpdateCheckResult()
