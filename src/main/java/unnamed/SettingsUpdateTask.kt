/*
 * Removes a single entry, matched by its tag or id, from one of three settings lists chosen by
 * kind, then writes the shortened list back through the view model or its repository.
 */
package unnamed

class SettingsUpdateTask(
    private val `owner`: GroupsViewModel,
    private val `tag`: String,
    private val `kind`: Int,
) {
    public suspend operator fun invoke() {
        when (`kind`) {
            0 -> {
                val list = `owner`.settings.value.appGroups.toMutableList()
                // removeAll drops every matching entry, so duplicates all go; if nothing matches,
                // the unchanged copy is still written back.
                list.removeAll { it.tag == `tag` }
                // App groups are saved through updateSettings with a SettingsUpdate, while the
                // other two lists go straight to repository setters.
                val update = SettingsUpdate(`owner`, list, null, 0)
                `owner`.updateSettings(update)
            }
            1 -> {
                val list = `owner`.settings.value.customRules.toMutableList()
                list.removeAll { it.id == `tag` }
                `owner`.settingsRepository.setCustomRules(list)
            }
            else -> {
                // Any kind other than 0 or 1 targets the rule sets.
                val list = `owner`.settings.value.ruleSets.toMutableList()
                list.removeAll { it.tag == `tag` }
                `owner`.settingsRepository.setRuleSets(list)
            }
        }
    }
}
