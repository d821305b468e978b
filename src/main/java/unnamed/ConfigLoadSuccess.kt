/*
 * Success result holding load time in milliseconds and config text.
 */
package unnamed

data class Success(
    val durationMs: Long,
    val configContent: String
) : ContractValidationFailure()
