/*
 * Lists the two kinds of rule set, each with its label.
 */
package com.brivetia.ralsavo.model

import com.brivetia.ralsavo.R

enum class RuleSetType(override val displayNameRes: Int) : Labeled {
    REMOTE(R.string.model_ruleset_type_remote),
    LOCAL(R.string.model_ruleset_type_local),
}
