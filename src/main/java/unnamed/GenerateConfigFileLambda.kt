/*
 * Suspend function object that ignores its scope and returns the result of generating the config
 * file from the receiver's repository.
 */
package unnamed

import com.brivetia.ralsavo.repository.generateConfigFile
import kotlinx.coroutines.CoroutineScope

class GenerateConfigFileLambda(val receiver: ConfigLoader2) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return receiver.configRepository.generateConfigFile()
    }
}
