/*
 * The command manager's job slots, guarded by lock (JobReleaser clears a slot once its job is done).
 */
package unnamed

import kotlinx.coroutines.Job

class CommandManagerUtils {
    @JvmField val lock = Any()
    @JvmField var primaryJob: Job? = null
    @JvmField var secondaryJob: Job? = null
}
