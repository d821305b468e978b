/*
 * Adds or replaces a custom rule in a copy of the settings list and saves that list; mode 0
 * appends and any other mode edits by id.
 */
package unnamed

import com.brivetia.ralsavo.model.CustomRule

suspend fun RuleSetUpdater.saveCustomRule(mode: Int, rule: CustomRule) {
    val currentRules = settings.value.customRules.toMutableList()
    if (mode == 0) {
        // Add
        currentRules.add(rule)
        repository.setCustomRules(currentRules)
    } else {
        // Edit
        val index = currentRules.indexOfFirst { it.id == rule.id }
        // An id that is not found is ignored, and nothing is saved.
        if (index != -1) {
            currentRules[index] = rule
            repository.setCustomRules(currentRules)
        }
    }
}
