/*
 * Pairs an Intent with a numeric id.
 */
package unnamed

import android.content.Intent

data class MainIntentEvent(
    val id: Long,
    val intent: Intent,
)
